/*
 * Shows the settings screen, with a change-password entry only when the stored user data has
 * is_mobile_verified equal to 1; tapping the entry opens ChangePassword. A connectivity receiver
 * is registered in onCreate and unregistered in onDestroy. The static listener slot is claimed in
 * onResume and released in onDestroy.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brimetra.R
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import kotlinx.android.synthetic.main.activity_settings.*

class Settings : AppCompatActivity(),
    NetworkReceiver.ConnectivityReceiverListener {
    val receiver = NetworkReceiver()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Listen for connectivity changes
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(receiver, filter)
        tvToolbarTitle.text = getString(R.string.settings)
        val userData =AppPreference(this).getUserData()
        // Null user data hides the entry, as does any value other than 1.
        if (userData!=null && userData.is_mobile_verified==1)
             tvChangePassword.visibility = View.VISIBLE
        else
            tvChangePassword.visibility = View.GONE

        tvChangePassword.setOnClickListener {
            startActivity(Intent(this@Settings, ChangePassword::class.java))
        }

        ibtnBack.setOnClickListener {
            finish()
        }

    }


    override fun onResume() {
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // The slot is released at destroy rather than at pause, so this screen keeps receiving
        // callbacks while paused until another screen's onResume takes the slot.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection shows the alert.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }
}
