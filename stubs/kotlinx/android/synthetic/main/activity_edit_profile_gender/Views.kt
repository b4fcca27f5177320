// Stand-in for the kotlinx.android.synthetic accessors of layout activity_edit_profile_gender (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for Start_Profile_Screen. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_edit_profile_gender

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import de.hdodenhof.circleimageview.CircleImageView

import com.brimetra.R

val Activity.bornYear: AppCompatAutoCompleteTextView get() = findViewById<AppCompatAutoCompleteTextView>(R.id.bornYear)!!
val Activity.btnSubmit: Button get() = findViewById<Button>(R.id.btnSubmit)!!
val Activity.btnskipp: Button get() = findViewById<Button>(R.id.btnskipp)!!
val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.ivUserProfilePic: CircleImageView get() = findViewById<CircleImageView>(R.id.ivUserProfilePic)!!
val Activity.mainContextView: ScrollView get() = findViewById<ScrollView>(R.id.mainContextView)!!
val Activity.rgGender: RadioGroup get() = findViewById<RadioGroup>(R.id.rgGender)!!
val Activity.tilyear: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilyear)!!
val Activity.tvAddProfilePic: TextView get() = findViewById<TextView>(R.id.tvAddProfilePic)!!
val Activity.tvUserName: TextView get() = findViewById<TextView>(R.id.tvUserName)!!
