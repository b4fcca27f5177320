/*
 * Feeds RestCallback hand-built Retrofit responses and one failure, then checks which listener
 * method each reaches. Each listener method appends one line to calls, prefixed by its kind, so
 * the list records both the routing and the order of the five invocations. The Retrofit call is
 * built but never executed.
 */
package com.brimetra.network

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestCallbackTest {

    interface Api {
        @GET("any")
        fun get(): Call<ResponseBody>
    }

    private val calls = ArrayList<String>()

    private val callback = RestCallback(RuntimeEnvironment.getApplication(), object : RestCallback.OnResponseListener<ResponseBody> {
        override fun onSuccess(body: ResponseBody) {
            calls.add("success " + body.string())
        }

        override fun onError(error: String) {
            calls.add("error $error")
        }

        override fun onUnauthorized(error: String) {
            calls.add("unauthorized $error")
        }
    })

    /**
     * Nothing is sent to this base URL. The call only fills the call argument of onResponse and
     * onFailure.
     */
    private val call = Retrofit.Builder().baseUrl("http://localhost/").build().create(Api::class.java).get()

    private fun json(text: String) = text.toResponseBody("application/json".toMediaType())

    @Test
    fun routesEachAnswerToItsListenerCall() {
        callback.onResponse(call, Response.success(json("{\"status\":\"success\"}")))
        // Expected routing: 401 goes to onUnauthorized with the body's message, and 422 goes to
        // onError with it. A 500 whose body is not JSON reports Response.error(), and an
        // IOException reports its own message.
        callback.onResponse(call, Response.error(401, json("{\"message\":\"Token expired\"}")))
        callback.onResponse(call, Response.error(422, json("{\"message\":\"Mobile is required\"}")))
        callback.onResponse(call, Response.error(500, json("<html></html>")))
        callback.onFailure(call, IOException("timeout"))

        assertEquals(
            listOf(
                "success {\"status\":\"success\"}",
                "unauthorized Token expired",
                "error Mobile is required",
                "error Response.error()",
                "error timeout"
            ),
            calls
        )
    }
}
