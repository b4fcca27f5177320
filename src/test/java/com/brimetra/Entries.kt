package com.brimetra

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.new_profile.fragments.MyVideosFregment
import com.brimetra.reels.foryou.ForYouReelsDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date

// What the reels, comments, own-videos and boost tests share: a competition with its sample entry
// posted through the REST API as the wizard posts it, and the screens they start from.

/**
 * Posts a competition as the logged-in user, as the post-competition wizard does: one public Short
 * Video question, ending in 30 days; the poster's sample entry (a reel) comes with it.
 */
fun AppTest.postReelCompetition(title: String, turnOffComment: Int = 0): Int =
    postCompetition(title, "Short Video", end = Date(System.currentTimeMillis() + 30 * 86_400_000L), turnOffComment = turnOffComment)

private fun all(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

/** The fragment of type [T] that the screen shows, at any depth. */
inline fun <reified T : Fragment> FragmentActivity.shown(): T? = shownFragments().filterIsInstance<T>().firstOrNull { it.view != null }

fun FragmentActivity.shownFragments() = all(supportFragmentManager.fragments)

/** The app started for [viewer] on the For you feed: the screen and the first reel, once shown. */
fun AppTest.openReel(viewer: String, mobile: String): Pair<FragmentActivity, View> {
    logIn(mobile, viewer)
    val screen = start() as FragmentActivity
    waitFor { screen.shown<ForYouReelsDetailFragment>() != null }
    // the first reel shows once its clip plays: Robolectric has no video decoder for it
    return screen to screen.shown<ForYouReelsDetailFragment>()!!.requireView().apply { visibility = View.VISIBLE }
}

/** The app started for the logged-in user, on the profile tab's video lists once loaded. */
fun AppTest.openMyVideos(): Pair<FragmentActivity, View> {
    val screen = start() as FragmentActivity
    screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
    waitFor { screen.shown<MyVideosFregment>()?.view?.let { texts(it).contains("You have not posted any videos yet") || (it.findViewById<RecyclerView>(R.id.rvVideos).adapter?.itemCount ?: 0) > 0 } == true }
    return screen to screen.shown<MyVideosFregment>()!!.requireView()
}

/** Row [at] of [list]: the generated layouts give the grid no height, so it is laid out as on a phone. */
fun laidOutRow(list: RecyclerView, at: Int = 0): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 720, 1280)
    return list.findViewHolderForAdapterPosition(at)!!.itemView
}
