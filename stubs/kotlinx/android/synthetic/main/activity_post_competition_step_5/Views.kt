// Stand-in for the kotlinx.android.synthetic accessors of layout activity_post_competition_step_5 (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for Step5. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_post_competition_step_5

import android.app.Activity
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText

import com.brimetra.R

val Activity.ibtnChooseCountry: ImageButton get() = findViewById<ImageButton>(R.id.ibtnChooseCountry)!!
val Activity.ibtnChooseState: ImageButton get() = findViewById<ImageButton>(R.id.ibtnChooseState)!!
val Activity.rvCountries: RecyclerView get() = findViewById<RecyclerView>(R.id.rvCountries)!!
val Activity.rvStates: RecyclerView get() = findViewById<RecyclerView>(R.id.rvStates)!!
val Activity.spEndTimeZone: TextView get() = findViewById<TextView>(R.id.spEndTimeZone)!!
val Activity.spStartTimeZone: Spinner get() = findViewById<Spinner>(R.id.spStartTimeZone)!!
val Activity.tietFile: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietFile)!!
val Activity.tvEndTime: TextView get() = findViewById<TextView>(R.id.tvEndTime)!!
val Activity.tvStartDate: TextView get() = findViewById<TextView>(R.id.tvStartDate)!!
val Activity.tvStartTime: TextView get() = findViewById<TextView>(R.id.tvStartTime)!!
val Activity.tvEndDate: TextView get() = findViewById<TextView>(R.id.tvEndDate)!!
val Activity.tvTerms: TextView get() = findViewById<TextView>(R.id.tvTerms)!!
val Activity.mcbTerms: MaterialCheckBox get() = findViewById<MaterialCheckBox>(R.id.mcbTerms)!!
