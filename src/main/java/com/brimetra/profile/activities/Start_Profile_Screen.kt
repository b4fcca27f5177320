/*
 * Collects the rest of a new account's profile (gender, birth year and an optional picture) on top
 * of the account details passed in the launching intent, then sends everything as one multipart
 * registration request. onCreate reads the extras into fields and calls init, which wires the
 * views. Tapping the add-photo text sets a permission listener and checks permissions; once they
 * are granted, the picked image goes to ImageCompressActivity, and onActivityResult turns the
 * result into fileBody. Submit and Skip both call doRegister, which builds the text parts,
 * enqueues the call and, on success, stores the login state and opens either SignIn for a result
 * or MainActivity.
 */
package com.brimetra.profile.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.LoginResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper
import com.brimetra.compressttrim.trim.ImageCompressActivity

import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.type.MediaType

import java.io.File
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_edit_profile_gender.*

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call

class Start_Profile_Screen : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy; while this
     * screen is resumed, its static listener points at this activity.
     */
    val receiver: NetworkReceiver = NetworkReceiver()
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Created in onCreate; doRegister dereferences it with !!, so registration can only run after
     * onCreate.
     */
    private var restInterface: RestInterface? = null
    /**
     * Assigned on every tap of the add-photo text, just before checkPermission reads it; calling
     * checkPermission before any tap would throw UninitializedPropertyAccessException.
     */
    private lateinit var permissionlistener: PermissionListener
    /**
     * When true, a successful registration opens SignIn for a result instead of MainActivity, and
     * an OK result from SignIn finishes this screen with RESULT_OK.
     */
    private var callBack=false
    /**
     * Stays null until a compressed image comes back and is replaced by each later pick; a null
     * value is passed to doRegisterProfile as it is.
     */
    var fileBody: MultipartBody.Part? = null
    /**
     * These are filled through string templates, so a missing extra becomes the text "null" rather
     * than Kotlin null; they stay null only when the intent has no extras at all.
     */
    private var profileName: String?=null
    private var emailId: String?=null
    private var password: String?=null
    private var mobileNo: String?=null
    private var countryCode: String?=null
    private var countryName: String?=null
    /**
     * Chooses registration_type, which verified flag is sent as true and whether a password part
     * is sent.
     */
    private var isGoogleSignIn: Boolean = false
    //Firebase analytics instance used for signup events
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Replaced by the checked radio button's label; only Submit sends it, while Skip sends an
     * encrypted empty string.
     */
    var gender="Male"
    //request code for the sign-in screen
    private val loginCallback = 1001
    /**
     * Filled once in init; it is both the dropdown's data and the whitelist that checkYearValid
     * matches against.
     */
    var list=ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile_gender)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)
        // Extras are read before init because init shows profileName in tvUserName.
        intent.extras?.let {
            callBack = it.getBoolean("callback", false)
            profileName = "${it.getString("profile name")}"
            emailId = "${it.getString("email id")}"
            password = "${it.getString("password")}"
            mobileNo = "${it.getString("mobileno")}"
            countryCode = "${it.getString("countrycode")}"
            countryName = "${it.getString("countryname")}"
            isGoogleSignIn = it.getBoolean("is_google_signin")
        }
        Log.e("HARDO","==PROFILE SCREEN START EMAIL ID=="+emailId)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loading = BrimetraLoaderDialog(this)
        init()
    }


    /**
     * Must run after setContentView, because it reads the synthetic view references and sets all
     * the click, check and editor listeners.
     */
    @SuppressLint("SuspiciousIndentation")
    fun init() {
        //Used to fill the year range as per user age requirement.
        for (i in Calendar.getInstance().get(Calendar.YEAR) - 13 downTo Calendar.getInstance().get(
            Calendar.YEAR
        ) - 82) {
            list.add(i.toString())
        }

        // The saved picture is shown only when stored user data exists and its profile_pic is
        // non-null; otherwise the layout's default image stays.
        if (AppPreference(this).getUserData() != null) {
            if (AppPreference(this).getUserData()?.profile_pic != null) {
                ImageHelper.load(
                    ivUserProfilePic, AppPreference(this).getUserData()?.profile_pic,
                    ContextCompat.getDrawable(this, R.drawable.ic_user_placeholder)!!, null
                )
            }
        }
        // gender holds whatever text the checked button shows, so the value sent follows the label
        // rather than a fixed code.
        rgGender.setOnCheckedChangeListener { group, checkedId ->
            val rb = findViewById<View>(checkedId) as RadioButton
            gender = rb.text.toString();
        }

        ibtnBack.setOnClickListener { onBackPressed() }

        tvUserName.text = profileName


        tvAddProfilePic.setOnClickListener {
            //Checking permission before picking an image
            permissionlistener = object : PermissionListener {
                override fun onPermissionGranted() {
                    TedImagePicker.with(this@Start_Profile_Screen)
                        .mediaType(MediaType.IMAGE)
                        .showTitle(true)
                        .title(getString(R.string.select_image))
                        .start {
                            val mBundle = Bundle()
                            mBundle.putString("image-file-path", it.toString())
                            val i = Intent(
                                this@Start_Profile_Screen,
                                ImageCompressActivity::class.java
                            )
                            i.putExtras(mBundle)
                            startActivityForResult(i, 1)
                        }
                }

                // A denial only shows a toast, and fileBody stays as it was.
                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    Toast.makeText( this@Start_Profile_Screen,
                        getString(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()
                }
            }
            checkPermission()
        }

        // TYPE_NULL keeps the soft keyboard from editing the field, so the year normally comes
        // from the dropdown; it is checked on item click and on the Done action.
        bornYear.inputType = InputType.TYPE_NULL
        val adapter =
                ArrayAdapter(
                    this,
                    R.layout.layout_drop_down_item,list
                )
        bornYear.setAdapter(adapter)
        bornYear.setDropDownBackgroundResource(android.R.color.transparent)
        bornYear.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> checkYearValid()}
        bornYear.setOnEditorActionListener (object :TextView.OnEditorActionListener{
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
               // Only Done is consumed; returning false for other actions leaves them to default
               // handling.
               when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        checkYearValid()
                        return true
                    }
                }
                return false
            }
        })

        btnSubmit.setOnClickListener { doRegister("Submit") }
        btnskipp.setOnClickListener {  doRegister("Skip")  }
    }



    //used to check born year validation
    private fun checkYearValid(): Boolean {
        hideKeyboardFrom(this@Start_Profile_Screen, bornYear)
        bornYear.dismissDropDown()
        if (!list.contains(bornYear.text.toString())) {
            tilyear.error = getString(R.string.invalid)
            return false
        } else {
            tilyear.error = null
            return true
        }
    }


    /**
     * The keyboard is hidden through the window token of the given view, so the view has to be
     * attached.
     */
    private fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun checkPermission() {
        // On API 33 and above READ_MEDIA_IMAGES and CAMERA are requested, and below that
        // WRITE_EXTERNAL_STORAGE and CAMERA; either way the result goes to permissionlistener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA)
                .check()
        } else {
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .check()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled compression keeps any earlier fileBody and
        // preview.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The "Image" extra is a file path. It is decoded for the preview and wrapped as
                // the multipart part "profile_pic" with the file's own name; the body reads the
                // file when the request is written, so the file must still exist then.
                if (data != null && data.getStringExtra("Image") != null) {
                    ivUserProfilePic.setImageBitmap(
                        BitmapFactory.decodeFile(
                            data.getStringExtra(
                                "Image"
                            )
                        )
                    )
                    val imagesFile = File(data.getStringExtra("Image")!!)
                    val requestFile: RequestBody =
                        imagesFile.asRequestBody("image/*".toMediaType())
                    fileBody = MultipartBody.Part.createFormData(
                        "profile_pic",
                        imagesFile.name,
                        requestFile
                    )
                }
            }else if(requestCode==loginCallback && callBack){
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }


    /**
     * Every text value becomes an application/json RequestBody keyed by field name, sent together
     * with fileBody; the loader is dismissed in each callback path.
     */
    private fun doRegister(buttonName: String) {
        if (!loading.isShowing) {
            loading.show()
        }
        val map = HashMap<String, RequestBody>()
        if(buttonName== "Submit"){
            //gender is Male by default unless another option is checked
                map["gender"] =AppConstant.encryptData(gender)
                    .toRequestBody("application/json".toMediaType())

            map["nickname"] = AppConstant.encryptData(profileName.toString().trim())
                .toRequestBody("application/json".toMediaType())

            // With phone sign-in, mobile and country code are required; !! throws only when the
            // intent had no extras, since missing extras otherwise become "null".
            if (!AppConstant.IS_SIGNINBY_EMAIL) {
                map["mobile"] = AppConstant.encryptData(mobileNo!!)
                    .toRequestBody("application/json".toMediaType())

                map["country_code"] = AppConstant.encryptData(countryCode!!)
                    .toRequestBody("application/json".toMediaType())
            }

            map["email"] = AppConstant.encryptData(emailId.toString().trim())
                .toRequestBody("application/json".toMediaType())

            // A real year such as "1990" is sent as "1990-01-01"; the placeholder text or an empty
            // field leaves date_of_birth out of the map.
            if (bornYear.text.toString() != getString(R.string.year)) {
                if (bornYear.text.isNotEmpty()) {
                    val response = "${bornYear.text}" + "-01-01"
                    map["date_of_birth"] = AppConstant.encryptData(response)
                        .toRequestBody("application/json".toMediaType())
                }
            }
            // device_token, platform and device_number are sent without encryptData.
            map["device_token"] = AppPreference(applicationContext).getToken().toString()
                .toRequestBody("application/json".toMediaType())

            map["platform"] = "android".toRequestBody("application/json".toMediaType())
            map["device_number"] = AppConstant.getDeviceId(this)
                .toRequestBody("application/json".toMediaType())

        } else{
            // Skip sends the same identity fields but with an encrypted empty gender and a plain
            // empty date_of_birth, ignoring both the radio group and the year field.
            map["gender"] =AppConstant.encryptData("")
                .toRequestBody("application/json".toMediaType())

            if (!AppConstant.IS_SIGNINBY_EMAIL) {
                map["mobile"] = AppConstant.encryptData(mobileNo!!)
                    .toRequestBody("application/json".toMediaType())

                map["country_code"] = AppConstant.encryptData(countryCode!!)
                    .toRequestBody("application/json".toMediaType())
            }

            map["email"] = AppConstant.encryptData(emailId.toString().trim())
                .toRequestBody("application/json".toMediaType())

            map["nickname"] = AppConstant.encryptData(profileName.toString().trim())
                .toRequestBody("application/json".toMediaType())

            map["date_of_birth"] = "".toRequestBody("application/json".toMediaType())

            map["device_token"] = AppPreference(applicationContext).getToken().toString()
                .toRequestBody("application/json".toMediaType())

            map["platform"] = "android".toRequestBody("application/json".toMediaType())
            map["device_number"] = AppConstant.getDeviceId(this)
                .toRequestBody("application/json".toMediaType())
        }
        // Google registration marks the email as verified and sends no password; otherwise the
        // type is "phone", the password is encrypted (the text "null" if it was never set) and the
        // mobile is marked verified.
        if(isGoogleSignIn){
            map["registration_type"] = "google".toRequestBody("application/json".toMediaType())
            map["is_email_verified"] = "true".toRequestBody("application/json".toMediaType())
            map["is_mobile_verified"] = "false".toRequestBody("application/json".toMediaType())
        }else{
            map["registration_type"] = "phone".toRequestBody("application/json".toMediaType())
            map["password"] = AppConstant.encryptData(password.toString())
                .toRequestBody("application/json".toMediaType())
            map["is_email_verified"] = "false".toRequestBody("application/json".toMediaType())
            map["is_mobile_verified"] = "true".toRequestBody("application/json".toMediaType())
        }
        Log.e("::HARDIK::","===HASHMAP DATA==="+map)

        val call: Call<LoginResponce> = restInterface!!.doRegisterProfile(fileBody,map)
        call.enqueue(RestCallback(this, object : RestCallback.OnResponseListener<LoginResponce> {
            override fun onSuccess(response: LoginResponce) {
                loading.dismiss()
                // The status is compared case-insensitively. The login flag, access token and user
                // data are saved before navigating, and data!! throws if the response has no data.
                if (response.status.equals("success", true)) {
                    val bundle = Bundle()
                    bundle.putString("Signup_completed",response.message.toString())
                    mFirebaseAnalytics.logEvent("Signup_completed", bundle);
                    Toast.makeText(this@Start_Profile_Screen, response.message, Toast.LENGTH_SHORT).show()
                    AppPreference(this@Start_Profile_Screen).setIsLogin(true)
                    AppPreference(this@Start_Profile_Screen).setAccessToken(response.token.access_token)
                    AppPreference(this@Start_Profile_Screen).saveUserData(response.data!!)
                    // In callback mode the callback flag is passed on to SignIn, and its OK result
                    // comes back through onActivityResult under loginCallback.
                    if(callBack){
                        Log.e("::HARDIK::","===Login 11==")
                        val accessIntent= Intent(this@Start_Profile_Screen, SignIn::class.java)
                        accessIntent.putExtra("callback",callBack)
                        startActivityForResult(accessIntent,loginCallback)
                    }else {
                        startActivity(Intent(this@Start_Profile_Screen, MainActivity::class.java))
                        // finishAffinity closes this screen and those below it in the task, so
                        // Back does not return to the signup flow.
                        finishAffinity()
                    }
                } else {
                    // On a non-success status the user stays here with the entered values and can
                    // submit again.
                    Snackbar.make(mainContextView, response.message, Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(mainContextView, error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(mainContextView, error, Snackbar.LENGTH_SHORT).show()
            }
        }))
    }


    override fun onResume() {
        // The listener is set on every resume so that connectivity changes reach this screen while
        // it is in front.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // The listener is cleared only if it still points here, so another screen that has since
        // taken it keeps it.
        if (NetworkReceiver.connectivityReceiverListener == this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection shows the alert; regaining the connection does nothing.
        if (!isConnected) {
           AppConstant.showNetworkAlertDialog(this)
        }
    }
}
