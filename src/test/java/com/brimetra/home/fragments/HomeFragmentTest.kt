/*
 * Drives the home tab's competition feed inside MainActivity. Each test logs users in and posts
 * competitions through the AppTest helpers, then opens the feed by selecting the home item of the
 * bottom navigation. It taps views in the first row and checks HomeFragment.competitionList, the
 * list HomeFragment keeps at class level, and often the backend's own answer as well. Row-menu
 * actions go through menu(), which needs openFeed() to have produced a first row. Because
 * competitionList is shared, each test reads it only after the waitFor condition for its own
 * action.
 */
package com.brimetra.home.fragments

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.home.adapters.CompetitionAdapter
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.home.filters.FilterBottomSheetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The competitions feed of the home tab: what the backend holds, liked, favoured, shared, followed, reported. */
class HomeFragmentTest : AppTest() {

    private fun openFeed(): RecyclerView {
        val main = start() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        // The RecyclerView can be absent or empty right after the tab is selected, so a null
        // lookup counts as 0 rows until the first competition is bound.
        waitFor { (main.findViewById<RecyclerView>(R.id.rvCompetitions)?.childCount ?: 0) > 0 }
        return main.findViewById(R.id.rvCompetitions)
    }

    private fun menu(feed: RecyclerView, action: Int) {
        // The ivMenu click has to come first, because optionMenu is read with !! right after it.
        // performIdentifierAction runs the item's handler directly, on row 0 only.
        feed.getChildAt(0).findViewById<View>(R.id.ivMenu).performClick()
        (feed.getChildViewHolder(feed.getChildAt(0)) as CompetitionAdapter.CompetitionHolder).optionMenu!!.performIdentifierAction(action, 0)
    }

    @Test
    fun feedShowsCompetitionToLikeFavouriteShareAndFollow() {
        // Whoever logs in last acts in the calls that follow. The poster creates the competition,
        // and the viewer's returned id is kept for the detail query below.
        logIn("0412001701", "poster17")
        val id = postCompetition("Sunset photos")
        val viewer = logIn("0412001702", "viewer17")
        val feed = openFeed()
        assertTrue(texts(feed).contains("Sunset photos"))

        // Each tap is followed by a wait on the matching field of competitionList[0] before the
        // next tap, so the answers are checked one action at a time.
        feed.getChildAt(0).findViewById<TextView>(R.id.tvLike).performClick()
        waitFor { HomeFragment.competitionList[0].like_status == 1 }
        feed.getChildAt(0).findViewById<TextView>(R.id.tvBookmark).performClick()
        waitFor { HomeFragment.competitionList[0].is_favorite == 1 }
        feed.getChildAt(0).findViewById<TextView>(R.id.tvShare).performClick()
        waitFor { HomeFragment.competitionList[0].total_share == 1 }
        menu(feed, R.id.action_notify)
        waitFor { HomeFragment.competitionList[0].competition_notification_on }

        // The viewer is passed, so the returned flags are the viewer's. After one tap each, the
        // expected values are like 1, favourite 1, share count 1 and notifications on.
        val saved = api().getCompetitionDetail(id.toString(), viewer).execute().body()!!.data!!
        assertEquals(listOf(1, 1, 1, true), listOf(saved.like_status, saved.is_favorite, saved.total_share, saved.competition_notification_on))
    }

    @Test
    fun reportNeedsACommentForOtherReasons() {
        logIn("0412001703", "poster17b")
        postCompetition("Street food")
        logIn("0412001704", "viewer17b")
        val feed = openFeed()
        menu(feed, R.id.action_report)
        val screens = (feed.context as MainActivity).supportFragmentManager
        // The report sheet is looked up in the activity's fragment manager, not in a child
        // manager.
        waitFor { screens.fragments.any { it is ReportBottomSheetFragment } }
        val sheet = screens.fragments.filterIsInstance<ReportBottomSheetFragment>().single().requireView()
        // Choosing Other and submitting with the comment field empty must put field_can_not_blank
        // on that field as its error.
        sheet.findViewById<TextView>(R.id.tvOther).performClick()
        sheet.findViewById<Button>(R.id.btnSubmit).performClick()
        val comment = sheet.findViewById<TextInputEditText>(R.id.tietOtherIssue)
        assertEquals(app.getString(R.string.field_can_not_blank), comment.error)

        // Once the comment has text, the same submit goes through, and the sheet's thank-you view
        // is shown.
        comment.setText("Misleading prizes")
        sheet.findViewById<Button>(R.id.btnSubmit).performClick()
        waitFor { sheet.findViewById<TextView>(R.id.tvThankYou).isShown }
        assertTrue(sheet.findViewById<TextView>(R.id.tvThankYou).isShown)
    }

    @Test
    fun filterListsOnlyTheTickedCountrysCompetitions() {
        logIn("0412001705", "poster17c")
        postCompetition("Koala sketches", countries = listOf("Australia"))
        postCompetition("Cricket chants", countries = listOf("India"))
        val feed = openFeed()
        val home = (feed.context as MainActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Unlike the report sheet, the filter sheet is opened from the fragment's toolbar menu and
        // lives in the fragment's child manager.
        home.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.navigation_filter, 0)
        waitFor { home.childFragmentManager.fragments.any { it is FilterBottomSheetFragment } }
        val sheet = home.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().single()
        // Only the India row is ticked. single throws if no visible country row, or more than one,
        // reads India.
        val countries = sheet.requireView().findViewById<RecyclerView>(R.id.rvStatesCountries)
        (0 until countries.childCount).map { countries.getChildAt(it) as TextView }.single { it.text == "India" }.performClick()
        sheet.requireView().findViewById<Button>(R.id.btnApply).performClick()
        // Two things are waited for together: the sheet being removed after Apply, and the
        // Australian competition leaving the list.
        waitFor { !sheet.isAdded && HomeFragment.competitionList.none { it.title == "Koala sketches" } }

        assertFalse(sheet.isAdded)
        assertTrue(texts(feed).contains("Cricket chants"))
        assertFalse(HomeFragment.competitionList.any { it.title == "Koala sketches" })
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPage() {
        // Five competitions are posted. The first page must not include Puzzle 1, the oldest of
        // them.
        logIn("0412001706", "poster17d")
        (1..5).forEach { postCompetition("Puzzle $it") }
        val feed = openFeed()
        assertFalse(HomeFragment.competitionList.any { it.title == "Puzzle 1" })

        // Scrolling to the last adapter position is what asks for more. Afterwards the Puzzle
        // titles must run 5 down to 1, newest first, with none missing or repeated.
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        waitFor { HomeFragment.competitionList.any { it.title == "Puzzle 1" } }
        assertEquals((5 downTo 1).map { "Puzzle $it" }, HomeFragment.competitionList.map { it.title }.filter { it.startsWith("Puzzle") })
    }
}
