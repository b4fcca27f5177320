/*
 * Walks the password-reset path. forgotPassword starts from the landing screen, sets country code
 * 61 and sends the number. newPasswordLogsIn then enters the sent SMS code, sets a new password
 * and signs in with it. The other two tests stop early, at an unregistered number and at two
 * passwords that differ, and check that no further screen starts.
 */
package com.brimetra.profile.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.utils.AppPreference
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A new password by SMS code: SignIn's "forgot password", the code, the new password, SignIn again. */
class ForgotPasswordTest : AppTest() {

    /** Landing -> "Sign in" -> "Forgot password" -> ForgotPassword, the number typed in and sent. */
    private fun forgotPassword(mobile: String): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // allowed at an earlier start
        val landing = start()
        landing.click(R.id.btnSignIn)
        val signIn = next(landing)
        signIn.click(R.id.tvForgotPassword)
        val forgot = next(signIn)
        // The number is typed without its leading 0 because the picker supplies the code 61, while
        // register used the form with the leading 0.
        forgot.findViewById<CountryCodePicker>(R.id.ccpCountryCode).setCountryForPhoneCode(61)
        forgot.type(R.id.tietMobileNumbers, mobile)
        forgot.click(R.id.btnOTP)
        return forgot
    }

    @Test
    fun newPasswordLogsIn() {
        register("0412000501", "hiker")
        val forgot = forgotPassword("412000501")
        // The reset screen starts the code screen only after the backend answers, so the test
        // waits for a started activity before taking it.
        waitFor { shadowOf(forgot).peekNextStartedActivity() != null }
        val otp = next(forgot)
        enterSentCode(otp)

        val password = next(otp)
        password.type(R.id.tietNewPassword, "newpass1")
        password.type(R.id.tietConfirmPassword, "newpass1")
        password.click(R.id.btnConfirm)
        // The password screen finishes once the new password is stored, and the SignIn it started
        // is taken next.
        waitFor { password.isFinishing }

        val signIn = next(password)
        assertEquals(SignIn::class.java, signIn.javaClass)
        // SignIn's picker has a different id, ccp_country_code, from the reset screen's
        // ccpCountryCode.
        signIn.findViewById<CountryCodePicker>(R.id.ccp_country_code).setCountryForPhoneCode(61)
        signIn.type(R.id.tietMobileNumbers, "412000501")
        signIn.type(R.id.tietPassword, "newpass1")
        signIn.click(R.id.btnSignIn)
        waitFor { signIn.isFinishing }
        // A successful sign-in finishes SignIn and starts MainActivity, as the assertion checks.
        assertEquals(MainActivity::class.java.name, shadowOf(signIn).nextStartedActivity.component!!.className)
        assertTrue(AppPreference(app).getIsLogin())
    }

    @Test
    fun unknownNumberIsRefused() {
        val forgot = forgotPassword("412000502")
        // The backend's refusal arrives asynchronously and shows as an error on the number field.
        waitFor { forgot.findViewById<EditText>(R.id.tietMobileNumbers).error != null }
        assertEquals("This mobile number is not registered", forgot.findViewById<EditText>(R.id.tietMobileNumbers).error)
        assertNull(shadowOf(forgot).peekNextStartedActivity())
    }

    @Test
    fun differentPasswordsAreRefused() {
        // Opened directly with the mobileno extra. The mismatch shows without any wait, so the
        // check runs on the screen itself.
        val password = open(Intent(app, EnterNewPassword::class.java).putExtra("mobileno", "0412000503"))
        password.type(R.id.tietNewPassword, "newpass1")
        password.type(R.id.tietConfirmPassword, "newpass2")
        password.click(R.id.btnConfirm)
        assertEquals("The passwords do not match", password.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error)
        assertNull(shadowOf(password).peekNextStartedActivity())
    }
}
