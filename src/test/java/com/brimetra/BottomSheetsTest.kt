/*
 * Checks that each bottom sheet the app builds from constructor arguments is gone after its host
 * activity is recreated. Every sheet is shown on its own plain AppCompatActivity under the tag
 * "sheet", and the main looper is run so the show takes effect. The activity is then recreated,
 * and the new instance's fragment manager must hold nothing under that tag.
 */
package com.brimetra

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.home.filters.FilterBottomSheetFragment
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.model.AnswerUserData
import com.brimetra.new_profile.UserProfileBottomSheetFragment
import com.brimetra.post_competition.fragments.AddPrizesBottomSheetFragment
import com.brimetra.post_competition.fragments.CountryStateBottomForEditProfileSheetFragment
import com.brimetra.post_competition.fragments.CountryStateBottomSheetFragment
import com.brimetra.post_competition.fragments.SettingsBottomSheetFragment
import com.brimetra.reels.AllCompCommentsBottomSheetFragment
import com.brimetra.reels.followingyou.FollowMoreBottomSheet
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A bottom sheet open while the screen turns is made again by the system, and closes. */
class BottomSheetsTest : AppTest() {

    @Test
    fun sheetsCloseWhenTheScreenIsRecreated() {
        // Stores a registered user and its token in AppPreference before any sheet is built.
        logIn("0412009001", "turner")
        // Entries are factories, so each sheet is made fresh on its own pass; ids such as 1 and
        // empty lists are enough to build them.
        val sheets = listOf(
            { CommentsBottomSheetFragment(1, true) },
            { AllCompCommentsBottomSheetFragment(1) },
            { ReportBottomSheetFragment(true, "1", false) },
            { UserProfileBottomSheetFragment(AnswerUserData(id = "1")) },
            { AddPrizesBottomSheetFragment(1, false, null) },
            { CountryStateBottomSheetFragment(app, "Country", ArrayList()) },
            { CountryStateBottomForEditProfileSheetFragment(app, "Country", ArrayList()) },
            { SettingsBottomSheetFragment(null, visiblityGone = false) },
            { FollowMoreBottomSheet(emptyList()) },
            { FilterBottomSheetFragment(ArrayList(), HomeFragment()) })
        for (sheet in sheets) {
            val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            val shown = sheet()
            shown.show(screen.get().supportFragmentManager, "sheet")
            // Runs the pending show transaction first, so the sheet really is in the manager
            // before the screen is recreated.
            shadowOf(Looper.getMainLooper()).idle()
            screen.recreate()
            // The condition holds at once, so this only runs the main looper after the recreate.
            waitFor { true }
            // The message is the sheet's class name, so a failure says which sheet stayed.
            assertNull(shown.javaClass.simpleName, screen.get().supportFragmentManager.findFragmentByTag("sheet"))
            // Ends this screen before the next sheet gets its own.
            screen.pause().stop().destroy()
        }
    }
}
