/*
 * Drives ExoPlayerHelper on the PlayerView of a real layout, with a mute button and one empty
 * local file as its video. A listener records each callback as a string, in order, and each test
 * compares the whole list. The plain Application in the config keeps the app's own application
 * class from starting, so the shared BaseApplication.simpleCache is set by hand for each test and
 * released after it.
 */
package com.brimetra.ExoPlayerHelper

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import com.brimetra.R
import com.brimetra.compressttrim.BaseApplication
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player helper's mute button and its release / resume cycle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlayerHelperTest {

    /**
     * Gives each test new folders and deletes them when it ends.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The layout is inflated with the app's theme.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
    private val events = ArrayList<String>()

    private fun helper(): Pair<ExoPlayerHelper, PlayerView> {
        // A new folder each time, as a SimpleCache locks its folder against any second cache on
        // it.
        BaseApplication.simpleCache = SimpleCache(folder.newFolder(), NoOpCacheEvictor(), ExoDatabaseProvider(context))
        // Inflated without a parent, only to reach the player view.
        val playerView = LayoutInflater.from(context).inflate(R.layout.layout_response_type_video, null)
            .findViewById<PlayerView>(R.id.vvResponse)
        val helper = ExoPlayerHelper.Builder(context, playerView)
            .addMuteButton(true, true)
            .setVideoUrls(folder.newFile("answer.mp4").toURI().toString())
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                override fun onMuteStateChanged(isMuted: Boolean) { events.add("muted $isMuted") }
                override fun releaseExoPlayerCalled() { events.add("released") }
                override fun onVideoResumeDataLoaded(window: Int, position: Long, isResumeWhenReady: Boolean) {
                    events.add("resumed $window $position")
                }
            })
            .createAndPrepare()
        // The view comes back too, so tests can click its buttons.
        return helper to playerView
    }

    /**
     * Frees the cache's folder before the temporary folder is deleted.
     */
    @After
    fun release() = BaseApplication.simpleCache.release()

    @Test
    fun muteButtonSwitchesBetweenSilenceAndTheChosenVolume() {
        val (helper, playerView) = helper()
        // The player starts silent, and this button set leaves the fullscreen button hidden.
        assertEquals(0f, helper.getmPlayer().volume)
        assertEquals(View.GONE, playerView.findViewById<View>(R.id.exo_fullscreen).visibility)
        // Unmuting restores this chosen volume: the first click gives 0.4, the second gives 0
        // again.
        helper.mTempCurrentVolume = 0.4f
        playerView.findViewById<View>(R.id.exo_mute).performClick()
        assertEquals(0.4f, helper.getmPlayer().volume)
        playerView.findViewById<View>(R.id.exo_mute).performClick()
        assertEquals(0f, helper.getmPlayer().volume)
        assertEquals(listOf("muted false", "muted true"), events)
        helper.releasePlayer()
    }

    @Test
    fun releaseMayRepeatAndPlayBuildsThePlayerAgain() {
        val (helper, _) = helper()
        // A second release must not fail or report again: the events hold "released" just once.
        helper.releasePlayer()
        helper.releasePlayer()
        // Pausing after a release leaves the player null, as the assertion checks.
        helper.playerPause()
        assertNull(helper.getmPlayer())
        // Play builds a new player and reports resuming at window 0, position 0.
        helper.playerPlay()
        assertNotNull(helper.getmPlayer())
        assertEquals(listOf("released", "resumed 0 0"), events)
        helper.releasePlayer()
    }
}
