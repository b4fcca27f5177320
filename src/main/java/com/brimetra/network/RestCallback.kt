package com.brimetra.network

import android.content.Context
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Retrofit callback of every API call. A 2xx answer with a body goes to onSuccess, a 401 to
 * onUnauthorized, and any other answer or a failed call to onError, each with the message of the
 * error body ("message") or else the HTTP status text.
 */
class RestCallback<T>(context: Context, private val listener: OnResponseListener<T>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            listener.onSuccess(body)
        } else if (response.code() == 401) {
            listener.onUnauthorized(errorMessage(response))
        } else {
            listener.onError(errorMessage(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        listener.onError(t.message ?: t.toString())
    }

    /**
     * The "message" of a JSON error body, or the HTTP status line text when there is none.
     */
    private fun errorMessage(response: Response<T>): String {
        return try {
            JsonParser.parseString(response.errorBody()!!.string()).asJsonObject.get("message").asString
        } catch (e: Exception) {
            response.message()
        }
    }

    interface OnResponseListener<T> {
        fun onSuccess(body: T)
        fun onError(error: String)
        fun onUnauthorized(error: String)
    }
}
