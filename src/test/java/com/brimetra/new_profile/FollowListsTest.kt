/*
 * Builds follow and like relations through the API as successive logged-in users, then views one
 * profile as a third user and works through its followers, following and likes screens. list()
 * taps a counter, takes the started screen, and returns it with its first row's view. Follow state
 * is confirmed through getFollowing, and the likes row through the intent it starts.
 */
package com.brimetra.new_profile

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A profile's followers, following and likes lists, with follow and unfollow from their rows. */
class FollowListsTest : AppTest() {

    /** Opens the list behind [counter] on [profile] and waits for its first row. */
    private fun list(profile: Activity, counter: Int): Pair<Activity, View> {
        profile.findViewById<View>(counter).performClick()
        val screen = next(profile)
        val rows = screen.findViewById<RecyclerView>(R.id.rvList)
        // The holder at position 0 stays null until the first row is laid out. The wait keeps the
        // !! below from failing.
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        return screen to rows.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Only page 0 of the following list is searched for the id.
     */
    private fun following(me: String, of: String) =
        api().getFollowing(hashMapOf("user_id" to me, "loggedin_id" to me, "page" to 0)).execute().body()!!.profiles.map { it.id.toString() }.contains(of)

    /** The logged-in user likes the sample entry of the competition [painter] posted. */
    private fun likeEntry(painter: String) {
        val entry = api().getOtherUserProfileData(hashMapOf("user_id" to painter, "page" to 1)).execute().body()!!.data!!.videos!![0]
        // is_like 1 likes the entry as whoever is logged in. The response is not checked.
        api().doLikeorDislikeResponce(hashMapOf("answer_id" to entry.id, "is_like" to "1", "device_number" to "d1")).execute()
    }

    @Test
    fun followsFromFollowersUnfollowsFromFollowingAndOpensALiker() {
        val fan = logIn("0412001501", "fan")
        val painter = logIn("0412001502", "painter")
        postCompetition("Dance")
        // The login order decides who acts. Painter follows fan; fan then follows painter and
        // likes the entry; visitor does the browsing.
        api().getFollowUnFollowUser(hashMapOf("follow_id" to fan)).execute()
        logIn("0412001501", "fan")
        api().getFollowUnFollowUser(hashMapOf("follow_id" to painter)).execute()
        likeEntry(painter)
        val me = logIn("0412001503", "visitor")
        val profile = openUser(painter, "painter")

        // Fan follows painter, so fan is the first follower. The visitor's tap on that row must
        // turn the button to Unfollow and show up in getFollowing.
        val (_, follower) = list(profile, R.id.llFollowers)
        assertEquals("fan", follower.findViewById<TextView>(R.id.tvProfileName).text)
        follower.findViewById<View>(R.id.llFollow).performClick()
        waitFor { follower.findViewById<TextView>(R.id.tvFollow).text == "Unfollow" }
        assertEquals(true, following(me, fan))

        // Painter follows fan, so fan heads the following list, already marked Unfollow from the
        // previous tap. Tapping again removes the follow.
        val (_, followed) = list(profile, R.id.llFollowing)
        assertEquals("Unfollow", followed.findViewById<TextView>(R.id.tvFollow).text)
        followed.findViewById<View>(R.id.llFollow).performClick()
        waitFor { followed.findViewById<TextView>(R.id.tvFollow).text == "Follow" }
        assertEquals(false, following(me, fan))

        val (likes, liker) = list(profile, R.id.llLikes)
        // The likes row names the fan, and tapping its title starts OtherUserProfileScreen with
        // the fan's id as user_id.
        assertEquals("fan liked your video", liker.findViewById<TextView>(R.id.tvTitle).text)
        liker.findViewById<View>(R.id.tvTitle).performClick()
        val opened = shadowOf(likes).nextStartedActivity
        assertEquals(OtherUserProfileScreen::class.java.name, opened.component!!.className)
        assertEquals(fan, opened.getStringExtra("user_id"))
    }

    @Test
    fun ownRowInLikesOpensNothing() {
        val painter = logIn("0412001504", "potter")
        postCompetition("Pots")
        // Here the admirer both likes and views, so the likes row is the viewer's own, and tapping
        // it must start nothing.
        logIn("0412001505", "admirer")
        likeEntry(painter)
        val profile = openUser(painter, "potter")
        val (likes, own) = list(profile, R.id.llLikes)
        own.findViewById<View>(R.id.tvTitle).performClick()
        assertNull(shadowOf(likes).nextStartedActivity)
    }
}
