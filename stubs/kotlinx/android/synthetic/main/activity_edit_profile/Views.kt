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

val Activity.actCountry: AutoCompleteTextView get() = findViewById(R.id.actCountry)
val Activity.actGender: AppCompatAutoCompleteTextView get() = findViewById(R.id.actGender)
val Activity.actYear: AutoCompleteTextView get() = findViewById(R.id.actYear)
val Activity.contextView: LinearLayout get() = findViewById(R.id.contextView)
val Activity.ibtnBack: ImageButton get() = findViewById(R.id.ibtnBack)
val Activity.ivProfilePic: CircleImageView get() = findViewById(R.id.ivProfilePic)
val Activity.pbProfilePicLoder: ProgressBar get() = findViewById(R.id.pbProfilePicLoder)
val Activity.rvSocialMediaLink: RecyclerView get() = findViewById(R.id.rvSocialMediaLink)
val Activity.tietBio: TextInputEditText get() = findViewById(R.id.tietBio)
val Activity.tietEmail: TextInputEditText get() = findViewById(R.id.tietEmail)
val Activity.tietFirstName: TextInputEditText get() = findViewById(R.id.tietFirstName)
val Activity.tietLastName: TextInputEditText get() = findViewById(R.id.tietLastName)
val Activity.tietMiddleName: TextInputEditText get() = findViewById(R.id.tietMiddleName)
val Activity.tietMobile: TextInputEditText get() = findViewById(R.id.tietMobile)
val Activity.tietPostCode: TextInputEditText get() = findViewById(R.id.tietPostCode)
val Activity.tietProfileName: TextInputEditText get() = findViewById(R.id.tietProfileName)
val Activity.tietState: TextInputEditText get() = findViewById(R.id.tietState)
val Activity.tilBio: TextInputLayout get() = findViewById(R.id.tilBio)
val Activity.tilCountry: TextInputLayout get() = findViewById(R.id.tilCountry)
val Activity.tilEmail: TextInputLayout get() = findViewById(R.id.tilEmail)
val Activity.tilFirstName: TextInputLayout get() = findViewById(R.id.tilFirstName)
val Activity.tilGender: TextInputLayout get() = findViewById(R.id.tilGender)
val Activity.tilLastName: TextInputLayout get() = findViewById(R.id.tilLastName)
val Activity.tilMobile: TextInputLayout get() = findViewById(R.id.tilMobile)
val Activity.tilPostCode: TextInputLayout get() = findViewById(R.id.tilPostCode)
val Activity.tilState: TextInputLayout get() = findViewById(R.id.tilState)
val Activity.tilYear: TextInputLayout get() = findViewById(R.id.tilYear)
val Activity.tvAdNewLink: TextView get() = findViewById(R.id.tvAdNewLink)
val Activity.tvChangePicture: TextView get() = findViewById(R.id.tvChangePicture)
val Activity.tvEdit: TextView get() = findViewById(R.id.tvEdit)
val Activity.tvSave: TextView get() = findViewById(R.id.tvSave)
