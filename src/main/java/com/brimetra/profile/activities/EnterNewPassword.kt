/*
 * Takes a new password twice and sends it, encrypted, with the email or mobile number passed in
 * from the previous step to the forgot-password endpoint. onCreate registers a connectivity
 * receiver and builds the loader and REST interface, then init reads the extras and wires the
 * fields and the button. The button's alpha doubles as its enabled state: the text watchers call
 * isValid(false) to set it to 1 or 0.24, and a click proceeds only at alpha 1. A click then runs
 * isValid(true) for blank and mismatch errors, checks the length, and calls doForgotPassword. On
 * success the stored flags are cleared and the task is replaced by SignIn.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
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

/**
 * Implements the connectivity listener so onNetworkConnectionChanged can react while this screen
 * holds the static listener slot.
 */
class EnterNewPassword : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {

    /**
     * Created in onCreate before init wires the button, so doForgotPassword can always show it;
     * every response branch dismisses it.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Assigned once in onCreate; doForgotPassword relies on that with !!.
     */
    private var restInterface: RestInterface? = null
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls stay paired over the
     * activity's life.
     */
    val receiver: NetworkReceiver = NetworkReceiver()
    /**
     * Both stay empty when the activity starts without extras; doForgotPassword sends one of them
     * depending on the stored forgot-email flag.
     */
    private var mobileNo = ""
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_new_password)

        val filter = IntentFilter()
        // Subscribes to the system connectivity-change broadcast that NetworkReceiver handles.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(receiver, filter)

        loading = BrimetraLoaderDialog(this@EnterNewPassword)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)

        // Runs after the loader and REST interface exist, because the click listener set up here
        // may reach doForgotPassword.
        init()
    }

    private fun init() {

        val extra = intent.extras
        if (extra != null) {
            // Because the value passes through a string template, a key missing from present
            // extras becomes the text null rather than an empty string.
            mobileNo = "${extra.getString("mobileno")}"
            email = "${extra.getString("email")}"
        }

        // The button stays dimmed (inactive) until both password fields are filled
        findViewById<Button>(R.id.btnConfirm).alpha = .24f

        findViewById<Button>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The alpha is exactly 1 only after a watcher found both fields non-empty, so
                // clicks on the dimmed button are ignored without feedback.
                if (findViewById<Button>(R.id.btnConfirm).alpha == 1f) {
                    if (isValid(true)) {

                        // Only the new password is length-checked, after trimming, since
                        // isValid(true) has already required the confirmation to match it: "abc12"
                        // (5) gets the error, "abc123" (6) proceeds.
                        if (findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString()
                                .trim().length < 6
                        ) {
                            findViewById<TextInputLayout>(R.id.tilNewPassword).error =
                                getString(R.string.password_length_must_be_6)
                        } else {
                            doForgotPassword()
                        }
                    }
                }
            }
        })

        findViewById<TextInputEditText>(R.id.tietNewPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Each keystroke re-evaluates both fields without showing blank errors; filled fields
            // also lose any earlier error, such as a mismatch shown by a previous click.
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (isValid(false)) {
                    findViewById<Button>(R.id.btnConfirm).alpha = 1f
                } else {
                    findViewById<Button>(R.id.btnConfirm).alpha = .24f
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        // Same watcher on the confirmation field, so typing in either field updates the button.
        findViewById<TextInputEditText>(R.id.tietConfirmPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (isValid(false)) {
                    findViewById<Button>(R.id.btnConfirm).alpha = 1f
                } else {
                    findViewById<Button>(R.id.btnConfirm).alpha = .24f
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    override fun onResume() {
        // The listener is a single static slot, so the most recently resumed registered screen
        // receives connectivity callbacks.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // Clears the slot only if it still points here, leaving another screen's registration
        // intact.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection triggers the alert; reconnecting does nothing.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }

    }

    /**
     * Returns true when both trimmed fields are non-empty; with isShowError it also requires them
     * to be equal and writes the matching errors. For example, "abc " and "abc" trim to the same
     * text and pass, while in silent mode "abc" and "xyz" also pass because the match check is
     * skipped.
     */
    private fun isValid(isShowError: Boolean): Boolean {
        var isPasswordValidColor = false
        var isConfirmPasswordValidColor = false

        if (findViewById<TextInputEditText>(R.id.tietNewPassword) != null && findViewById<TextInputEditText>(
                R.id.tietNewPassword
            ).text.toString().trim().isNotEmpty()
        ) {
            findViewById<TextInputLayout>(R.id.tilNewPassword).error = null
            isPasswordValidColor = true
        } else {
            // Blank errors appear only on a click, so fields the user has not reached yet are not
            // flagged while typing.
            if (isShowError) {
                findViewById<TextInputLayout>(R.id.tilNewPassword).error =
                    getString(R.string.field_can_not_blank)
            }
        }
        if (findViewById<TextInputEditText>(R.id.tietConfirmPassword) != null && findViewById<TextInputEditText>(
                R.id.tietConfirmPassword
            ).text.toString().trim().isNotEmpty()
        ) {
            findViewById<TextInputLayout>(R.id.tilConfirmPassword).error = null
            isConfirmPasswordValidColor = true
        } else {
            if (isShowError) {
                findViewById<TextInputLayout>(R.id.tilConfirmPassword).error =
                    getString(R.string.field_can_not_blank)
            }
        }
        if (isShowError && isPasswordValidColor && isConfirmPasswordValidColor) {
            if (findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString().trim() != findViewById<TextInputEditText>(
                    R.id.tietConfirmPassword
                ).text.toString().trim()
            ) {
                findViewById<TextInputLayout>(R.id.tilNewPassword).error =
                    getString(R.string.err_password_match)
                findViewById<TextInputLayout>(R.id.tilConfirmPassword).error =
                    getString(R.string.err_password_match)
                // Returns early so both fields keep the mismatch message instead of being cleared
                // below.
                return false
            }
            findViewById<TextInputLayout>(R.id.tilNewPassword).error = null
            findViewById<TextInputLayout>(R.id.tilConfirmPassword).error = null
        }
        return isPasswordValidColor && isConfirmPasswordValidColor
    }

    private fun doForgotPassword() {
        if (!loading.isShowing) {
            loading.show()
        }

        val map = HashMap<String, Any>()

        // The stored forgot-email flag picks which identifier is sent and which verified flag
        // accompanies it.
        if (AppPreference(this).getIsForgotEmailPassword()) {
            map["email"] = AppConstant.encryptData(email)
            map["is_email_verified"] = "true"
        } else {
            if (!mobileNo.startsWith("0"))
                // Prefixes a leading zero once, e.g. "712345678" becomes "0712345678"; because the
                // field itself is updated, a repeated attempt does not add a second zero.
                mobileNo = "0$mobileNo"
            map["mobile"] = AppConstant.encryptData(mobileNo)
            map["is_mobile_verified"] = "true"
        }

        // Both entries go to the server, trimmed as in validation, so spaces around the password
        // are never sent.
        map["new_password"] =
            AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietNewPassword).text.toString().trim())
        map["c_new_password"] =
            AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietConfirmPassword).text.toString().trim())

        // The call is asynchronous; the listener below runs when RestCallback delivers success,
        // error or unauthorized.
        restInterface!!.doForgotPassword(map)
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(model: APIResponse) {
                    loading.dismiss()
                    // Status is compared case-insensitively; any other value keeps the user here
                    // with the server's message.
                    if (model.status.equals("success", true)) {
                        Toast.makeText(
                            this@EnterNewPassword,
                            model.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        // Clears both stored flags so the next password reset and the next launch
                        // start from a signed-out state.
                        AppPreference(this@EnterNewPassword).setIsForgotEmailPassword(false)
                        AppPreference(this@EnterNewPassword).setIsLogin(false)
                        startActivity(Intent(this@EnterNewPassword, SignIn::class.java))
                        // Closes this activity and those below it in the task, so back cannot
                        // return to the reset flow.
                        finishAffinity()
                    } else {
                        Snackbar.make(
                            findViewById<ConstraintLayout>(R.id.contextView),
                            model.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(message: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<ConstraintLayout>(R.id.contextView),
                        message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(message: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<ConstraintLayout>(R.id.contextView),
                        message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // After the message, hands this screen to MainActivity's reLogin for the
                    // unauthorized case.
                    MainActivity().reLogin(this@EnterNewPassword)
                }
            }))

    }
}
