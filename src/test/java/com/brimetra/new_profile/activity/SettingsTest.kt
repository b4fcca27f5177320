/*
 * Drives the account menu and the screens it leads to under Robolectric, and checks each outcome
 * against the backend through api() or against AppPreference. menu() opens my profile and taps its
 * menu icon. changePassword builds on menu() to reach the change-password form, and turnOff builds
 * on it to reach the notification switches. Each test first logs in with its own number, so users
 * made by one test do not meet another's. waitFor holds each test until the awaited state appears,
 * and only then does the test assert.
 */
package com.brimetra.new_profile.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.brimetra.AppTest
import com.brimetra.LandingScreen
import com.brimetra.R
import com.brimetra.profile.activities.SignIn
import com.brimetra.utils.AppPreference
import com.hbb20.CountryCodePicker
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account menu (ProfileScreen) opened from my profile. */
class SettingsTest : AppTest() {

    /**
     * Returns the screen started by the profile's menu icon. Callers tap its rows: settings,
     * notifications, documents, support and log out.
     */
    private fun menu(): Activity {
        val main = openProfile()
        main.findViewById<View>(R.id.ivMenu).performClick()
        return next(main)
    }

    /**
     * Walks menu, settings and change password, then fills the current password and the new one
     * twice. New and confirmation are always equal, so only the current-password check can refuse.
     * Returns the form so callers can watch whether it finishes.
     */
    private fun changePassword(current: String, new: String): Activity {
        val menu = menu()
        menu.findViewById<View>(R.id.tvSettings).performClick()
        val settings = next(menu)
        settings.findViewById<View>(R.id.tvChangePassword).performClick()
        val change = next(settings)
        change.findViewById<EditText>(R.id.tietCurrentPassword).setText(current)
        change.findViewById<EditText>(R.id.tietNewPassword).setText(new)
        change.findViewById<EditText>(R.id.tietConfirmNewPassword).setText(new)
        change.findViewById<View>(R.id.btnSave).performClick()
        return change
    }

    @Test
    fun changedPasswordLogsIn() {
        // verified = true is needed because the change-password row is hidden for an unverified
        // phone, as passwordChangeNeedsAVerifiedPhone checks.
        logIn("0412009201", "keeper", verified = true)
        // This test and the wrong-password test pass different current passwords ("secret1"
        // against "secret9") with the same new one.
        val change = changePassword("secret1", "secret2")
        waitFor { change.isFinishing }
        // A successful change finishes the form and leads to SignIn, where only the new password
        // can prove that it was stored.
        val signIn = next(change)
        assertEquals(SignIn::class.java, signIn.javaClass)
        // The sign-in uses country code 61 with the same local number given to logIn, and the new
        // password.
        signIn.findViewById<CountryCodePicker>(R.id.ccp_country_code).setCountryForPhoneCode(61)
        signIn.findViewById<EditText>(R.id.tietMobileNumbers).setText("0412009201")
        signIn.findViewById<EditText>(R.id.tietPassword).setText("secret2")
        signIn.findViewById<Button>(R.id.btnSignIn).performClick()
        waitFor { signIn.isFinishing }
        // Success is read from the stored login flag, not from a screen.
        assertTrue(AppPreference(app).getIsLogin())
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        logIn("0412009202", "forgetful", verified = true)
        val change = changePassword("secret9", "secret2")
        // The refusal is found by its text anywhere under the form's window. Afterwards the form
        // must still be open.
        waitFor { texts(change.window.decorView).contains("Current password is incorrect") }
        assertTrue(texts(change.window.decorView).contains("Current password is incorrect"))
        assertFalse(change.isFinishing)
    }

    @Test
    fun passwordChangeNeedsAVerifiedPhone() {
        // Without verified = true the settings screen hides tvChangePassword entirely (GONE).
        logIn("0412009203", "unverified")
        val menu = menu()
        menu.findViewById<View>(R.id.tvSettings).performClick()
        assertEquals(View.GONE, next(menu).findViewById<View>(R.id.tvChangePassword).visibility)
    }

    /** Opens the notification settings from the account menu and turns [switch] off, confirmed. */
    private fun turnOff(switch: Int): SwitchButton {
        val menu = menu()
        menu.findViewById<View>(R.id.tvNotifications).performClick()
        val button = next(menu).findViewById<SwitchButton>(switch)
        // Waits until the switch shows the server's state (on) before flipping it. Flipping it
        // earlier would start from the wrong state.
        waitFor { button.isChecked }
        // Flipping the switch opens a confirmation AlertDialog, and its positive button confirms
        // the change.
        button.toggle(false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return button
    }

    @Test
    fun turnsANotificationOff() {
        logIn("0412009204", "quiet")
        turnOff(R.id.sbCommentNotification)
        // Checked at the backend: only comment_notification goes off, while entry_notification
        // stays on.
        waitFor { !api().getNotificationStatus().execute().body()!!.data!!.comment_notification }
        assertFalse(api().getNotificationStatus().execute().body()!!.data!!.comment_notification)
        assertTrue(api().getNotificationStatus().execute().body()!!.data!!.entry_notification)
    }

    @Test
    fun entryNotificationsAreNotTurnedOnHere() {
        logIn("0412009208", "eager")
        val entries = turnOff(R.id.sbEntryNotification)
        waitFor { !api().getNotificationStatus().execute().body()!!.data!!.entry_notification }
        // Flipping the entries switch a second time tries to turn it back on. A message dialog
        // appears instead.
        entries.toggle(false)
        val message = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(message.window!!.decorView).contains(app.getString(R.string.entry_notification_on_message)))
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the message is dismissed, the switch returns unchecked and the backend still has
        // entries off.
        waitFor { !entries.isChecked }
        assertFalse(entries.isChecked)
        assertFalse(api().getNotificationStatus().execute().body()!!.data!!.entry_notification)
    }

    @Test
    fun documentsOpenFromTheBackend() {
        logIn("0412009205", "reader")
        val menu = menu()
        // Each menu row is paired with the page name its web view must load. Both rows are tapped
        // on the same menu screen.
        for ((row, page) in listOf(R.id.tvTermsOfService to "terms", R.id.tvPrivacyPolicy to "privacy")) {
            menu.findViewById<View>(row).performClick()
            val document = next(menu)
            val web = document.findViewById<WebView>(R.id.wvTermsPrivacyPolicy)
            // lastLoadedUrl stays null until the screen has loaded an address.
            waitFor { shadowOf(web).lastLoadedUrl != null }
            // Only the ending is compared, so the backend's base address may vary.
            assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/pages/$page"))
        }
    }

    @Test
    fun supportRatingAndSharingGoToOtherApps() {
        logIn("0412009206", "helper")
        val menu = menu()
        menu.findViewById<View>(R.id.tvContactSupport).performClick()
        // Contact support starts a chooser. The mail intent is wrapped in its EXTRA_INTENT, and
        // the address is the data's scheme-specific part.
        val mail = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@mail.example", mail.data!!.schemeSpecificPart)
        menu.findViewById<View>(R.id.tvRateUs).performClick()
        // Rate us starts the market URI directly, with no chooser. Share then wraps a text intent
        // whose EXTRA_TEXT is the store page.
        assertEquals("market://details?id=com.brimetra", shadowOf(menu).nextStartedActivity.data.toString())
        menu.findViewById<View>(R.id.tvShareApp).performClick()
        val share = shadowOf(menu).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.brimetra", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun logoutEndsTheSession() {
        logIn("0412009207", "leaver")
        val menu = menu()
        menu.findViewById<View>(R.id.tvLogOut).performClick()
        // Logging out finishes the menu, clears the stored login flag and starts LandingScreen.
        waitFor { menu.isFinishing }
        assertFalse(AppPreference(app).getIsLogin())
        assertEquals(LandingScreen::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }
}
