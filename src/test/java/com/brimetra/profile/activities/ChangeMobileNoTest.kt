/*
 * Checks changing the mobile number from edit profile. changeTo fills ChangeMobileNo with country
 * code 61 and the number, then asks for a code. enterTheCode takes the OTP screen and types the
 * code held in PhoneAuthProvider.lastSentCode. A verified user is done once the OTP screen
 * finishes. An unverified user goes on to EnterPasswordForPhoneLogin. A taken number stops at the
 * form with a field error.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.brimetra.AppTest
import com.brimetra.R
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Change the mobile number from edit profile: phone check, SMS code, changed. */
class ChangeMobileNoTest : AppTest() {

    private fun changeTo(mobile: String): Activity {
        val main = openProfile()
        main.findViewById<View>(R.id.lyEditProfile).performClick()
        val edit = next(main)
        edit.findViewById<View>(R.id.tvEdit).performClick()
        edit.findViewById<View>(R.id.tietMobile).performClick()
        val change = next(edit)
        change.findViewById<CountryCodePicker>(R.id.ccpCountryCode).setCountryForPhoneCode(61)
        change.findViewById<EditText>(R.id.tietMobileNumbers).setText(mobile)
        change.findViewById<View>(R.id.btnOTP).performClick()
        return change
    }

    private fun enterTheCode(change: Activity): Activity {
        // Peeks so the OTP start stays queued for next() to take.
        waitFor { shadowOf(change).peekNextStartedActivity()?.component?.className == OTPVerification::class.java.name }
        val otp = next(change)
        // lastSentCode stays null until a code has been sent.
        waitFor { PhoneAuthProvider.lastSentCode != null }
        otp.findViewById<EditText>(R.id.pvOTP).setText(PhoneAuthProvider.lastSentCode)
        otp.findViewById<View>(R.id.btnVerify).performClick()
        return otp
    }

    @Test
    fun verifiedPhoneChangesAfterTheCode() {
        logIn("0412009501", "caller", verified = true)
        val otp = enterTheCode(changeTo("0412009599"))
        waitFor { otp.isFinishing }
        assertEquals("0412009599", api().getUserDetails().execute().body()!!.data!!.mobile)
    }

    @Test
    fun unverifiedPhoneAsksThePasswordFirst() {
        logIn("0412009502", "newphone")
        val otp = enterTheCode(changeTo("0412009598"))
        // An unverified phone leads from the OTP screen to the password screen.
        waitFor { shadowOf(otp).peekNextStartedActivity()?.component?.className == EnterPasswordForPhoneLogin::class.java.name }
        val password = next(otp)
        assertEquals(EnterPasswordForPhoneLogin::class.java, password.javaClass)
        password.findViewById<EditText>(R.id.tietPassword).setText("secret1")
        password.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { password.isFinishing }
        val user = api().getUserDetails().execute().body()!!.data!!
        assertEquals("0412009598", user.mobile)
        // After the password is submitted, the number is stored and marked verified (1).
        assertEquals(1, user.is_mobile_verified)
    }

    @Test
    fun takenNumberIsRefused() {
        register("0412009503", "owner")
        logIn("0412009504", "hopeful")
        val change = changeTo("0412009503")
        // A taken number is refused on the number field itself, before any OTP screen.
        waitFor { change.findViewById<EditText>(R.id.tietMobileNumbers).error != null }
        assertEquals("This mobile number is already registered", change.findViewById<EditText>(R.id.tietMobileNumbers).error.toString())
    }
}
