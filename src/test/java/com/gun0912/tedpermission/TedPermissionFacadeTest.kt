/*
 * Runs the 2.x-style builder chain on TedPermission and follows it through Robolectric. check()
 * starts TedPermissionActivity, and the helper builds that activity from the recorded intent. The
 * results list collects what the PermissionListener receives. With both permissions already
 * granted the listener hears "granted". When RECORD_AUDIO is refused, only that permission is
 * requested, the denied message shows in a dialog, and closing the dialog with the negative button
 * reports that permission as denied.
 */
package com.gun0912.tedpermission

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The app's 2.x chain TedPermission.with(ctx)...check() must reach the served 3.x library and end in
 * the app's PermissionListener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TedPermissionFacadeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled in the order the listener is called, so each test compares the exact sequence of
     * calls.
     */
    private val results = ArrayList<String>()

    private fun check(): TedPermissionActivity {
        TedPermission.with(app)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    results.add("granted")
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    results.add("denied $deniedPermissions")
                }
            })
            .setDeniedMessage("Permission denied")
            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .check()
        // Under Robolectric, check() only records the activity start; building and setting up the
        // activity from that intent is what runs the permission flow.
        return Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun heldPermissionsCallOnPermissionGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        check()

        assertEquals(listOf("granted"), results)
    }

    @Test
    fun refusedPermissionShowsTheDeniedMessageThenCallsOnPermissionDenied() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val activity = check()
        val asked = shadowOf(activity).lastRequestedPermission
        // CAMERA was granted beforehand, so only RECORD_AUDIO may be asked for.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Permission denied", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper lets anything posted by the button click run before the results
        // are compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied [${Manifest.permission.RECORD_AUDIO}]"), results)
    }
}
