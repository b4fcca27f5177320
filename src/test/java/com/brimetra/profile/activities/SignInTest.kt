package com.brimetra.profile.activities

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.stubs.backend.Backend
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** SignIn logs in with mobile number and password against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    companion object {
        private val backend = Backend()

        @BeforeClass @JvmStatic
        fun start() {
            // Retrofit posts answers to the main looper, as on a device, only on a "Dalvik" VM;
            // otherwise the listener would run on OkHttp's thread.
            System.setProperty("java.vm.name", "Dalvik")
            System.setProperty("brimetra.api.url", backend.start())
        }

        @AfterClass @JvmStatic
        fun stop() {
            backend.stop()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun register(mobile: String, nickname: String) {
        val map = hashMapOf<String, Any>(
            "mobile" to AppConstant.encryptData(mobile), "country_code" to AppConstant.encryptData("61"),
            "nickname" to AppConstant.encryptData(nickname), "email" to AppConstant.encryptData("$nickname@example.org"),
            "password" to AppConstant.encryptData("secret1"), "c_password" to AppConstant.encryptData("secret1"))
        RestClient.getClient(context).create(RestInterface::class.java).doRegister(map).execute()
    }

    private fun signIn(mobile: String, password: String): SignIn {
        val activity = Robolectric.buildActivity(SignIn::class.java).setup().get()
        activity.findViewById<CountryCodePicker>(R.id.ccp_country_code).setCountryForPhoneCode(61)
        activity.findViewById<TextInputEditText>(R.id.tietMobileNumbers).setText(mobile)
        activity.findViewById<TextInputEditText>(R.id.tietPassword).setText(password)
        activity.findViewById<Button>(R.id.btnSignIn).performClick()
        return activity
    }

    // The answer comes back on OkHttp's thread and is posted to the main looper.
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun logsInAndStoresTheSession() {
        register("0412000222", "runner")
        val activity = signIn("412000222", "secret1")
        waitFor { activity.isFinishing }

        val preference = AppPreference(context)
        assertTrue(preference.getIsLogin())
        assertTrue(preference.getAccessToken().isNotEmpty())
        assertEquals("runner", preference.getUserData()!!.nickname)
        assertEquals("runner@example.org", preference.getemail())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        register("0412000333", "walker")
        val activity = signIn("0412000333", "secret2")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Password is incorrect", message.text.toString())
        assertFalse(AppPreference(context).getIsLogin())
        assertFalse(activity.isFinishing)
    }
}
