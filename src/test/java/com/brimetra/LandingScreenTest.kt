/*
 * Drives the screen that start() opens for a user who has not logged in. Clicks on its two buttons
 * are checked against the next intent recorded by Robolectric's activity shadow. A denied
 * notification permission is fed back through onRequestPermissionsResult, and the test follows it
 * through the dialog to the system settings. Both tests take the screen from start(), so they rely
 * on it returning this landing activity.
 */
package com.brimetra

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.brimetra.profile.activities.SignIn
import com.brimetra.profile.activities.SignUp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The landing screen of a new user: its two ways on, and the notification permission it asks for. */
class LandingScreenTest : AppTest() {

    @Test
    fun startWinningOpensSignUpAndSignInOpensSignIn() {
        val landing = start()
        landing.findViewById<TextView>(R.id.btnStartWinning).performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the second
        // assertion sees only the intent from the second click.
        assertEquals(SignUp::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        landing.findViewById<TextView>(R.id.btnSignIn).performClick()
        assertEquals(SignIn::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedNotificationsOfferTheAppSettings() {
        val landing = start()
        // The screen asks for the permission by itself while starting; the recorded request keeps
        // the code that has to be echoed back.
        val asked = shadowOf(landing).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions.single())

        // Denial is simulated by calling the callback directly with the same code and permissions,
        // and one PERMISSION_DENIED result for the single permission asked.
        landing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The dialog may appear on a later main-looper turn, so the test waits before casting it.
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Notification permission is required, Please allow notification permission from setting",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the work started by the click run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(landing).nextStartedActivity.action)
    }
}
