/*
 * Opens another user's profile as a third user, through openUser or a shared link, and checks what
 * it shows and what its actions send. menu() opens the profile's menu sheet and taps an item
 * inside the newest DialogFragment's dialog. sheets() lists the dialog fragments in the activity's
 * manager, so a sheet opened later, such as the report one, is the last entry. Counts are read as
 * text from the screen and compared with the backend's profile data.
 */
package com.brimetra.new_profile.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Another user's profile, opened from a shared link: counts, videos, follow, share, report, block. */
class OtherUserProfileTest : AppTest() {

    /** Taps [item] in the profile's menu sheet. */
    private fun menu(screen: Activity, item: Int) {
        screen.findViewById<View>(R.id.ivMenu).performClick()
        // The menu sheet appears only after the click, so the last dialog fragment is taken once
        // any exists.
        waitFor { sheets(screen).isNotEmpty() }
        sheets(screen).last().dialog!!.findViewById<View>(item).performClick()
        waitFor { true }
    }

    private fun sheets(screen: Activity) =
        (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    private fun count(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun showsCountsAndVideosFollowsSharesReportsAndBlocks() {
        val painter = logIn("0412001401", "painter")
        postCompetition("Dance")
        logIn("0412001402", "fan")
        api().getFollowUnFollowUser(hashMapOf("follow_id" to painter)).execute()
        logIn("0412001403", "visitor")
        val screen = openUser(painter, "painter")
        // At this point only fan follows painter, so the count reads 1. The visitor's follow must
        // make it 2, both on screen and in the backend.
        assertEquals("1", count(screen, R.id.followCountTxt))
        val videos = screen.findViewById<RecyclerView>(R.id.rvVideos)
        assertEquals(1, videos.adapter!!.itemCount)

        screen.findViewById<View>(R.id.llFollow).performClick()
        waitFor { count(screen, R.id.followCountTxt) == "2" }
        assertEquals("Unfollow", count(screen, R.id.tvFollow))
        val body = api().getOtherUserProfileData(hashMapOf("user_id" to painter, "page" to 1)).execute().body()!!
        assertEquals(2, body.data!!.followers)

        menu(screen, R.id.ly_Share)
        // The share is sent as a chooser. The actual share intent is read from its EXTRA_INTENT,
        // and its text must carry the painter's id as uId.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://api.app.example/app_redirection.html?uId=$painter", share.getStringExtra(Intent.EXTRA_TEXT))

        menu(screen, R.id.ly_Report)
        // The report sheet opens over the menu sheet, so it is the last dialog fragment.
        val report = sheets(screen).last().dialog!!
        report.findViewById<View>(R.id.tvInAppropriateContent).performClick()
        report.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Reported successfully", ShadowToast.getTextOfLatestToast())

        // Blocking asks for confirmation in an AlertDialog. The positive button confirms, and then
        // the backend's blockedUser flag is waited on.
        menu(screen, R.id.ly_Block)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { api().getOtherUserProfileData(hashMapOf("user_id" to painter, "page" to 1)).execute().body()!!.data!!.userprofile.blockedUser }
        assertTrue(api().getOtherUserProfileData(hashMapOf("user_id" to painter, "page" to 1)).execute().body()!!.data!!.userprofile.blockedUser)
    }

    @Test
    fun followsAUserWhoseCountIsShownInThousands() {
        val star = logIn("0412001406", "star")
        (1..1000).forEach {
            // Each of 1000 numbers, zero-padded to six digits after 0413 (for example 7 gives
            // 0413000007), logs in and follows star.
            logIn("0413%06d".format(it), "admirer$it")
            api().getFollowUnFollowUser(hashMapOf("follow_id" to star)).execute()
        }
        logIn("0412001407", "passerby")
        val screen = openUser(star, "star")
        // A count of 1000 shows as 1k. After the passerby's follow, 1001 still shows as 1k, while
        // the backend reports the exact 1001.
        assertEquals("1k", count(screen, R.id.followCountTxt))
        screen.findViewById<View>(R.id.llFollow).performClick()
        waitFor { count(screen, R.id.tvFollow) == "Unfollow" }
        assertEquals("1k", count(screen, R.id.followCountTxt))
        assertEquals(1001, api().getOtherUserProfileData(hashMapOf("user_id" to star, "page" to 1)).execute().body()!!.data!!.followers)
    }

    @Test
    fun aProfileThatDidNotLoadOffersNoMenuFollowOrShare() {
        logIn("0412001408", "wanderer")
        // The link carries a uId with no account, so the screen that launch() opens must report
        // User not found.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.app.example/app_redirection.html?uId=999999"))
        val screen = open(launch(link).first { it.component!!.className.endsWith(".OtherUserProfileScreen") })
        waitFor { texts(screen.window.decorView).contains("User not found") }
        // With no profile loaded, tapping the menu, follow and share must add no sheet and start
        // no activity.
        screen.findViewById<View>(R.id.ivMenu).performClick()
        screen.findViewById<View>(R.id.llFollow).performClick()
        screen.findViewById<View>(R.id.ivProfileShare).performClick()
        waitFor { true }
        assertTrue(sheets(screen).isEmpty())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aBlockedUserIsNotBlockedAgain() {
        val painter = logIn("0412001404", "sculptor")
        logIn("0412001405", "critic")
        // critic blocks sculptor through the API before the screen opens, so the block item must
        // answer that the user is already blocked.
        api().doBlockUser(hashMapOf("block_user_id" to painter)).execute()
        val screen = openUser(painter, "sculptor")
        menu(screen, R.id.ly_Block)
        val sheet = sheets(screen).last().dialog!!.window!!.decorView
        waitFor { texts(sheet).contains("You have already blocked this user") }
        assertTrue(texts(sheet).contains("You have already blocked this user"))
    }
}
