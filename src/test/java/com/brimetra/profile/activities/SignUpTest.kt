/*
 * Exercises the sign-up paths that start from the landing screen. The top-level helpers type,
 * click and enterSentCode are also used by the other screen tests. enterSentCode reads the code
 * that PhoneAuthProvider last recorded, so no test needs to know it in advance. Inside the class,
 * the helpers chain the screens by taking each started activity and, where a result is expected,
 * feeding it back with receiveResult. Successes are confirmed by logging in again through api(),
 * and refusals through field errors, dialogs or the absence of a started activity.
 */
package com.brimetra.profile.activities

import android.Manifest
import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Registering: by phone (SignUp, the SMS code, nickname / e-mail / password, gender and birth
 * year) or with a Google account, from the landing screen; and the checks on the way.
 */
internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
/**
 * Both helpers are internal extensions so that other tests in the module can reuse them. click
 * returns performClick's Boolean, which callers ignore.
 */
internal fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** Types the code the phone-auth stand-in sent into the [otp] screen and verifies it. */
internal fun AppTest.enterSentCode(otp: Activity) {
    // The code exists only once sending has finished, so reading it earlier would fail on the !!
    // below.
    waitFor { PhoneAuthProvider.lastSentCode != null }
    otp.type(R.id.pvOTP, PhoneAuthProvider.lastSentCode!!)
    otp.click(R.id.btnVerify)
    // A newly started screen shows that the code was accepted; callers then take that screen with
    // next.
    waitFor { shadowOf(otp).peekNextStartedActivity() != null }
}

class SignUpTest : AppTest() {

    /**
     * Returns null when the layout shows no error, so assertions can compare against null
     * directly.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /** Landing -> "Start winning" -> SignUp. */
    private fun signUp(): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // allowed at an earlier start
        val landing = start()
        landing.click(R.id.btnStartWinning)
        val signUp = next(landing)
        // The country is fixed at 61 so that the nine-digit numbers below are read under that
        // code.
        signUp.findViewById<CountryCodePicker>(R.id.ccpCountryCode).setCountryForPhoneCode(61)
        return signUp
    }

    /** SignUp: the number, the terms, "Send code"; then the SMS code on OTPVerification. */
    private fun verify(mobile: String): Activity {
        val signUp = signUp()
        signUp.type(R.id.tietMobileNumbers, mobile)
        // Ticking the terms is required; termsMustBeAccepted shows that without it no screen
        // starts.
        signUp.findViewById<CheckBox>(R.id.mcbTerms).isChecked = true
        signUp.click(R.id.btnOTP)
        // The code screen opens only after the backend has checked the number, hence the wait.
        waitFor { shadowOf(signUp).peekNextStartedActivity() != null }
        return next(signUp)
    }

    /** The sign-in result as Google's screen hands it back to SignUp. */
    private fun signInWithGoogle(signUp: Activity, email: String) {
        // Google's own button inside the SignInButton
        signUp.findViewById<ViewGroup>(R.id.sign_in_button).getChildAt(0).performClick()
        // The sign-in screen is never run. The test takes the intent SignUp started and answers it
        // itself.
        val asked = shadowOf(signUp).nextStartedActivity
        val account = GoogleSignInAccount.fromAccount(Account(email, "com.google"))
        // The answer is RESULT_OK with an account built from the e-mail, placed in the
        // googleSignInAccount extra.
        shadowOf(signUp).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    /** "Add photo": the picker hands back an image and ImageCompressActivity makes it small. */
    private fun addPhoto(details: Activity) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA) // allowed at an earlier start
        details.click(R.id.tvAddProfilePic)
        next(details) // TedPermission's screen for the app, all held
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        next(details) // and for the picker
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        val relay = next(details) // the picker's result relay, which opens the picker
        // A 40 by 40 PNG written to the cache directory gives the picker a real file to hand back.
        val picked = File(app.cacheDir, "me.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chosen = Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(picked))
        // The relay receives the picker's answer as if the user had chosen the file, and passes it
        // on to the details screen.
        shadowOf(relay).receiveResult(shadowOf(relay).nextStartedActivity, Activity.RESULT_OK, chosen)
        waitFor { shadowOf(details).peekNextStartedActivity() != null }
        val compress = next(details)
        // The compress screen's own result code and intent are handed back to the details screen,
        // which completes the photo step.
        shadowOf(details).receiveResult(compress.intent, shadowOf(compress).resultCode, shadowOf(compress).resultIntent)
    }

    @Test
    fun newUserRegistersByPhone() {
        val otp = verify("412000401")
        enterSentCode(otp)

        val account = next(otp)
        account.type(R.id.tetProfileName, "sprinter")
        account.type(R.id.tetEmail, "sprinter@example.org")
        account.type(R.id.tetPassword, "secret1")
        // Next moves on at once here, because the nickname and e-mail checks found nothing in use.
        account.click(R.id.btnNext)

        val details = next(account)
        addPhoto(details)
        details.click(R.id.rbFemale)
        details.type(R.id.bornYear, "1990")
        details.click(R.id.btnSubmit)
        waitFor { details.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertTrue(AppPreference(app).getIsLogin())
        // Login fields are sent encrypted with AppConstant.encryptData. The number now carries its
        // leading 0, and the code is 61 without a plus sign.
        val login = hashMapOf<String, Any>("mobile" to AppConstant.encryptData("0412000401"),
            "country_code" to AppConstant.encryptData("61"), "password" to AppConstant.encryptData("secret1"))
        val user = api().login(login).execute().body()!!.data!!
        assertEquals("sprinter", user.nickname)
        assertEquals("Female", user.gender)
        // Only a birth year was entered, so the date of birth is the first of January of that
        // year.
        assertEquals("1990-01-01", user.date_of_birth)
        // A non-empty profile_pic shows that the compressed photo was uploaded.
        assertTrue(user.profile_pic.isNotEmpty())
    }

    @Test
    fun termsMustBeAccepted() {
        val signUp = signUp()
        signUp.type(R.id.tietMobileNumbers, "412000407")
        signUp.click(R.id.btnOTP)
        // Without the terms the click starts nothing, and because the check is immediate no wait
        // is needed.
        assertNull(shadowOf(signUp).peekNextStartedActivity())
    }

    /** Changing the country after typing a new number, terms unticked, stays on SignUp. */
    @Test
    fun countryChangeWithoutTermsStays() {
        val signUp = signUp()
        signUp.type(R.id.tietMobileNumbers, "412000408")
        // The error is set by hand, so its removal shows that a new check has answered.
        val number = signUp.findViewById<EditText>(R.id.tietMobileNumbers).apply { error = "unchecked" }
        // Changing the code to 64 makes the screen check the number again.
        signUp.findViewById<CountryCodePicker>(R.id.ccpCountryCode).setCountryForPhoneCode(64)
        // the check's answer for a new number clears the field's error
        waitFor { number.error == null }
        assertNull(shadowOf(signUp).peekNextStartedActivity())
    }

    @Test
    fun shortNumberIsRefused() {
        val signUp = signUp()
        // Eight digits are refused before any request is made.
        signUp.type(R.id.tietMobileNumbers, "41200040")
        signUp.findViewById<CheckBox>(R.id.mcbTerms).isChecked = true
        signUp.click(R.id.btnOTP)
        assertEquals("Please enter a valid mobile number", signUp.findViewById<EditText>(R.id.tietMobileNumbers).error)
        assertNull(shadowOf(signUp).peekNextStartedActivity())
    }

    @Test
    fun registeredNumberIsRefused() {
        // The number is registered with its leading 0. Typed without it under code 61, it still
        // matches the registered number.
        register("0412000402", "taken")
        val signUp = signUp()
        signUp.type(R.id.tietMobileNumbers, "412000402")
        signUp.findViewById<CheckBox>(R.id.mcbTerms).isChecked = true
        signUp.click(R.id.btnOTP)
        waitFor { signUp.findViewById<EditText>(R.id.tietMobileNumbers).error != null }
        assertEquals("This mobile number is already registered", signUp.findViewById<EditText>(R.id.tietMobileNumbers).error)
        assertNull(shadowOf(signUp).peekNextStartedActivity())
    }

    @Test
    fun wrongCodeIsRefused() {
        val otp = verify("412000403")
        waitFor { PhoneAuthProvider.lastSentCode != null }
        // Picks a six-digit code that is certain to differ from the one sent.
        otp.type(R.id.pvOTP, if (PhoneAuthProvider.lastSentCode == "000000") "111111" else "000000")
        otp.click(R.id.btnVerify)
        // The message appears in the screen's own views rather than in a dialog, so the texts of
        // the decor view are searched.
        waitFor { texts(otp.window.decorView).contains("Invalid code...") }
        assertTrue(texts(otp.window.decorView).contains("Invalid code..."))
        assertNull(shadowOf(otp).peekNextStartedActivity())
    }

    /** EnterProfileEmailPassword as OTPVerification opens it after the code. */
    private fun accountScreen(): Activity {
        // A global flag that the screen reads; it is set before opening, so any value left by an
        // earlier test does not carry over.
        AppConstant.IS_SIGNINBY_EMAIL = false
        return open(Intent(app, EnterProfileEmailPassword::class.java).putExtra("mobileno", "0412000404")
            .putExtra("countrycode", "+61").putExtra("countryname", "Australia").putExtra("is_google_signin", false))
    }

    @Test
    fun takenNicknameAndEmailShowTheirMessages() {
        register("0412000405", "climber")
        val account = accountScreen()
        account.type(R.id.tetProfileName, "climber")
        account.type(R.id.tetEmail, "climber@example.org")
        // Both checks answer asynchronously as the text changes, so the wait needs both errors to
        // be present.
        waitFor { account.error(R.id.tillProfileName) != null && account.error(R.id.tillEmail) != null }
        assertEquals("Nickname already exist", account.error(R.id.tillProfileName))
        assertEquals("This email is already in use", account.error(R.id.tillEmail))
        account.type(R.id.tetPassword, "secret1")
        account.click(R.id.btnNext)
        // While the errors are showing, Next starts nothing, even after a valid password has been
        // typed.
        assertNull(shadowOf(account).peekNextStartedActivity())
    }

    @Test
    fun badEmailAndShortPasswordShowTheirMessages() {
        val account = accountScreen()
        account.type(R.id.tetProfileName, "swimmer")
        account.type(R.id.tetEmail, "swimmer@")
        // Five characters, one fewer than the six-character minimum the message states.
        account.type(R.id.tetPassword, "12345")
        account.click(R.id.btnNext)
        assertEquals("Please enter a valid email address", account.error(R.id.tillEmail))
        assertEquals("The password must be at least 6 characters", account.error(R.id.tilUserPassword))
        assertNull(shadowOf(account).peekNextStartedActivity())
    }

    @Test
    fun birthYearOutsideTheListShowsItsMessage() {
        val details = open(Intent(app, Start_Profile_Screen::class.java).putExtra("profile name", "swimmer"))
        details.type(R.id.bornYear, "1900")
        // The year is checked on the Done action, so that action is fired by hand; 1900 is not
        // among the listed years.
        details.findViewById<EditText>(R.id.bornYear).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("Invalid", details.error(R.id.tilyear))
    }

    @Test
    fun newGoogleUserRegisters() {
        val signUp = signUp()
        signInWithGoogle(signUp, "skater@example.org")
        // An e-mail the backend does not know leads on to the account screen, which is waited for.
        waitFor { shadowOf(signUp).peekNextStartedActivity() != null }

        val account = next(signUp)
        account.type(R.id.tetProfileName, "skater")
        // Only the nickname is typed, since the e-mail comes from the Google account.
        account.click(R.id.btnNext)
        val details = next(account)
        // Skipping the details step still completes registration and opens MainActivity.
        details.click(R.id.btnskipp)
        waitFor { details.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        // Google accounts are looked up by e-mail alone through gmailLogin.
        val login = hashMapOf<String, Any>("email_address" to AppConstant.encryptData("skater@example.org"))
        assertEquals("skater", api().gmailLogin(login).execute().body()!!.data!!.nickname)
    }

    @Test
    fun knownGoogleUserLogsIn() {
        // Registered directly through the API as a Google user, so the sign-in below finds an
        // existing account.
        val user = hashMapOf<String, Any>("nickname" to AppConstant.encryptData("diver"), "email" to AppConstant.encryptData("diver@example.org"),
            "registration_type" to "google", "is_email_verified" to "true")
        api().doRegister(user).execute()
        val signUp = signUp()
        signInWithGoogle(signUp, "diver@example.org")
        // A known Google e-mail logs in at once: SignUp finishes without showing the account
        // screen.
        waitFor { signUp.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        assertEquals("diver", AppPreference(app).getUserData()!!.nickname)
    }

    @Test
    fun googleEmailOfAPhoneAccountIsRefused() {
        register("0412000406", "rower")
        val signUp = signUp()
        signInWithGoogle(signUp, "rower@example.org")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("An account is already linked to this email address", message.text.toString())
        assertTrue(!AppPreference(app).getIsLogin())
    }
}
