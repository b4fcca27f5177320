/*
 * Entry screen for signed-out users. It lays out full-screen, wires the sign-up and sign-in
 * buttons and, on Android 13 and later, asks for the notification permission as soon as it is
 * created. The answer comes back through a launcher registered when the activity is constructed. A
 * denial leads either to a rationale dialog that asks again or to a dialog that opens the app's
 * system settings page, and a grant shows a toast. When the permission is already held at
 * creation, it also creates a notification channel and configures a notification builder.
 */
package com.brimetra

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brimetra.profile.activities.SignIn
import com.brimetra.profile.activities.SignUp

class LandingScreen : AppCompatActivity() {

    /**
     * Set from the launcher callback, or forced to true below Android 13, where posting
     * notifications needs no runtime grant.
     */
    var hasNotificationPermissionGranted = false

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * the Activity Result API requires; registering later throws.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            hasNotificationPermissionGranted = isGranted
            if (!isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android returns true here after an ordinary denial and false once the
                        // prompt can no longer be shown, so the second case routes to the settings
                        // dialog.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            showNotificationPermissionRationale()
                        } else {
                            showSettingDialog()
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, "notification permission granted", Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen edges, under the status and
        // navigation bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_landing_screen)
        init()
        // The request is asynchronous; the answer arrives later in the launcher callback, not on
        // the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            hasNotificationPermissionGranted = true
        }


        // This runs right after launch returns and before the user answers, so it reflects whether
        // the permission was already held; a grant given in the dialog does not reach this check.
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            showNotification()
        }
    }

    private fun showNotification(){
        val channelId = "12345"
        val description = "Test Notification"
        val manager = getSystemService(NotificationManager::class.java)
        // Channels exist only from Android 8; the builder below still gets the same channel id on
        // older versions, where NotificationCompat ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, description, NotificationManager.IMPORTANCE_HIGH)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            manager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setContentTitle("Hello World")
            .setContentText("Test Notification")
            .setSmallIcon(R.drawable.app_logo)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_launcher_background))
    }

    private fun showSettingDialog() {
        MaterialAlertDialogBuilder(this, R.style.Base_Theme_AppCompat_Light)
            .setTitle("Notification Permission")
            .setMessage("Notification permission is required, Please allow notification permission from setting")
            .setPositiveButton(
                "Ok",
                DialogInterface.OnClickListener { dialog, which ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: scheme with this app's own package name makes the settings
                    // intent open this app's details page.
                    val uri = Uri.parse("package:" + packageName)
                    intent.data = uri
                    startActivity(intent)

                })
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showNotificationPermissionRationale() {

        MaterialAlertDialogBuilder(this, R.style.Base_Theme_AppCompat_Light)
            .setTitle("Alert")
            .setMessage("Notification permission is required, to show notification")
            .setPositiveButton(
                "Ok",
                DialogInterface.OnClickListener { dialog, which ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The result returns to the same callback, so another denial goes through
                        // the rationale or settings choice again.
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                })
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun init() {

        // - Start Winning
        findViewById<MaterialButton>(R.id.btnStartWinning).setOnClickListener {
            // Sign-up is told it was opened for registration, while sign-in gets only the flag;
            // both screens receive callback=false.
            val intent = Intent(this@LandingScreen, SignUp::class.java)
            intent.putExtra("from_screen", "registration")
            intent.putExtra("callback", false)
            startActivity(intent)
        }
        // - Sign in
        findViewById<MaterialButton>(R.id.btnSignIn).setOnClickListener {
            val intent = Intent(this@LandingScreen, SignIn::class.java)
            intent.putExtra("callback", false)
            startActivity(intent)
        }
    }
}
