/*
 * Asks for the account password to confirm a mobile-number change and returns the number to the
 * calling screen. onCreate reads the number and country code from the extras, builds the loader
 * and REST interface, and wires the submit and back buttons. Submit requires a non-blank password
 * of at least six characters, then changeNumber sends the encrypted values to updateMobileNumber.
 * On a success status the activity finishes with RESULT_OK and the number in the "mobileno" extra;
 * every other outcome shows a snackbar and stays open.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant

class EnterPasswordForPhoneLogin : AppCompatActivity() {

    lateinit var loading: BrimetraLoaderDialog
    private var restInterface: RestInterface? = null
    /**
     * Set once in onCreate through toString, so they are never null afterwards, and changeNumber's
     * !! holds.
     */
    private var mobileNo: String? = null
    private var countryCode: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_password_for_phone_login)
        // Throws if the activity is started without extras; a missing key turns into the text null
        // instead.
        mobileNo = intent.extras!!.getString("mobileno").toString()
        countryCode = intent.extras!!.getString("countrycode").toString()
        loading = BrimetraLoaderDialog(this@EnterPasswordForPhoneLogin)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Blank is tested before length so the two cases show different messages: "   "
                // trims to empty and gets the blank error, "abc" gets the length error.
                if (findViewById<TextInputEditText>(R.id.tietPassword).text.toString().trim()
                        .isEmpty()
                ) {
                    findViewById<TextInputLayout>(R.id.tilPassword).error =
                        getString(R.string.field_can_not_blank)
                } else {
                    if (findViewById<TextInputEditText>(R.id.tietPassword).text.toString().trim().length < 6){
                        findViewById<TextInputLayout>(R.id.tilPassword).error =
                            getString(R.string.password_length_must_be_6)
                    } else{
                        changeNumber()
                    }

                }
            }
        })

        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Leaves without calling setResult, so the caller receives RESULT_CANCELED and no
                // number.
                onBackPressed()
            }
        })
    }


    private fun changeNumber() {
        if (!loading.isShowing) {
            loading.show()
        }
        Log.d("countryCodejj", countryCode + "")

        val map = HashMap<String, Any>()
        map["mobile_number"] = AppConstant.encryptData(mobileNo!!)
        map["country_code"] = AppConstant.encryptData(countryCode!!)
        map["password"] = AppConstant.encryptData(findViewById<TextInputEditText>(R.id.tietPassword).text.toString().trim())
        // The verified flag is sent as plain text, while the other three values go through
        // encryptData.
        map["is_mobile_verified"] = "true"

        // The response is parsed as SingleCompetitionDataMode, but only its status and message are
        // read here.
        restInterface!!.updateMobileNumber(map)
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                override fun onSuccess(model: SingleCompetitionDataMode) {
                    loading.dismiss()
                    if (model.status.equals("success", true)) {
                        // The caller gets back the same number it passed in, under the key it
                        // used.
                        val returnIntent = Intent()
                        returnIntent.putExtra("mobileno", mobileNo)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else {
                        Snackbar.make(
                            findViewById<LinearLayout>(R.id.rootLayout),
                            model.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(message: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<LinearLayout>(R.id.rootLayout),
                        message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                // Only shows the message; unlike EnterNewPassword, this screen does not start a
                // re-login.
                override fun onUnauthorized(message: String) {
                    loading.dismiss()
                    Snackbar.make(
                        findViewById<LinearLayout>(R.id.rootLayout),
                        message,
                        Snackbar.LENGTH_SHORT
                    ).show()

                }
            }))

    }


}
