// Stand-in for the kotlinx.android.synthetic accessors of layout activity_settings (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for Settings. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView

import com.brimetra.R

val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.tvChangePassword: TextView get() = findViewById<TextView>(R.id.tvChangePassword)!!
val Activity.tvToolbarTitle: TextView get() = findViewById<TextView>(R.id.tvToolbarTitle)!!
