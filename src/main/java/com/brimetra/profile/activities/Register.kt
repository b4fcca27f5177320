/*
 * Drives a sign-up form. onCreate registers a connectivity receiver, builds the REST client,
 * loader and analytics, and reads the mobile number, country code, country name and callback flag
 * from the launching intent. init then wires the drop-downs, text watchers and buttons and
 * requests the country list. Email and profile name are checked with the server as the user types,
 * and the verdicts are kept in emailValid and validProfileName for isValid to read. Submitting
 * runs isValid over every field, then doRegister sends an encrypted map and, on success, opens
 * SignIn either for a result or as a fresh task.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.CountryData
import com.brimetra.model.LoginResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestCallback.OnResponseListener
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppConstant.Companion.DAYS
import com.brimetra.utils.AppConstant.Companion.GENDERLIST
import com.brimetra.utils.AppConstant.Companion.MONTHS
import com.brimetra.utils.AppConstant.Companion.getDeviceId
import com.brimetra.utils.AppConstant.Companion.isEmailValid
import com.brimetra.utils.AppConstant.Companion.showNetworkAlertDialog
import com.brimetra.utils.AppPreference
import com.brimetra.utils.TextViewClickMovement

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call

/**
 * Serves as its own connectivity listener and as the listener for link taps and long presses in
 * the terms text.
 */
class Register : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener, TextViewClickMovement.OnTextViewClickMovementListener {

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired over
     * the activity's life.
     */
    val receiver = NetworkReceiver()
    /**
     * Set from the launching intent; decides whether a successful sign-up opens SignIn for a
     * result or replaces the whole task.
     */
    private var callBack = false
    /**
     * Request code for SignIn; onActivityResult acts only on results carrying it.
     */
    private val loginCallback = 1001
    /**
     * Assigned in onCreate before init runs, because init calls doGetCountryAndState, which shows
     * it.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Filled once in init, and also the list that checkYearValid matches the year field against.
     */
    private val YEARS: ArrayList<String> = ArrayList()
    /**
     * Appended to by CountryStateCallback. It is empty until that reply arrives, so
     * checkCountryValid rejects any country before then.
     */
    internal val COUNTRYS: ArrayList<String> = ArrayList()
    private var STATES: ArrayList<String> = ArrayList()
    private var mobileNo : String? = null
    private var countryCode : String? = null
    /**
     * Preselected in the country field only if it exactly equals one of the fetched names.
     */
    internal var countryName : String? = null
    var countryStateModel: ArrayList<CountryData> = ArrayList()
    private lateinit var restInterface: RestInterface
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Last server verdict on the email. It starts true, so isValid accepts a well-formed email
     * before any reply has come back.
     */
    var emailValid : Boolean = true
    /**
     * Last server verdict on the profile name; starts true like emailValid and is only changed by
     * a successful checkProfileName reply.
     */
    var validProfileName : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // set network receiver
        val intentFilter = IntentFilter()
        // Connectivity changes reach onNetworkConnectionChanged through the receiver and the
        // static listener set in onResume.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, intentFilter)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val btnSignIn = findViewById<Button>(R.id.btnSubmit)
        // The button's alpha doubles as the terms-accepted flag. Submit only proceeds at exactly
        // 1.0f, so the button starts dimmed and only the check box below switches it between the
        // two values.
        btnSignIn.alpha = 0.24f
        findViewById<MaterialCheckBox>(R.id.mcbTerms).setOnClickListener {
            val mcbTerms = findViewById<MaterialCheckBox>(R.id.mcbTerms)
            if (mcbTerms.isChecked) {
                val btnSignUp = findViewById<Button>(R.id.btnSubmit)
                btnSignUp.alpha = 1.0f
            } else {
                val btnSignUp = findViewById<Button>(R.id.btnSubmit)
                btnSignUp.alpha = 0.24f
            }
        }

        val bundle: Bundle? = intent.extras
        if (bundle!=null){
            callBack = bundle.getBoolean("callback",false)
            // A missing extra makes getString return null, and Kotlin's nullable toString turns
            // that into the text "null". These fields stay Kotlin null only when no extras came at
            // all, and in that case the !! in doRegister throws.
            mobileNo = bundle.getString("mobileno").toString()
            countryCode = bundle.getString("countrycode").toString()
            countryName = bundle.getString("countryname").toString()
        }

        init()
    }

    private fun init() {
        // TYPE_NULL keeps the soft keyboard from editing the gender and country fields, leaving
        // the drop-down as the way to pick values.
        findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).inputType = InputType.TYPE_NULL

        findViewById<AutoCompleteTextView>(R.id.actCountry).inputType = InputType.TYPE_NULL

        // gender
        var adapter = ArrayAdapter<String>(this, R.layout.layout_drop_down_item, GENDERLIST)
        findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).setAdapter(adapter)
        findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).setDropDownBackgroundResource(
            android.R.color.transparent)
        // Both picking an item and pressing Done run the same check; the day, month and year
        // fields below are wired the same way with their own checks.
        findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkGenderValid()
            }
        })
        findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes Done; any other action returns false and keeps the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkGenderValid()
                    return true
                }
                return false
            }
        })

        // day
        adapter = ArrayAdapter(this, R.layout.layout_drop_down_item, DAYS)
        findViewById<AutoCompleteTextView>(R.id.actDay).setAdapter(adapter)
        findViewById<AutoCompleteTextView>(R.id.actDay).setDropDownBackgroundResource(
            android.R.color.transparent)
        findViewById<AutoCompleteTextView>(R.id.actDay).setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkDayValid()
            }
        })
        findViewById<AutoCompleteTextView>(R.id.actDay).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkDayValid()
                    return true
                }
                return false
            }
        })

        // month
        adapter = ArrayAdapter(this, R.layout.layout_drop_down_item, MONTHS)
        findViewById<AutoCompleteTextView>(R.id.actMonth).setAdapter(adapter)
        findViewById<AutoCompleteTextView>(R.id.actMonth).setDropDownBackgroundResource(
            android.R.color.transparent)
        findViewById<AutoCompleteTextView>(R.id.actMonth).setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkMonthValid()
            }
        })
        findViewById<AutoCompleteTextView>(R.id.actMonth).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkMonthValid()
                    return true
                }
                return false
            }
        })

        // For a current year of 1940+K, maxYear is 1940+K-16 and the list holds K-15 entries, so
        // users younger than 16 by calendar year cannot be picked.
        val currentYear = SimpleDateFormat("yyyy", Locale.ENGLISH).format(Date())
        val maxYear = currentYear.toInt()-16
        // The range is inclusive at both ends, and it is empty if the clock reads a year before
        // 1956.
        for (year in 1940 .. maxYear) {
            YEARS.add(year.toString())
        }
        adapter = ArrayAdapter(this, R.layout.layout_drop_down_item, YEARS)
        findViewById<AutoCompleteTextView>(R.id.actYear).setAdapter(adapter)
        findViewById<AutoCompleteTextView>(R.id.actYear).setDropDownBackgroundResource(
            android.R.color.transparent)
        findViewById<AutoCompleteTextView>(R.id.actYear).setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkYearValid()
            }
        })
        findViewById<AutoCompleteTextView>(R.id.actYear).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkYearValid()
                    return true
                }
                return false
            }
        })

        findViewById<TextView>(R.id.tvTerms).isClickable = true
        // Routes taps on the links in this text to onLinkClicked and long presses to onLongClick.
        findViewById<TextView>(R.id.tvTerms).movementMethod =
            TextViewClickMovement(this, this)
        // The visible link texts must match the strings onLinkClicked compares exactly, including
        // the trailing period in "Privacy Policy.".
        val text = Html.fromHtml("<font color=#ffffff>"+"I have read and agree on the "+"</font>"
                +" "+"<font color=#007fff><a href=\"https://Google.termsofservices.com\">"+"Terms of Services"+"</a></font>"
                +" "+"<font color=#ffffff>"+"and "+"</font>"
                +"<font color=#007fff><a href=\"https://Google.privacypolicy.com\">"+"Privacy Policy."+"</a></font>", Html.FROM_HTML_MODE_COMPACT)
        findViewById<TextView>(R.id.tvTerms).text = text  // link text color change

        findViewById<Button>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val btnSignUp = findViewById<Button>(R.id.btnSubmit)
                // The && short-circuits, so while the terms are unticked isValid never runs and no
                // field errors are shown.
                if (btnSignUp.alpha == 1.0f && isValid()){
                    doRegister()
                }
            }
        })

        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // finishAffinity closes this activity and the ones below it in the task, leaving
                // OTPVerification as the screen the user returns to.
                startActivity(Intent(this@Register, OTPVerification::class.java))
                finishAffinity()
            }
        })

        // Runs after the other drop-downs are wired; the callback fills the country list and
        // attaches the country listeners once the reply arrives.
        doGetCountryAndState()

        findViewById<TextInputEditText>(R.id.tietEmail).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every change to a well-formed email sends a new server check, while malformed or
                // empty text only sets a local error without touching emailValid.
                if (findViewById<TextInputEditText>(R.id.tietEmail) != null && findViewById<TextInputEditText>(R.id.tietEmail).text.toString().length != 0){
                    if (isEmailValid(findViewById<TextInputEditText>(R.id.tietEmail).text.toString())) {
                        checkEmail()
                    } else {
                        findViewById<TextInputLayout>(R.id.tilEmail).error = getString(R.string.err_email_not_valid)
                    }
                } else {
                    findViewById<TextInputLayout>(R.id.tilEmail).error = getString(R.string.field_can_not_blank)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<TextInputEditText>(R.id.tietProfileName).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (findViewById<TextInputEditText>(R.id.tietProfileName) != null && findViewById<TextInputEditText>(R.id.tietProfileName).text.toString().length != 0){
                    checkProfileName()
                } else {
                    // This error is set on the edit text itself, unlike the other fields, whose
                    // errors go on their TextInputLayout.
                    findViewById<TextInputEditText>(R.id.tietProfileName).error = getString(R.string.field_can_not_blank)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * Sends the encrypted email and maps the reply onto emailValid and the email error. A success
     * status whose message equals the email_already_exist string marks the email taken, and any
     * other success clears it. A non-success status or a failed call only shows a snackbar and
     * leaves emailValid as it was.
     */
    private fun checkEmail() {
        val data: HashMap<String, Any> = HashMap()
        data["email"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietEmail).text.toString())

        restInterface.checkEmail(data).enqueue(RestCallback(this, object : OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                if (body.status.equals("success", ignoreCase = true)) {
                    if (body.message == getString(R.string.email_already_exist)) {
                        findViewById<TextInputLayout>(R.id.tilEmail).error = body.message
                        emailValid = false
                    } else {
                        findViewById<TextInputLayout>(R.id.tilEmail).error = null
                        emailValid = true
                    }
                } else {
                    Snackbar.make(findViewById(R.id.contextView), body.message, Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String) {
                Snackbar.make(findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                Snackbar.make(findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }
        }))
    }

    /**
     * Sends the encrypted profile name. A success status clears the error and sets
     * validProfileName true, any other status shows the server message and sets it false, and a
     * failed call only shows a snackbar, leaving the flag unchanged.
     */
    private fun checkProfileName() {
        val data: HashMap<String, Any> = HashMap()
        data["nickname"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietProfileName).text.toString())
        data["user_id"] = "0"

        restInterface.checkNickname(data).enqueue(RestCallback(this, object : OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                if (body.status.equals("success", ignoreCase = true)) {
                    findViewById<TextInputEditText>(R.id.tietProfileName).error = null
                    validProfileName = true
                } else {
                    findViewById<TextInputEditText>(R.id.tietProfileName).error = body.message
                    validProfileName = false
                }
            }

            override fun onError(error: String) {
                Snackbar.make(findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                Snackbar.make(findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }
        }))
    }

    /**
     * Shows the loader unless it is already up; CountryStateCallback dismisses it on success,
     * error and unauthorized replies alike.
     */
    private fun doGetCountryAndState() {
        if (!loading.isShowing) loading.show()
        restInterface.doGetCountryAndState().enqueue(RestCallback(this, CountryStateCallback(this)))
    }

    override fun onResume() {
        // register connection status listener
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onPause() {
        // unregister connection status listener
        if (NetworkReceiver.connectivityReceiverListener == this) NetworkReceiver.connectivityReceiverListener = null
        super.onPause()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Only a lost connection shows the alert; regaining it does nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showNetworkAlertDialog(this)
        }
    }

    /**
     * Hides the keyboard and closes the list, then accepts only text that exactly matches an entry
     * of GENDERLIST. The field error is set or cleared to match the result, and the day, month,
     * year and country checks follow the same pattern with their own lists.
     */
    private fun checkGenderValid(): Boolean {
        hideKeyboardFrom(this, findViewById<AppCompatAutoCompleteTextView>(R.id.actGender))
        findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).dismissDropDown()

        // The match is exact, so a value with a trailing space fails here even though isValid
        // trims before its own empty test.
        if (!GENDERLIST.contains(findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).text.toString())) {
            findViewById<TextInputLayout>(R.id.tilGender).error = getString(R.string.invalid)
            return false
        } else {
            findViewById<TextInputLayout>(R.id.tilGender).error = null
            return true
        }
    }

    private fun checkDayValid(): Boolean {
        hideKeyboardFrom(this, findViewById<AutoCompleteTextView>(R.id.actDay))
        findViewById<AutoCompleteTextView>(R.id.actDay).dismissDropDown()

        if (!DAYS.contains(findViewById<AutoCompleteTextView>(R.id.actDay).text.toString())) {
            findViewById<TextInputLayout>(R.id.tilDay).error = getString(R.string.invalid)
            return false
        } else {
            findViewById<TextInputLayout>(R.id.tilDay).error = null
            return true
        }
    }

    private fun checkMonthValid(): Boolean {
        hideKeyboardFrom(this, findViewById<AutoCompleteTextView>(R.id.actMonth))
        findViewById<AutoCompleteTextView>(R.id.actMonth).dismissDropDown()

        if (!MONTHS.contains(findViewById<AutoCompleteTextView>(R.id.actMonth).text.toString())) {
            findViewById<TextInputLayout>(R.id.tilMonth).error = getString(R.string.invalid)
            return false
        } else {
            findViewById<TextInputLayout>(R.id.tilMonth).error = null
            return true
        }
    }

    private fun checkYearValid(): Boolean {
        hideKeyboardFrom(this, findViewById<AutoCompleteTextView>(R.id.actYear))
        findViewById<AutoCompleteTextView>(R.id.actYear).dismissDropDown()

        if (!YEARS.contains(findViewById<AutoCompleteTextView>(R.id.actYear).text.toString())) {
            findViewById<TextInputLayout>(R.id.tilYear).error = getString(R.string.invalid)
            return false
        } else {
            findViewById<TextInputLayout>(R.id.tilYear).error = null
            return true
        }
    }

    /**
     * Internal so the country listener classes can call it. On a match it also calls setStateData,
     * which the listeners rely on after clearing the state field.
     */
    internal fun checkCountryValid(): Boolean {
        hideKeyboardFrom(this, findViewById<AutoCompleteTextView>(R.id.actCountry))
        findViewById<AutoCompleteTextView>(R.id.actCountry).dismissDropDown()

        if (!COUNTRYS.contains(findViewById<AutoCompleteTextView>(R.id.actCountry).text.toString())) {
            findViewById<TextInputLayout>(R.id.tilCountry).error = getString(R.string.invalid)
            return false
        } else {
            findViewById<TextInputLayout>(R.id.tilCountry).error = null
            setStateData()
            return true
        }
    }

    private fun checkStateValid(): Boolean {
        hideKeyboardFrom(this, findViewById<TextInputEditText>(R.id.tietState))

        if (findViewById<TextInputEditText>(R.id.tietState) != null && findViewById<TextInputEditText>(R.id.tietState).text.toString().isNotEmpty()) {
            findViewById<TextInputLayout>(R.id.tilState).error = getString(R.string.invalid)
            return false
        } else {
            findViewById<TextInputLayout>(R.id.tilState).error = null
            return true
        }
    }

    /**
     * Runs every field check without stopping at the first failure, so all errors appear at once.
     * valid starts true and any failing field turns it false for good.
     */
    private fun isValid() : Boolean {
        var valid = true

        // A blank name shows field_can_not_blank. Otherwise the result depends on the server
        // verdict, and when that verdict is false the message checkProfileName already set stays
        // visible.
        if(findViewById<TextInputEditText>(R.id.tietProfileName) == null || findViewById<TextInputEditText>(R.id.tietProfileName).text.toString().trim().isEmpty()) {
            findViewById<TextInputEditText>(R.id.tietProfileName).error = getString(R.string.field_can_not_blank)
            valid = false
        } else if (validProfileName) {
            findViewById<TextInputEditText>(R.id.tietProfileName).error = null
        } else {
            valid = false
        }

        if(findViewById<TextInputEditText>(R.id.tietFirstName) == null || findViewById<TextInputEditText>(R.id.tietFirstName).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilFirstName).error = getString(R.string.field_can_not_blank)
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilFirstName).error = null

        if(findViewById<TextInputEditText>(R.id.tietLastName) == null || findViewById<TextInputEditText>(R.id.tietLastName).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilLastName).error = getString(R.string.field_can_not_blank)
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilLastName).error = null

        if(findViewById<TextInputEditText>(R.id.tietPassword) == null || findViewById<TextInputEditText>(R.id.tietPassword).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilPassword).error = getString(R.string.field_can_not_blank)
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilPassword).error = null

        if(findViewById<TextInputEditText>(R.id.tietConfirmPassword) == null || findViewById<TextInputEditText>(R.id.tietConfirmPassword).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilConfirmPassword).error = getString(R.string.field_can_not_blank)
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilConfirmPassword).error = null

        // This block runs after the blank checks and can overwrite their errors. For example,
        // password "abc" with a blank confirmation first gives the confirm field
        // field_can_not_blank, then this block replaces both errors with err_password_match.
        if(findViewById<TextInputEditText>(R.id.tietPassword) != null && findViewById<TextInputEditText>(R.id.tietPassword).text.toString().trim().isNotEmpty()) {
            if (findViewById<TextInputEditText>(R.id.tietPassword).text.toString().trim() != findViewById<TextInputEditText>(
                    R.id.tietConfirmPassword).text.toString().trim()
            ) {
                findViewById<TextInputLayout>(R.id.tilPassword).error =
                    getString(R.string.err_password_match)
                findViewById<TextInputLayout>(R.id.tilConfirmPassword).error =
                    getString(R.string.err_password_match)
                valid = false
            } else {
                findViewById<TextInputLayout>(R.id.tilPassword).error = null
                findViewById<TextInputLayout>(R.id.tilConfirmPassword).error = null
            }
        }

        // The email goes through three steps: empty, then the local format test, then the server
        // verdict in emailValid; a taken email keeps the error checkEmail set.
        if(findViewById<TextInputEditText>(R.id.tietEmail) == null || findViewById<TextInputEditText>(R.id.tietEmail).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilEmail).error = getString(R.string.field_can_not_blank)
            valid = false
        } else if (!isEmailValid(findViewById<TextInputEditText>(R.id.tietEmail).text.toString())) {
            findViewById<TextInputLayout>(R.id.tilEmail).error = getString(R.string.err_email_not_valid)
            valid = false
        } else if (emailValid) {
            findViewById<TextInputLayout>(R.id.tilEmail).error = null
        } else {
            valid = false
        }

        if(findViewById<TextInputEditText>(R.id.tietPostCode) == null || findViewById<TextInputEditText>(R.id.tietPostCode).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilPostCode).error = getString(R.string.field_can_not_blank)
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilPostCode).error = null

        // Empty drop-downs show required. Otherwise checkGenderValid sets its own error, and it
        // also hides the keyboard and closes the list as a side effect of validating.
        if(findViewById<AppCompatAutoCompleteTextView>(R.id.actGender) == null || findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilGender).error = getString(R.string.required)
            valid = false
        } else if (!checkGenderValid()) {
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilGender).error = null

        if(findViewById<AutoCompleteTextView>(R.id.actDay) == null || findViewById<AutoCompleteTextView>(R.id.actDay).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilDay).error = getString(R.string.required)
            valid = false
        } else if (!checkDayValid()) {
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilDay).error = null

        if(findViewById<AutoCompleteTextView>(R.id.actMonth) == null || findViewById<AutoCompleteTextView>(R.id.actMonth).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilMonth).error = getString(R.string.required)
            valid = false
        } else if (!checkMonthValid()) {
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilMonth).error = null

        if(findViewById<AutoCompleteTextView>(R.id.actYear) == null || findViewById<AutoCompleteTextView>(R.id.actYear).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilYear).error = getString(R.string.required)
            valid = false
        } else if (!checkYearValid()) {
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilYear).error = null

        // The country check also calls setStateData when the name is in the fetched list.
        if(findViewById<AutoCompleteTextView>(R.id.actCountry) == null || findViewById<AutoCompleteTextView>(R.id.actCountry).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilCountry).error = getString(R.string.required)
            valid = false
        } else if (!checkCountryValid()) {
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilCountry).error = null

        // The state field is only tested for being non-blank.
        if(findViewById<TextInputEditText>(R.id.tietState) == null || findViewById<TextInputEditText>(R.id.tietState).text.toString().trim().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tilState).error = getString(R.string.required)
            valid = false
        } else findViewById<TextInputLayout>(R.id.tilState).error = null

        return valid
    }

    /**
     * Builds the sign-up map, passing each user field through AppConstant.encryptData, while
     * device_token, platform and device_number are sent as they are. The reply dismisses the
     * loader on every path.
     */
    private fun doRegister() {
        if(!loading.isShowing) loading.show()
        val data: HashMap<String, Any> = HashMap()
        data["first_name"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietFirstName).text.toString().trim())
        // When the middle name view is absent, an empty string is sent without encryption.
        data["middle_name"] = if(findViewById<TextInputEditText>(R.id.tietMiddleName) == null) "" else AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietMiddleName).text.toString().trim())
        data["last_name"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietLastName).text.toString().trim())
        data["gender"] = AppConstant.encryptData(findViewById<AppCompatAutoCompleteTextView>(R.id.actGender).text.toString())
        // mobileNo and countryCode come from the launching intent; the !! throws if the activity
        // was started without extras.
        data["mobile"] = AppConstant.encryptData(mobileNo!!)
        data["country_code"] = AppConstant.encryptData(countryCode!!)
        data["nickname"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietProfileName).text.toString().trim())
        data["email"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietEmail).text.toString().trim())
        data["country"] = AppConstant.encryptData(findViewById<AutoCompleteTextView>(R.id.actCountry).text.toString().trim())
        data["state"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietState).text.toString().trim())
        data["post_code"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietPostCode).text.toString().trim())
        data["password"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietPassword).text.toString())
        data["c_password"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietConfirmPassword).text.toString())
        // Joins the visible year, month and day drop-down texts with hyphens in that order,
        // untrimmed, before encrypting.
        data["date_of_birth"] = AppConstant.encryptData(findViewById<AutoCompleteTextView>(R.id.actYear).text.toString()+"-"+findViewById<AutoCompleteTextView>(R.id.actMonth).text.toString()+"-"+findViewById<AutoCompleteTextView>(R.id.actDay).text.toString())
        data["device_token"] = AppPreference(applicationContext).getToken().toString()
        data["platform"] = "android"
        data["device_number"] = getDeviceId(this)

        // Exactly one of the two verification flags is sent, chosen by how the user signed in.
        if(AppConstant.IS_SIGNINBY_EMAIL) data["is_email_verified"] = "true" else data["is_mobile_verified"] = "true"

        val call: Call<LoginResponce> = restInterface.doRegister(data)
        val callback: OnResponseListener<LoginResponce> = object : OnResponseListener<LoginResponce> {
            override fun onSuccess(body: LoginResponce) {
                loading.dismiss()
                if (body.status.equals("success", ignoreCase = true)) {
                    // Firebase Analytics
                    var bundle = Bundle()
                    // The event name and the bundle key are the same string, and the value is the
                    // server's message.
                    bundle.putString("Signup_completed", body.message.toString())
                    mFirebaseAnalytics.logEvent("Signup_completed", bundle)

                    Toast.makeText(this@Register, body.message, Toast.LENGTH_SHORT).show()
                    // In callback mode SignIn is opened for a result, and onActivityResult passes
                    // its success back to whoever launched this screen. Otherwise the task is
                    // cleared and SignIn starts fresh.
                    if (callBack) {
                        val intentRegistration = Intent(this@Register, SignIn::class.java)
                        intentRegistration.putExtra("callback", callBack)
                        startActivityForResult(intentRegistration, loginCallback)
                    } else {
                        startActivity(Intent(this@Register, SignIn::class.java))
                        finishAffinity()
                    }
                } else {
                    Snackbar.make(findViewById(R.id.contextView), body.message, Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }
        }
        call.enqueue(RestCallback(this, callback))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions are needed: a RESULT_OK from the SignIn request while in callback
        // mode. Anything else leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == loginCallback && callBack) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Closes the soft keyboard for the window that holds the view; flags 0 requests no special
     * hiding behaviour.
     */
    private fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Matches the exact link texts built in init, and any other text is ignored. Both links open
     * WebViewActivity with id "1" and differ only in title and agreefor.
     */
    override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
        if (linkText !=null && linkText=="Terms of Services"){
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title",linkText)
            intent.putExtra("id","1")
            intent.putExtra("agreefor","termsOfServices")
            startActivity(intent)
        } else if (linkText !=null && linkText=="Privacy Policy."){
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title",linkText)
            intent.putExtra("id","1")
            intent.putExtra("agreefor","privacyPolicy")
            startActivity(intent)
        }
    }

    override fun onLongClick(text: String?) {
        // Shows the pressed text as a short toast.
        Toast.makeText(this@Register, text, Toast.LENGTH_SHORT).show()
    }

    private fun setStateData() {}

}
