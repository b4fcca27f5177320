/*
 * Walks from the profile tab into the user's own competitions and on to MyPostDetail, using a tall
 * screen. openMyCompetitions opens the profile, waits until the TabLayout has two tabs, selects
 * the second, and waits for its first row. Each test then taps that row, takes the started
 * activity with next(main), and acts on it. Results are checked against the backend, against the
 * intent of the next started activity, or against the competition saved in preferences.
 */
package com.brimetra.my_posts.activities

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.home.activities.VideoDetails
import com.brimetra.model.CompetitionData
import com.brimetra.post_competition.fragments.SettingsBottomSheetFragment
import com.brimetra.utils.AppPreference
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * My competitions in the profile tab, one opened in MyPostDetail: its entries, its settings saved.
 * On a tall screen: the profile's views stand one under another, the competitions tab below them.
 */
@Config(qualifiers = "w411dp-h3000dp")
class MyPostDetailTest : AppTest() {

    /** The profile tab's competitions page, once it lists the user's competitions. */
    private fun openMyCompetitions(): MainActivity {
        val main = openProfile()
        // getTabAt(1) is only used after the count of 2 is seen, so the index exists.
        waitFor { main.findViewById<TabLayout>(R.id.tlMyVideos)?.tabCount == 2 }
        main.findViewById<TabLayout>(R.id.tlMyVideos).getTabAt(1)!!.select()
        waitFor { (main.findViewById<RecyclerView>(R.id.rvMyCompetition)?.childCount ?: 0) > 0 }
        return main
    }

    @Test
    fun myCompetitionOpensWithEntriesAndSavesItsSettings() {
        val me = logIn("0412002201", "poster22")
        val id = postCompetition("Tiny houses", "Image/Gif")
        val main = openMyCompetitions()
        main.findViewById<RecyclerView>(R.id.rvMyCompetition).getChildAt(0).performClick()
        val detail = next(main) as MyPostDetail
        waitFor { texts(detail.window.decorView).contains("All about Tiny houses") }
        assertTrue(texts(detail.window.decorView).contains("All about Tiny houses"))
        // The entries list sits on page 1 of the ViewPager. Its RecyclerView may not exist yet,
        // hence the null-safe reads in the wait.
        detail.findViewById<ViewPager>(R.id.vpMyPostsDetail).currentItem = 1
        waitFor { (detail.findViewById<RecyclerView>(R.id.rvMyPostResponses)?.childCount ?: 0) > 0 }
        // The poster's own nickname is expected among the entry rows of their competition.
        assertTrue(texts(detail.findViewById(R.id.rvMyPostResponses)).contains("poster22"))

        detail.findViewById<ImageButton>(R.id.ibtnSettings).performClick()
        waitFor { detail.supportFragmentManager.fragments.any { it is SettingsBottomSheetFragment } }
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<SettingsBottomSheetFragment>().single().requireView()
        // One tap ticks the turn-off box, so after the save the competition's
        // turn_off_daily_notification must read 1.
        sheet.findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti).performClick()
        sheet.findViewById<Button>(R.id.btnSubmit).performClick()
        // The loading dialog no longer showing is taken as the save having answered. Only then is
        // the backend read.
        waitFor { !detail.loading.isShowing }
        assertEquals(1, api().getCompetitionDetail(id.toString(), me).execute().body()!!.data!!.turn_off_daily_notification)
    }

    /** Fullscreen on a video entry opens VideoDetails with this competition saved. */
    @Test
    fun videoEntryFullscreenOpensVideoDetails() {
        logIn("0412002203", "poster22c")
        // clip(3) gives the competition a video entry, so its row carries an exo_fullscreen
        // control.
        val id = postCompetition("Kites", "Short Video", video = clip(3))
        val main = openMyCompetitions()
        main.findViewById<RecyclerView>(R.id.rvMyCompetition).getChildAt(0).performClick()
        val detail = next(main) as MyPostDetail
        detail.findViewById<ViewPager>(R.id.vpMyPostsDetail).currentItem = 1
        waitFor { detail.findViewById<RecyclerView>(R.id.rvMyPostResponses)?.getChildAt(0)?.findViewById<View>(R.id.exo_fullscreen)?.isShown == true }
        detail.findViewById<RecyclerView>(R.id.rvMyPostResponses).getChildAt(0).findViewById<View>(R.id.exo_fullscreen).performClick()
        // VideoDetails is only recorded as started, not run. The test checks its class and the
        // competition AppPreference saved as JSON, parsed back with Gson to compare ids.
        assertEquals(VideoDetails::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertEquals(id, Gson().fromJson(AppPreference(app).getCompitationData(), CompetitionData::class.java).id)
    }

    @Test
    fun finishedFilterLeavesOutOngoingCompetitions() {
        logIn("0412002202", "poster22b")
        postCompetition("Paper boats")
        val main = openMyCompetitions()
        // The new competition is still running, so ticking Finished leaves nothing: the empty
        // message must show with my_comp_empty_msg, and the list must be hidden.
        main.findViewById<MaterialCheckBox>(R.id.mcbFinished).performClick()
        val empty = main.findViewById<TextView>(R.id.tvNoData)
        waitFor { empty.isShown }
        assertEquals(app.getString(R.string.my_comp_empty_msg), empty.text.toString())
        assertFalse(main.findViewById<RecyclerView>(R.id.rvMyCompetition).isShown)
    }
}
