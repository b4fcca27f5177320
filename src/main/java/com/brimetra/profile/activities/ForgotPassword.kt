/*
 * An Android screen where the user enters a mobile number and picks a country, asks the server
 * whether that number is registered, and opens OTPVerification only if it is. onCreate sets up the
 * country picker and the input listeners. A tap on the button runs loginWithMobileNumber, which
 * checks the length and then calls checkPhoneNo. checkPhoneNo posts the encrypted number and
 * country code, and on a matching reply calls goToNextActivity. The button's alpha serves as
 * shared state between these methods: 1.0 means the number passed the checks, and goToNextActivity
 * only proceeds at that value.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.brimetra.R
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.CommonFunctions
import kotlinx.android.synthetic.main.activity_forgot_password.*

@Suppress("UNCHECKED_CAST")
class ForgotPassword : AppCompatActivity()
{
    // Created in onCreate; checkPhoneNo dereferences it with !!, so it must not run before
    // onCreate.
    private var restInterface: RestInterface? = null
    private var commonFunctions: CommonFunctions? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        restInterface = RestClient.getClient(this@ForgotPassword).create(RestInterface::class.java)
        commonFunctions = CommonFunctions()

        val userCountry = AppConstant.getUserCountry(this@ForgotPassword)

        ccpCountryCode.setDefaultCountryUsingNameCode(userCountry)
        // Selects the default country's phone code so that the selected values match the default
        // before any saved code overrides them.
        ccpCountryCode.setCountryForPhoneCode(ccpCountryCode.defaultCountryCode.toInt())
        tvCountryCode.text = ccpCountryCode.defaultCountryNameCode + " " + ccpCountryCode.defaultCountryCodeWithPlus
        // Dimmed value. The button still accepts clicks; alpha only marks whether the input passed
        // the checks.
        btnOTP.alpha = 0.24f
        val savedCountryCode = AppPreference(this@ForgotPassword).getUserData()?.country_code
        // The saved code overrides the default country only when it is non-null and non-empty, and
        // it must be numeric for toInt.
        if(savedCountryCode != "" && savedCountryCode != null)
        {
            ccpCountryCode.setCountryForPhoneCode(AppPreference(this@ForgotPassword).getUserData()!!.country_code.toInt())
            tvCountryCode.text = ccpCountryCode.selectedCountryNameCode + " " + ccpCountryCode.selectedCountryCodeWithPlus
        }

        btnOTP.setOnClickListener()
        {
            loginWithMobileNumber()
        }

        ibtnBack.setOnClickListener()
        {
            onBackPressed()
        }

        tietMobileNumbers.addTextChangedListener(object :TextWatcher
        {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Counts the trimmed text including any leading zero. For example, "0712345678" has 10
            // characters, so alpha becomes 1.0, while "71234567" has 8, so it stays at 0.24.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                if(tietMobileNumbers != null)
                {
                    if(tietMobileNumbers.text.toString().trim().isNotEmpty())
                    {
                        if(tietMobileNumbers.text.toString().trim().length >= 9)
                        {
                            btnOTP.alpha = 1.0f
                        }
                        else
                        {
                            btnOTP.alpha = 0.24f
                        }
                    }
                    else
                    {
                        btnOTP.alpha = 0.24f
                        tietMobileNumbers.error = getString(R.string.field_can_not_blank)
                    }
                }
                else
                {
                    btnOTP.alpha = 0.24f
                    tietMobileNumbers.error = getString(R.string.field_can_not_blank)
                }
            }
        })

        // Changing the country re-queries the server whenever the trimmed number has at least 9
        // characters, so a country change alone can lead to the next screen.
        ccpCountryCode.setOnCountryChangeListener()
        {
            tvCountryCode.text = ccpCountryCode.selectedCountryNameCode + " " + ccpCountryCode.selectedCountryCodeWithPlus
            if(tietMobileNumbers != null)
            {
                if(tietMobileNumbers.text.toString().trim().isNotEmpty())
                {
                    if(tietMobileNumbers.text.toString().trim().length >= 9)
                    {
                        checkPhoneNo()
                    }
                }
            }
        }
    }

    // A leading zero is not counted here. "012345678" drops to 8 characters and is rejected, while
    // "712345678" has 9 and goes on to checkPhoneNo.
    private fun loginWithMobileNumber()
    {
        if(tietMobileNumbers != null && tietMobileNumbers.text.toString().trim().isNotEmpty())
        {
            if(tietMobileNumbers.text.toString().startsWith("0"))
            {
                if(tietMobileNumbers.text.toString().drop(1).trim().length >= 9)
                {
                    checkPhoneNo()
                }
                else
                {
                    btnOTP.alpha = 0.24f
                    tietMobileNumbers.error = getString(R.string.err_mobilenumber_not_valid)
                }
            }
            else
            {
                if(tietMobileNumbers.text.toString().trim().length >= 9)
                {
                    checkPhoneNo()
                }
                else
                {
                    btnOTP.alpha = 0.24f
                    tietMobileNumbers.error = getString(R.string.err_mobilenumber_not_valid)
                }
            }
        }
        else
        {
            btnOTP.alpha = 0.24f
            tietMobileNumbers.error = getString(R.string.err_mobilenumber_not_valid)
        }
    }

    private fun checkPhoneNo()
    {
        val postCheckPhoneData = java.util.HashMap<String, Any>()
        // Normalizes to a leading zero, so "712345678" is sent as "0712345678". goToNextActivity
        // applies the same rule, so the server and the next screen see the same form.
        var mobile = tietMobileNumbers.text.toString()
        if(!mobile.startsWith("0"))
        {
            mobile = "0" + mobile
        }
        postCheckPhoneData["mobile"] = AppConstant.encryptData(mobile)
        val country_code = ccpCountryCode.selectedCountryCode
        postCheckPhoneData["country_code"] = AppConstant.encryptData(country_code)
        // RestCallback sends the reply to one of three handlers. Only onSuccess can advance;
        // errors and unauthorized replies just show a dialog.
        restInterface!!.checkPhoneNo(postCheckPhoneData).enqueue(RestCallback(this@ForgotPassword, object : RestCallback.OnResponseListener<APIResponse>
        {
            override fun onSuccess(response: APIResponse)
            {
                // The status match ignores case, so "Success" and "SUCCESS" also pass.
                if(response.status.equals("success", ignoreCase = true))
                {
                    // The number must already be registered. The server message is compared for
                    // exact equality with the app's localized string, so any other success message
                    // is shown as a field error instead.
                    if (response.message == getString(R.string.mobile_number_already_exist)) {
                        tietMobileNumbers.error = null
                        // Alpha must be 1.0 before the call below, because goToNextActivity checks
                        // it as its gate.
                        btnOTP.alpha = 1.0f
                        goToNextActivity()
                    } else {
                        btnOTP.alpha = 0.24f
                        tietMobileNumbers.error = response.message
                    }
                }
                else
                {
                    commonFunctions?.showErrorDialog(this@ForgotPassword, response.message)
                }
            }

            override fun onError(errorMessage: String)
            {
                commonFunctions?.showErrorDialog(this@ForgotPassword, errorMessage)
            }

            override fun onUnauthorized(errorMessage: String) {
                commonFunctions?.showErrorDialog(this@ForgotPassword, errorMessage)
            }
        }))
    }

    private fun goToNextActivity()
    {
        // If an earlier check left the button dimmed, nothing happens.
        if(btnOTP.alpha == 1.0f)
        {
            val intent = Intent(this, OTPVerification::class.java)
            intent.putExtra("from_screen", "forgot_password")

            var mobile = tietMobileNumbers.text.toString()
            if(!mobile.startsWith("0"))
            {
                mobile = "0" + mobile
            }
            // Passes the zero-prefixed number along with the picker's current country code, name
            // and name code.
            intent.putExtra("mobileno", mobile)
            intent.putExtra("countrycode", ccpCountryCode.selectedCountryCodeWithPlus)
            intent.putExtra("countryname", ccpCountryCode.selectedCountryName)
            intent.putExtra("countrynamecode", ccpCountryCode.selectedCountryNameCode)
            startActivity(intent)
        }
    }

}
