package com.brimetra

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.new_profile.fragments.MyVideosFregment
import com.brimetra.reels.foryou.ForYouReelsDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.LocalDate

// What the reels, comments, own-videos and boost tests share: a competition with its sample entry
// posted through the REST API as the wizard posts it, and the screens they start from.

private fun text(s: String) = s.toRequestBody("text/plain".toMediaType())
private fun clip(part: String) = MultipartBody.Part.createFormData(part, "$part.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType()))

/**
 * Posts a competition as the logged-in user, as the post-competition wizard does: one public Short
 * Video question, a prize, ending in 30 days; the poster's sample entry (a reel) comes with it.
 * Returns the competition's id.
 */
fun AppTest.postReelCompetition(title: String, turnOffComment: Int = 0): Int {
    val fields = hashMapOf<String, RequestBody>("title" to text(title), "description" to text("About $title"),
        "start_date" to text(LocalDate.now().toString()), "start_time" to text("00:00"), "end_date" to text(LocalDate.now().plusDays(30).toString()),
        "end_time" to text("23:59"), "timezone" to text("UTC"), "turn_off_comment" to text("$turnOffComment"),
        "questions" to text("""{"questions":[{"answer_type":"Short Video","question":"Show us","mandatory":"1","is_public":"1"}]}"""),
        "prizes" to text("""{"prize":[{"offer_prize":"A gold cup","number_of_prize":1,"prize_value":"100","rank":1}]}"""))
    api().createCompetition(arrayListOf(clip("default_answer_video")), fields).execute()
    return api().getOnGoingCompetition(hashMapOf()).execute().body()!!.data!!.first { it.title == title }.id
}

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
    waitFor { screen.shown<MyVideosFregment>()?.view?.let { texts(it).contains("If no response myvideos") || (it.findViewById<RecyclerView>(R.id.rvVideos).adapter?.itemCount ?: 0) > 0 } == true }
    return screen to screen.shown<MyVideosFregment>()!!.requireView()
}

/** Row [at] of [list]: the generated layouts give the grid no height, so it is laid out as on a phone. */
fun laidOutRow(list: RecyclerView, at: Int = 0): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 720, 1280)
    return list.findViewHolderForAdapterPosition(at)!!.itemView
}
