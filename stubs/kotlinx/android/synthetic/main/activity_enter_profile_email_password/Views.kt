// Stand-in for the kotlinx.android.synthetic accessors of layout activity_enter_profile_email_password (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for EnterProfileEmailPassword. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_enter_profile_email_password

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.brimetra.R

val Activity.btnNext: Button get() = findViewById<Button>(R.id.btnNext)!!
val Activity.contextScroolView: ScrollView get() = findViewById<ScrollView>(R.id.contextScroolView)!!
val Activity.ivbtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ivbtnBack)!!
val Activity.tetEmail: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tetEmail)!!
val Activity.tetPassword: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tetPassword)!!
val Activity.tetProfileName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tetProfileName)!!
val Activity.tilUserPassword: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilUserPassword)!!
val Activity.tillEmail: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tillEmail)!!
val Activity.tillProfileName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tillProfileName)!!
