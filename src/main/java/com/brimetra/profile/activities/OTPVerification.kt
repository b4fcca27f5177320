/*
 * Verifies a phone number with an SMS code through Firebase Phone Auth, then sends the user onward
 * according to the from_screen extra. init reads the number and country from the intent, starts a
 * 60-second countdown and calls sendOTP. sendOTP formats the number with libphonenumber and asks
 * Firebase for a code; onCodeSent stores the verification ID and starts the countdown ticking. A
 * typed code or an instant verification becomes a credential for signInWithPhoneAuthCredential. On
 * success, that method opens the registration, password-reset or phone-login screen, or updates
 * the number on the server through changeNumber.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import kotlinx.android.synthetic.main.activity_otp_verification.*

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Also registered as the connectivity listener while resumed, so losing the network raises an
 * alert dialog.
 */
class OTPVerification : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {

    lateinit var loading: BrimetraLoaderDialog
    private var countryCode: String? = null
    private var countryName: String? = null
    private var countryNameCode: String? = null
    /**
     * Seconds left in the countdown. runnableMethod's runnable decrements it on each tick, and
     * loadTimer resets it to 60.
     */
    var second: Long = 0
    var runnable: Runnable? = null
    var handler: Handler? = null
    private lateinit var restInterface: RestInterface
    /**
     * Set once a countdown has been started, so onResume knows it may need to rebuild the
     * runnable.
     */
    var isLoaderStart = false
    private var mobileNo: String? = null
    /**
     * Request code for the registration screen; onActivityResult compares against it to tell that
     * result apart from the phone-login one.
     */
    private var registrationCallback = 1001
    private var callBack = false
    /**
     * Request code for the phone-login password screen.
     */
    private var phoneLoginPaswordCallback = 11
    val receiver = NetworkReceiver()
    /**
     * Defaults to the registration flow when the activity is started without extras.
     */
    private var fromScreen = "registration"

    /**
     * Verification ID from Firebase's onCodeSent; it is empty until a code has been sent to this
     * instance.
     */
    var mVerificationId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_verification)

        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Dynamically registered here and unregistered in onDestroy, so the two calls must stay
        // paired.
        registerReceiver(receiver, filter)

        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        init()
    }

    private fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    private fun init() {
        loading = BrimetraLoaderDialog(this)
        val bundleExtra = intent.extras
        if (bundleExtra != null) {
            // The from_screen value picks both the title below and the branch taken after a
            // successful sign-in.
            fromScreen = bundleExtra.getString("from_screen").toString()
            mobileNo = bundleExtra.getString("mobileno").toString()
            countryCode = bundleExtra.getString("countrycode")
            countryName = bundleExtra.getString("countryname").toString()
            countryNameCode = bundleExtra.getString("countrynamecode").toString()
            callBack = bundleExtra.getBoolean("callback", false)
            tvSubTitle.text = getString(R.string.enter_otp_send_to) + " " + countryCode + mobileNo
            // The timer is prepared before the request goes out, but it only starts ticking when
            // onCodeSent runs it.
            loadTimer()
            sendOTP()
            if (fromScreen == "registration") {
                tvTitle.text = getString(R.string.verify_mobile_number)
            } else if (fromScreen == "forgot_password") {
                tvTitle.text = getString(R.string.forgot_password)
            } else {
                tvTitle.text = getString(R.string.mobile_number)
            }
        }

        ibtnBack.setOnClickListener {
            finish()
        }

        tvResendOTP.setOnClickListener {
            // Alpha doubles as the enabled flag: loadTimer dims the link to 0.24 and the countdown
            // restores it to 1 when it reaches zero, so taps during a countdown are ignored.
            if (tvResendOTP.alpha == 1f) {
                loadTimer()
                sendOTP()
            }
        }
        btnVerify.setOnClickListener {
            if (pvOTP != null) {
                if (pvOTP.text.toString().isNotEmpty()) {
                    // Only a 6-character code builds a credential; any other length shows the
                    // invalid-code message.
                    if (pvOTP.text.toString().length == 6) {

                        // Falls back to the ID that onCodeSent persisted, so a code can still be
                        // checked when this instance never received onCodeSent itself.
                        if (mVerificationId == "") {
                            mVerificationId =
                                AppPreference(applicationContext).getOTPVerificationID()
                                    .toString()
                        }

                        val credential: PhoneAuthCredential = PhoneAuthProvider.getCredential(
                            mVerificationId, pvOTP.text.toString()
                        )

                        signInWithPhoneAuthCredential(credential)
                    } else {
                        Snackbar.make(
                            contextView, getString(R.string.invalid_code),
                            Snackbar.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    Snackbar.make(contextView, "Please enter OTP...", Snackbar.LENGTH_SHORT)
                        .show()
                }
            } else {
                Snackbar.make(contextView, "Please enter OTP...", Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun loadTimer() {
        // The label is reset at once so it shows a full minute before the first tick arrives.
        tvCodeExpire.text = "Code expires in 00:60"
        tvResendOTP.alpha = 0.24f
        // Cancels any pending tick of an earlier countdown before a new handler replaces it;
        // otherwise two loops would decrement the counter.
        while (handler != null) {
            handler!!.removeCallbacks(runnable!!)
            break
        }
        second = 60
        isLoaderStart = true
        handler = Handler(Looper.getMainLooper())
        runnableMethod()
    }

    /**
     * Only builds the runnable and does not post it. The first run comes from onCodeSent, and each
     * run reschedules itself.
     */
    private fun runnableMethod() {
        runnable = object : Runnable {
            override fun run() {
                // Worked example: the first run turns 60 into 59 and shows "00:59". After 59
                // further one-second ticks, second reaches 0, "00:00" is shown, the resend link is
                // enabled and nothing more is posted.
                second -= 1
                val sec = String.format("%02d", second)
                val codeExpire = "Code expires in 00:$sec"
                tvCodeExpire.text = codeExpire
                if (second <= 0) {
                    tvResendOTP.alpha = 1f
                    tvCodeExpire.text = "Code expires in 00:00"
                } else {
                    handler!!.postDelayed(this, 1000)
                }
            }
        }
    }

    private fun sendOTP() {
        if (!loading.isShowing)
            loading.show()

        // Strip a leading zero before formatting the number
        var String11 = mobileNo
        // Requires mobileNo to be set, which init does only when extras are present.
        if (mobileNo!!.startsWith("0")) {
            String11 = mobileNo?.drop(1)
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        var phoneNumber = ""

        try {
            // countryNameCode is the region used to read the number. For example, "7400123456"
            // with region "GB" is formatted as "+44 7400 123456", the international form passed to
            // Firebase.
            val phoneNumberProto = phoneUtil.parse(String11, countryNameCode)
            phoneNumber =
                phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            // An unparseable number stops here: no code is requested, and the countdown started by
            // the caller is never run.
            System.err.println("NumberParseException was thrown: $e")
            loading.dismiss()
            Snackbar.make(contextView, "Invalid mobile number", Snackbar.LENGTH_SHORT)
                .show()
            return
        }

        val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Firebase can verify without the user typing a code; the credential then goes
                // straight to sign-in.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    Log.d("brimetra", "onVerificationCompleted:$credential")

                    loading.dismiss()
                    signInWithPhoneAuthCredential(credential)
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    loading.dismiss()

                    Snackbar.make(contextView, e.message!!, Snackbar.LENGTH_SHORT)
                        .show()
                    Log.e("::::ROBIN:::", "onVerificationFailed:::::$e")

                    Log.w("brimetra", "onVerificationFailed", e)
                }

                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken
                ) {
                    super.onCodeSent(verificationId, token)
                    // The SMS verification code has been sent to the provided phone number, we
                    // now need to ask the user to enter the code and then construct a credential
                    // by combining the code with a verification ID.
                    Log.d("brimetra", "onCodeSent:$verificationId")

                    loading.dismiss()

                    // Starts the countdown that loadTimer prepared. The first tick happens
                    // immediately, and the next ones follow each second.
                    runnable!!.run()
                    Toast.makeText(
                        this@OTPVerification,
                        getString(R.string.otp_send_to_mobileno),
                        Toast.LENGTH_SHORT
                    ).show()
                    showKeyboard(
                        this@OTPVerification,
                        pvOTP
                    )
                    // Persisted so the verify button can still find the ID when mVerificationId is
                    // empty.
                    AppPreference(applicationContext).setOTPVerificationID(verificationId)

                    mVerificationId = verificationId
                }
            })          // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }


    /**
     * Shared by the manual verify button and by Firebase's automatic verification.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        if (!loading.isShowing)
            loading.show()

        FirebaseAuth.getInstance()
            .signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information

                    if (handler != null) {
                        // Stops the countdown so no further ticks touch the views after a
                        // successful sign-in.
                        handler!!.removeCallbacks(runnable!!)
                    }
                    AppConstant.IS_SIGNINBY_EMAIL = false
                    // Each branch other than the last dismisses the loader and returns early. The
                    // final dismiss covers the last branch and the failure path.
                    if (fromScreen == "registration") {
                        val i = Intent(this, EnterProfileEmailPassword::class.java)
                        i.putExtra("mobileno", mobileNo)
                        i.putExtra("countrycode", countryCode)
                        i.putExtra("countryname", countryName)
                        i.putExtra("callback", callBack)
                        i.putExtra("callback", callBack)
                        i.putExtra("is_google_signin", false)
                        startActivityForResult(i, registrationCallback)
                        loading.dismiss()
                        return@addOnCompleteListener
                    } else if (fromScreen == "forgot_password") {
                        val i = Intent(this, EnterNewPassword::class.java)
                        i.putExtra("mobileno", mobileNo)
                        // This screen is started without a request code, and this activity stays
                        // open underneath it.
                        startActivity(i)

                        loading.dismiss()
                        return@addOnCompleteListener
                    } else {
                        val userData = AppPreference(this@OTPVerification).getUserData()
                        // A user whose number is already marked verified is changing their number,
                        // so the server is updated instead of asking for a password.
                        if (userData != null && userData.is_mobile_verified == 1)
                            changeNumber()
                        else {
                            val i = Intent(this, EnterPasswordForPhoneLogin::class.java)
                            i.putExtra("mobileno", mobileNo)
                            i.putExtra("countrycode", countryCode)
                            startActivityForResult(i, phoneLoginPaswordCallback)

                        }
                    }
                } else {
                    Snackbar.make(contextView, "Invalid code...", Snackbar.LENGTH_SHORT)
                        .show()
                }
                loading.dismiss()
            }
    }

    /**
     * Passes a successful child result back to this activity's caller and closes this screen; any
     * other result leaves the user here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == registrationCallback) {
            // A registration result is forwarded only when the caller asked for a callback;
            // otherwise this screen stays open.
            if (resultCode == Activity.RESULT_OK && callBack) {
                setResult(RESULT_OK)
                finish()
                return
            }
        } else if (requestCode == phoneLoginPaswordCallback) {
            if (resultCode == Activity.RESULT_OK) {
                val returnIntent = Intent()
                // Forwards the number the phone-login screen returned, not this activity's own
                // mobileNo.
                returnIntent.putExtra("mobileno", data!!.getStringExtra("mobileno"))
                setResult(RESULT_OK, returnIntent)
                finish()
                return
            }
        }
    }

    /**
     * Sends the new number to the server. The number and country code are passed through
     * AppConstant.encryptData, and the verified flag is sent as the string "true".
     */
    private fun changeNumber() {
        if (!loading.isShowing)
            loading.show()

        val map = HashMap<String, Any>()
        map["mobile_number"] = AppConstant.encryptData(mobileNo!!)
        map["country_code"] = AppConstant.encryptData(countryCode!!)
        map["is_mobile_verified"] = "true"
        restInterface.updateMobileNumber(map)
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                override fun onSuccess(body: SingleCompetitionDataMode) {
                    loading.dismiss()
                    // Success is decided by the body's status text, compared case-insensitively,
                    // not by the HTTP result. Any other status shows the server's message and
                    // keeps the user here.
                    if (body.status.equals("success", ignoreCase = true)) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("mobileno", mobileNo)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    } else {
                        loading.dismiss()
                        Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                }
            }))
    }

    override fun onResume() {
        // The listener is a static field on NetworkReceiver, so each activity claims it on resume.
        NetworkReceiver.connectivityReceiverListener = this@OTPVerification
        // Rebuilds the tick runnable if a countdown was started and the runnable is gone. It is
        // not posted here.
        if (isLoaderStart && runnable == null) {
            runnableMethod()
        }
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // Cleared only if this instance still owns it, so a screen that took it over later keeps
        // its listener.
        if (NetworkReceiver.connectivityReceiverListener == this@OTPVerification) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        if (handler != null) {
            // Removes pending ticks so the runnable does not update views of a destroyed activity.
            handler!!.removeCallbacks(runnable!!)
        }
        super.onDestroy()
    }

    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection is acted on; reconnecting shows nothing.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }
}
