/*
 * Provides a base activity with two back controls that both close the screen. It keeps a
 * connectivity broadcast receiver registered from creation to destruction, and it shows a network
 * alert dialog whenever the connection drops. On resume it takes the single static listener slot
 * of NetworkReceiver and gives it up on destroy only if it still holds it. The companion object
 * keeps files, multipart parts and a request body map as process-wide state that every instance
 * shares and that outlives any one activity.
 */
package com.brimetra.post_competition.activities

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brimetra.R
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import java.io.File
import kotlinx.android.synthetic.main.activity_post_competition_base.*
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class PostCompetitionBase : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {
    val receiver: NetworkReceiver = NetworkReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_competition_base)
        // Listen for connectivity changes
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registration here is paired with unregisterReceiver in onDestroy, and each call depends
        // on the other having run.
        registerReceiver(receiver, intentFilter)
        init()
    }


    private fun init() {
        btnBack.setOnClickListener {
            finish()
        }
        ibtnBack.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        // The listener is one static slot, so the most recently resumed activity receives the
        // events.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // The slot is cleared only if this activity still owns it, so a screen that resumed later
        // keeps its listener.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }

    companion object {
        /**
         * These fields persist until something reassigns them, not until this activity ends.
         */
        var defaultAnsvideoFile: File? = null
        var defaultAnsvideoThumbFile: File? = null
        var filePart: ArrayList<MultipartBody.Part> = arrayListOf()
        var questionFilePart: ArrayList<MultipartBody.Part> = arrayListOf()
        var requestBodyMap: HashMap<String, RequestBody> = hashMapOf()
    }
}
