package com.brimetra.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for CONNECTIVITY_ACTION by the screens. On every change it tells the listener of
 * the screen in front whether the network is up.
 */
class NetworkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        connectivityReceiverListener?.onNetworkConnectionChanged(activeNetwork != null && activeNetwork.isConnected)
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * One listener for the whole app; each screen sets itself when it comes to the front.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}
