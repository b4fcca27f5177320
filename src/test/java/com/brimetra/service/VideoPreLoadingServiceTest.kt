/*
 * Runs VideoPreLoadingService on three local file URIs: one missing, one of 3 MiB and one of 1000
 * bytes. A fresh ExoPlayer SimpleCache is set as BaseApplication.simpleCache. The test waits up to
 * ten seconds for the service to stop itself and then counts how many bytes of each file reached
 * that cache.
 */
package com.brimetra.service

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.brimetra.compressttrim.BaseApplication
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pre-loading fills the app's cache with the start of each listed video, where the players read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPreLoadingServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy because the TemporaryFolder rule creates its root only when the test runs, after field
     * initializers; the cache is released after each test.
     */
    private val cache by lazy {
        SimpleCache(folder.newFolder("cache"), NoOpCacheEvictor(), ExoDatabaseProvider(RuntimeEnvironment.getApplication()))
    }

    @After
    fun release() = cache.release()

    @Test
    fun fillsTheCacheWithTheStartOfEachVideo() {
        // Set before the service is built, because the byte counts below are read from this same
        // cache.
        BaseApplication.simpleCache = cache
        val long = Uri.fromFile(folder.newFile("long.mp4").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }).toString()
        val short = Uri.fromFile(folder.newFile("short.mp4").apply { writeBytes(ByteArray(1000)) }).toString()
        // The missing file is listed first, so its failure comes before the two files that must
        // still be cached.
        val missing = Uri.fromFile(java.io.File(folder.root, "missing.mp4")).toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreLoadingService::class.java)
            .putStringArrayListExtra("VIDEO_LIST", arrayListOf(missing, long, short))
        val service = Robolectric.buildService(VideoPreLoadingService::class.java, intent).create().startCommand(0, 1).get()

        val deadline = System.currentTimeMillis() + 10_000
        // Polls for the service stopping itself; the ten-second deadline keeps a service that
        // never stops from hanging the run.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // a URL that fails does not stop the others
        assertEquals(VideoPreLoadingService.PRELOAD_LENGTH, cache.getCachedBytes(long, 0, Long.MAX_VALUE))
        // The long file above must be cut at PRELOAD_LENGTH, while this 1000-byte file, shorter
        // than that, must be cached whole.
        assertEquals(1000L, cache.getCachedBytes(short, 0, Long.MAX_VALUE))
    }
}
