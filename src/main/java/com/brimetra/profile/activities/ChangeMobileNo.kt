/*
 * Collects a new mobile number and country code, asks the server whether the number is available,
 * and if so opens OTPVerification, later passing the verified number back to its own caller.
 * onCreate sets up the country picker, the label showing the chosen country, the back button, the
 * number field and the OTP button. The OTP button's alpha serves as shared state: the text watcher
 * and the server reply set it to 1.0 or 0.24, and goToNextActivity only proceeds at 1.0. Control
 * runs from the button through loginWithMobileNumber, checkPhoneNo and goToNextActivity, and the
 * result comes back in onActivityResult under the editPhoneNo request code.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import com.brimetra.R
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import com.brimetra.utils.CommonFunctions

class ChangeMobileNo : AppCompatActivity() {
    private var restInterface: RestInterface? = null;
    private var commonFunctions:CommonFunctions?=null;
    /**
     * Request code used when goToNextActivity starts OTPVerification; onActivityResult only acts
     * on results that carry this code.
     */
    val editPhoneNo=101;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_mobileno)
        restInterface = RestClient.getClient(this)
            .create(RestInterface::class.java)
        commonFunctions= CommonFunctions();
        // The stored user country is applied as the picker's default by name code. The next call
        // then selects the country for that default's numeric dialling code, so the selected
        // country follows the default.
        var countryname = AppConstant.getUserCountry(this);
        this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
            .setDefaultCountryUsingNameCode(countryname)
        this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
            .setCountryForPhoneCode(this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.defaultCountryCode.toInt());
        // The label shows the name code and the plus-prefixed code separated by a space, so name
        // code "IN" and code "+91" display as "IN +91".
        var phonenocode: String=this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
            .defaultCountryNameCode+" "+this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
            .defaultCountryCodeWithPlus
        this.findViewById<TextView>(R.id.tvCountryCode)!!.setText(phonenocode);
        // The button starts dimmed, but its click listener stays active. Tapping it while dimmed
        // still runs loginWithMobileNumber's validation.
        this.findViewById<Button>(R.id.btnOTP)!!.alpha=0.24f;
        this.findViewById<Button>(R.id.btnOTP)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
              loginWithMobileNumber();
            }
        })

        this.findViewById<ImageButton>(R.id.ibtnBack)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed();
                }

            })
        this.findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // Reads the field directly rather than using s, and measures the trimmed length.
                // For example, 8 characters keep the button at 0.24 and 9 raise it to 1.0. An
                // empty or all-space field also gets the blank-field error.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if ( findViewById<TextInputEditText>(R.id.tietMobileNumbers)!= null &&
                        findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text
                            .toString()
                            .trim().length != 0

                    ) {
                        if (findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text
                                .toString()
                                .trim().length >= 9
                        ) {
                            findViewById<Button>(R.id.btnOTP)!!.alpha=1.0f;

                        } else {
                            findViewById<Button>(R.id.btnOTP)!!.alpha=0.24f;

                        }

                    } else {
                        findViewById<Button>(R.id.btnOTP)!!.alpha=0.24f;
                        findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.error =
                            getString(R.string.field_can_not_blank)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.
            setOnCountryChangeListener(object: CountryCodePicker.OnCountryChangeListener{

                // Refreshes the label from the newly selected country. If the field already holds
                // at least 9 trimmed characters, the number is checked again at once with the new
                // country code, with no tap needed.
                override fun onCountrySelected() {
                    this@ChangeMobileNo.findViewById<TextView>(R.id.tvCountryCode)!!
                        .text =this@ChangeMobileNo.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.selectedCountryNameCode+
                                " "+this@ChangeMobileNo.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!
                            .selectedCountryCodeWithPlus;
                    if ( findViewById<TextInputEditText>(R.id.tietMobileNumbers)!= null &&
                        findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text
                            .toString()
                            .trim().length > 0

                    ) {
                        if (findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text
                                .toString()
                                .trim().length >= 9
                        ) {
                            checkPhoneNo();

                        }
                    }
                }

            })
    }

    /**
     * When the text starts with "0", that zero is dropped before counting. So "0" followed by 8
     * digits fails even though it has 9 characters, while 9 digits with no zero pass. The
     * startsWith test uses the untrimmed text, so a leading space skips the zero rule.
     */
    private fun loginWithMobileNumber() {
        if ( findViewById<TextInputEditText>(R.id.tietMobileNumbers)!= null &&
            findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text
                .toString()
                .trim().length > 0

        ) {
            if(findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text.toString().startsWith("0")){
                if(findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text.toString().drop(1).trim().length>=9){
                    checkPhoneNo()
                }
                else {
                    findViewById<Button>(R.id.btnOTP)!!.alpha=0.24f;
                    findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
                        .error = getString(R.string.err_mobilenumber_not_valid)
                }
            }
            else {
                if(findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text.toString().trim().length>=9){
                    checkPhoneNo()
                }
                else {
                    findViewById<Button>(R.id.btnOTP)!!.alpha=0.24f;
                    findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
                        .error = getString(R.string.err_mobilenumber_not_valid)
                }
            }
        }
        else {
            findViewById<Button>(R.id.btnOTP)!!.alpha=0.24f;
            findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
                .error = getString(R.string.err_mobilenumber_not_valid)
        }
    }

    /**
     * Sends the typed number and the selected country code to checkPhoneNo. The reply decides
     * whether the OTP screen opens or an error is shown.
     */
    private fun checkPhoneNo() {

        var data = HashMap<String, Any>()
        var phoneno =
            this.findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text.toString();
        // The number is always sent with a leading zero
        if(!phoneno.startsWith("0")){
            phoneno="0"+phoneno
        }
        // Both values pass through AppConstant.encryptData before being sent. selectedCountryCode
        // is the dialling code without the plus sign.
        data["mobile"]= AppConstant.encryptData(phoneno);
        data["country_code"]= AppConstant.encryptData(this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.selectedCountryCode);
        restInterface!!.checkPhoneNo(data)
            .enqueue(
                RestCallback(
                    this,
                    object : RestCallback.OnResponseListener<APIResponse> {
                        override fun onSuccess(body: APIResponse) {
                            // The status is compared without regard to case. On success, the
                            // message must exactly equal the mobile_not_found string for the flow
                            // to continue. Any other success message becomes the field error and
                            // dims the button.
                            if (body.status.equals("success", true)) {
                                if (body.message == getString(R.string.mobile_not_found)) {
                                    this@ChangeMobileNo.findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
                                        .error = null
                                    // The alpha must be 1.0 before goToNextActivity runs, because
                                    // that method checks it as its gate.
                                    this@ChangeMobileNo.findViewById<Button>(R.id.btnOTP)!!.alpha=1.0f;
                                    goToNextActivity();
                                } else {
                                    this@ChangeMobileNo.findViewById<Button>(R.id.btnOTP)!!.alpha=0.24f;
                                    this@ChangeMobileNo.findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!
                                        .error = body.message
                                }

                            } else {
                                // A non-success status is shown in a dialog, and the button's
                                // alpha is left as it was.
                                commonFunctions?.showErrorDialog(
                                    this@ChangeMobileNo,
                                    body.message
                                )
                            }
                        }

                        // Transport errors and unauthorized replies are both shown in the same
                        // error dialog, and the button state does not change.
                        override fun onError(error: String) {
                            commonFunctions?.showErrorDialog(this@ChangeMobileNo, error)
                        }

                        override fun onUnauthorized(error: String) {
                            commonFunctions?.showErrorDialog(this@ChangeMobileNo, error)
                        }
                    })
            )
    }

    private fun goToNextActivity() {
        // An exact float comparison is reliable here because alpha is only ever assigned 1.0f or
        // 0.24f.
        if (this@ChangeMobileNo.findViewById<Button>(R.id.btnOTP)!!.alpha==1.0f) {
            Log.d("countrycodeintent",this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.selectedCountryCodeWithPlus)
            var sendOtp = Intent(this@ChangeMobileNo, OTPVerification::class.java)
            // Tells OTPVerification which flow started it.
            sendOtp?.putExtra("from_screen", "edit_profile");
            var phoneno =
                this@ChangeMobileNo.findViewById<TextInputEditText>(R.id.tietMobileNumbers)!!.text.toString()
            // Applies the same leading-zero rule as checkPhoneNo, so the OTP screen gets the same
            // number the server checked. For example, "712345678" becomes "0712345678".
            if (!phoneno.startsWith("0")) {
                phoneno = "0" + phoneno;
            }
            sendOtp?.putExtra("mobileno", phoneno)
            // Country details are read again from the picker at launch time, so a country changed
            // after the server check is what gets passed on.
            sendOtp?.putExtra(
                "countrycode",
                this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.selectedCountryCodeWithPlus
            )
            sendOtp?.putExtra(
                "countryname",
                this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.selectedCountryName
            )
            sendOtp?.putExtra(
                "countrynamecode",
                this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.selectedCountryNameCode
            )
            // The result is delivered to onActivityResult with editPhoneNo as its request code.
            startActivityForResult(sendOtp, editPhoneNo);
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the editPhoneNo request is handled. Any other result leaves this
        // screen open.
        if(requestCode==editPhoneNo && resultCode== Activity.RESULT_OK){
            if(data!!.getStringExtra("mobileno")!=null){
                var sendIntent=Intent();
                // Forwards the number returned by OTPVerification, not the text in this screen's
                // field. It is paired with the picker's current plus-prefixed country code.
                sendIntent.putExtra("mobileno",data.getStringExtra("mobileno"));
                sendIntent.putExtra("countrycode",this.findViewById<CountryCodePicker>(R.id.ccpCountryCode)!!.selectedCountryCodeWithPlus)
                setResult(Activity.RESULT_OK,sendIntent);
                // Closes this screen so that the caller receives the new number in its own result.
                finish();
            }
        }
    }
}
