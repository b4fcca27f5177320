/*
 * Shows four notification switches, fills them from the server when the screen opens, and sends
 * each change the user confirms back to the server. When the user flips a switch, its listener
 * picks a dialog through showConfirmationDialog and showMessageConfirmation. Confirming calls
 * doSetNotificationStatus; cancelling flips the switch back. If the server reports a failure,
 * restoreSwitch puts the old state back. Whenever the code itself sets a switch, it first detaches
 * every listener with setAllCheckChangeNull and then reattaches them with setCheckchangeListner,
 * so the change does not open another dialog. A connectivity receiver is registered in onCreate,
 * and the static listener slot is held between onResume and onPause.
 */
package com.brimetra.profile.activities

import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.suke.widget.SwitchButton
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.NotificationStatusData
import com.brimetra.model.NotificationStatusDataMode
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import kotlinx.android.synthetic.main.activity_notification_settings.*

class NotificationSetting : AppCompatActivity(),
    NetworkReceiver.ConnectivityReceiverListener {
    // Set in onCreate; later calls dereference it with !!, so they only work after onCreate has
    // run.
    private var restInterface: RestInterface? = null
    // Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
    val receiver = NetworkReceiver()
    // Must be assigned in onCreate before getStatusOfNotification runs, because that method reads
    // it immediately.
    lateinit var loading: BrimetraLoaderDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        // Listen for connectivity changes
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(receiver, filter)
        tvToolbarTitle.text = getString(R.string.notification_settings)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(this)
        ibtnBack.setOnClickListener { finish() }
        // The request is asynchronous, so listeners are attached before the response arrives;
        // setDataInSwitch detaches them while it writes the server values.
        getStatusOfNotification()
        setCheckchangeListner()
    }

    // The integer (0 to 3) selects the dialog text in showConfirmationDialog. The string is the
    // server key that doSetNotificationStatus sends and restoreSwitch matches. This method is
    // called again after every programmatic switch change.
    private fun setCheckchangeListner() {
        sbEntryNotification.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                // Turning entry notifications on is never sent to the server; the dialog's OK
                // button sets the switch back off. Only turning it off goes through confirmation.
                if (isChecked)showMessage(getString(R.string.entry_notification_on_message),sbEntryNotification)
                else
                    showConfirmationDialog(isChecked,0,"entry_notification")
            }
        }
        )

        // The comment and new-competition switches need confirmation in both directions, with a
        // different message for on and off.
        sbCommentNotification.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                showConfirmationDialog(isChecked,3,"comment_notification")
            }
        }
        )

        sbNewCompetitionNotification.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                showConfirmationDialog(isChecked,2,"new_competition_notification")
            }
        }
        )

        sbCompetitionNotification.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                if (isChecked)showMessage(getString(R.string.competition_notification_on_message),sbCompetitionNotification)
                else
                    showConfirmationDialog(isChecked,1,"competition_notification")
            }
        }
        )
    }

    // 0 is entry, 1 is competition, 2 is new competition and 3 is comment. Any other value shows
    // no dialog, so the switch keeps its new state. Cases 0 and 1 have only an off message because
    // turning them on is handled in the listener.
    private fun showConfirmationDialog(isChecked: Boolean, sbClicked: Int, key:String) {
        when(sbClicked){
            0 ->  showMessageConfirmation(getString(R.string.entry_notification_of_message),sbEntryNotification,isChecked,key)
            1 ->  showMessageConfirmation(getString(R.string.competition_notification_off_message),sbCompetitionNotification,isChecked,key)
            2 ->  if (isChecked)
                showMessageConfirmation(getString(R.string.new_competition_notification_on_message),sbNewCompetitionNotification,isChecked,key)
            else
                showMessageConfirmation(getString(R.string.new_competition_notification_off_message),sbNewCompetitionNotification,isChecked,key)
            3 ->  if (isChecked)
                showMessageConfirmation(getString(R.string.comment_notification_on_message),sbCommentNotification,isChecked,key)
            else
                showMessageConfirmation(getString(R.string.comment_notification_off_message),sbCommentNotification,isChecked,key)
        }
    }

    // view1 has already been toggled by the user when this runs, so cancelling must invert it.
    private fun showMessageConfirmation(message: String, view1: SwitchButton?, isChecked: Boolean, key:String) {
        MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialogForNotification)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(getString(R.string.confirm)) { di, i ->
                if (view1 != null) {
                    // Nothing changes between detaching and reattaching, so the switch keeps the
                    // user's value. For example, turning comment off sends
                    // {"comment_notification": "false"}.
                    setAllCheckChangeNull()
                    setCheckchangeListner()
                        doSetNotificationStatus( key,isChecked)
                }
                di.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { di, i ->
                if (view1 != null) {
                    setAllCheckChangeNull()
                    // Listeners are detached here so that undoing the toggle does not open the
                    // dialog again.
                    view1.isChecked=!view1.isChecked
                    setCheckchangeListner()
                }
                di.dismiss()
            }
           .show()
    }

    // Used only when entry or competition notifications are switched on; OK forces the switch back
    // to off.
    private fun showMessage(message: String, view: SwitchButton?) {
        MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialogForNotification
        )
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { di, i ->
                if (view != null) {
                    setAllCheckChangeNull()
                    view.isChecked = false
                    setCheckchangeListner()
                }
                di.dismiss()
            }
            .show()
    }

    // Sends a single-key map whose value is Boolean.toString, so either "true" or "false".
    private fun doSetNotificationStatus(key: String, isChecked: Boolean) {
        // This guard stops the loader from being shown a second time if it is already visible.
        if (!loading.isShowing) {
            loading.show()
        }
        val map = HashMap<String, String>()
        map[key] = isChecked.toString()
        restInterface!!.doSetNotificationStatus(map)
            .enqueue(RestCallback(this@NotificationSetting,
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        // The status is compared ignoring case. Only "success" keeps the new
                        // switch state; any other status reverts it.
                        if (body.status.equals("success", ignoreCase = true)){
                            val snackbar =Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT)
                            snackbar.setBackgroundTint(ContextCompat.getColor(this@NotificationSetting,R.color.colorAccent))
                            snackbar.show()
                        }
                        else{
                            loading.dismiss()
                            // restoreSwitch is given the value that was sent and sets the switch
                            // to its opposite.
                            restoreSwitch(key, isChecked)
                            Snackbar.make(contextView,body.message, Snackbar.LENGTH_SHORT).show()

                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        restoreSwitch(key, isChecked)
                        Snackbar.make(contextView,error, Snackbar.LENGTH_SHORT).show()

                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        restoreSwitch(key, isChecked)
                        Snackbar.make(contextView,error, Snackbar.LENGTH_SHORT).show()
                        // Calls reLogin on a newly constructed MainActivity, passing this screen,
                        // after the switch has been reverted.
                        MainActivity().reLogin(this@NotificationSetting)
                    }
                }
            ))
    }

    // On success the switches take the server values. On any failure they keep whatever state the
    // layout gave them.
    private fun getStatusOfNotification() {
        if (!loading.isShowing) {
            loading.show()
        }
        restInterface!!.getNotificationStatus()
            .enqueue(RestCallback(this@NotificationSetting,
                object : RestCallback.OnResponseListener<NotificationStatusDataMode>{

                    override fun onSuccess(body: NotificationStatusDataMode) {
                        loading.dismiss()
                        if (body.status.equals("success", ignoreCase = true)){
                            setDataInSwitch(body.data)
                        }
                        else{
                            loading.dismiss()
                            Snackbar.make(contextView,body.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(contextView,error, Snackbar.LENGTH_SHORT).show()

                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(contextView,error, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(this@NotificationSetting)
                    }
                }
            ))
    }

    // When data is null, the switches stay as they are.
    private fun setDataInSwitch(data: NotificationStatusData?) {
        data?.let {
            // Listeners are detached so that writing the server values does not trigger
            // confirmation dialogs.
            setAllCheckChangeNull()
            sbEntryNotification.isChecked = data.entry_notification
            sbCommentNotification.isChecked = data.comment_notification
            sbCompetitionNotification.isChecked = data.competition_notification
            sbNewCompetitionNotification.isChecked = data.new_competition_notification
            setCheckchangeListner()
        }
    }

    // Puts the switch for key back to the state it had before the change was sent.
    private fun restoreSwitch(key: String, isChecked: Boolean) {
        // An unknown key returns without touching any switch.
        val view = when (key) {
            "entry_notification" -> sbEntryNotification
            "comment_notification" -> sbCommentNotification
            "new_competition_notification" -> sbNewCompetitionNotification
            "competition_notification" -> sbCompetitionNotification
            else -> return
        }
        setAllCheckChangeNull()
        // For example, if sending "false" for comment_notification fails, the switch is set back
        // to checked.
        view.isChecked = !isChecked
        setCheckchangeListner()
    }

    // Call this before any programmatic isChecked change and follow it with setCheckchangeListner.
    private fun setAllCheckChangeNull(){
        sbEntryNotification.setOnCheckedChangeListener(null)
        sbCommentNotification.setOnCheckedChangeListener(null)
        sbNewCompetitionNotification.setOnCheckedChangeListener(null)
        sbCompetitionNotification.setOnCheckedChangeListener(null)
    }
    override fun onResume() {
        // The listener slot is static, so only the most recently resumed screen receives
        // connectivity callbacks.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onPause() {
        // The slot is cleared only if this screen still holds it, so a screen that claimed it
        // later is not removed.
        if (NetworkReceiver.connectivityReceiverListener == this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection shows the alert; regaining the connection does nothing.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }
}
