/*
 * Drives the search tab of the main screen against the API. It checks that a nickname search first
 * loads ten profiles and loads the rest on scrolling, and that following from a row is recorded on
 * the server. It checks that tapping the row opens the profile screen for that user's id. It also
 * checks that when a second search starts before the first one answers, the list keeps only the
 * second search's profiles.
 */
package com.brimetra.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The search tab: profiles by nickname, page after page, followed from the list and opened. */
class SearchTest : AppTest() {

    @Test
    fun findsProfilesPageByPageFollowsOneAndOpensIt() {
        (1..12).forEach { register("04120013%02d".format(it), "diver$it") }
        val me = logIn("0412001300", "seeker")
        val main = start()
        main.findViewById<View>(R.id.navigation_search).performClick()
        waitFor { main.findViewById<TextView>(R.id.edittxSearch) != null }
        main.findViewById<TextView>(R.id.edittxSearch).text = "diver"
        main.findViewById<TextView>(R.id.tvSearchBtn).performClick()
        val list = main.findViewById<RecyclerView>(R.id.rvSearchProfile)
        // Twelve registered users match "diver", but the list must first settle at ten; the other
        // two are expected only after the scroll below.
        waitFor { list.adapter!!.itemCount == 10 }
        // Scrolling far past the last row is what the test relies on to fetch the next page, which
        // takes the count from 10 to 12.
        list.scrollBy(0, 100_000)
        waitFor { list.adapter!!.itemCount == 12 }
        assertEquals(12, list.adapter!!.itemCount)

        // Back at the top so the first row gets a view holder; the first row must be diver1.
        list.scrollToPosition(0)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("diver1", row.findViewById<TextView>(R.id.tvProfileName).text)
        row.findViewById<View>(R.id.llFollow).performClick()
        waitFor { row.findViewById<TextView>(R.id.tvFollow).text == "Unfollow" }
        // The follow is checked on the server as well as in the row's label: the logged-in user's
        // following list must hold exactly diver1.
        val followed = api().getFollowing(hashMapOf("user_id" to me, "loggedin_id" to me, "page" to 0)).execute().body()!!
        assertEquals(listOf("diver1"), followed.profiles.map { it.nickname })

        row.findViewById<View>(R.id.rlProfileDesc).performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(OtherUserProfileScreen::class.java.name, profile.component!!.className)
        // The profile screen is handed the followed user's id as a string extra named user_id, so
        // the id is compared as text.
        assertEquals(followed.profiles[0].id.toString(), profile.getStringExtra("user_id"))
        val screen = open(profile)
        waitFor { texts(screen.window.decorView).contains("diver1") }
        assertTrue(texts(screen.window.decorView).contains("diver1"))
    }

    @Test
    fun aSearchStartedBeforeTheLastAnsweredShowsOnlyItsOwnProfiles() {
        register("0412001331", "kayaker1")
        register("0412001332", "canoeist1")
        logIn("0412001330", "paddler")
        val main = start()
        main.findViewById<View>(R.id.navigation_search).performClick()
        waitFor { main.findViewById<TextView>(R.id.edittxSearch) != null }
        val field = main.findViewById<TextView>(R.id.edittxSearch)
        field.text = "kayaker"
        main.findViewById<View>(R.id.tvSearchBtn).performClick()
        // the user changes the nickname and searches again before the first search answers
        field.text = "canoeist"
        // This click follows the first one with no wait in between, so the kayaker search has not
        // answered yet when the canoeist search starts.
        main.findViewById<View>(R.id.tvSearchBtn).performClick()
        val list = main.findViewById<RecyclerView>(R.id.rvSearchProfile)
        waitFor { list.adapter!!.itemCount > 0 }
        // The extra half second leaves time for a late answer to the first search to arrive; even
        // then the list must hold only canoeist1.
        Thread.sleep(500)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("canoeist1", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvProfileName).text)
    }
}
