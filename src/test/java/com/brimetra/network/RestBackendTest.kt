/*
 * Exercises the app's Retrofit client against a live in-process backend. Every call goes through
 * api(token), which sets the country, the device number and the stored access token before
 * building a RestInterface. One test takes a phone number from unknown to registered, then logs in
 * with a wrong and a right password and reads the profile with the returned token. The other test
 * sends an unknown token.
 */
package com.brimetra.network

import android.app.Application
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Calls through the app's RestClient and RestInterface against the backend stand-in, started
 * in-process on a free port of 127.0.0.1.
 */
@Config(application = Application::class)
class RestBackendTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * These are global values, so each call to api() overwrites the token left by the previous
     * one. An empty token is used for the calls made before login.
     */
    private fun api(token: String): RestInterface {
        AppConstant.currentCountry = "Australia"
        AppConstant.deviceNumber = "test-device"
        AppPreference(context).setAccessToken(token)
        return RestClient.getClient(context).create(RestInterface::class.java)
    }

    /**
     * Mobile and country code are encrypted with AppConstant.encryptData, like every field these
     * tests send. Callers add further fields to the returned map.
     */
    private fun phone(mobile: String) = hashMapOf<String, Any>(
        "mobile" to AppConstant.encryptData(mobile), "country_code" to AppConstant.encryptData("61"))

    @Test
    fun registeredUserLogsInWithTheirPasswordOnly() {
        val free = api("").checkPhoneNo(phone("0412000111")).execute().body()!!
        assertEquals(context.getString(R.string.mobile_not_found), free.message)

        val register = phone("0412000111")
        register["nickname"] = AppConstant.encryptData("dancer")
        register["email"] = AppConstant.encryptData("dancer@example.org")
        register["password"] = AppConstant.encryptData("secret1")
        register["c_password"] = AppConstant.encryptData("secret1")
        assertEquals("success", api("").doRegister(register).execute().body()!!.status)
        val taken = api("").checkPhoneNo(phone("0412000111")).execute().body()!!
        assertEquals(context.getString(R.string.mobile_number_already_exist), taken.message)

        val wrong = phone("0412000111")
        wrong["password"] = AppConstant.encryptData("secret2")
        // A wrong password still yields a body, so the response is a 2xx, but its status reads
        // error.
        assertEquals("error", api("").login(wrong).execute().body()!!.status)

        val right = phone("0412000111")
        right["password"] = AppConstant.encryptData("secret1")
        val login = api("").login(right).execute().body()!!
        assertEquals("success", login.status)
        // The access token from the login body is what lets getUserDetails return the registered
        // nickname.
        val details = api(login.token.access_token).getUserDetails().execute().body()!!
        assertEquals("dancer", details.data!!.nickname)
    }

    @Test
    fun unknownTokenIsRefused() {
        // body() is null for a non-2xx reply, so the refusal is read from code(), which must be
        // 401.
        assertEquals(401, api("not-a-token").getUserDetails().execute().code())
    }
}
