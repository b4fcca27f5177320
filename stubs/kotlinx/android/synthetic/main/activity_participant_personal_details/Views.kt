// Stand-in for the kotlinx.android.synthetic accessors of layout activity_participant_personal_details (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for ParticipantPersonalDetails. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_participant_personal_details

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.brimetra.R

/**
 * These accessors differ from the plugin's in two ways. There is no view cache, so every read runs
 * a fresh findViewById. The !! throws NullPointerException right at the read if this layout lacks
 * the id, while the plugin returns null in that case.
 */
val Activity.btnBack: Button get() = findViewById<Button>(R.id.btnBack)!!
val Activity.btnProceed: Button get() = findViewById<Button>(R.id.btnProceed)!!
val Activity.mcbTerms: MaterialCheckBox get() = findViewById<MaterialCheckBox>(R.id.mcbTerms)!!
val Activity.tietBirthDate: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietBirthDate)!!
val Activity.tietCountry: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietCountry)!!
val Activity.tietEmail: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietEmail)!!
val Activity.tietFirstName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietFirstName)!!
val Activity.tietGender: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietGender)!!
val Activity.tietLastName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietLastName)!!
val Activity.tietMiddleName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietMiddleName)!!
val Activity.tietMobile: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietMobile)!!
val Activity.tietPostCode: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietPostCode)!!
val Activity.tietState: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietState)!!
val Activity.tilBirthDate: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilBirthDate)!!
val Activity.tilCountry: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilCountry)!!
val Activity.tilEmail: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilEmail)!!
val Activity.tilFirstName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilFirstName)!!
val Activity.tilGender: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilGender)!!
val Activity.tilLastName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilLastName)!!
val Activity.tilMiddleName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilMiddleName)!!
val Activity.tilMobile: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilMobile)!!
val Activity.tilPostCode: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilPostCode)!!
val Activity.tilState: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilState)!!
val Activity.tvTerms: TextView get() = findViewById<TextView>(R.id.tvTerms)!!
