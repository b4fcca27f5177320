/*
 * Shows the detail screen for one of the user's competition posts. The competition arrives as a
 * JSON string extra and is parsed into CompetitionData, while the raw string goes to a pager
 * adapter that builds one or two tabs. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy, and it reports changes through a static listener that onResume points
 * at this activity. The settings bottom sheet calls back into onSubmitClick, which posts the
 * chosen flags to the server and shows the result in a Snackbar.
 */
package com.brimetra.my_posts.activities

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.my_posts.adapters.MyPostsDetailPagerAdapter
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.fragments.SettingsBottomSheetFragment
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import kotlinx.android.synthetic.main.activity_my_posts_detail.*

class MyPostDetail : AppCompatActivity(), SettingsBottomSheetFragment.OnSubmitClickListener,
       NetworkReceiver.ConnectivityReceiverListener {

    // Listens for connectivity broadcasts from onCreate until onDestroy unregisters it.
    val receiver = NetworkReceiver()
    lateinit var loading: BrimetraLoaderDialog
    private var restInterface: RestInterface? = null
    private var tabsCount: Int = 0


    // Assigned only inside the extras branch of onCreate. The settings button that leads to
    // onSubmitClick is wired in that same branch, so the data is set before that button is set up.
    lateinit var competitionData: CompetitionData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_posts_detail)

        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)

        tvToolbarTitle.text = getString(R.string.competition)
        ibtnSettings.visibility = View.GONE


        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(this)

        val extras = intent.extras
        if (extras != null) {
            val data = extras.getString("CompetetionData")
            val gson = Gson()
            // The parsed object feeds the settings sheet and the request, while the raw string is
            // handed to the pager adapter below.
            competitionData = gson.fromJson(data, CompetitionData::class.java)


            // a response_type of 3 shows a single tab
            tabsCount = if (intent.extras != null && intent.extras!!.getInt("response_type") == 3)
                1
            else
                2

            // Any response_type other than 3 gives two tabs, including a missing one, which getInt
            // reads as 0.
            val myPagerAdapterLine = MyPostsDetailPagerAdapter(supportFragmentManager, data!!, tabsCount)
            vpMyPostsDetail.adapter = myPagerAdapterLine
            val myTabLayout = tlMyPostsDetail as TabLayout
            myTabLayout.setupWithViewPager(vpMyPostsDetail)
            // A limit of 2 keeps the neighbouring tab pages alive around the current one instead
            // of rebuilding them on each swipe.
            vpMyPostsDetail.offscreenPageLimit = 2

            ibtnSettings.setOnClickListener {
                SettingsBottomSheetFragment(competitionData, this, true).
                        show(supportFragmentManager, getString(R.string.settings))
            }

            ibtnBack.setOnClickListener {
                finish()
            }

            // The settings button stays hidden unless the caller added the "mycompetitions" extra.
            if (intent.hasExtra("mycompetitions")) {
                ibtnSettings.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        // The listener is static, so the most recently resumed screen receives the connectivity
        // callbacks.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // Clears the listener only while it still points here, so a screen that registered later
        // is not unhooked.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if(!isConnected){
            AppConstant.showNetworkAlertDialog(this)
        }
    }


    override fun onSubmitClick(oneResponce: Boolean, turnOffNoti: Boolean, turnOffComment: Boolean) {

        // Set before the request is sent, whatever its outcome.
        AppConstant.IS_NOTIFICATION_SETTING_VALUE = true

        if (!loading.isShowing)
            loading.show()

        val params = HashMap<String, Any>()

        params["competition_id"] = competitionData.id
        // The server receives each boolean as the string "1" or "0".
        params["turn_off_daily_notification"] = if (turnOffNoti) "1" else "0"
        params["turn_off_comment"] = if (turnOffComment) "1" else "0"
        params["one_response_per_ac"] = if (oneResponce) "1" else "0"

        restInterface!!.competitionUpdateSetting(params).enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {

            override fun onSuccess(body: APIResponse) {
                // Every callback dismisses the loader first, so it never stays on screen after a
                // reply.
                loading.dismiss()
                if (body.status.equals("success", ignoreCase = true)) {
                    // The new notification state is recorded only when the status is "success",
                    // compared ignoring case.
                    AppConstant.IS_NOTIFICATION_SETTING_CHNAGE = turnOffNoti
                    Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT)
                            .setBackgroundTint(ContextCompat.getColor(this@MyPostDetail,
                                    R.color.colorBlue)).show()
                } else {
                    Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                // After showing the error, passes this activity to reLogin on a freshly
                // constructed MainActivity.
                MainActivity().reLogin(this@MyPostDetail)
            }
        }))
    }

}
