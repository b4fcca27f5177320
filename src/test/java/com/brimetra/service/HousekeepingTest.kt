/*
 * Checks two things the app does without any user action. Starting the main screen starts
 * OnClearFromRecentService, which empties the cache when it starts and again when the task is
 * removed, and then stops itself. A connectivity broadcast with no active network shows a "No
 * internet connection" alert, and that alert belongs to the screen in front, also when that screen
 * is another user's profile.
 */
package com.brimetra.service

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import com.brimetra.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** What the app does on its own: it clears its cache, and tells when the device goes offline. */
class HousekeepingTest : AppTest() {

    @Test
    fun theStartAndLeavingTheAppClearTheCache() {
        logIn("0412001801", "tidy")
        // The file sits in a subfolder of the cache, so the check also shows that clearing reaches
        // nested files.
        val cached = File(app.cacheDir, "reels/clip.mp4").apply { parentFile!!.mkdirs(); writeText("old clip") }
        start()
        val clear = shadowOf(app).nextStartedService
        assertEquals(OnClearFromRecentService::class.java.name, clear.component!!.className)
        // The service is built from the very intent the app started and then run through create
        // and one start command, which is where the first clearing must happen.
        val service = Robolectric.buildService(OnClearFromRecentService::class.java, clear).create().startCommand(0, 1)
        assertFalse(cached.exists())

        // the user swipes the app away from the recent tasks
        cached.apply { parentFile!!.mkdirs(); writeText("newer clip") }
        // Calling onTaskRemoved directly acts as the swipe; it must delete the rewritten file and
        // make the service stop itself.
        service.get().onTaskRemoved(Intent())
        assertFalse(cached.exists())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun goingOfflineShowsAnAlert() {
        logIn("0412001802", "traveller")
        start()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network followed by the connectivity broadcast is how the test takes the
        // device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        assertTrue(texts(alert.window!!.decorView).contains("No internet connection"))
    }

    @Test
    fun goingOfflineOnAnotherUsersProfileAlertsThere() {
        val roamer = logIn("0412001803", "roamer")
        logIn("0412001804", "homebody")
        start()
        val profile = openUser(roamer, "roamer")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The alert's context is unwrapped base context by base context until one is the profile
        // activity, which shows the dialog was built on that screen rather than the main one.
        assertTrue(generateSequence(alert.context) { (it as? ContextWrapper)?.baseContext }.any { it === profile })
    }
}
