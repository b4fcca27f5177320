/*
 * Sets up process-wide services once, when the application starts. It fills in the app version and
 * device strings, installs a custom uncaught-exception handler, starts Sentry with those strings,
 * and initializes the Google Mobile Ads and Audience Network SDKs. It also logs the device's
 * stream volume limits. It then sizes an ExoPlayer disk cache from the device memory class and
 * stores the cache, its evictor and database provider in companion fields for the rest of the app.
 * Koin dependency injection starts last.
 */
package com.brimetra.compressttrim

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.util.Log
import com.facebook.ads.AudienceNetworkAds
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.ads.MobileAds
import com.landavo.facebookadsconfiguration.helpers.koin.modulesList
import com.brimetra.utils.CustomExceptionHandler
import iknow.android.utils.BaseUtils
import io.sentry.Sentry
import io.sentry.SentryOptions
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val baseApplicationContext: Context = this
        BaseUtils.init(baseApplicationContext)
        baseApplication = this

        // Must run before Sentry.init, because the options read the lateinit appVersion,
        // deviceInfo and osVersion that this method assigns.
        initializeAppVersion()
        Thread.setDefaultUncaughtExceptionHandler(CustomExceptionHandler(baseApplicationContext))
        Sentry.init(Sentry.OptionsConfiguration { options: SentryOptions ->
            options.dsn = getString(com.brimetra.R.string.sentry_dsn)
            options.release = appVersion
            options.environment = "$deviceInfo,O/S $osVersion"
        })
        MobileAds.initialize(baseApplicationContext)
        AudienceNetworkAds.initialize(baseApplicationContext)
        val audiomanager =
            getSystemService(AUDIO_SERVICE) as AudioManager
        // These readings are only logged and change no app state. getStreamMinVolume is read only
        // on API 28 and up, which is where the version checks below allow it.
        val currentVolume: Int = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        Log.d("getStreamMaxVolume=", currentVolume.toString())
        val notificationAudioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val audioVolume: Int = notificationAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
        Log.d("getStreamMaxVolume=", audioVolume.toString())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val musicAudioManager: AudioManager =
                getSystemService(AUDIO_SERVICE) as AudioManager
            val musicVolume: Int =
                musicAudioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            Log.d("getStreamMaxVolume=", musicVolume.toString())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val listVolumeAudioManager: AudioManager =
                getSystemService(AUDIO_SERVICE) as AudioManager
            val listVolume: Int =
                listVolumeAudioManager.getStreamMinVolume(AudioManager.STREAM_SYSTEM)
            Log.d("getStreamMaxVolume=", listVolume.toString())
        }

        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        memClass = activityManager.memoryClass
        // The second log line prints the companion default of 300 MB, because exoPlayerCacheSize
        // is reassigned only on the next line.
        Log.e("size", "chacheing size is memClass  $memClass")
        Log.e("size", "exoPlayerCacheSize  $exoPlayerCacheSize")
        // memoryClass is in megabytes, so this converts it to bytes. A memory class of 192 gives
        // 192 * 1024 * 1024 = 201,326,592 bytes. The product is computed as an Int before toLong.
        exoPlayerCacheSize = (memClass * 1024 * 1024).toLong()
        Log.e("size", "chacheing size is memClass  $memClass  new exoPlayerCacheSize Size $exoPlayerCacheSize")
        leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(exoPlayerCacheSize)
        exoDatabaseProvider = ExoDatabaseProvider(baseApplicationContext)
        // The evictor keeps the cache under exoPlayerCacheSize bytes by dropping the least
        // recently used content first. ExoPlayer allows only one SimpleCache per directory, so
        // this single instance in the app cache folder is shared through the companion.
        simpleCache =
            SimpleCache(baseApplicationContext.cacheDir, leastRecentlyUsedCacheEvictor, exoDatabaseProvider)
        initKoin()
    }

    private fun initKoin() {
        // startKoin may run only once per process, so it belongs in Application.onCreate. Modules
        // resolving an Android context get this application.
        startKoin {
            // Android context
            androidContext(this@BaseApplication)
            // modules
            modules(modulesList)
        }
    }

    private fun initializeAppVersion() {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            appVersion = packageInfo.versionName
            // deviceInfo and osVersion are set only after getPackageInfo succeeds. If it throws,
            // all three lateinit fields stay unassigned.
            deviceInfo = "" + Build.MANUFACTURER + " " + Build.MODEL
            osVersion = "Android " + Build.VERSION.RELEASE
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("BaseApplication", "Failed to get app version", e)
        }
    }

    companion object {
        /**
         * Holds the running Application instance from the start of onCreate, and stays null until
         * then.
         */
        var baseApplication: BaseApplication? = null

        lateinit var appVersion: String
            private set
        lateinit var deviceInfo: String
            private set
        lateinit var osVersion: String
            private set

        /**
         * Filled from ActivityManager.memoryClass in onCreate.
         */
        var memClass = 0
        /**
         * Default of 300 MB, overwritten in onCreate by the memory-class size before the evictor
         * is built.
         */
        var exoPlayerCacheSize = (org.apache.commons.io.FileUtils.ONE_MB * 300)
        /**
         * These lateinit fields are assigned during onCreate. Reading them before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var exoDatabaseProvider: ExoDatabaseProvider
        lateinit var leastRecentlyUsedCacheEvictor: LeastRecentlyUsedCacheEvictor
        lateinit var simpleCache: SimpleCache
    }
}
