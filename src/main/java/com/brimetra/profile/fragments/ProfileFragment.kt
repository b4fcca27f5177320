/*
 * Shows the profile screen. init wires each menu row to its action (settings, notifications,
 * support email, terms, privacy policy, store rating, sharing and logout) and fills in the app
 * version. It runs from onViewCreated and again from onResume when the companion flag reLoad is
 * set. Logout calls the server while the loading dialog is shown. On success it clears the
 * in-memory caches and stored preferences, opens SignIn and finishes the task. Otherwise it shows
 * the message in a Snackbar.
 */
package com.brimetra.profile.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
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
import com.brimetra.profile.activities.SignIn
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

class ProfileFragment : Fragment() {
    private var restInterface: RestInterface? = null
    lateinit var loading: BrimetraLoaderDialog

    companion object{
        /**
         * onResume clears this flag before calling init, so each time it is set causes one
         * refresh.
         */
        var reLoad: Boolean = false
    }
    override fun onResume() {
        super.onResume()
        if (MainActivity.navView != null) {
            if (MainActivity.navView!!.menu != null) {
                // Marks the navigation item at index 4 as checked on every resume. The menu must
                // hold at least five items, or getItem throws.
                MainActivity.navView!!.menu.getItem(4).isChecked = true
            }
        }
        if (activity != null) {
            // The action bar is hidden again on each resume, since other screens may have shown
            // it.
            if ((activity as AppCompatActivity?)!!.supportActionBar != null) {
                (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
            }
        }
        if (reLoad){
            reLoad = false
            // init calls requireView, which works here because onResume runs after onViewCreated
            // has created the view.
            init()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Each call creates a new loading dialog and REST interface and attaches the click listeners
     * again. The listeners replace the old ones, so no row ends up with two.
     */
    fun init(){
        AppPreference(requireContext()).getUserData()
        // loading is lateinit and onLogout uses it, so init must run before any logout.
        loading = BrimetraLoaderDialog(requireContext())

        /////Create RestClient object//
        restInterface = RestClient.getClient(requireContext())!!.create(
            RestInterface::class.java)


        requireView().findViewById<TextView>(R.id.tvSettings).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                startActivity(Intent(requireContext(),Settings::class.java))
            }
        })
        requireView().findViewById<TextView>(R.id.tvNotifications).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                startActivity(Intent(requireContext(),NotificationSetting::class.java))
            }
        })

        requireView().findViewById<TextView>(R.id.tvLogOut).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                onLogout()
            }
        })

        try {
            // Flags 0 ask for no extra package data. If NameNotFoundException is caught, the
            // version text keeps its layout value.
            val info: PackageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = info.versionName
            requireView().findViewById<TextView>(R.id.tvVersion).setText(version)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        requireView().findViewById<TextView>(R.id.tvContactSupport).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email,
                // with the subject and body filled in.
                val emailIntent = Intent (Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto","support@app.example", null))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body")

                startActivity(Intent.createChooser(emailIntent, "Send email..."))
            }
        })

        requireView().findViewById<TextView>(R.id.tvTermsOfService).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // WebViewActivity gets the row's own label as title plus the "id" and "agreefor"
                // extras. The privacy row differs only in its agreefor value.
                startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("title", requireView().findViewById<TextView>(R.id.tvTermsOfService).text.toString()).putExtra("id", "1").putExtra("agreefor", "termsOfServices"))
            }
        })

        requireView().findViewById<TextView>(R.id.tvRateUs).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The market: scheme opens a store app. If no app handles it,
                // ActivityNotFoundException sends the user to the web page below.
                val uri = Uri.parse("market://details?id=com.brimetra")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)

                // NO_HISTORY drops the store page from the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.brimetra")))
                }
            }
        })
        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("title", requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).text.toString()).putExtra("id", "1").putExtra("agreefor", "privacyPolicy"))
                }
            })
        requireView().findViewById<TextView>(R.id.tvShareApp)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.brimetra"

                    )
                    sendIntent.type = "text/plain"
                    val pm: PackageManager = requireContext().packageManager
                    val queryIntent = Intent(Intent.ACTION_SEND)
                    queryIntent.type = "text/plain"
                    // The chooser is titled from a string resource and lists the apps that accept
                    // the plain-text send intent.
                    val shareIntent = Intent.createChooser(sendIntent,resources.getString(R.string.share_chooser_text))
                    pm.queryIntentActivities(queryIntent, 0)
                    // the chooser gets no extra targets
                    val extraIntents: List<LabeledIntent> = ArrayList()
                    shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toTypedArray())
                    startActivity(shareIntent)
                }
            })
    }

    private fun onLogout() {
        // Skips show() when the dialog is already visible, such as when a second tap comes before
        // the first call returns.
        if (!loading.isShowing) {
            loading.show()
        }
        // restInterface is set only in init; the !! throws if logout runs before it.
        val call = restInterface!!.onLogout()
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                // The status is compared ignoring case. Any other status shows body.message, which
                // the !! requires to be non-null.
                if (body.status.equals("success",ignoreCase = true)) {
                    // The shared reel, profile and user caches in AppConstant are cleared and
                    // lastTabPosition is reset to 2 before the preferences are wiped. This leaves
                    // no session data in memory or in storage.
                    AppConstant.tempReelsVideos.clear()
                    AppConstant.tempFollowingReelVideos.clear()
                    AppConstant.tempProfilesList.clear()
                    Log.e("TAGGG", "okhttp Check POSI Calling LOCAL Write 4 ")
                    AppConstant.tempUserProfileData = null
                    AppConstant.lastTabPosition =2

                    Toast.makeText(context, getString(R.string.logout_message), Toast.LENGTH_LONG).show()
                    AppPreference(requireContext()).clearPreference()
                    val intent = Intent(context, SignIn::class.java)
                    intent.putExtra("islogOut", true)
                    // SignIn starts with the extra islogOut set to true.
                    requireContext().startActivity(intent)
                    // finishAffinity closes this activity and those below it with the same
                    // affinity, so Back cannot return to signed-in screens.
                    requireActivity().finishAffinity()
                } else {
                    Snackbar.make(requireView().findViewById<LinearLayout>(R.id.contextView), body.message!!, Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                // Network or server errors only dismiss the dialog and show the text. The user
                // stays on this screen.
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                // An unauthorized reply also hands the current activity to reLogin after the
                // message is shown.
                MainActivity().reLogin(requireActivity())
            }
        }))
    }

    override fun onStop() {
        super.onStop()
    }
}
