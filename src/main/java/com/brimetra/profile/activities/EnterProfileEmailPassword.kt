/*
 * Collects a profile name, an email and a password for a new profile, checks them, and passes them
 * on to Start_Profile_Screen. onCreate reads the incoming extras, registers a connectivity
 * receiver, builds the REST interface and then calls init, which wires the views. Text watchers
 * send the profile name and email to the server as the user types, and the replies set the
 * validProfileName and emailValid flags. isValid reads those flags on the Next tap. The Google
 * sign-in extra hides the email and password fields and skips their checks, while
 * AppConstant.IS_SIGNINBY_EMAIL makes the stored preference email stand in for the typed one.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.model.APIResponse
import com.brimetra.model.CountryData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import kotlinx.android.synthetic.main.activity_enter_profile_email_password.*

class EnterProfileEmailPassword : AppCompatActivity(),
    NetworkReceiver.ConnectivityReceiverListener {
    private var mobileNo: String? = null
    private var countryCode: String? = null
    private var countryName: String? = null
    // Holds the outcome of the latest nickname check. It starts true, so a name passes isValid
    // before any server reply has arrived.
    var validProfileName: Boolean = true
    private var callBack: Boolean=false
    private  var isGoogleSignIn:Boolean=false
    private var restInterface: RestInterface? = null
    val receiver = NetworkReceiver()

    var countryStateModel = ArrayList<CountryData>()
    // Holds the outcome of the latest email-availability check from checkEmail. It starts true, so
    // an email that has not been checked yet is not blocked.
    var emailValid = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_profile_email_password)

        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver stays registered until onDestroy, which unregisters it.
        registerReceiver(receiver, intentFilter)
        // Must be set before init runs, because the watchers call checkEmail and checkProfileName,
        // which dereference restInterface with !!.
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        intent.extras?.let {
            callBack=it.getBoolean("callback",false)
            mobileNo=it.getString("mobileno").toString()
            countryCode=it.getString("countrycode").toString()
            countryName=it.getString("countryname").toString()
            // A missing is_google_signin extra defaults to false, so the email and password fields
            // are shown.
            isGoogleSignIn=it.getBoolean("is_google_signin")
        }
        showKeyboard(this@EnterProfileEmailPassword, tetProfileName)


        init()
    }

    private fun init() {
        if (AppConstant.IS_SIGNINBY_EMAIL) {
            tillEmail.visibility = View.GONE
        } else {
            tillEmail.visibility = View.VISIBLE
        }
        // This check runs after the IS_SIGNINBY_EMAIL check, so the email field's visibility that
        // remains is the one chosen here.
        if(isGoogleSignIn)
        {
            tillEmail.visibility = View.GONE
            tilUserPassword.visibility=View.GONE
        }else{
            tillEmail.visibility = View.VISIBLE
            tilUserPassword.visibility=View.VISIBLE
        }
        ivbtnBack.setOnClickListener {
            onBackPressed()
        }
        this.btnNext.setOnClickListener {
            var enterEmailId: String
            if (AppConstant.IS_SIGNINBY_EMAIL) {
                // With email sign-in, the email comes from the saved preference and the email
                // field's text is ignored.
                enterEmailId = AppPreference(applicationContext).getemail().toString()
            } else {
                enterEmailId = tetEmail.text.toString().trim()
                // The typed email is saved to preferences on every tap, before isValid runs, so
                // even an address that fails the checks is stored.
                AppPreference(applicationContext).setEmail(tetEmail.text!!.trim().toString())
            }


            // A tap does nothing unless the button is fully opaque, so a dimmed button ignores
            // clicks.
            if (btnNext.alpha == 1f) {
                if (isValid()) {
                    val intent = Intent(this, Start_Profile_Screen::class.java)
                    intent.putExtra("profile name", tetProfileName.text.toString().trim())
                    intent.putExtra("email id", enterEmailId)
                    intent.putExtra("password", tetPassword.text.toString().trim())
                    // Forwards the extras received in onCreate under the same keys, so the next
                    // screen sees the same callback, phone and country values.
                    intent.putExtra("callback",callBack)
                    intent.putExtra("mobileno",mobileNo)
                    intent.putExtra("countrycode",countryCode)
                    intent.putExtra("countryname",countryName)
                    intent.putExtra("is_google_signin",isGoogleSignIn)
                    startActivity(intent)

                }
            }
        }

        tetProfileName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {

                if (tetProfileName != null) {
                    if (tetProfileName.text.toString().isNotEmpty()) {
                        // Each edit starts a new server request, and validProfileName ends up
                        // holding whichever reply arrives last. Unlike checkEmail, replies here
                        // are not matched against the current text.
                        checkProfileName()
                    } else {
                        tillProfileName.error = getString(R.string.field_can_not_blank)
                    }
                } else {
                    tillProfileName.error = getString(R.string.field_can_not_blank)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        tetEmail.addTextChangedListener(object : TextWatcher {
            // This sends one server check per text change; only the reply for the current text
            // updates emailValid.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (tetEmail != null) {
                    if(tetEmail.text.toString().trim().isNotEmpty()) {
                        checkEmail()
                    }else{
                        tillEmail.error = getString(R.string.field_can_not_blank)
                    }
                } else {
                    tillEmail.error = getString(R.string.field_can_not_blank)
                }
            }

            // This watcher belongs to the email field, but its after-change step only re-flags an
            // empty profile name.
            override fun afterTextChanged(text: Editable?) {
                if (tetProfileName != null) {
                    if (tetProfileName.text.toString().isNotEmpty()) {
                    } else {
                        tillProfileName.error = getString(R.string.field_can_not_blank)
                    }
                } else {
                    tillProfileName.error = getString(R.string.field_can_not_blank)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })

        tetPassword.addTextChangedListener(object :TextWatcher{
            // Each password edit rechecks the email. A badly formed address gets the format error
            // locally and is not sent to the server.
            override fun afterTextChanged(text: Editable?) {
                if (tetEmail != null) {
                    if (tetEmail.text.toString().isNotEmpty()) {
                        if (AppConstant.isEmailValid(tetEmail.text.toString())) {
                            checkEmail()
                        } else {
                            tillEmail.error = getString(R.string.err_email_not_valid)
                        }
                    } else {
                        tillEmail.error = getString(R.string.field_can_not_blank)
                    }
                } else {
                    tillEmail.error = getString(R.string.field_can_not_blank)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun showKeyboard(mActivity: Activity, mEditText: View) {
        mEditText.requestFocus()
        val imm =
            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT)
    }


    // All three fields are checked without short-circuiting, so every failing field shows its
    // error at once. For example, a blank name with password "abc12" sets the blank-field error on
    // the name and the length error on the password, then returns false.
    private fun isValid(): Boolean {
        var isProfileNameValid = false
        var isEmailValid = false
        var isPasswordValid = false
        if (tetProfileName != null && tetProfileName.text.toString().trim().isNotEmpty()) {
            // A non-blank name that the server rejected fails here without setting a new error, so
            // the rejection message from checkProfileName stays visible.
            if (validProfileName) {
                tillProfileName.error = null
                isProfileNameValid = true
            }
        } else {
            tillProfileName.error = getString(R.string.field_can_not_blank)
        }

        if (!AppConstant.IS_SIGNINBY_EMAIL) {
            if (tetEmail != null && tetEmail.text.toString().trim().isNotEmpty()) {
                if (AppConstant.isEmailValid(tetEmail.text.toString())) {
                    if (emailValid) {
                        isEmailValid = true
                        tillEmail.error = null
                    }
                } else {
                    tillEmail.error = getString(R.string.err_email_not_valid)
                }
            } else {
                tillEmail.error = getString(R.string.field_can_not_blank)
            }
        } else {
            // With email sign-in, the email field is not checked at all.
            isEmailValid = true
        }

        if (!isGoogleSignIn) {
            if (tetPassword != null && tetPassword.text.toString().trim().isNotEmpty()) {
                // Passwords are trimmed before measuring, so "  abcde  " counts as 5 characters
                // and is rejected, while "abcdef" passes.
                if (tetPassword.text.toString().trim().length < 6) {
                    tilUserPassword.error = getString(R.string.password_length_must_be_6)
                } else {
                    tilUserPassword.error = null
                    isPasswordValid = true
                }
            } else {
                tilUserPassword.error = getString(R.string.field_can_not_blank)
            }
            /*is google signin*/
        } else{
            // With Google sign-in, no password is required.
            isPasswordValid=true
        }
        return isProfileNameValid && isEmailValid && isPasswordValid

    }


    private fun checkEmail() {

        val hashMap = HashMap<String, Any>()
        // Keeps the exact text that was sent, so the reply can be matched against what the field
        // holds when it arrives.
        val sentEmail = tetEmail.text.toString()
        // The email is passed through AppConstant.encryptData before it goes into the request map.
        hashMap["email"]= AppConstant.encryptData(sentEmail)
        val call = restInterface!!.checkEmail(hashMap)
        call.enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                // Drops replies for text the user has since changed, so an older reply cannot
                // overwrite emailValid for the current address.
                if (sentEmail != tetEmail.text.toString()) return
                if (body.status.equals("success", true)) {
                    // A duplicate address is recognised only by comparing the reply message with
                    // the email_already_exist string resource. Any other message with a success
                    // status counts as available.
                    if (body.message == getString(R.string.email_already_exist)) {
                        tetEmail.error = body.message
                        tillEmail.error = body.message;
                        emailValid = false
                    } else {
                        tetEmail.error = null
                        tillEmail.error = null
                        emailValid = true
                    }
                } else {
                    tetEmail.error = null
                    tillEmail.error = null
                    emailValid = true
                    Snackbar.make(contextScroolView, body.message, Snackbar.LENGTH_SHORT).show()
                }
            }

            // Network or server errors show a snackbar but leave emailValid at its previous value.
            override fun onError(error: String) {
                Snackbar.make(contextScroolView, error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {

                Snackbar.make(contextScroolView, error, Snackbar.LENGTH_SHORT).show()
            }


        }))
    }


    private fun checkProfileName() {
        val hashMap = HashMap<String, Any>()
        hashMap["nickname"] = AppConstant.encryptData(tetProfileName.text.toString())
        // The nickname check is always sent with user_id "0".
        hashMap["user_id"] = "0"
        val call = restInterface!!.checkNickname(hashMap)
        call.enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {

                // Any non-success status marks the name invalid and shows the server message as
                // the field error. Errors in onError below leave validProfileName unchanged.
                if (body.status.equals("success", true)) {
                    tillProfileName.error = null
                    validProfileName = true
                } else {
                    tillProfileName.error = body.message
                    validProfileName = false
                }

            }

            override fun onError(error: String) {

                Snackbar.make(contextScroolView, error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                Snackbar.make(contextScroolView, error, Snackbar.LENGTH_SHORT).show()
            }

        }))

    }

    override fun onResume() {
        // The listener is a static slot on NetworkReceiver, so the activity that resumed most
        // recently receives connectivity callbacks.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        // The slot is cleared only if it still points at this activity, so a listener that another
        // screen registered later is not wiped.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection triggers a response, by showing the alert dialog. Reconnecting
        // shows nothing.
        if(!isConnected){
            AppConstant.showNetworkAlertDialog(this)
        }
    }


}
