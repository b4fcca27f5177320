// Stand-in for the kotlinx.android.synthetic accessors of layout activity_add_new_link (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for AddNewLink. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_add_new_link

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker

import com.brimetra.R

/**
 * Unlike the plugin's accessors, which cache each view per Activity, every read here calls
 * findViewById again, and the !! throws NullPointerException at once when the id is not in the
 * current layout, where the plugin would return null.
 */
val Activity.btnClearText: ImageButton get() = findViewById<ImageButton>(R.id.btnClearText)!!
val Activity.btnDelete: Button get() = findViewById<Button>(R.id.btnDelete)!!
val Activity.ccpCountryCode: CountryCodePicker get() = findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
val Activity.contextNewView: LinearLayout get() = findViewById<LinearLayout>(R.id.contextNewView)!!
val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.ibtnClose: ImageButton get() = findViewById<ImageButton>(R.id.ibtnClose)!!
val Activity.mcbSecondTerms: MaterialCheckBox get() = findViewById<MaterialCheckBox>(R.id.mcbSecondTerms)!!
val Activity.mcbTerms: MaterialCheckBox get() = findViewById<MaterialCheckBox>(R.id.mcbTerms)!!
val Activity.progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)!!
val Activity.spMenuOptions: Spinner get() = findViewById<Spinner>(R.id.spMenuOptions)!!
val Activity.tvSave: TextView get() = findViewById<TextView>(R.id.tvSave)!!
val Activity.tvTerms: TextView get() = findViewById<TextView>(R.id.tvTerms)!!
val Activity.tvToolbarTitle: TextView get() = findViewById<TextView>(R.id.tvToolbarTitle)!!
val Activity.txtCount: TextView get() = findViewById<TextView>(R.id.txtCount)!!
val Activity.txtLink: TextView get() = findViewById<TextView>(R.id.txtLink)!!
val Activity.txtUserName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.txtUserName)!!
