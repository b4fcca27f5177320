// Stand-in for the kotlinx.android.synthetic accessors of layout activity_notification_settings (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for NotificationSetting. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_notification_settings

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.suke.widget.SwitchButton

import com.brimetra.R

val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.sbCommentNotification: SwitchButton get() = findViewById<SwitchButton>(R.id.sbCommentNotification)!!
val Activity.sbCompetitionNotification: SwitchButton get() = findViewById<SwitchButton>(R.id.sbCompetitionNotification)!!
val Activity.sbEntryNotification: SwitchButton get() = findViewById<SwitchButton>(R.id.sbEntryNotification)!!
val Activity.sbNewCompetitionNotification: SwitchButton get() = findViewById<SwitchButton>(R.id.sbNewCompetitionNotification)!!
val Activity.tvToolbarTitle: TextView get() = findViewById<TextView>(R.id.tvToolbarTitle)!!
val Activity.contextView: LinearLayout get() = findViewById<LinearLayout>(R.id.contextView)!!
