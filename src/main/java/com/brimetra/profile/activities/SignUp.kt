/*
 * Runs the sign-up screen, which offers two routes: a mobile number checked against the server
 * before the OTP step, or Google sign-in followed by a server login by e-mail. The OTP button's
 * alpha also serves as its enabled state: 0.24 means blocked and 1 means allowed. The text
 * watcher, the terms checkbox, the country picker and the server check all set that alpha, and
 * goToNextActivity reads it back. The flag proceedAfterCheck decides whether a successful
 * availability check should go on to the OTP screen. The callBack extra decides whether a finished
 * sign-in returns RESULT_OK to the caller or opens MainActivity.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.LoginResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.CommonFunctions
import com.brimetra.utils.TextViewClickMovement

/**
 * Acts as the connectivity listener while resumed, and as the link-click listener for the terms
 * text through TextViewClickMovement.
 */
class SignUp : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener,
    TextViewClickMovement.OnTextViewClickMovementListener {

    /**
     * Built in onCreate with an options object that asks for e-mail, profile and an ID token; the
     * sign-in button handler and loginWithGoogle both depend on it.
     */
    private lateinit var mSignInClient: GoogleSignInClient

    lateinit var loading: BrimetraLoaderDialog
    /**
     * Request code for the SignIn screen; onActivityResult compares against it.
     */
    private val loginCallback: Int = 1001
    /**
     * Request code used when goToNextActivity starts OTPVerification.
     */
    private val codePhoneno: Int = 101
    /**
     * Holds the same value as loginCallback, so a result from SignIn matches this check as well.
     */
    private var registrationCallback: Int = 1001
    /**
     * Read from the "callback" extra in init. When true, a finished sign-in returns RESULT_OK to
     * the caller instead of launching MainActivity. It is passed on to every screen started from
     * here.
     */
    private var callBack: Boolean = false
    /**
     * Set to true only by the OTP button and to false by the country picker, so checkPhoneNo moves
     * to the OTP screen only when the user asked for it.
     */
    private var proceedAfterCheck: Boolean = false
    /**
     * Assigned only inside the country-change listener, so reading it before a country is picked
     * would throw.
     */
    private lateinit var countryCode: String
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    val receiver = NetworkReceiver()
    /**
     * Created in init. Until then the null-safe calls that use it show nothing.
     */
    private var commonFunctions: CommonFunctions? = null

    private var restInterface: RestInterface? = null

    /**
     * The order of steps matters: views and clients are set up first, then the country is
     * restored, then listeners are attached, and init runs last. init reads the intent and
     * attaches the remaining listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)

        loading = BrimetraLoaderDialog(this)

        // The Google options request an ID token for the given web client ID along with e-mail and
        // profile.
        findViewById<SignInButton>(R.id.sign_in_button).setSize(SignInButton.SIZE_WIDE)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestProfile()
            .build()
        mSignInClient = GoogleSignIn.getClient(this, gso)

        // Listens for the connectivity broadcast; NetworkReceiver passes changes to whichever
        // listener onResume installed.
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)

        restInterface = RestClient.getClient(this).create(RestInterface::class.java)

        // First selects the default country from the user's country name code. The next call
        // re-selects it by its numeric phone code, which parseInt requires to be digits.
        val country = AppConstant.getUserCountry(this)
        findViewById<CountryCodePicker>(R.id.ccpCountryCode).setDefaultCountryUsingNameCode(country)

        findViewById<CountryCodePicker>(R.id.ccpCountryCode).setCountryForPhoneCode(
            Integer.parseInt(
                findViewById<CountryCodePicker>(R.id.ccpCountryCode).defaultCountryCode
            )
        )
        // The label shows the name code and the dial code, for example "GB +44".
        val defaultCountryText =
            findViewById<CountryCodePicker>(R.id.ccpCountryCode).defaultCountryNameCode + " " + findViewById<CountryCodePicker>(
                R.id.ccpCountryCode
            ).defaultCountryCodeWithPlus
        findViewById<TextView>(R.id.tvCountryCode).text = defaultCountryText

        // A dimmed button means the OTP request is not allowed yet
        findViewById<Button>(R.id.btnOTP).alpha = 0.24f

        // A country code saved with the user data overrides the default, but only when it is
        // neither null nor empty. It must be numeric, or parseInt throws.
        val country_code: String? = AppPreference(this@SignUp).getUserData()?.country_code
        if (country_code != "" && country_code != null) {
            findViewById<CountryCodePicker>(R.id.ccpCountryCode).setCountryForPhoneCode(
                Integer.parseInt(AppPreference(this).getUserData()!!.country_code)
            )
            val savedCountryText =
                findViewById<CountryCodePicker>(R.id.ccpCountryCode).selectedCountryNameCode + " " + findViewById<CountryCodePicker>(
                    R.id.ccpCountryCode
                ).selectedCountryCodeWithPlus
            findViewById<TextView>(R.id.tvCountryCode).text = savedCountryText
        }

        findViewById<SignInButton>(R.id.sign_in_button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // Signing out first makes Google show the account chooser every time instead of
                // reusing the last account.
                mSignInClient.signOut()

                // 1699 is the request code for the Google sign-in result
                startActivityForResult(mSignInClient.signInIntent, 1699);
            }
        })

        // Updates the OTP button on each edit: it becomes fully opaque once the trimmed text has
        // at least 9 characters. This check counts a leading zero, while loginWithMobileNumber
        // does not. So "071234567" lights the button but is rejected on click.
        findViewById<TextInputEditText>(R.id.tietMobileNumbers).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The view lookup is repeated here; the else branch dims the button and shows the
                // blank-field error if it returns null.
                if (findViewById<TextInputEditText>(R.id.tietMobileNumbers) != null) {

                    if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                            .trim().isNotEmpty()
                    ) {


                        if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                                .trim().length >= 9
                        ) {

                            findViewById<Button>(R.id.btnOTP).alpha = 1f
                        } else {
                            findViewById<Button>(R.id.btnOTP).alpha = 0.24f

                        }
                    } else {
                        // Empty or whitespace-only input dims the button and marks the field as
                        // blank.
                        findViewById<Button>(R.id.btnOTP).alpha = 0.24f
                        findViewById<TextInputEditText>(R.id.tietMobileNumbers).setError(getString(
                                                R.string.field_can_not_blank
                                            )
                        )
                    }
                } else{
                    findViewById<Button>(R.id.btnOTP).alpha = 0.24f
                    findViewById<TextInputEditText>(R.id.tietMobileNumbers).setError(getString(
                                        R.string.field_can_not_blank
                                    )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        init()
    }

    /**
     * Asks the server whether the number is free. Both the mobile number and the dial code are
     * sent through AppConstant.encryptData.
     */
    private fun checkPhoneNo() {
        val hashMap: HashMap<String, Any> = HashMap<String, Any>()

        var mobileNumber =
            findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()

        // The number is normalised to start with "0", for example "712345678" becomes
        // "0712345678". goToNextActivity does the same, so the checked number and the number
        // passed on are identical.
        if (!mobileNumber.startsWith("0")) {
            mobileNumber = "0" + mobileNumber
        }

        hashMap["mobile"] = AppConstant.encryptData(mobileNumber)
        // selectedCountryCode is the dial code without "+".
        hashMap["country_code"] =
            AppConstant.encryptData(findViewById<CountryCodePicker>(R.id.ccpCountryCode).selectedCountryCode)

        restInterface!!.checkPhoneNo(hashMap).enqueue(RestCallback<APIResponse>(
            this@SignUp,
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(response: APIResponse) {
                    // The status match ignores case.
                    if (response.status.equals("success", true)) {

                        // A "success" reply counts as available only when its message equals the
                        // mobile_not_found string. Any other message means the number is taken: it
                        // is shown as the field error and the button is dimmed.
                        if (response.message == getString(R.string.mobile_not_found)) {
                            findViewById<TextInputEditText>(R.id.tietMobileNumbers).error = null
                            findViewById<Button>(R.id.btnOTP).alpha = 1f

                            // The country picker runs this check with proceedAfterCheck false, so
                            // only the button click leads on to the OTP screen.
                            if (proceedAfterCheck) {
                                goToNextActivity()
                            }

                        } else {
                            findViewById<Button>(R.id.btnOTP).alpha = 0.24f
                            findViewById<TextInputEditText>(R.id.tietMobileNumbers).error =
                                response.message
                        }
                    } else {
                        // A non-success status shows the server message in a dialog and leaves the
                        // button state as it is.
                        commonFunctions?.showErrorDialog(this@SignUp, response.message)
                    }

                }

                override fun onError(error: String) {
                    commonFunctions?.showErrorDialog(this@SignUp, error)

                }

                override fun onUnauthorized(error: String) {
                    commonFunctions?.showErrorDialog(this@SignUp, error)

                }
            }))
    }

    /**
     * Goes ahead only when the button is fully opaque, so any path that last dimmed it blocks
     * navigation. The current number and country details are sent to OTPVerification under fixed
     * extra keys.
     */
    private fun goToNextActivity() {
        if (findViewById<Button>(R.id.btnOTP).alpha == 1f) {
            val intent = Intent(this@SignUp, OTPVerification::class.java)
            intent.putExtra("from_screen", "registration")
            intent.putExtra("callback", callBack)

            var mobileNumber =
                findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()

            if (!mobileNumber.startsWith("0")) {
                mobileNumber = "0" + mobileNumber
            }

            intent.putExtra(
                "mobileno", mobileNumber
            )

            intent.putExtra(
                "countrycode", findViewById<CountryCodePicker>(R.id.ccpCountryCode)
                    .selectedCountryCodeWithPlus
            )
            intent.putExtra(
                "countryname", findViewById<CountryCodePicker>(R.id.ccpCountryCode)
                    .selectedCountryName
            )
            intent.putExtra(
                "countrynamecode",
                findViewById<CountryCodePicker>(R.id.ccpCountryCode).selectedCountryNameCode
            )
            // Started for result so that onActivityResult can close this screen when callBack is
            // set.
            startActivityForResult(intent, codePhoneno)
        }
    }

    /**
     * Reads the caller's callback flag and wires up the terms text, the checkbox, the buttons and
     * the country picker.
     */
    private fun init() {

        commonFunctions = CommonFunctions()

        val extras = intent.extras
        if (extras != null) {
            // Defaults to false when the extra is missing.
            callBack = extras!!.getBoolean("callback", false)
        }

        findViewById<TextView>(R.id.tvTerms).isClickable = true
        // TextViewClickMovement routes taps on the links back to onLinkClicked and onLongClick on
        // this activity.
        findViewById<TextView>(R.id.tvTerms).movementMethod = TextViewClickMovement(this, this)
        val text = "<font color=#ffffff>I have read and agree on the </font>" +
                " <font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms of Services</a></font>" +
                " <font color=#ffffff>and </font>" +
                "<font color=#007fff><a href=\"https://Google.privacypolicy.com\">Privacy Policy.</a></font>"
        // The anchor texts here must match the strings compared in onLinkClicked exactly,
        // including the trailing period in "Privacy Policy.".
        findViewById<TextView>(R.id.tvTerms).text = Html.fromHtml(
            text,
            Html.FROM_HTML_MODE_COMPACT
        )

        // Checking the box re-runs the 9-character test and lights the button only if it passes.
        // Unchecking always dims the button.
        findViewById<MaterialCheckBox>(R.id.mcbTerms)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                    if (isChecked) {
                        if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                                .trim().length >= 9
                        ) {

                            findViewById<Button>(R.id.btnOTP).alpha = 1f
                        } else {
                            findViewById<Button>(R.id.btnOTP).alpha = 0.24f
                            findViewById<TextInputEditText>(R.id.tietMobileNumbers).setError(getString(
                                    R.string.err_mobilenumber_not_valid
                                )
                            )
                        }

                    } else {
                        findViewById<Button>(R.id.btnOTP).alpha = 0.24f

                    }
                }
            })

        // Does nothing unless the terms box is ticked. Otherwise it marks the request as
        // user-initiated and starts validation, which leads to checkPhoneNo and then
        // goToNextActivity.
        findViewById<Button>(R.id.btnOTP).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                if (findViewById<MaterialCheckBox>(R.id.mcbTerms).isChecked) {
                    proceedAfterCheck = true
                    loginWithMobileNumber()
                }

            }

        })

        // The callback flag is forwarded so that SignIn can report back the same way.
        findViewById<TextView>(R.id.tvSignIn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@SignUp, SignIn::class.java)
                intent.putExtra("callback", callBack)
                startActivityForResult(intent, loginCallback)

            }
        })

        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        // Changing country refreshes the label and, for a number of at least 9 trimmed characters,
        // re-checks availability without navigating.
        findViewById<CountryCodePicker>(R.id.ccpCountryCode).setOnCountryChangeListener(object :
            CountryCodePicker.OnCountryChangeListener {
            override fun onCountrySelected() {
                countryCode =
                    findViewById<CountryCodePicker>(R.id.ccpCountryCode).selectedCountryNameCode + " " + findViewById<CountryCodePicker>(
                        R.id.ccpCountryCode
                    ).selectedCountryCodeWithPlus
                findViewById<TextView>(R.id.tvCountryCode).text = countryCode

                if (findViewById<TextInputEditText>(R.id.tietMobileNumbers) != null) {

                    if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                            .trim().length > 0
                    ) {

                        if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                                .trim().length >= 9
                        ) {
                            proceedAfterCheck = false
                            checkPhoneNo()

                        }
                    }
                }
            }

        })
    }

    /**
     * Validates the length before any network call. A leading "0" is dropped before counting, so
     * "0712345678" gives 9 digits and passes, while "071234567" gives 8 and fails. Failures dim
     * the button and show err_mobilenumber_not_valid.
     */
    private fun loginWithMobileNumber() {
        if (findViewById<TextInputEditText>(R.id.tietMobileNumbers) != null && findViewById<TextInputEditText>(
                R.id.tietMobileNumbers
            ).text.toString().trim().length > 0
        ) {

            // A leading zero does not count towards the minimum length
            if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                    .startsWith("0")
            ) {

                if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                        .drop(1).trim().length >= 9
                ) {
                    checkPhoneNo()
                } else {
                    findViewById<Button>(R.id.btnOTP).alpha = 0.24f
                    findViewById<TextInputEditText>(R.id.tietMobileNumbers).setError(getString(
                            R.string.err_mobilenumber_not_valid
                        )
                    )
                }
            } else {

                if (findViewById<TextInputEditText>(R.id.tietMobileNumbers).text.toString()
                        .trim().length >= 9
                ) {
                    checkPhoneNo()
                } else {
                    findViewById<Button>(R.id.btnOTP).alpha = 0.24f
                    findViewById<TextInputEditText>(R.id.tietMobileNumbers).setError(getString(
                            R.string.err_mobilenumber_not_valid
                        )
                    )
                }
            }
        } else {
            findViewById<Button>(R.id.btnOTP).alpha = 0.24f
            findViewById<TextInputEditText>(R.id.tietMobileNumbers).setError(getString(R.string.err_mobilenumber_not_valid))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Matches on the visible link text. Both pages use id "1" and differ only in the "agreefor"
     * extra. Any other text is ignored.
     */
    override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
        if (linkText != null && linkText == "Terms of Services") {
            var intent: Intent? = null
            intent = Intent(this@SignUp, WebViewActivity::class.java)
            intent.putExtra("title", linkText)
            intent?.putExtra("id", "1")
            intent?.putExtra("agreefor", "termsOfServices")
            startActivity(intent)
        } else if (linkText != null && linkText == "Privacy Policy.") {
            var intent: Intent? = null
            intent = Intent(this@SignUp, WebViewActivity::class.java)
            intent?.putExtra("title", linkText)
            intent?.putExtra("id", "1")
            intent?.putExtra("agreefor", "privacyPolicy")
            startActivity(intent)
        }
    }

    /**
     * A long press on a link shows its text as a toast.
     */
    override fun onLongClick(text: String?) {
        Toast.makeText(this@SignUp, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * With RESULT_OK and callBack set, a result from OTPVerification or SignIn ends this screen
     * and passes RESULT_OK upward. The Google request code 1699 is handled separately, whatever
     * the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {

            if (requestCode == codePhoneno && callBack) {
                setResult(RESULT_OK)
                finish()
            }

            if (requestCode == registrationCallback && callBack) {
                setResult(RESULT_OK)
                finish()
            }

            if (requestCode == loginCallback && callBack) {
                setResult(RESULT_OK)
                finish()
            }
        }

        if (requestCode == 1699) {

            // A cancelled flow or missing data gives the same toast as a failed sign-in.
            if (resultCode == RESULT_OK && data != null) {

                loginWithGoogle(data)
            } else {
                Toast.makeText(
                    this@SignUp,
                    R.string.unable_to_signin_with_google,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed; the exception is caught and shown
     * as the generic failure toast.
     */
    private fun loginWithGoogle(data: Intent) {

        try {

            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = task.getResult(ApiException::class.java)

            if (account != null) {

                callGmailSignIn(account)

            } else {
                Toast.makeText(
                    this@SignUp,
                    R.string.unable_to_signin_with_google,
                    Toast.LENGTH_LONG
                ).show()
            }

        } catch (e: ApiException) {

            Toast.makeText(
                this@SignUp,
                R.string.unable_to_signin_with_google,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Logs in on the server with the Google e-mail (encrypted) plus the device ID and push token.
     * account.email is force-unwrapped, which relies on the e-mail scope requested in onCreate.
     */
    private fun callGmailSignIn(account: GoogleSignInAccount) {
        // Shows the loader only if it is not already visible. Each response path dismisses it.
        if (!loading.isShowing) {
            loading.show()
        }

        val hashMap = HashMap<String, Any>()
        hashMap["device_number"] = AppConstant.getDeviceId(this)
        hashMap["device_token"] = AppPreference(applicationContext).getToken().toString()
        hashMap["email_address"] = AppConstant.encryptData(account.email!!)
        hashMap["platform"] = "android"

        val call = restInterface!!.gmailLogin(hashMap)
        call.enqueue(
            RestCallback(
                this,
                object : RestCallback.OnResponseListener<LoginResponce> {
                    override fun onSuccess(response: LoginResponce) {

                        loading.dismiss()

                        // On success the login flag, access token, user data and e-mail are stored
                        // before leaving. Then either the caller receives RESULT_OK, or
                        // MainActivity opens and finishAffinity closes this task's activities.
                        if (response.status.equals("success", true)) {

                            AppPreference(this@SignUp).setIsLogin(true)
                            AppPreference(this@SignUp).setAccessToken(response.token.access_token)
                            // response.data is force-unwrapped, so a success reply must include
                            // user data.
                            AppPreference(this@SignUp).saveUserData(response.data!!)
                            AppPreference(applicationContext).setEmail(
                                AppPreference(this@SignUp).getUserData()?.email.toString())

                            if (callBack) {
                                setResult(RESULT_OK)
                                finish()

                            } else {

                                val intent = Intent(this@SignUp, MainActivity::class.java).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                startActivity(intent)
                                finishAffinity()
                            }
                        } else if (response.status.equals("error")) {
                            // No account for this Google e-mail yet, continue with profile creation
                            AppPreference(applicationContext).setEmail(account.email!!)
                            // Sets the shared flag that the profile flow reads. The phone extras
                            // are empty because no number was entered on this route.
                            AppConstant.IS_SIGNINBY_EMAIL = true
                            val intent =
                                Intent(this@SignUp, EnterProfileEmailPassword::class.java)
                            intent.putExtra("mobileno", "")
                            intent.putExtra("countrycode", "")
                            intent.putExtra("countryname", "")
                            intent.putExtra("callback", callBack)
                            intent.putExtra("is_google_signin", true)
                            startActivity(intent)

                        } else if (response.status.equals(getString(R.string.email_not_verified))) {
                            commonFunctions?.showErrorDialog(
                                this@SignUp,
                                getString(R.string.account_already_link_to_this_email_address)
                            )
                        }
                    }

                    override fun onError(error: String) {

                        loading.dismiss()
                        commonFunctions?.showErrorDialog(
                            this@SignUp,
                            error
                        )
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        commonFunctions?.showErrorDialog(
                            this@SignUp,
                            error
                        )
                    }
                })
        )
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Installs this activity as the listener for the static connectivity callback before
     * super.onResume.
     */
    override fun onResume() {
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onPause() {
        // Clears the static listener only if it still points here, so a listener set by another
        // screen in the meantime is kept.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Only a lost connection gets a response, an alert dialog; a restored connection is ignored.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }
}
