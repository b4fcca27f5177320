// Stand-in for the kotlinx.android.synthetic accessors of layout activity_forgot_password (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for ForgotPassword. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_forgot_password

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker

import com.brimetra.R

val Activity.btnOTP: Button get() = findViewById<Button>(R.id.btnOTP)!!
val Activity.ccpCountryCode: CountryCodePicker get() = findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.tietMobileNumbers: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
val Activity.tvCountryCode: TextView get() = findViewById<TextView>(R.id.tvCountryCode)!!
