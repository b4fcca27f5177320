// Stand-in for the kotlinx.android.synthetic accessors of layout activity_enter_competition (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for EnterCompetition. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_enter_competition

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import com.skydoves.powerspinner.PowerSpinnerView

import com.brimetra.R

val Activity.ivbtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ivbtnBack)!!
val Activity.radio1: RadioButton get() = findViewById<RadioButton>(R.id.radio1)!!
val Activity.radio2: RadioButton get() = findViewById<RadioButton>(R.id.radio2)!!
val Activity.radio3: RadioButton get() = findViewById<RadioButton>(R.id.radio3)!!
val Activity.radio4: RadioButton get() = findViewById<RadioButton>(R.id.radio4)!!
val Activity.spinner: PowerSpinnerView get() = findViewById<PowerSpinnerView>(R.id.spinner)!!
val Activity.btnNext: Button get() = findViewById<Button>(R.id.btnNext)!!
