/*
 * Exercises a competition's detail screen and its entries as seen by a second user. Each test logs
 * in a poster and posts a competition with postCompetition's options (answer type, clip, public
 * flag, end time), then logs in a viewer. openDetails goes from the feed's first row to
 * CompetitionDetails, and tapFirstEntry moves to the Entries page and opens an entry in
 * VideoDetails. Outcomes are checked on screen and again through api() with the viewer's id, so
 * per-user fields such as the like status belong to the viewer.
 */
package com.brimetra.home.activities

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.home.fragments.CompetitionResponseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Date

/**
 * A competition's details and entries, from the feed; an entry in VideoDetails. (An entry counts a
 * view when the player has read its video's tracks, which a real MP4 gives without any decoder.)
 */
class CompetitionDetailsTest : AppTest() {

    /** From the start, the feed's first competition, opened with its button. */
    private fun openDetails(): CompetitionDetails {
        val main = start() as MainActivity
        // The home tab is chosen in the bottom bar so that the competition feed is shown.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        // ?: 0 lets the wait go on while the list view does not exist yet.
        waitFor { (main.findViewById<RecyclerView>(R.id.rvCompetitions)?.childCount ?: 0) > 0 }
        main.findViewById<RecyclerView>(R.id.rvCompetitions).getChildAt(0).findViewById<Button>(R.id.btnEnter).performClick()
        // next(main) gives the screen that Enter started.
        return next(main) as CompetitionDetails
    }

    /** On [details]' Entries tab, taps the first entry once the list shows it. */
    private fun tapFirstEntry(details: CompetitionDetails) {
        // Page 1 of the ViewPager is the Entries tab.
        details.findViewById<ViewPager>(R.id.vpCompetition).currentItem = 1
        waitFor { (details.findViewById<RecyclerView>(R.id.rvMyPostResponses)?.childCount ?: 0) > 0 }
        details.findViewById<RecyclerView>(R.id.rvMyPostResponses).getChildAt(0).performClick()
    }

    @Test
    fun entryOpensToLikeShareNotifyAndReport() {
        logIn("0412001801", "poster18")
        val id = postCompetition("Best smile", "Image/Gif")
        val viewer = logIn("0412001802", "viewer18")
        val details = openDetails()
        // The details page must show text built from the title passed to postCompetition.
        assertTrue(texts(details.window.decorView).contains("All about Best smile"))

        tapFirstEntry(details)
        val entry = next(details)
        // Waits for the poster's name, so the entry has loaded before anything is tapped.
        waitFor { entry.findViewById<TextView>(R.id.tvProfileName)?.text == "poster18" }
        entry.findViewById<ImageView>(R.id.imgResponceUpvotes).performClick()
        entry.findViewById<ImageView>(R.id.imgResponseShare).performClick()
        // Notify and Report are menu items, so they are chosen through the activity's shadow, not
        // by a click on a view.
        shadowOf(entry).clickMenuItem(R.id.action_notify)
        shadowOf(entry).clickMenuItem(R.id.action_report)
        val screens = (entry as VideoDetails).supportFragmentManager
        waitFor { screens.fragments.any { it is ReportBottomSheetFragment } }
        // There must be exactly one report sheet. Its view is used for choosing a reason,
        // submitting and reading the thank-you text.
        val sheet = screens.fragments.filterIsInstance<ReportBottomSheetFragment>().single().requireView()
        sheet.findViewById<TextView>(R.id.tvCopyRightViolation).performClick()
        sheet.findViewById<Button>(R.id.btnSubmit).performClick()
        waitFor { sheet.findViewById<TextView>(R.id.tvThankYou).isShown }
        assertTrue(sheet.findViewById<TextView>(R.id.tvThankYou).isShown)

        val answer = api().getCompetitionResponce(id.toString(), viewer).execute().body()!!.data!![0].answers!![0]
        // Comparing one list checks three fields at once: liked by this viewer, one share, and
        // notifications on.
        assertEquals(listOf("1", "1", true), listOf(answer.user_like_status, answer.answer_shares, answer.entry_notification_on))
    }

    @Test
    fun openingAVideoEntryCountsOneView() {
        logIn("0412001807", "poster18d")
        val id = postCompetition("Long jump", "Short Video", video = clip(3))
        val viewer = logIn("0412001808", "viewer18d")
        val details = openDetails()
        tapFirstEntry(details)
        val entry = next(details)
        // The on-screen count turns to 1 once the player has read the clip's tracks.
        waitFor { entry.findViewById<TextView>(R.id.tvResponseViews)?.text == "1" }
        assertEquals("1", entry.findViewById<TextView>(R.id.tvResponseViews).text.toString())
        val answer = api().getCompetitionResponce(id.toString(), viewer).execute().body()!!.data!![0].answers!![0]
        // The server's count must also be 1, so opening the entry counted exactly one view.
        assertEquals("1", answer.answer_views)
    }

    /** Leaving a video entry before its controls hide (4 s) leaves no hide timer behind. */
    @Test
    fun leavingAVideoEntryAtOnceStopsItsHideTimer() {
        logIn("0412001809", "poster18e")
        postCompetition("High jump", "Short Video", video = clip(3))
        logIn("0412001810", "viewer18e")
        val details = openDetails()
        tapFirstEntry(details)
        // VideoDetails is built from the intent the tap started and is destroyed straight after
        // setup.
        Robolectric.buildActivity(VideoDetails::class.java, shadowOf(details).nextStartedActivity).setup().pause().stop().destroy()
        // Five seconds passes the four-second hide delay; the test passes if nothing run in that
        // time throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    @Test
    fun savingAnEntryWhoseFileIsGoneSaysSo() {
        logIn("0412001813", "poster18g")
        val id = postCompetition("Lost clip")
        val viewer = logIn("0412001814", "viewer18g")
        // the server has lost the entry's video
        val video = api().getCompetitionResponce(id.toString(), viewer).execute().body()!!.data!![0].answers!![0].video_url
        // Deletes a file with the video's name from every directory directly under the temp
        // directory. listFiles is null if that directory cannot be listed, and !! then fails.
        File(System.getProperty("java.io.tmpdir")).listFiles()!!.forEach { File(it, video.substringAfterLast('/')).delete() }
        val details = openDetails()
        // Granting storage permissions lets Save go on to the missing file rather than stop at a
        // permission request.
        shadowOf(details.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        details.findViewById<ViewPager>(R.id.vpCompetition).currentItem = 1
        waitFor { (details.findViewById<RecyclerView>(R.id.rvMyPostResponses)?.childCount ?: 0) > 0 }
        // Tapping the row's ibtnReport gives the fragment its optionMenu; save_video is then
        // performed from that menu.
        details.findViewById<RecyclerView>(R.id.rvMyPostResponses).getChildAt(0).findViewById<View>(R.id.ibtnReport).performClick()
        details.supportFragmentManager.fragments.filterIsInstance<CompetitionResponseFragment>().single()
            .optionMenu!!.performIdentifierAction(R.id.save_video, 0)
        // The failure must show as "Save failed", with no dialog still showing afterwards.
        waitFor { texts(details.window.decorView).contains("Save failed") }
        assertTrue(texts(details.window.decorView).contains("Save failed"))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun privateEntriesLeaveOnlyTheDetailsTab() {
        logIn("0412001803", "poster18b")
        // With public set to false, the entries are private and the Entries tab is not offered.
        postCompetition("Secret recipe", public = false)
        logIn("0412001804", "viewer18b")
        val details = openDetails()
        assertEquals(1, details.findViewById<TabLayout>(R.id.tlCompetition).tabCount)
    }

    @Test
    fun endedCompetitionsButtonShowsTheWinners() {
        logIn("0412001805", "poster18c")
        // The competition ended a minute ago, so the Enter button turns into View winners.
        postCompetition("Kite day", end = Date(System.currentTimeMillis() - 60_000))
        logIn("0412001806", "viewer18c")
        val details = openDetails()
        val button = details.findViewById<Button>(R.id.btnEnter)
        assertEquals(app.getString(R.string.viewwinners), button.text.toString())
        button.performClick()
        // Tapping View winners must move the pager to the Entries page.
        assertEquals(1, details.findViewById<ViewPager>(R.id.vpCompetition).currentItem)
    }
}
