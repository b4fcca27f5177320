/*
 * Lets the user replace their account email with the address of a Google account they sign in to.
 * A click on the sign-in button launches Google sign-in under request code 1699. onActivityResult
 * hands the returned account to checkEmail, which asks the server whether the address is free. If
 * it is, changeEmail submits the address and stores it locally, then finishes with the address in
 * the result intent. Both network calls report failures in a Snackbar on baseLayout.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.CommonFunctions

import java.util.HashMap

class ChangeEmail : AppCompatActivity() {

    /**
     * Shown only by changeEmail; each of that call's callback branches dismisses it.
     */
    lateinit var loading: BrimetraLoaderDialog
    private var restInterface: RestInterface? = null
    private lateinit var mSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)

        // Must be created here, because checkEmail and changeEmail dereference it with !! and
        // would throw if it were still null.
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(this)

        val signInButton = findViewById<SignInButton>(R.id.signInButton)
        signInButton.setSize(SignInButton.SIZE_WIDE)

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(this@ChangeEmail.getString(R.string.default_web_client_id))
                .requestProfile()
                .build()

        mSignInClient = GoogleSignIn.getClient(this, gso)
        signInButton.setOnClickListener {
            if (mSignInClient != null) {
                // Signing out first makes the account picker open again instead of returning the
                // account that was chosen last time.
                mSignInClient.signOut()
            }
            // The code 1699 must match the check in onActivityResult, or the result is ignored.
            startActivityForResult(mSignInClient.signInIntent, 1699)
        }

        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener{
            onBackPressed()
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code only go to super.
        if (requestCode == 1699) {
            // A cancelled sign-in or a missing data intent ends in the same toast as a failed one.
            if (resultCode == Activity.RESULT_OK && data != null) {
                loginWithGoogle(data)
            } else {
                Toast.makeText(this, R.string.unable_to_signin_with_google, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun loginWithGoogle(data: Intent) {
        try {
            // getResult throws ApiException when sign-in failed, which the catch below turns into
            // a toast; a null account gets the same message.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java)
            account?.let { googleSigninAccount ->
                checkEmail(googleSigninAccount)
            } ?: run {
                Toast.makeText(this, R.string.unable_to_signin_with_google, Toast.LENGTH_LONG).show()
            }
        } catch (e: ApiException) {
            Toast.makeText(this, R.string.unable_to_signin_with_google, Toast.LENGTH_LONG).show()
        }
    }
    private fun checkEmail(account:GoogleSignInAccount){
        var params = HashMap<String, Any>()
        // The address is encrypted before sending; !! throws if the account has no email, which
        // requestEmail in onCreate asks Google to include.
        params["email"]=AppConstant.encryptData(account.email!!)
        // user_id is "0" when no user data is stored, otherwise the stored user's id.
        params["id"]=if (AppPreference(this).getUserData()==null){
            params["user_id"]="0"
        }else{
            params["user_id"]=AppPreference(this).getUserData()!!.id
        }
        restInterface!!.checkEmail(params).enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                // A "success" status alone does not mean the address is free: a message equal to
                // the email_already_exist string means another account already uses it. The
                // comparison uses the device's resource text, so it only matches when the server
                // sends that exact wording.
                if (body.status.equals("success", true)) {
                    if(body.message==getString(R.string.email_already_exist)){
                        CommonFunctions().showErrorDialog(this@ChangeEmail,getString(R.string.account_already_link_to_this_email_address_first_para))
                    }else{
                        changeEmail(account.email!!)
                    }
                }else{
                    // For a non-success status, the server's own message is shown and nothing is
                    // changed.
                    Snackbar.make(findViewById<LinearLayout>(R.id.baseLayout), body.message, Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String) {
                Snackbar.make(findViewById<LinearLayout>(R.id.baseLayout), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                Snackbar.make(findViewById<LinearLayout>(R.id.baseLayout), error, Snackbar.LENGTH_SHORT).show()
            }

        }))
    }
    private fun changeEmail(emailaddress:String){
        // The guard keeps a dialog that is already showing from being shown a second time.
        if(!loading.isShowing)
            loading.show()
        var params= HashMap<String,Any>()
        params["email_address"]=AppConstant.encryptData(emailaddress)
        // The verified flag is sent as the string "true", not as a boolean.
        params["is_email_verified"]="true"
        restInterface!!.updateEmailAddress(params).enqueue(RestCallback(this,
                object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                    override fun onSuccess(body: SingleCompetitionDataMode) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {

                            // The new address is saved as the remembered email and as the current
                            // email. A flag is also set so that code reading
                            // setChangeEmailRedirectScreen's value knows a change happened.
                            AppPreference(this@ChangeEmail).setRememberedEmail(emailaddress)
                            AppPreference(applicationContext).setEmail(emailaddress)
                            AppPreference(this@ChangeEmail).setChangeEmailRedirectScreen(true)
                            var intent=Intent()
                            // The caller reads the new address from the "email_address" extra with
                            // RESULT_OK.
                            intent.putExtra("email_address",emailaddress)
                            setResult(Activity.RESULT_OK,intent)
                           finish()

                        } else {
                            loading.dismiss()
                            Snackbar.make(findViewById<LinearLayout>(R.id.baseLayout), body.message, Snackbar.LENGTH_SHORT).show()
                        }

                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(findViewById<LinearLayout>(R.id.baseLayout), error, Snackbar.LENGTH_SHORT).show()

                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(findViewById<LinearLayout>(R.id.baseLayout), error, Snackbar.LENGTH_SHORT).show()
                        // After the error is shown, reLogin is called on a newly constructed
                        // MainActivity with this activity passed in.
                        MainActivity().reLogin(this@ChangeEmail)
                    }

                }))
    }
}
