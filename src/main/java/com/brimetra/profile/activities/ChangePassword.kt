/*
 * Lets the user change their password with three text fields and a save button. Each keystroke in
 * any field runs isValid(false), which only checks that all three trimmed fields are non-empty,
 * and sets the save button's alpha to 1 or 0.24 from the result. A tap on save acts only at alpha
 * 1. It then runs isValid(true) for field errors and the match check, applies a six-character
 * minimum and requires the new password to differ from the current one, and calls
 * doChangePassword. That method sends the three values through AppConstant.encryptData to the REST
 * endpoint, and on success clears the login flag and restarts at SignIn. The receiver registered
 * in onCreate reports connectivity to whichever activity last set itself as the static listener in
 * onResume.
 */
package com.brimetra.profile.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

class ChangePassword : AppCompatActivity(),
    NetworkReceiver.ConnectivityReceiverListener {

    /**
     * Built in onCreate from RestClient, so doChangePassword must not run before onCreate has
     * finished.
     */
    private lateinit var restInterface: RestInterface
    /**
     * Shown just before the request is queued and dismissed first thing in every callback branch,
     * so no response path leaves it open.
     */
    lateinit var loading: BrimetraLoaderDialog

    /**
     * Kept as a field so the same instance registered in onCreate can be passed to
     * unregisterReceiver in onDestroy.
     */
    val receiver = NetworkReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)


        // Paired with unregisterReceiver in onDestroy; the filter listens only for the
        // connectivity-change broadcast action.
        registerReceiver(
            receiver,
            IntentFilter().apply {
                addAction("android.net.conn.CONNECTIVITY_CHANGE")
            }
        )
        loading = BrimetraLoaderDialog(this)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)

        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.change_password)
        // The save button's alpha doubles as its enabled state
        findViewById<Button>(R.id.btnSave).alpha = 0.24f

        // This watcher and the two below are identical. isValid(false) never sets an error, but it
        // does clear the error on any non-empty field. For example, with current "abc", new "" and
        // confirm "x", the result is false, the alpha is 0.24, and the current and confirm errors
        // are cleared.
        findViewById<TextInputEditText>(R.id.tietCurrentPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isValid(false)) {
                    findViewById<Button>(R.id.btnSave).alpha = 1f
                } else {
                    findViewById<Button>(R.id.btnSave).alpha = 0.24f
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<TextInputEditText>(R.id.tietNewPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isValid(false)) {
                    findViewById<Button>(R.id.btnSave).alpha = 1f
                } else {
                    findViewById<Button>(R.id.btnSave).alpha = 0.24f
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        findViewById<TextInputEditText>(R.id.tietConfirmNewPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isValid(false)) {
                    findViewById<Button>(R.id.btnSave).alpha = 1f
                } else {
                    findViewById<Button>(R.id.btnSave).alpha = 0.24f
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<Button>(R.id.btnSave).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The exact float comparison holds because alpha is only ever assigned the
                // literals 1f and 0.24f.
                if (findViewById<Button>(R.id.btnSave).alpha == 1f) {
                    // The alpha gate only proves the fields are non-empty; showError=true adds the
                    // new/confirm match check and shows errors on the layouts.
                    if (isValid(true)) {
                        // Runs only after isValid(true) passed, so new and confirm already match.
                        // Length is measured after trimming: "  abc12 " counts as 5 and is
                        // rejected.
                        if (findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString()
                                .trim().length < 6
                        ) {
                            findViewById<TextInputLayout>(R.id.tilNewPassword).error =
                                this@ChangePassword.getString(R.string.password_length_must_be_6)
                            return
                        }
                        // Both sides are trimmed, matching what doChangePassword sends. A toast is
                        // used here rather than a field error, and no request is made.
                        if (findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString().trim() == findViewById<TextInputEditText>(
                                R.id.tietCurrentPassword
                            ).text.toString().trim()
                        ) {
                            Toast.makeText(
                                this@ChangePassword.applicationContext,
                                this@ChangePassword.getString(R.string.current_password_new_password),
                                Toast.LENGTH_SHORT
                            ).show()

                            return
                        }
                        doChangePassword()
                    }
                }
            }
        })

        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Each field is checked independently, with result accumulated rather than returned early, so
     * every blank field gets its error in one pass. A non-empty field always has its error
     * cleared, whether or not showError is set.
     */
    private fun isValid(showError: Boolean): Boolean {
        var result = true

        if (findViewById<TextInputEditText>(R.id.tietCurrentPassword) != null &&
            findViewById<TextInputEditText>(R.id.tietCurrentPassword).text.toString().trim()
                .isNotEmpty()
        ) {
            findViewById<TextInputLayout>(R.id.tilCurrentPassword).error = null
        } else {
            if (showError) {
                findViewById<TextInputLayout>(R.id.tilCurrentPassword).error =
                    getString(R.string.field_can_not_blank)
            }
            result = false
        }

        if (findViewById<TextInputEditText>(R.id.tietNewPassword) != null &&
            findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString().trim()
                .isNotEmpty()
        ) {
            findViewById<TextInputLayout>(R.id.tilNewPassword).error = null
        } else {
            if (showError) {
                findViewById<TextInputLayout>(R.id.tilNewPassword).error =
                    getString(R.string.field_can_not_blank)
            }
            result = false
        }

        if (findViewById<TextInputEditText>(R.id.tietConfirmNewPassword) != null &&
            findViewById<TextInputEditText>(R.id.tietConfirmNewPassword).text.toString()
                .trim().isNotEmpty()
        ) {
            findViewById<TextInputLayout>(R.id.tilConfirmNewPassword).error = null
        } else {
            if (showError) {
                findViewById<TextInputLayout>(R.id.tilConfirmNewPassword).error =
                    getString(R.string.field_can_not_blank)
            }
            result = false
        }

        // The mismatch check runs only when errors are to be shown and all three fields are
        // filled, so live typing never flags a mismatch. For example, "secret1" against "secret2"
        // sets err_password_match on both layouts and returns false.
        if (showError && result) {
            val tietNewPassword =
                findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString().trim()
            val tietConfirmNP =
                findViewById<TextInputEditText>(R.id.tietConfirmNewPassword).text.toString().trim()

            if (tietNewPassword != tietConfirmNP) {
                findViewById<TextInputLayout>(R.id.tilNewPassword).error =
                    getString(R.string.err_password_match)
                findViewById<TextInputLayout>(R.id.tilConfirmNewPassword).error =
                    getString(R.string.err_password_match)
                result = false
            } else {
                findViewById<TextInputLayout>(R.id.tilNewPassword).error = null
                findViewById<TextInputLayout>(R.id.tilConfirmNewPassword).error = null
            }
        }

        return result
    }

    /**
     * Reads the three fields again at call time rather than taking them as parameters, so it
     * relies on the checks in the save handler having just run.
     */
    private fun doChangePassword() {
        // The guard avoids calling show on a dialog that is already visible.
        if (!loading.isShowing) {
            loading.show()
        }

        // All three values are trimmed before encryptData, including the confirmation, and are
        // sent under the keys the endpoint reads.
        val params = HashMap<String, Any>()
        params["current_password"] = AppConstant.encryptData(
            findViewById<TextInputEditText>(R.id.tietCurrentPassword).text.toString().trim()
        )
        params["new_password"] = AppConstant.encryptData(
            findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString().trim()
        )
        params["c_new_password"] = AppConstant.encryptData(
            findViewById<TextInputEditText>(R.id.tietConfirmNewPassword).text.toString().trim()
        )
        // The call is asynchronous; RestCallback routes the outcome to exactly one of onSuccess,
        // onError or onUnauthorized.
        restInterface.doChangePassword(params).enqueue(
            RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()

                    // The status is compared case-insensitively, so "SUCCESS" also counts. Any
                    // other status is treated as a server-side rejection and its message is shown.
                    if (body.status.equals("success", true)) {
                        Toast.makeText(this@ChangePassword, body.message, Toast.LENGTH_SHORT).show()
                        // The login flag is cleared before SignIn starts, and finishAffinity then
                        // closes this task's activities so Back cannot return to an authenticated
                        // screen.
                        AppPreference(this@ChangePassword).setIsLogin(false)
                        startActivity(Intent(this@ChangePassword, SignIn::class.java))
                        finishAffinity()
                    } else {
                        // The snackbar is anchored to contextView, which must exist in
                        // activity_change_password.
                        Snackbar.make(
                            findViewById<LinearLayout>(R.id.contextView),
                            body.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                // Transport or parse failures land here with a message string; the user can retry
                // because the fields keep their contents.
                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<LinearLayout>(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                // The loader is dismissed and the message shown before control passes to reLogin.
                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<LinearLayout>(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(this@ChangePassword)
                }
            })
        )

    }

    override fun onResume() {
        // Set on every resume so that the static listener points at the activity now in the
        // foreground.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // The identity check stops this activity from clearing a listener that another activity
        // set after it resumed.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only loss of connection triggers the alert; regaining connection does nothing here.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this@ChangePassword)
        }
    }


}
