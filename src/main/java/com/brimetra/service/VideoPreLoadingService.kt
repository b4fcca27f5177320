package com.brimetra.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.brimetra.compressttrim.BaseApplication
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import java.util.concurrent.Executors

/**
 * Fetches the start of each video in the "VIDEO_LIST" extra into the app's SimpleCache, so the
 * players, which read through the same cache, start those videos without waiting for the network.
 * The lists of all starts are worked off one URL after another on one worker thread; the service
 * stops once the list of its latest start is done.
 */
class VideoPreLoadingService : Service() {

    private val executor = Executors.newSingleThreadExecutor()
    private var cacheWriter: CacheWriter? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val videoList = intent?.getStringArrayListExtra("VIDEO_LIST") ?: ArrayList()
        executor.execute {
            for (videoUrl in videoList) {
                if (executor.isShutdown) break
                preCacheVideo(videoUrl)
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    /**
     * A URL that fails is logged and skipped; the next one still loads.
     */
    private fun preCacheVideo(videoUrl: String) {
        val dataSpec = DataSpec.Builder().setUri(videoUrl).setLength(PRELOAD_LENGTH).build()
        val cacheDataSource = CacheDataSource.Factory()
            .setCache(BaseApplication.simpleCache)
            .setUpstreamDataSourceFactory(DefaultDataSourceFactory(this))
            .createDataSource()
        cacheWriter = CacheWriter(cacheDataSource, dataSpec, null, null)
        try {
            cacheWriter!!.cache()
        } catch (e: Exception) {
            Log.e(TAG, "preCacheVideo $videoUrl: $e")
        }
    }

    /**
     * Stopping cancels the URL being fetched and drops the ones still queued.
     */
    override fun onDestroy() {
        executor.shutdownNow()
        cacheWriter?.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private const val TAG = "VideoPreLoadingService"

        /**
         * Bytes fetched per video: the first seconds of a reel.
         */
        const val PRELOAD_LENGTH = 1024 * 1024L
    }
}
