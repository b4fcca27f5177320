// Stand-in for the kotlinx.android.synthetic accessors of layout dialog_add_question (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for AddQuestionDialog. Each property finds its view
// by id in the View it is called on, with the type and id of the binding class.
package kotlinx.android.synthetic.main.dialog_add_question.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView

import com.brimetra.R

val View.vvResponse: PlayerView get() = findViewById<PlayerView>(R.id.vvResponse)!!
val View.ivPicture: ImageView get() = findViewById<ImageView>(R.id.ivPicture)!!
val View.ibtnPlayPause: ImageButton get() = findViewById<ImageButton>(R.id.ibtnPlayPause)!!
