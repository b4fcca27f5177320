package com.brimetra.new_profile

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.new_profile.activity.UserProfileReelsFragment
import com.brimetra.new_profile.fragments.MyVideosFregment
import com.brimetra.postReelCompetition
import com.brimetra.shown
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The own videos and favourite videos on the profile tab, and the own reel player (J29). */
class MyVideosTest : AppTest() {

    /** The app started for the logged-in user, on the profile tab's video lists once loaded. */
    private fun myVideos(): Pair<FragmentActivity, View> {
        val screen = start() as FragmentActivity
        screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        waitFor { screen.shown<MyVideosFregment>()?.view?.let { texts(it).contains("If no response myvideos") || (it.findViewById<RecyclerView>(R.id.rvVideos).adapter?.itemCount ?: 0) > 0 } == true }
        return screen to screen.shown<MyVideosFregment>()!!.requireView()
    }

    /** Row [at] of [list]: the generated layouts give the grid no height, so it is laid out as on a phone. */
    private fun row(list: RecyclerView, at: Int = 0): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun ownVideoOpensInTheReelPlayer() {
        logIn("0412001501", "filmer")
        postReelCompetition("Short films")
        val (screen, list) = myVideos()
        row(list.findViewById(R.id.rvVideos)).findViewById<View>(R.id.cvVideoMain).performClick()
        val player = next(screen)
        assertEquals(UserProfileReelsFragment::class.java, player.javaClass)
        assertTrue(texts(player.window.decorView).containsAll(listOf("filmer", "0 votes")))
    }

    @Test
    fun favouriteVideosListTheFavouritedEntry() {
        logIn("0412001511", "painter")
        postReelCompetition("Paint fast")
        val id = api().getReelsVideos(hashMapOf("user_id" to "0")).execute().body()!!.data!![0].answers!![0].id
        val fan = logIn("0412001512", "admirer")
        api().AddFavoriteVideos(fan, id).execute()
        val (_, list) = myVideos()
        assertTrue(texts(list).contains("If no response myvideos"))
        list.findViewById<View>(R.id.mcFavourite).performClick()
        waitFor { (list.findViewById<RecyclerView>(R.id.rvFavVideos).adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.findViewById<RecyclerView>(R.id.rvFavVideos).adapter!!.itemCount)
    }
}
