// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_my_post_competition (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for MyPostCompetitionFragment. Each property finds its view
// by id in the View it is called on, with the type and id of the binding class.
package kotlinx.android.synthetic.main.fragment_my_post_competition.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView

import com.brimetra.R

val View.tvNoData: TextView get() = findViewById<TextView>(R.id.tvNoData)!!
val View.rvMyCompetition: AutoPlayVideoRecyclerView get() = findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition)!!
val View.postCompetition: FloatingActionButton get() = findViewById<FloatingActionButton>(R.id.postCompetition)!!
val View.mcbUnderReview: MaterialCheckBox get() = findViewById<MaterialCheckBox>(R.id.mcbUnderReview)!!
val View.mcbOnGoing: MaterialCheckBox get() = findViewById<MaterialCheckBox>(R.id.mcbOnGoing)!!
val View.mcbFinished: MaterialCheckBox get() = findViewById<MaterialCheckBox>(R.id.mcbFinished)!!
val View.contextView: RelativeLayout get() = findViewById<RelativeLayout>(R.id.contextView)!!
