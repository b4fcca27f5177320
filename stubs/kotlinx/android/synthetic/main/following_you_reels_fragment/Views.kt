// Stand-in for the kotlinx.android.synthetic accessors of layout following_you_reels_fragment (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for FollowingYouReelsFragment. Each property finds its view
// by id in the Fragment's view, with the type and id of the binding class.
package kotlinx.android.synthetic.main.following_you_reels_fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.brimetra.R

val Fragment.vpDetails_Fregment: ViewPager2 get() = requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment)!!
