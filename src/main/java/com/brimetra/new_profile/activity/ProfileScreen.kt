/*
 * Runs the profile menu screen: it shows the app version and wires each row to settings,
 * notifications, a support email, the terms and privacy web pages, store rating, sharing, going
 * back or logging out. onCreate inflates the layout and calls init, which builds the loader
 * dialog, the REST interface and every click handler. onResume calls init again when
 * ProfileFragment.reLoad is set. Logout shows the loader and sends a request. A success response
 * clears the cached app data and stored preferences, then starts LandingScreen in place of the
 * whole task. Failures show a Snackbar, and an unauthorized response also calls reLogin.
 */
package com.brimetra.new_profile.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.snackbar.Snackbar
import com.brimetra.LandingScreen
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.profile.activities.NotificationSetting
import com.brimetra.profile.activities.Settings
import com.brimetra.profile.fragments.ProfileFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import java.util.ArrayList

class ProfileScreen : AppCompatActivity() {

    /**
     * Created in init; onLogout reads it, which is safe because onLogout is only reachable from a
     * click handler that init also sets.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Set in init before any handler can fire, so the !! in onLogout relies on init having run.
     */
    private var restInterface: RestInterface? = null
    companion object{
        var reLoad = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_profile)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen returns to the foreground it checks the fifth bottom-nav item; the
        // ?. chain skips this when MainActivity.navView or its menu is null.
        MainActivity.navView?.let {
            it.menu?.let {
                it.getItem(4)?.let {
                    it.isChecked = true
                }
            }
        }
        // Rebuild the screen when the profile fragment asked for a reload
        if (ProfileFragment.reLoad) {
            // The flag is cleared before rebuilding, so one reload request causes exactly one init
            // pass.
            ProfileFragment.reLoad = false
            init()
        }
    }

    /**
     * Safe to run repeatedly: setOnClickListener replaces rather than adds listeners, so a rerun
     * does not stack handlers, though the loader dialog and REST interface are recreated.
     */
    fun init() {

        val appPref = AppPreference(this)
        appPref.getUserData()

        loading = BrimetraLoaderDialog(this)
        restInterface =
            RestClient.getClient(this).create(RestInterface::class.java)

        try {
            // Looks up this app's own package, so NameNotFoundException is not expected; if it
            // occurs, the version label keeps its layout text.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            val verCode = pInfo.versionCode
            findViewById<TextView>(R.id.tvVersion).text = "v$version"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundColor(resources.getColor(R.color.colorAppBackground, this.theme))

        findViewById<TextView>(R.id.tvSettings).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, Settings::class.java))
        })
        findViewById<TextView>(R.id.tvNotifications).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, NotificationSetting::class.java))
        })
        findViewById<TextView>(R.id.tvLogOut).setOnClickListener(View.OnClickListener {
            onLogout()
        })
        findViewById<TextView>(R.id.tvContactSupport).setOnClickListener(View.OnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "support@mail.example", null)
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
            intent.putExtra(Intent.EXTRA_TEXT, "Body")
            startActivity(Intent.createChooser(intent, "Send email..."))
        })
        findViewById<TextView>(R.id.tvTermsOfService).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", findViewById<TextView>(R.id.tvTermsOfService).text.toString())
                // Both web pages send id "1"; only the agreefor value tells WebViewActivity which
                // document to load, and the title is copied from the tapped row's text.
                putExtra("id", "1")
                putExtra("agreefor", "termsOfServices")
            })
        })
        findViewById<TextView>(R.id.tvRateUs).setOnClickListener(View.OnClickListener {
            val uri = Uri.parse("market://details?id=com.brimetra")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it as a separate task.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.brimetra")
                    )
                )
            }
        })
        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", findViewById<TextView>(R.id.tvPrivacyPolicy).text.toString())
                putExtra("id", "1")
                putExtra("agreefor", "privacyPolicy")
            })
        })

        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(View.OnClickListener {
            finish()
        })
        findViewById<TextView>(R.id.tvShareApp).setOnClickListener {
            val share = Intent()
            share.action = Intent.ACTION_SEND

            share.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.brimetra"
            )
            share.type = "text/plain"

            val pm = packageManager
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"

            // The chooser is built around share, so it lists the apps that accept a text/plain
            // ACTION_SEND.
            val openInChooser = Intent.createChooser(share, resources.getString(R.string.share_chooser_text))

            val resInfo: List<ResolveInfo> = pm.queryIntentActivities(sendIntent, 0)
            val intentList: MutableList<LabeledIntent> = ArrayList()


            // intentList receives no entries before this point, so EXTRA_INITIAL_INTENTS adds no
            // targets beyond the chooser's own matches.
            val outarray: Array<LabeledIntent> = intentList.toTypedArray()

            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, outarray)
            startActivity(openInChooser)
        }
    }


    private fun onLogout() {
        // The check stops the loader from being shown twice if logout is tapped again while a
        // request is pending.
        if (!loading.isShowing) {
            loading.show()
        }
        // RestCallback sends the response to one of three handlers, and each handler dismisses the
        // loader first so it never stays open after a reply.
        restInterface!!.onLogout().enqueue(RestCallback(this@ProfileScreen,
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    // The status is compared case-insensitively, so "SUCCESS" also counts; any
                    // other status shows the server's message and leaves the session in place.
                    if (body.status.equals("success", true)) {
                        // In-memory caches are emptied before the preferences are cleared, so a
                        // later login starts without the previous user's reels or profiles.
                        AppConstant.tempReelsVideos.clear()
                        AppConstant.tempFollowingReelVideos.clear()
                        AppConstant.tempProfilesList.clear()
                        Log.e("TAGGG","okhttp Check POSI Calling LOCAL Write 3 ")

                        AppConstant.tempUserProfileData = null

                        AppConstant.lastTabPosition = 2

                        Toast.makeText(
                            this@ProfileScreen,
                            getString(R.string.logout_message),
                            Toast.LENGTH_LONG
                        ).show()

                        AppPreference(this@ProfileScreen).clearPreference()

                        val intent =
                            Intent(
                                this@ProfileScreen,
                                LandingScreen::class.java
                            ).putExtra("islogOut", true)
                        startActivity(intent)

                        // finishAffinity closes every activity in this task, so pressing back from
                        // LandingScreen cannot return to logged-in screens.
                        finishAffinity()
                    } else {
                        Snackbar.make(
                            findViewById<LinearLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<LinearLayout>(R.id.contextView), error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<LinearLayout>(R.id.contextView), error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // After the error is shown, reLogin is called on a new MainActivity instance
                    // with this screen as its argument.
                    MainActivity().reLogin(this@ProfileScreen)
                }
            }))
    }
}
