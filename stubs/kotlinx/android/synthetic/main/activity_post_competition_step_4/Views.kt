// Stand-in for the kotlinx.android.synthetic accessors of layout activity_post_competition_step_4 (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for Step4. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_post_competition_step_4

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

import com.brimetra.R

val Activity.btnAddPrizes: Button get() = findViewById<Button>(R.id.btnAddPrizes)!!
val Activity.ccpCountryCode: CountryCodePicker get() = findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
val Activity.rvPrizes: RecyclerView get() = findViewById<RecyclerView>(R.id.rvPrizes)!!
val Activity.tietBusinessName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietBusinessName)!!
val Activity.tietEmail: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietEmail)!!
val Activity.tietMobileNumbers: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
val Activity.tietName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietName)!!
val Activity.tietWebsite: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietWebsite)!!
val Activity.tilBusinessName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilBusinessName)!!
val Activity.tilEmailID: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilEmailID)!!
val Activity.tilName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilName)!!
val Activity.tilWebSiteLink: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilWebSiteLink)!!
val Activity.tvCountryCode: TextView get() = findViewById<TextView>(R.id.tvCountryCode)!!
