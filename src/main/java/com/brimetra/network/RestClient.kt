/*
 * Assembles the Retrofit instance used for API calls and offers a connectivity check. getClient
 * wires a header interceptor, a body-level logging interceptor, one process-wide 20 MiB response
 * cache and long timeouts into a new OkHttpClient. It then puts scalar and lenient Gson converters
 * on top. hasNetwork is independent of the client.
 */
package com.brimetra.network

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.GsonBuilder
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RestClient {

    companion object {
        private var sharedCache: Cache? = null

        /**
         * Builds a fresh OkHttpClient and Retrofit on every call. Nothing is shared between
         * callers except the disk cache.
         */
        fun getClient(context: Context): Retrofit {
            // The system property brimetra.api.url points the app at another backend.
            val BASE_URL = System.getProperty("brimetra.api.url", "https://api.contest-app.example/admin/api/")
            // Runs for each request, so the access token, country and device number are read when
            // each call is sent, not when the client is built.
            val headerInterceptor = Interceptor {
                val request = it.request()
                val newRequest = request.newBuilder()
                newRequest.addHeader(
                    "Accept",
                    "application/json"
                )
                newRequest.addHeader(
                    "android-version",
                    "5.4.41"
                )
                newRequest.addHeader("ios-version", "0")
                newRequest.addHeader(
                    "X-Authorization",
                    "Bearer " + AppPreference(context).getAccessToken()
                )
                newRequest.addHeader(
                    "current-country",
                    AppConstant.encryptData(AppConstant.currentCountry).toString()
                )
                newRequest.addHeader(
                    "device-number",
                    AppConstant.deviceNumber.toString()
                )
                it.proceed(newRequest.build())
            }

            val cacheDir = context.cacheDir
            val cache = synchronized(this) {
                // Locking on the companion means concurrent first calls create only one Cache of
                // 20 × 1024 × 1024 = 20,971,520 bytes for the cache directory.
                sharedCache ?: Cache(cacheDir, 20 * 1024 * 1024).also { sharedCache = it }
            }
            val loggingInterceptor = HttpLoggingInterceptor()
            // BODY logs the full request and response bodies of every call through this client.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // keep the access token out of the logs
            loggingInterceptor.redactHeader("X-Authorization")

            val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
            okHttpClient.addInterceptor(headerInterceptor)
            okHttpClient.addInterceptor(loggingInterceptor)
            // All four timeouts are five hours, so a stalled call is given up only after that
            // long.
            okHttpClient.connectTimeout(5, TimeUnit.HOURS)
            okHttpClient.readTimeout(5, TimeUnit.HOURS)
            okHttpClient.writeTimeout(5, TimeUnit.HOURS)
            okHttpClient.callTimeout(5, TimeUnit.HOURS)
            okHttpClient.cache(cache)
            val client: OkHttpClient = okHttpClient.build()

            val gson = GsonBuilder().setLenient().create()

            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
            return retrofit
        }

        /**
         * Returns true only when an active network reports connected, and false otherwise. Despite
         * the nullable type, it never returns null.
         */
        fun hasNetwork(context: Context): Boolean? {
            var isConnected: Boolean? = false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) isConnected = true
            return isConnected
        }
    }

}
