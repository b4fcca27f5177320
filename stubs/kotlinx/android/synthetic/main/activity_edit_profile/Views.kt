// Stand-in for the kotlinx.android.synthetic accessors of layout activity_edit_profile (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for EditProfile. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.hdodenhof.circleimageview.CircleImageView

import com.brimetra.R

/**
 * Unlike the plugin, which keeps found views in a per-Activity cache, each property here looks its
 * view up again on every read. The !! makes a read throw NullPointerException as soon as the id is
 * missing from the inflated layout or setContentView has not yet run; the plugin's accessor would
 * return null there and fail only on first use.
 */
val Activity.actCountry: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.actCountry)!!
val Activity.actGender: AppCompatAutoCompleteTextView get() = findViewById<AppCompatAutoCompleteTextView>(R.id.actGender)!!
val Activity.actYear: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.actYear)!!
val Activity.contextView: LinearLayout get() = findViewById<LinearLayout>(R.id.contextView)!!
val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.ivProfilePic: CircleImageView get() = findViewById<CircleImageView>(R.id.ivProfilePic)!!
val Activity.pbProfilePicLoder: ProgressBar get() = findViewById<ProgressBar>(R.id.pbProfilePicLoder)!!
val Activity.rvSocialMediaLink: RecyclerView get() = findViewById<RecyclerView>(R.id.rvSocialMediaLink)!!
val Activity.tietBio: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietBio)!!
val Activity.tietEmail: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietEmail)!!
val Activity.tietFirstName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietFirstName)!!
val Activity.tietLastName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietLastName)!!
val Activity.tietMiddleName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietMiddleName)!!
val Activity.tietMobile: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietMobile)!!
val Activity.tietPostCode: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietPostCode)!!
val Activity.tietProfileName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietProfileName)!!
val Activity.tietState: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietState)!!
val Activity.tilBio: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilBio)!!
val Activity.tilCountry: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilCountry)!!
val Activity.tilEmail: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilEmail)!!
val Activity.tilFirstName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilFirstName)!!
val Activity.tilGender: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilGender)!!
val Activity.tilLastName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilLastName)!!
val Activity.tilMobile: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilMobile)!!
val Activity.tilPostCode: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilPostCode)!!
val Activity.tilState: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilState)!!
val Activity.tilYear: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilYear)!!
val Activity.tvAdNewLink: TextView get() = findViewById<TextView>(R.id.tvAdNewLink)!!
val Activity.tvChangePicture: TextView get() = findViewById<TextView>(R.id.tvChangePicture)!!
val Activity.tvEdit: TextView get() = findViewById<TextView>(R.id.tvEdit)!!
val Activity.tvSave: TextView get() = findViewById<TextView>(R.id.tvSave)!!
