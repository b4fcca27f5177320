/*
 * Checks changing the e-mail from edit profile through Google sign-in. Google's screen is answered
 * with a made-up result carrying the account. signInAs drives profile, edit profile and
 * ChangeEmail, and returns the edit and change screens. It also keeps changeIntent so a test can
 * pass ChangeEmail's result back to edit profile. Outcomes are checked in the backend and in
 * AppPreference.
 */
package com.brimetra.profile.activities

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.utils.AppPreference
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Change the e-mail from edit profile through Google sign-in. */
class ChangeEmailTest : AppTest() {

    /**
     * Set by signInAs. It is the request that edit profile later receives ChangeEmail's result
     * for.
     */
    private lateinit var changeIntent: Intent

    /** The screen [from] started for a result that is [wanted]. */
    private fun startedForResult(from: Activity, wanted: (Intent) -> Boolean): Intent {
        // Skips started-for-result requests that wanted rejects, and returns the first one that
        // matches.
        var started = shadowOf(from).nextStartedActivityForResult.intent
        while (!wanted(started)) started = shadowOf(from).nextStartedActivityForResult.intent
        return started
    }

    /** Opens ChangeEmail from edit profile and has Google sign in [email]; both screens. */
    private fun signInAs(email: String): Pair<Activity, Activity> {
        // A known old address is stored, so the change replaces something definite.
        AppPreference(app).setEmail("old@example.org")
        val main = openProfile()
        main.findViewById<View>(R.id.lyEditProfile).performClick()
        val edit = next(main)
        edit.findViewById<View>(R.id.tvEdit).performClick()
        edit.findViewById<View>(R.id.tietEmail).performClick()
        changeIntent = startedForResult(edit) { it.component?.className == ChangeEmail::class.java.name }
        val change = open(changeIntent)
        // Google's button hands its inner button's taps to the listener
        change.findViewById<ViewGroup>(R.id.signInButton).getChildAt(0).performClick()
        // Google's sign-in screen is an outside service: its result is the account it signed in
        val google = startedForResult(change) { "${it.component?.className}".startsWith("com.google.android.gms") }
        // The extras carry the account and a success status under the keys the sign-in result is
        // read from.
        shadowOf(change).receiveResult(google, Activity.RESULT_OK, Intent()
            .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account(email, "com.google")))
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        return edit to change
    }

    @Test
    fun newEmailIsSavedAsVerified() {
        logIn("0412009401", "mover")
        val (edit, change) = signInAs("mover.new@example.org")
        waitFor { change.isFinishing }
        val user = api().getUserDetails().execute().body()!!.data!!
        assertEquals("mover.new@example.org", user.email)
        // The new address is stored as verified (1).
        assertEquals(1, user.is_email_verified)
        // ChangeEmail's result code and intent are handed to edit profile. Edit profile then
        // finishes and stores the verified flag locally.
        shadowOf(edit).receiveResult(changeIntent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        waitFor { edit.isFinishing }
        assertEquals(1, AppPreference(app).getUserData()!!.is_email_verified)
    }

    @Test
    fun takenEmailIsRefused() {
        // The other user's address follows the same pattern as the latecomer's own, which is
        // checked at the end.
        register("0412009402", "holder")
        logIn("0412009403", "latecomer")
        val (_, change) = signInAs("holder@example.org")
        // The refusal comes as a dialog. ChangeEmail stays open and the backend keeps the old
        // address.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(app.getString(R.string.account_already_link_to_this_email_address_first_para)))
        assertFalse(change.isFinishing)
        assertEquals("latecomer@example.org", api().getUserDetails().execute().body()!!.data!!.email)
    }
}
