package com.brimetra.new_profile

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.new_profile.activity.UserProfileReelsFragment
import com.brimetra.postReelCompetition
import com.brimetra.laidOutRow
import com.brimetra.openMyVideos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The own videos and favourite videos on the profile tab, and the own reel player. */
class MyVideosTest : AppTest() {

    @Test
    fun ownVideoOpensInTheReelPlayer() {
        logIn("0412001501", "filmer")
        postReelCompetition("Short films")
        val (screen, list) = openMyVideos()
        // a look at the favourites first, then back to the own videos
        list.findViewById<View>(R.id.mcFavourite).performClick()
        list.findViewById<View>(R.id.mvMyVideos).performClick()
        laidOutRow(list.findViewById(R.id.rvVideos)).findViewById<View>(R.id.cvVideoMain).performClick()
        val player = next(screen)
        assertEquals(UserProfileReelsFragment::class.java, player.javaClass)
        assertTrue(texts(player.window.decorView).containsAll(listOf("filmer", "0 votes")))
    }

    @Test
    fun watchedOwnVideoCountsOneViewWhenThePlayerCloses() {
        logIn("0412001502", "runner")
        postCompetition("Sprints", "Short Video", video = clip(3))
        val (screen, list) = openMyVideos()
        laidOutRow(list.findViewById(R.id.rvVideos)).findViewById<View>(R.id.cvVideoMain).performClick()
        // the screen gets its own copy of the intent, through a parcel as on a device
        val sent = Parcel.obtain().apply { shadowOf(screen).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val player = Robolectric.buildActivity(UserProfileReelsFragment::class.java, Intent.CREATOR.createFromParcel(sent)).setup()
        waitFor { player.get().findViewById<TextView>(R.id.tvVideoViews)?.text == "1" }
        assertEquals("1", player.get().findViewById<TextView>(R.id.tvVideoViews).text.toString())
        // the user leaves the player and the system ends it
        player.pause().stop().destroy()
        fun views() = api().getReelsVideos(hashMapOf("user_id" to "0")).execute().body()!!.data!![0].answers!![0].answer_views
        waitFor { views() == "1" }
        assertEquals("1", views())
    }

    @Test
    fun favouriteVideosListTheFavouritedEntry() {
        logIn("0412001511", "painter")
        postReelCompetition("Paint fast")
        val id = api().getReelsVideos(hashMapOf("user_id" to "0")).execute().body()!!.data!![0].answers!![0].id
        val fan = logIn("0412001512", "admirer")
        api().AddFavoriteVideos(fan, id).execute()
        val (_, list) = openMyVideos()
        assertTrue(texts(list).contains("You have not posted any videos yet"))
        list.findViewById<View>(R.id.mcFavourite).performClick()
        val favourites = list.findViewById<RecyclerView>(R.id.rvFavVideos)
        waitFor { favourites.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        assertEquals(1, favourites.adapter!!.itemCount)
        // the favourite is drawn as a row of the list, as the user sees it
        val row = favourites.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue(row != null && row.isShown && row.height > 0 && row.top < favourites.height)
        // the list's end asks for no page past the last, whose empty answer would say there are none
        val settled = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settled }
        assertFalse(texts(list).contains(app.getString(R.string.if_no_response_myfavourite)))
    }
}
