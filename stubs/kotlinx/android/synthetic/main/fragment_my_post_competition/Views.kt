// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_my_post_competition (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for MyPostParticipatedFragment. Each property finds its view
// by id in the Fragment's view, with the type and id of the binding class.
package kotlinx.android.synthetic.main.fragment_my_post_competition

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView

import com.brimetra.R

val Fragment.mcbFinished: MaterialCheckBox get() = requireView().findViewById<MaterialCheckBox>(R.id.mcbFinished)!!
val Fragment.mcbOnGoing: MaterialCheckBox get() = requireView().findViewById<MaterialCheckBox>(R.id.mcbOnGoing)!!
val Fragment.mcbUnderReview: MaterialCheckBox get() = requireView().findViewById<MaterialCheckBox>(R.id.mcbUnderReview)!!
val Fragment.rvMyCompetition: AutoPlayVideoRecyclerView get() = requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition)!!
val Fragment.tvNoData: TextView get() = requireView().findViewById<TextView>(R.id.tvNoData)!!
val Fragment.contextView: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.contextView)!!
