/*
 * Tests sign-in by mobile number and password. The signIn helper goes from the landing screen to
 * SignIn and fills in country code 61, the number and the password, and each test then taps the
 * button. A success is checked through AppPreference, the next started activity, and a fresh
 * SignIn that refills the remembered details. A wrong password is checked through a dialog, and a
 * short number through a field error that needs no wait.
 */
package com.brimetra.profile.activities

import android.Manifest
import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.utils.AppPreference
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging in with mobile number and password on SignIn, opened from the landing screen. */
class SignInTest : AppTest() {

    /** Landing -> "Sign in" -> SignIn, with the number and password typed in. */
    private fun signIn(mobile: String, password: String): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // allowed at an earlier start
        val landing = start()
        landing.findViewById<TextView>(R.id.btnSignIn).performClick()
        val signIn = next(landing)
        // The code 61 is set before typing, so the number is read against it.
        signIn.findViewById<CountryCodePicker>(R.id.ccp_country_code).setCountryForPhoneCode(61)
        signIn.findViewById<EditText>(R.id.tietMobileNumbers).setText(mobile)
        signIn.findViewById<EditText>(R.id.tietPassword).setText(password)
        return signIn
    }

    @Test
    fun logsInAndRemembersTheNumber() {
        register("0412000222", "runner")
        val signIn = signIn("412000222", "secret1")
        // Ticking remember before signing in is what makes the second visit refill both fields.
        signIn.findViewById<CheckBox>(R.id.mcbRememberPassword).isChecked = true
        signIn.findViewById<TextView>(R.id.btnSignIn).performClick()
        waitFor { signIn.isFinishing }

        val preference = AppPreference(app)
        assertTrue(preference.getIsLogin())
        assertEquals("runner", preference.getUserData()!!.nickname)
        // The stored e-mail is the nickname-based address that register gave this account.
        assertEquals("runner@example.org", preference.getemail())
        assertEquals(MainActivity::class.java.name, shadowOf(signIn).nextStartedActivity.component!!.className)

        // the next visit of SignIn finds the number and password filled in
        val again = open(signIn.intent)
        assertEquals("412000222", again.findViewById<EditText>(R.id.tietMobileNumbers).text.toString())
        assertEquals("secret1", again.findViewById<EditText>(R.id.tietPassword).text.toString())
    }

    @Test
    fun wrongPasswordIsRefused() {
        register("0412000333", "walker")
        // The number is typed with its leading 0 here, and the refusal that follows concerns the
        // password.
        val signIn = signIn("0412000333", "secret2")
        signIn.findViewById<TextView>(R.id.btnSignIn).performClick()
        // The refusal comes back asynchronously as a dialog, so the wait polls for its message
        // view.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Password is incorrect", message.text.toString())
        assertFalse(AppPreference(app).getIsLogin())
        assertFalse(signIn.isFinishing)
    }

    @Test
    fun shortNumberIsRefused() {
        // Eight digits, one fewer than the nine used elsewhere, are refused as soon as the button
        // is tapped, so no wait is needed.
        val signIn = signIn("41200022", "secret1")
        signIn.findViewById<TextView>(R.id.btnSignIn).performClick()
        assertEquals("Please enter a valid mobile number", signIn.findViewById<EditText>(R.id.tietMobileNumbers).error)
        assertNull(shadowOf(signIn).peekNextStartedActivity())
    }
}
