/*
 * Sets up the shared frame for competition screens: a layout with a toolbar, a fixed title, a back
 * button, a report menu and a connectivity receiver. Subclasses inflate their content into this
 * layout after calling its onCreate. While resumed, the activity acts as the static
 * NetworkReceiver listener and shows a network alert when the connection drops.
 */
package com.brimetra.home.activities

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brimetra.R
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.home.fragments.CompetitionDetailsFragment
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant

open class CompetitionDetailsBase : AppCompatActivity(),
    NetworkReceiver.ConnectivityReceiverListener {
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    val receiver= NetworkReceiver()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_competition_details_base)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)

        // The toolbar id is taken from the gun0912.tedimagepicker R class, not this app's R.
        setSupportActionBar(findViewById<Toolbar>(gun0912.tedimagepicker.R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val title = findViewById<TextView>(R.id.tvToolbarTitle)
        title.text = getString(R.string.entries)

        // Calls the overridable onBackPressed, so a subclass decides what this button does.
        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        finish()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.competition_popup_menu, menu)

        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_report -> {
                // Reports the competition at CompetitionDetailsFragment.position in
                // HomeFragment.competitionList, passing its id as a string. The position comes
                // from that fragment, not from this activity's intent.
                val reportBottomSheetFragment = ReportBottomSheetFragment(
                    true,
                    HomeFragment.competitionList[CompetitionDetailsFragment.position].id.toString(),
                    false
                )
                reportBottomSheetFragment.show(supportFragmentManager, "")
            }
            R.id.action_notify -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        // Set on every resume, so the most recently resumed screen receives connectivity changes.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // Cleared only if this instance still holds it, so a screen that registered later keeps
        // receiving changes.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection is acted on; reconnecting shows nothing.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }
}
