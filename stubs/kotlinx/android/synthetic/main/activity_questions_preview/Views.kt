// Stand-in for the kotlinx.android.synthetic accessors of layout activity_questions_preview (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for QuestionsPreview. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_questions_preview

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView

import com.brimetra.R

val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.ibtnClose: ImageButton get() = findViewById<ImageButton>(R.id.ibtnClose)!!
val Activity.rvQuestions: AutoPlayVideoRecyclerView get() = findViewById<AutoPlayVideoRecyclerView>(R.id.rvQuestions)!!
val Activity.tvNoData: TextView get() = findViewById<TextView>(R.id.tvNoData)!!
val Activity.tvToolbarTitle: TextView get() = findViewById<TextView>(R.id.tvToolbarTitle)!!
