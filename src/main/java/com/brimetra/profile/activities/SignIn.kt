/*
 * The mobile path checks the form, then posts the Base64-encoded number, country code and password
 * with the device id and push token. The Google path clears the cached account, opens the chooser
 * for a result and posts the account's e-mail instead. Both paths pass a "success" status to
 * startSession. The remember box is read only after a successful mobile log-in. onActivityResult
 * serves two request codes: the SignUp result and the Google chooser result.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.databinding.ActivityLogInBinding
import com.brimetra.model.LoginResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.CommonFunctions

/**
 * Log-in with mobile number and password, or with Google. On success the session is stored as
 * SignUp and Start_Profile_Screen store it; a "callback" caller gets RESULT_OK back, any other
 * caller is replaced by MainActivity.
 */
class SignIn : AppCompatActivity() {

    private lateinit var binding: ActivityLogInBinding
    private lateinit var mSignInClient: GoogleSignInClient

    lateinit var loading: BrimetraLoaderDialog
    /**
     * Request code for SignUp; its RESULT_OK is passed on to a callback caller in
     * onActivityResult.
     */
    private val registrationCallback: Int = 1001
    /**
     * Read once from the "callback" extra and handed on under the same extra to SignUp and
     * EnterProfileEmailPassword.
     */
    private var callBack: Boolean = false
    private var commonFunctions: CommonFunctions? = null

    /**
     * Set in onCreate; login and callGmailSignIn dereference it with !!, so they must not run
     * before onCreate.
     */
    private var restInterface: RestInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loading = BrimetraLoaderDialog(this)
        commonFunctions = CommonFunctions()
        callBack = intent.getBooleanExtra("callback", false)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)

        binding.signInButton.setSize(SignInButton.SIZE_WIDE)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestProfile()
            .build()
        mSignInClient = GoogleSignIn.getClient(this, gso)

        binding.ccpCountryCode.setDefaultCountryUsingNameCode(AppConstant.getUserCountry(this))
        // Selects the default country, so selectedCountryCode, which login sends, matches the
        // label, for example "IN +91".
        binding.ccpCountryCode.setCountryForPhoneCode(binding.ccpCountryCode.defaultCountryCode.toInt())
        binding.tvCountryCode.text = binding.ccpCountryCode.defaultCountryNameCode + " " + binding.ccpCountryCode.defaultCountryCodeWithPlus

        // The remembered number and password fill the form until remember is unticked at a log-in.
        val preference = AppPreference(this)
        binding.mcbRememberPassword.isChecked = preference.isRememberedMe()
        if (preference.isRememberedMe() && !preference.getRememberedMobile().isNullOrEmpty()) {
            // The remembered country code is the numeric phone code saved at a remembered log-in,
            // so toInt can read it.
            binding.ccpCountryCode.setCountryForPhoneCode(preference.getRememberedCountryCode()!!.toInt())
            binding.tvCountryCode.text = preference.getRememberedCountryCodeFull()
            binding.tietMobileNumbers.setText(preference.getRememberedMobile())
            binding.tietPassword.setText(preference.getRememberedPassword())
        }

        // Keeps the label in step with the picker; this label is what a remembered log-in stores.
        binding.ccpCountryCode.setOnCountryChangeListener {
            binding.tvCountryCode.text = binding.ccpCountryCode.selectedCountryNameCode + " " + binding.ccpCountryCode.selectedCountryCodeWithPlus
        }

        binding.btnSignIn.setOnClickListener {
            loginWithMobileNumber()
        }

        binding.signInButton.setOnClickListener {
            // Clearing the cached Google account makes the chooser appear each time instead of
            // reusing the last account.
            mSignInClient.signOut()
            // 1699 is the request code for the Google sign-in result, as in SignUp
            startActivityForResult(mSignInClient.signInIntent, 1699)
        }

        binding.tvForgotPassword.setOnClickListener {
            startActivity(Intent(this@SignIn, ForgotPassword::class.java))
        }

        binding.tvCreateAccount.setOnClickListener {
            val intent = Intent(this@SignIn, SignUp::class.java)
            intent.putExtra("callback", callBack)
            startActivityForResult(intent, registrationCallback)
        }

        binding.ibtnBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The same length rule as SignUp: nine digits, not counting a leading 0. The password must
     * not be blank.
     */
    private fun loginWithMobileNumber() {
        val mobile = binding.tietMobileNumbers.text.toString().trim()
        // Only one leading 0 is removed and only the length is checked: "0712345678" becomes
        // "712345678" (9 characters, accepted), while "71234567" has 8 and is rejected.
        if (mobile.removePrefix("0").length < 9) {
            binding.tietMobileNumbers.error = getString(R.string.err_mobilenumber_not_valid)
        } else if (binding.tietPassword.text.toString().trim().isEmpty()) {
            binding.tietPassword.error = getString(R.string.field_can_not_blank)
        } else {
            login()
        }
    }

    private fun login() {
        // The loader is shown only once even if a second tap comes before the answer.
        if (!loading.isShowing) {
            loading.show()
        }
        var mobileNumber = binding.tietMobileNumbers.text.toString().trim()
        // Both "712345678" and "0712345678" are sent as "0712345678"; the remembered number is the
        // field text as typed, not this form.
        if (!mobileNumber.startsWith("0")) {
            mobileNumber = "0" + mobileNumber
        }
        val password = binding.tietPassword.text.toString().trim()

        val hashMap = HashMap<String, Any>()
        // encryptData Base64-encodes the personal fields; the device id, token and platform are
        // sent as they are.
        hashMap["mobile"] = AppConstant.encryptData(mobileNumber)
        hashMap["country_code"] = AppConstant.encryptData(binding.ccpCountryCode.selectedCountryCode)
        hashMap["password"] = AppConstant.encryptData(password)
        hashMap["device_number"] = AppConstant.getDeviceId(this)
        hashMap["device_token"] = AppPreference(applicationContext).getToken().toString()
        hashMap["platform"] = "android"

        restInterface!!.login(hashMap).enqueue(RestCallback(this, object : RestCallback.OnResponseListener<LoginResponce> {
            override fun onSuccess(response: LoginResponce) {
                loading.dismiss()
                // The status is compared ignoring case; a 2xx answer with any other status shows
                // the server's message and starts no session.
                if (response.status.equals("success", true)) {
                    if (binding.mcbRememberPassword.isChecked) {
                        // Remembered values change only after a successful log-in; unticking the
                        // box clears them all, so the form starts empty next time.
                        AppPreference(this@SignIn).setRememberMobilePass(true, binding.tvCountryCode.text.toString(), "",
                            binding.ccpCountryCode.selectedCountryCode, binding.tietMobileNumbers.text.toString().trim(), password)
                    } else {
                        AppPreference(this@SignIn).setRememberMobilePass(false, "", "", "", "", "")
                    }
                    // Called after the remembered fields are written, since a callback caller
                    // finishes this screen inside startSession.
                    startSession(response)
                } else {
                    commonFunctions?.showErrorDialog(this@SignIn, response.message)
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                commonFunctions?.showErrorDialog(this@SignIn, error)
            }

            // A 401 at log-in is shown like any other error.
            override fun onUnauthorized(error: String) {
                loading.dismiss()
                commonFunctions?.showErrorDialog(this@SignIn, error)
            }
        }))
    }

    /**
     * Stores the log-in answer as the other log-in paths do, then returns to the caller or opens
     * MainActivity.
     */
    private fun startSession(response: LoginResponce) {
        AppPreference(this@SignIn).setIsLogin(true)
        AppPreference(this@SignIn).setAccessToken(response.token.access_token)
        // A success answer must carry data, or the !! throws after the log-in flag and token are
        // already stored.
        AppPreference(this@SignIn).saveUserData(response.data!!)
        // The e-mail is read back from the user data just saved, not from the answer directly.
        AppPreference(applicationContext).setEmail(AppPreference(this@SignIn).getUserData()?.email.toString())

        if (callBack) {
            setResult(RESULT_OK)
            finish()
        } else {
            // These flags, together with finishAffinity, clear this screen and the ones below it,
            // so Back does not return to log-in.
            val intent = Intent(this@SignIn, MainActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            startActivity(intent)
            finishAffinity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The two request codes differ, so at most one of these branches acts; without a callback
        // caller a finished SignUp leaves this screen open.
        if (requestCode == registrationCallback && resultCode == RESULT_OK && callBack) {
            setResult(RESULT_OK)
            finish()
        }

        // A cancelled chooser or an empty result shows the same toast as a failed sign-in.
        if (requestCode == 1699) {
            if (resultCode == RESULT_OK && data != null) {
                loginWithGoogle(data)
            } else {
                Toast.makeText(this@SignIn, R.string.unable_to_signin_with_google, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun loginWithGoogle(data: Intent) {
        try {
            // getResult throws ApiException when Google sign-in failed; that case is caught below.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            if (account != null) {
                callGmailSignIn(account)
            } else {
                Toast.makeText(this@SignIn, R.string.unable_to_signin_with_google, Toast.LENGTH_LONG).show()
            }
        } catch (e: ApiException) {
            Toast.makeText(this@SignIn, R.string.unable_to_signin_with_google, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The Google answer is handled as in SignUp: a known e-mail logs in, an unknown one goes on to
     * profile creation.
     */
    private fun callGmailSignIn(account: GoogleSignInAccount) {
        if (!loading.isShowing) {
            loading.show()
        }

        val hashMap = HashMap<String, Any>()
        hashMap["device_number"] = AppConstant.getDeviceId(this)
        hashMap["device_token"] = AppPreference(applicationContext).getToken().toString()
        // The e-mail is present because the options built in onCreate call requestEmail.
        hashMap["email_address"] = AppConstant.encryptData(account.email!!)
        hashMap["platform"] = "android"

        restInterface!!.gmailLogin(hashMap).enqueue(RestCallback(this, object : RestCallback.OnResponseListener<LoginResponce> {
            override fun onSuccess(response: LoginResponce) {
                loading.dismiss()
                // Only "success" ignores case; "error", matched exactly, means the e-mail has no
                // account yet. The third status comes from a string resource, and any other status
                // only dismisses the loader.
                if (response.status.equals("success", true)) {
                    startSession(response)
                } else if (response.status.equals("error")) {
                    // The stored e-mail and IS_SIGNINBY_EMAIL are set before the profile screen
                    // opens, so that screen can read them.
                    AppPreference(applicationContext).setEmail(account.email!!)
                    AppConstant.IS_SIGNINBY_EMAIL = true
                    val intent = Intent(this@SignIn, EnterProfileEmailPassword::class.java)
                    intent.putExtra("mobileno", "")
                    intent.putExtra("countrycode", "")
                    intent.putExtra("countryname", "")
                    intent.putExtra("callback", callBack)
                    intent.putExtra("is_google_signin", true)
                    // This screen is not finished, so it stays below the profile screen in the
                    // back stack.
                    startActivity(intent)
                } else if (response.status.equals(getString(R.string.email_not_verified))) {
                    commonFunctions?.showErrorDialog(this@SignIn, getString(R.string.account_already_link_to_this_email_address))
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                commonFunctions?.showErrorDialog(this@SignIn, error)
            }

            // As with mobile log-in, a 401 is shown as a plain error dialog.
            override fun onUnauthorized(error: String) {
                loading.dismiss()
                commonFunctions?.showErrorDialog(this@SignIn, error)
            }
        }))
    }
}
