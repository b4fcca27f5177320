/*
 * Drives the reels feeds on the home screen and the actions on a single reel, then checks each
 * effect against the backend through api(). Each test first logs in an author and posts a
 * competition. It then opens the feeds as another user through openReel, which gives the screen
 * and the reel's view. menu opens the reel's bottom sheet. entry and reels read the backend's view
 * of one entry or of the whole feed, so a test can wait until an action has been stored. The feeds
 * keep their lists in ForYouReelsFragment's static state, which the tests read directly.
 */
package com.brimetra.reels

import android.Manifest
import android.content.ContentUris
import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.enter_competition.EnterCompetition
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.model.AnswerData
import com.brimetra.openReel
import com.brimetra.postReelCompetition
import com.brimetra.shown
import com.brimetra.reels.followingyou.FollowMoreBottomSheet
import com.brimetra.reels.foryou.ForYouReelsFragment
import com.brimetra.utils.AppConstant
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The reels feeds on the home screen and acting on an entry from a reel. */
class ReelsTest : AppTest() {

    // the profiles suggested on an empty Following feed are kept for the process's life
    @Before
    fun newProcess() = AppConstant.tempProfilesList.clear()

    /** The entry as the backend gives it to the logged-in user. */
    private fun entry(id: String): AnswerData = api().getSharedReelsVideos(hashMapOf("answer_id" to id)).execute().body()!!.data.answer[0]

    /** The reel's menu, opened from its three dots. */
    private fun menu(screen: FragmentActivity, reel: View): View {
        // The sheet appears asynchronously after the tap, so it is awaited before its view is
        // taken.
        reel.findViewById<View>(R.id.threeDots).performClick()
        waitFor { screen.shown<ReelMenuBottomSheetFragment>() != null }
        return screen.shown<ReelMenuBottomSheetFragment>()!!.requireView()
    }

    /** The reels the backend gives the logged-in user, newest first. */
    private fun reels() = api().getReelsVideos(hashMapOf("user_id" to "0")).execute().body()!!.data!!.map { it.answers!![0] }

    @Test
    fun feedsShowTheEntryAndItsCompetition() {
        logIn("0412001301", "poster")
        val competition = postReelCompetition("Best dance")
        val (screen, reel) = openReel("watcher", "0412001302")
        // MainReelsFragment holds the competition header and the tabs, while reel is the view of
        // the single entry.
        val main = screen.shown<MainReelsFragment>()!!.requireView()
        assertTrue(texts(reel).contains("poster"))
        assertTrue(texts(main).containsAll(listOf("Best dance", "Ends in 4 Weeks")))

        main.findViewById<View>(R.id.tvMoreDetails).performClick()
        // More details opens a dialog that holds the competition's prize text.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("A gold cup"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvContinue).performClick()

        main.findViewById<View>(R.id.tv_entercompetition).performClick()
        val enter = shadowOf(screen).nextStartedActivity
        assertEquals(EnterCompetition::class.java.name, enter.component!!.className)
        // The competition id travels as an Int extra, with 0 as the fallback if it is missing.
        assertEquals(competition, enter.getIntExtra("competition_id", 0))

        // nobody followed yet: the Following tab offers profiles to follow
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor { screen.shown<FollowMoreBottomSheet>() != null }
        assertTrue(texts(screen.shown<FollowMoreBottomSheet>()!!.requireView()).containsAll(listOf("Follow", "0 likes")))
    }

    @Test
    fun forYouLoadsTheNextPageNearItsEnd() {
        logIn("0412001361", "busy")
        // clips that play: the reels the app plays go back to the backend as seen
        val clip = clip(1)
        // Eleven posts overflow a first page of ten, so a second page has to load.
        repeat(11) { postCompetition("Dance $it", "Short Video", video = clip) }
        val (screen, _) = openReel("scroller", "0412001362")
        val main = screen.shown<MainReelsFragment>()!!.requireView()
        val pager = screen.shown<ForYouReelsFragment>()!!.requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment)
        // The first page holds ten reels.
        assertEquals(10, pager.adapter!!.itemCount)
        waitFor { ForYouReelsFragment.viewsIDReelsVideos.isNotEmpty() }
        // the user swipes up reel by reel to the end of the page
        for (i in 1..9) pager.currentItem = i
        // Moving up to item 9, the last of the first page, makes the feed load more.
        waitFor { pager.adapter!!.itemCount > 10 }
        // The feed is newest first, so the first post, Dance 0, lands on the second page at index
        // 10 or later.
        val oldest = ForYouReelsFragment.reelsVideosAnswers.indexOfFirst { it.competition_title == "Dance 0" }
        assertTrue(oldest >= 10)
        for (i in 10..oldest) pager.currentItem = i
        // The header follows the current reel and now shows its competition.
        assertTrue(texts(main).contains("Dance 0"))
    }

    @Test
    fun aPlayedReelCountsAViewThatReachesTheBackend() {
        logIn("0412001371", "juggler")
        postCompetition("Three balls", "Short Video", video = clip(1))
        val id = reels()[0].id
        val (_, reel) = openReel("onlooker", "0412001372")
        waitFor { ForYouReelsFragment.viewsIDReelsVideos.isNotEmpty() }
        // The count already shows 1 on the reel before the backend has recorded the view.
        assertEquals("1", reel.findViewById<TextView>(R.id.tvVideoViews).text.toString())
        // the queued views go out before the author's profile opens
        reel.findViewById<View>(R.id.tvUserProfileName).performClick()
        // answer_views is a String on the backend's entry, so it is compared as text.
        waitFor { entry(id).answer_views == "1" }
        assertEquals("1", entry(id).answer_views)
    }

    @Test
    fun likeFollowFavouriteAndNotifyReachTheBackend() {
        logIn("0412001311", "dancer")
        postReelCompetition("Tap dance")
        val id = reels()[0].id
        val (screen, reel) = openReel("fan", "0412001312")
        reel.findViewById<View>(R.id.imgResponce_upvotes).performClick()
        reel.findViewById<View>(R.id.llFollow).performClick()
        // The share is counted on the backend as answer_shares.
        reel.findViewById<View>(R.id.imgResponse_share).performClick()
        // the backend has them before the app's answers come in
        waitFor { entry(id).answer_shares == "1" && entry(id).follow_status == 1 && texts(reel).containsAll(listOf("1 votes", "Unfollow")) }
        assertTrue(texts(reel).containsAll(listOf("1 votes", "Unfollow")))

        val menu = menu(screen, reel)
        menu.findViewById<View>(R.id.tvMarkasFavourite).performClick()
        menu.findViewById<View>(R.id.tvOnNotification).performClick()
        waitFor { entry(id).entry_notification_on && entry(id).favourite_status == 1 }
        val answer = entry(id)
        // user_like_status is a String while favourite_status is an Int, so each is compared in
        // its own type.
        assertEquals("1", answer.user_like_status)
        assertEquals(1, answer.favourite_status)
        assertTrue(answer.entry_notification_on)
    }

    @Test
    fun blockingTheAuthorAsksFirstAndHidesTheirReels() {
        logIn("0412001321", "rude")
        postReelCompetition("Loud songs")
        val id = reels()[0].id
        val (screen, reel) = openReel("calm", "0412001322")
        menu(screen, reel).findViewById<View>(R.id.tvBlockUser).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { entry(id).blockedUser }
        // After the block, the feed holds no reel by the blocked author.
        assertTrue(reels().none { it.user_id == entry(id).user_id })
    }

    @Test
    fun ownEntryOffersOnlyDeleteWhichRemovesIt() {
        logIn("0412001331", "maker")
        postReelCompetition("Own moves")
        val id = reels()[0].id
        // The author opens their own reel with the same login, so the menu offers the owner's
        // actions.
        val (screen, reel) = openReel("maker", "0412001331")
        val menu = menu(screen, reel)
        // On the owner's menu the favourite action is hidden.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tvMarkasFavourite).visibility)
        menu.findViewById<View>(R.id.tvDeleteVideo).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { reels().none { it.id == id } }
        assertTrue(reels().none { it.id == id })
    }

    @Test
    fun reportingAnEntryNeedsAReasonAndThanks() {
        logIn("0412001341", "copier")
        postReelCompetition("Copied song")
        val (screen, reel) = openReel("owner", "0412001342")
        menu(screen, reel).findViewById<View>(R.id.tvReportVideo).performClick()
        waitFor { screen.shown<ReportBottomSheetFragment>() != null }
        val report = screen.shown<ReportBottomSheetFragment>()!!.requireView()
        report.findViewById<View>(R.id.btnSubmit).performClick()
        // With no reason chosen, submit stays visible, which shows the report was not sent.
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.btnSubmit).visibility)
        report.findViewById<View>(R.id.tvCopyRightViolation).performClick()
        report.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Reported successfully", ShadowToast.getTextOfLatestToast())
        // A completed report hides the submit button.
        assertEquals(View.GONE, report.findViewById<View>(R.id.btnSubmit).visibility)
    }

    @Test
    fun downloadSavesTheVideoToTheGallery() {
        logIn("0412001351", "filmer")
        postReelCompetition("Keep this")
        // The expected bytes are read from the video's URL, so the saved file can be compared with
        // it byte for byte.
        val video = URL(reels()[0].video_url).readBytes()
        val (screen, reel) = openReel("keeper", "0412001352")
        // the user allows the permissions the app asks for
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        menu(screen, reel).findViewById<View>(R.id.tvDownload).performClick()
        // the permission screen finds them granted and the download starts
        next(screen)
        val gallery = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // the gallery's entry, once its file is there (the download makes the entry first)
        fun saved() = screen.contentResolver.query(gallery, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!.use {
            // While the gallery has no row, id 0 is tried instead. runCatching turns any failure
            // to open or read into null, so waitFor keeps polling.
            runCatching { screen.contentResolver.openInputStream(ContentUris.withAppendedId(gallery, if (it.moveToFirst()) it.getLong(0) else 0))!!.readBytes() }.getOrNull()
        }
        // The gallery entry can exist before its file is complete, so the wait continues until the
        // bytes match.
        waitFor { saved()?.contentEquals(video) == true }
        assertTrue(saved()!!.contentEquals(video))
    }
}
