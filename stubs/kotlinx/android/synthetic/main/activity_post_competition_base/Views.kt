// Stand-in for the kotlinx.android.synthetic accessors of layout activity_post_competition_base (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for PostCompetitionBase. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_post_competition_base

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton

import com.brimetra.R

val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.btnBack: Button get() = findViewById<Button>(R.id.btnBack)!!
