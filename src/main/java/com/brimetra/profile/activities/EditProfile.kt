/*
 * Lets the signed-in user view and edit their profile, then sends the changes to the server.
 * onCreate reads the social-media links from the launching intent, and init fills the form from
 * the user data cached in AppPreference. init also builds the year, gender and country dropdowns
 * and wires every listener. Tapping Edit enables the fields and swaps in Save. The terms dialog
 * from showTerms leads to doEditProfile, which sends an encrypted field map, caches the returned
 * user and closes the screen. Child screens for mobile, email, links and picture report back
 * through onActivityResult, which either uploads a new picture or refetches the user with
 * callUserDetails.
 */
package com.brimetra.profile.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.CountryData
import com.brimetra.model.LoginResponce
import com.brimetra.model.UserData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestCallback.OnResponseListener
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.fragments.OwnProfileFragment
import com.brimetra.profile.activities.adapters.SocialMediaLinkAdapter
import com.brimetra.profile.activities.models.SocialMediaObject
import com.brimetra.profile.fragments.ProfileFragment
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper
import com.brimetra.utils.TextViewClickMovement

import kotlinx.android.synthetic.main.activity_edit_profile.*

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Implements several listener interfaces itself. It is the TextWatcher for the bio field, the
 * link-tap listener for the terms dialog and the row-click listener for the social link adapter,
 * so those callbacks arrive as methods on this class.
 */
class EditProfile : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener,
    TextViewClickMovement.OnTextViewClickMovementListener, SocialMediaLinkAdapter.OnClickListener,
    TextWatcher {

    /**
     * Assigned in onCreate and dereferenced with !! by each request method, so every network call
     * depends on onCreate having run first.
     */
    private var restInterface: RestInterface? = null
    /**
     * Replaced with a new adapter each time ConfigureSocialMedia runs, so it always wraps the
     * current socialMediaProfiles list.
     */
    private lateinit var socialMediaAdapter: SocialMediaLinkAdapter
    /**
     * Handed to TedPermission by checkPermission. Being lateinit, it must be assigned before
     * checkPermission runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var permissionlistener: PermissionListener
    /**
     * Loader shown during doEditProfile and callUserDetails and dismissed in each of their
     * callbacks.
     */
    lateinit var loading: BrimetraLoaderDialog

    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy, so one
     * registration spans the activity's whole life.
     */
    val receiver = NetworkReceiver()

    /**
     * Set only by the nickname-check response in checkProfileName; it stays false until a check
     * succeeds.
     */
    var validProfileName: Boolean = false
    /**
     * Request codes that onActivityResult uses to tell child screens apart. Picture results arrive
     * separately under the literal code 1.
     */
    val editPhoneNo: Int = 101
    val editEmailNo: Int = 102
    val addNewLink = 112

    /**
     * Filled in init with the selectable birth years as strings. checkYearValid accepts only text
     * that exactly matches one of these entries.
     */
    val YEARS: ArrayList<String> = ArrayList()
    /**
     * Country names copied from countryStateModel in init; checkCountryValid accepts only an exact
     * entry.
     */
    val COUNTRYS: ArrayList<String> = ArrayList()
    /**
     * Replaced with a new empty list by setStateData whenever a country is loaded or accepted.
     */
    var STATES: ArrayList<String> = ArrayList()
    var countryStateModel: ArrayList<CountryData> = ArrayList()

    /**
     * Base addresses for each network. checkEmpty strips these prefixes from stored links to
     * recover the bare username, and the same values go to AddNewLink as each row's link.
     */
    var txtTiktokURL = "https://www.tiktok.com/@"
    var txtInstagramURL = "https://www.instagram.com/"
    var txtFacebookURL = "https://www.facebook.com/"
    var txtTwitterURL = "https://twitter.com/"
    var txtYoutubeURL = "https://www.youtube.com/@"
    var txtEtsyURL = "https://www.etsy.com/shop/"
    var txtTelegramURL = "https://t.me/"
    var txtMojURL = "https://mojapp.in/@"

    /**
     * Full stored links, one per network. They are first read from intent extras in onCreate and
     * later overwritten from the server response in callUserDetails.
     */
    var txtTiktokLink = ""
    var txtInstagramLink = ""
    var txtFacebookLink = ""
    var txtTwitterLink = ""
    var txtYoutubeLink = ""
    var txtEtsyLink = ""
    var txtTelegramLink = ""
    var txtMojLink = ""

    /**
     * socialMediaProfiles holds only the rows with a username and feeds the list view.
     * AllSocialMediaProfiles always holds all eight networks and is passed to AddNewLink.
     */
    val socialMediaProfiles = ArrayList<SocialMediaObject>()
    val AllSocialMediaProfiles = ArrayList<SocialMediaObject>()

    /**
     * Used as the link text of the placeholder Instagram row that appears when no network has a
     * username.
     */
    var defaultText = "Add Instagram link to profile"
    /**
     * Starts true, and checkEmail sets it false when the server reports the address as taken.
     * isValid rejects a well-formed email while this is false.
     */
    var emailValid: Boolean = true
    /**
     * Bio length used for the counter suffix. Within this class it drives only the counter text,
     * for example 25 typed characters show 55/80.
     */
    val maxLength = 80

    /**
     * Registers the receiver, creates the loader and REST client, and copies the eight link extras
     * before calling init. The extras must be read first because init builds the social list from
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        registerReceiver(receiver, IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })

        loading = BrimetraLoaderDialog(this)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        countryStateModel = AppConstant.countryState

        // Each extra is read through a string template, so these fields are never null.
        txtTiktokLink = "${intent.getStringExtra("txtTiktokLink")}"
        txtInstagramLink = "${intent.getStringExtra("txtInstagramLink")}"
        txtFacebookLink = "${intent.getStringExtra("txtFacebookLink")}"
        txtTwitterLink = "${intent.getStringExtra("txtTwitterLink")}"
        txtYoutubeLink = "${intent.getStringExtra("txtYoutubeLink")}"
        txtEtsyLink = "${intent.getStringExtra("txtEtsyLink")}"
        txtTelegramLink = "${intent.getStringExtra("txtTelegramLink")}"
        txtMojLink = "${intent.getStringExtra("txtMojLink")}"
        init()
    }

    /**
     * Fills the form from the cached user and attaches every listener. The listeners are wired
     * even when no user is cached, in which case the fields keep their layout defaults.
     */
    private fun init() {

        // Hides the soft keyboard for the country dropdown and its layout as the form appears.
        hideKeyboardFrom(this, actCountry)
        hideKeyboardFrom(this, tilCountry)

        // Prefilling runs only when a cached user exists. Every !! read inside this block relies
        // on that single check.
        if (AppPreference(this).getUserData() != null) {

            // A null profile picture is passed to Glide as an empty string, so the placeholder
            // drawable shows instead.
            Glide
                .with(this)
                .load(
                    if (AppPreference(this).getUserData()?.profile_pic != null)
                        AppPreference(this).getUserData()?.profile_pic
                    else ""
                )
                .apply(
                    RequestOptions()
                        .placeholder(ContextCompat.getDrawable(this, R.drawable.ic_user_placeholder))
                        .dontAnimate()
                )
                .into(ivProfilePic)

            tietProfileName.setText(AppPreference(this).getUserData()!!.nickname)
            tietFirstName.setText(AppPreference(this).getUserData()!!.first_name)
            tietMiddleName.setText(AppPreference(this).getUserData()!!.middle_name)
            tietLastName.setText(AppPreference(this).getUserData()!!.last_name)
            tietPostCode.setText(AppPreference(this).getUserData()!!.post_code)
            actGender.setText(AppPreference(this).getUserData()!!.gender)
            tietMobile.setText(AppPreference(this).getUserData()!!.mobile)

            // TYPE_NULL keeps the soft keyboard from typing into gender and country, so values
            // come from their dropdowns.
            actGender.inputType = InputType.TYPE_NULL
            actCountry.inputType = InputType.TYPE_NULL

            actCountry.setText(AppPreference(this).getUserData()!!.country)
            tietState.setText(AppPreference(this).getUserData()!!.state)
            tietEmail.setText(AppPreference(applicationContext).getemail())
            tietBio.setText(AppPreference(this).getUserData()!!.bio)

            // Counts the prefilled bio so the counter is right before any typing; a null text
            // counts as 0.
            val length: Int = (tietBio ?: null)?.text?.length ?: 0

            // Characters left. A 30-character bio gives 50, shown as 50/80.
            val bioText = maxLength - length

            tilBio.suffixText = "${bioText}/${maxLength}"
            tietBio.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // Registers the activity itself, so onTextChanged keeps the counter current as the
            // user types.
            tietBio.addTextChangedListener(this)

            // The Enter key inserts a space at the cursor instead of a line break
            tietBio.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

                    if (keyCode == KeyEvent.KEYCODE_ENTER && event!!.action == KeyEvent.ACTION_DOWN) {
                        // Only the selection start is used, so with a range selected the selected
                        // text is kept and the space goes in before it.
                        val start = tietBio.selectionStart
                        val end = tietBio.selectionEnd

                        // Example: with bio "abc" and the cursor at 2, the text becomes "ab c" and
                        // the cursor moves to 3.
                        val newText = StringBuilder(tietBio.text)
                        newText.insert(start, " ")

                        // Clearing and re-inserting fires the TextWatcher twice, first with length
                        // 0 and then with the full text, so the counter ends on the final length.
                        tietBio.text?.clear()
                        tietBio.text?.insert(0, newText)
                        tietBio.setSelection(start+1)
                        return true
                    }

                    return false
                }
            })

            // Builds the social link list from the eight link fields that onCreate just copied
            // from the intent.
            ConfigureSocialMedia()

            // The return value is ignored. The call is made only so an unverified email shows its
            // error straight away.
            isValidEmail()

            // Refreshes the state list only when the cached user already has a country.
            if (AppPreference(this).getUserData()!!.country.length > 0) {
                setStateData()
            }

            // Takes the year from a dash-separated date. "1990-05-20" gives "1990". An empty
            // string splits to a single empty part and shows the placeholder text Year, which
            // doEditProfile later sends as an empty date.
            if (AppPreference(this).getUserData()?.date_of_birth != null) {
                val date: List<String> =
                    AppPreference(this).getUserData()!!.date_of_birth!!.split("-")
                if (date[0].isEmpty()) {
                    actYear.setText("Year")
                } else {
                    actYear.setText(date[0])
                }
            }
        }

        tvEdit.visibility = VISIBLE

        // Mobile and email are not edited in place. Tapping them opens dedicated screens whose OK
        // result makes onActivityResult refetch the user and close this screen.
        tietMobile.setOnClickListener {
            val changeMobile = Intent(this, ChangeMobileNo::class.java)
            startActivityForResult(changeMobile, editPhoneNo)
        }

        // Passes the full eight-entry list so the add screen can see which networks already have
        // usernames.
        tvAdNewLink.setOnClickListener {
            val addNewLink = Intent(this, AddNewLink::class.java)
            addNewLink.putExtra(
                "socialMediaProfiles",
                AllSocialMediaProfiles as Serializable
            )
            startActivityForResult(addNewLink, this.addNewLink)
        }

        tietEmail.setOnClickListener {
            val changeEmail = Intent(this, ChangeEmail::class.java)
            startActivityForResult(changeEmail, editEmailNo)
        }

        val genderlist: Array<String> = AppConstant.GENDERLIST
        val ageAdapter =
            ArrayAdapter(this, R.layout.layout_drop_down_item, genderlist)
        actGender.setAdapter(ageAdapter)
        actGender.setDropDownBackgroundResource(android.R.color.transparent)

        // Picking an item and pressing Done both run the same validation, so an invalid typed
        // value is flagged either way.
        actGender.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->
                checkGenderValid()
            }

        actGender.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkGenderValid()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        /**
         * get year list start from 1940 to current year - 16
         */
        val minSupported = 1940
        // The last selectable year is 16 below the current year, read from the device clock at
        // init.
        val maxSupported: Int =
            SimpleDateFormat("yyyy", Locale.ENGLISH).format(Date())
                .toInt() - 16
        // The range is inclusive at both ends, so the list holds (current year − 16) − 1940 + 1
        // entries.
        for (i: Int in minSupported..maxSupported) {
            YEARS.add(i.toString())
        }

        val yearAdapter = ArrayAdapter(this, R.layout.layout_drop_down_item, YEARS)
        actYear.setAdapter(yearAdapter)
        actYear.setDropDownBackgroundResource(android.R.color.transparent)

        actYear.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            checkYearValid()
        }

        actYear.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkYearValid()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Country names keep countryStateModel's order, and checkCountryValid compares against
        // them exactly.
        for (item in countryStateModel) {
            COUNTRYS.add(item.name)
        }

        actCountry.setOnClickListener(EditProfileCountryClickListener(this))
        actCountry.setDropDownBackgroundResource(android.R.color.transparent)
        // A newly picked country empties the state field, because the old state belongs to the
        // previous country.
        actCountry.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            tietState.setText("")
            checkCountryValid()
        }

        actCountry.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tietState.setText("")
                checkCountryValid()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Edit is a one-way switch. It enables the fields and replaces itself with Save, and
        // nothing in this class reverses it.
        tvEdit.setOnClickListener {
            enableAllFields()
            tvEdit.visibility = GONE
            tvSave.visibility = VISIBLE
        }

        // Delegates to the overridden onBackPressed, which always starts MainActivity and
        // finishes.
        ibtnBack.setOnClickListener { onBackPressed() }

        tvSave.setOnClickListener(EditProfileContinueClickListener(this))
        tvChangePicture.setOnClickListener(EditProfileImageClickListener(this))

        // Each edit that leaves the nickname non-empty calls checkProfileName. A blank nickname
        // sets the error locally without any request.
        tietProfileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (tietProfileName != null && tietProfileName.text.toString().isNotEmpty()) {
                    checkProfileName()
                } else {
                    tietProfileName.error = getString(R.string.field_can_not_blank)
                }
            }
        })
    }

    /**
     * Upper-cases the first character and lower-cases the rest in the default locale. "hELLO"
     * becomes "Hello", and an empty input is returned unchanged.
     */
    private fun capitalizeFirstLetter(input: String): String {
        if (input.isNotEmpty()) {
            return input.substring(0, 1).uppercase(Locale.getDefault()) +
                    input.substring(1).lowercase(Locale.getDefault())
        }
        return input
    }

    /**
     * Splits on single spaces, so a double space makes an empty word that passes through
     * unchanged. "new  york" becomes "New  York" with its spacing intact.
     */
    private fun capitalizeFirstLetterOfEachWord(input: String): String {
        val words = input.split(" ")
        return words.joinToString(" ") { capitalizeFirstLetter(it) }
    }

    /**
     * Returns the username part of a stored link by removing every occurrence of the base address.
     * The Instagram base followed by "abc" yields "abc", a link without the prefix is returned
     * unchanged, and an empty link yields "".
     */
    private fun checkEmpty(IsInsta: Boolean, txtSocialLink: String, txtSocialURL: String): String {
        var sendTxtLink = ""
        sendTxtLink = if (txtSocialLink.isEmpty()) {
            ""
        } else {
            txtSocialLink.replace(txtSocialURL, "")
        }

        if (sendTxtLink.isEmpty()) {
            sendTxtLink = ""
        }
        return sendTxtLink
    }

    /**
     * Rebuilds both social lists and the list view from the eight link fields. It runs from init
     * and again after callUserDetails loads fresh links.
     */
    private fun ConfigureSocialMedia() {

        AllSocialMediaProfiles.clear()
        socialMediaProfiles.clear()

        if (AllSocialMediaProfiles.size == 0) {

            // Always adds the networks in the same order: TikTok, Instagram, Facebook, Twitter,
            // YouTube, Etsy, Telegram and Moj.
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.tiktok),
                    link = txtTiktokURL,
                    userName = checkEmpty(true, txtTiktokLink, txtTiktokURL),
                    iconResId = R.drawable.tiktok_white
                )
            )
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.instagram),
                    link = txtInstagramURL,
                    userName = checkEmpty(true, txtInstagramLink, txtInstagramURL),
                    iconResId = R.drawable.instagram_white
                )
            )
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.facebook),
                    link = txtFacebookURL,
                    userName = checkEmpty(false, txtFacebookLink, txtFacebookURL),
                    iconResId = R.drawable.facebook_white
                )
            )
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.twitter),
                    link = txtTwitterURL,
                    userName = checkEmpty(false, txtTwitterLink, txtTwitterURL),
                    iconResId = R.drawable.twitter_white
                )
            )
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.youtube),
                    link = txtYoutubeURL,
                    userName = checkEmpty(false, txtYoutubeLink, txtYoutubeURL),
                    iconResId = R.drawable.youtube_white
                )
            )
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.etsy),
                    link = txtEtsyURL,
                    userName = checkEmpty(false, txtEtsyLink, txtEtsyURL),
                    iconResId = R.drawable.etsy_white
                )
            )
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.telegram),
                    link = txtTelegramURL,
                    userName = checkEmpty(false, txtTelegramLink, txtTelegramURL),
                    iconResId = R.drawable.telegram_white
                )
            )
            AllSocialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.moj),
                    link = txtMojURL,
                    userName = checkEmpty(false, txtMojLink, txtMojURL),
                    iconResId = R.drawable.moj_white
                )
            )
        }

        // Copies all eight rows and then drops those with a null or empty username. The removal
        // goes through the iterator because removing from the list directly while looping would
        // throw ConcurrentModificationException.
        socialMediaProfiles.addAll(AllSocialMediaProfiles)
        val iterator = socialMediaProfiles.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj.userName == null || obj.userName!!.isEmpty()) {
                iterator.remove()
            }
        }

        // When every network already has a username the add-link button is hidden, since nothing
        // is left to add.
        if (socialMediaProfiles.size == AllSocialMediaProfiles.size) {
            tvAdNewLink.visibility = GONE
        } else {
            tvAdNewLink.visibility = VISIBLE
        }

        // With no usernames at all, a single Instagram row is shown whose link is defaultText and
        // whose username is empty. onSelectMediaLink relies on that empty username to send the
        // real base address.
        if (socialMediaProfiles.isEmpty()) {
            socialMediaProfiles.add(
                SocialMediaObject(
                    socialMediaName = getString(R.string.instagram),
                    link = defaultText,
                    userName = "",
                    iconResId = R.drawable.instagram_white
                )
            )
        }

        // A new adapter is made on each rebuild instead of notifying the old one.
        socialMediaAdapter = SocialMediaLinkAdapter(this, socialMediaProfiles)
        socialMediaAdapter.setOnLinkClickListener(this)
        rvSocialMediaLink.layoutManager = LinearLayoutManager(this)
        rvSocialMediaLink.adapter = socialMediaAdapter
    }

    /**
     * Asks the server whether the typed email is taken. A success status with the already-exists
     * message marks it invalid, any other success message clears the error, and a non-success
     * status only shows a snackbar and leaves emailValid unchanged.
     */
    private fun checkEmail() {

        val map: HashMap<String, Any> = HashMap()
        // Each request value is passed through AppConstant.encryptData before sending, in the same
        // way as the other requests here.
        map["email"] = AppConstant.encryptData("${tietEmail.text}")

        restInterface!!.checkEmail(map)
            .enqueue(RestCallback<APIResponse>(this,
                object : OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {

                        if (body.status.equals("success", ignoreCase = true)) {
                            if (body.message == getString(R.string.email_already_exist)) {
                                tilEmail.error = body.message
                                emailValid = false
                            } else {
                                tilEmail.error = null
                                emailValid = true
                            }
                        } else {
                            Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onError(error: String) {
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    }
                }))
    }

    /**
     * Checks the typed nickname with the server only when it differs from the cached one. An
     * unchanged name sends no request and leaves validProfileName as it was.
     */
    private fun checkProfileName() {
        if (AppPreference(this).getUserData()!!.nickname != "${tietProfileName.text}") {

            val map: HashMap<String, Any> = HashMap()
            map["nickname"] = AppConstant.encryptData("${tietProfileName.text}")
            map["user_id"] = AppPreference(this).getUserData()!!.id

            restInterface!!.checkNickname(map)
                .enqueue(RestCallback<APIResponse>(this,
                    object : OnResponseListener<APIResponse> {
                        override fun onSuccess(body: APIResponse) {
                            if (body.status.equals("success", ignoreCase = true)) {
                                tietProfileName.error = null
                                validProfileName = true
                            } else {
                                tietProfileName.error = body.message
                                validProfileName = false
                            }
                        }

                        override fun onError(error: String) {
                            Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                        }

                        override fun onUnauthorized(error: String) {
                            Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                        }
                    }))
        }
    }

    /**
     * Asks for media-image and camera permissions on API 33 and above, and for external storage
     * read and write below that. The outcome is delivered to permissionlistener.
     */
    fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //SDK above and equal 33
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
                .check()

        } else {
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }
    }


    /**
     * The dropdown-backed inputs (gender, year, country, state) are enabled through their layouts,
     * while the plain text inputs are enabled directly.
     */
    private fun enableAllFields() {
        tietProfileName.isEnabled = true
        tietFirstName.isEnabled = true
        tietMiddleName.isEnabled = true
        tietLastName.isEnabled = true
        tilGender.isEnabled = true
        tilYear.isEnabled = true
        tietEmail.isEnabled = true
        tietMobile.isEnabled = true
        tilCountry.isEnabled = true
        tietPostCode.isEnabled = true
        tilState.isEnabled = true
        tietBio.isEnabled = true
    }

    /**
     * Shows a dialog that cannot be cancelled and must be agreed to before doEditProfile runs. Its
     * Continue button starts dimmed and acts only when fully opaque.
     */
    fun showTerms() {
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_terms_privacy)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            val cb_agree = findViewById<View>(R.id.mcbTerms) as MaterialCheckBox
            val txt_agree = findViewById<View>(R.id.tvTerms) as TextView
            txt_agree.isClickable = true
            // Sends taps on the HTML links in this text to onLinkClicked, with the activity acting
            // as both context and listener.
            txt_agree.movementMethod = TextViewClickMovement(this@EditProfile, this@EditProfile)
            // The link labels must stay exactly "Terms of Services" and "Privacy Policy." with its
            // period, because onLinkClicked matches on those strings.
            val text =
                "<font color=#ffffff>I have read and agree on the </font> <font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms of Services</a></font> " +
                        "<font color=#ffffff>and </font>" +
                        "<font color=#007fff><a href=\"https://Google.privacypolicy.com\">Privacy Policy.</a></font>"
            txt_agree.text =
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)

            val tvDismiss = findViewById<View>(R.id.tvCancel) as TextView
            // Cancel closes the dialog through a separate listener class that receives the dialog.
            tvDismiss.setOnClickListener(DismissClickListener(this))
            val tvContinue = findViewById<View>(R.id.tvContinue) as TextView
            tvContinue.alpha = 0.24f
            // The checkbox listener receives both the checkbox and the Continue button so it can
            // change the button's alpha.
            cb_agree.setOnClickListener(TermsCheckClickListener(cb_agree, tvContinue))

            tvContinue.setOnClickListener {
                // The Continue button's alpha is the only record of agreement. It starts at 0.24,
                // and the save runs only once it reads exactly 1.0, which
                // TermsCheckClickListener controls.
                if (tvContinue.alpha == 1.0f) { //means checkbox is true
                    this@apply.dismiss()
                    doEditProfile()
                }
            }
            show()
        }
    }

    /**
     * Points the receiver's shared static listener at this activity while it is in the foreground.
     */
    override fun onResume() {
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    /**
     * Clears the static listener only if it still points here, so a listener set by another
     * activity in the meantime is left in place.
     */
    override fun onPause() {
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onPause()
    }

    /**
     * Pairs with the registerReceiver call in onCreate.
     */
    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Only a lost connection shows the alert; regaining the connection does nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected)
            AppConstant.showNetworkAlertDialog(this)
    }

    /**
     * Ignores every result other than RESULT_OK. Mobile and email changes refetch the user and
     * close this screen, a link change refetches and stays, and request code 1 carries a picture
     * path to upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == editPhoneNo) {
                if (resultCode == Activity.RESULT_OK) {
                    callUserDetails(true)
                }
            } else if (requestCode == editEmailNo) {
                if (resultCode == Activity.RESULT_OK) {
                    callUserDetails(true)
                }
            }else if (requestCode == addNewLink) {
                // Refetches only when the add-link screen returned its list extra; data is assumed
                // non-null here.
                if (data!!.hasExtra("socialMediaProfiles")) {
                    callUserDetails(false)
                }
            } else if (requestCode == 1) {
                if (data != null && data.getStringExtra("Image") != null) {
                    // Decodes the file at the returned path to show a preview before the upload
                    // starts.
                    ivProfilePic.setImageBitmap(
                        BitmapFactory.decodeFile(
                            data.getStringExtra(
                                "Image"
                            )
                        )
                    )
                    val file = File(data.getStringExtra("Image")!!)
                    val fbody: RequestBody =
                        file.asRequestBody("image/*".toMediaType())
                    doUploadProfilePic(
                        MultipartBody.Part.createFormData(
                            "profile_pic",
                            file.name,
                            fbody
                        )
                    )
                }
            }
        }
    }


    /**
     * Fetches the user from the server and caches it. It then copies the eight links into the link
     * fields and rebuilds the social list, and closes the screen only when isActivityFinish is
     * true.
     */
    private fun callUserDetails(isActivityFinish: Boolean) {
        loading.show()
        // Builds its own RestInterface rather than using restInterface.
        val mRestInterface: RestInterface =
            RestClient.getClient(this).create(RestInterface::class.java)
        mRestInterface.getUserDetails()
            .enqueue(RestCallback<LoginResponce>(this,
                object : OnResponseListener<LoginResponce> {
                    override fun onSuccess(body: LoginResponce) {
                        loading.dismiss()
                        Log.e("TAGGG", "okhttp Check POSI ----> 1")
                        // A non-success status dismisses the loader and does nothing else, so the
                        // screen stays as it was.
                        if (body.status.equals("success", true)) {
                            AppPreference(this@EditProfile).saveUserData(body.data!!)
                            Toast.makeText(
                                this@EditProfile,
                                getString(R.string.profile_updated_succesfully),
                                Toast.LENGTH_SHORT
                            ).show()

                            txtTiktokLink = body.data!!.tiktok
                            txtInstagramLink = body.data!!.instagram
                            txtFacebookLink = body.data!!.facebook
                            txtTwitterLink = body.data!!.twitter
                            txtYoutubeLink = body.data!!.youtube
                            txtEtsyLink = body.data!!.etsy
                            txtTelegramLink = body.data!!.telegram
                            txtMojLink = body.data!!.moj

                            ConfigureSocialMedia()

                            if (isActivityFinish){
                                finish()
                            }

                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Toast.makeText(
                            this@EditProfile,
                            getString(R.string.please_try_again_later),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Toast.makeText(
                            this@EditProfile,
                            getString(R.string.please_try_again_later),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }))
    }

    /**
     * Uploads a new profile picture while a progress bar is shown. On success it writes the
     * returned URL into the cached user, reloads the image view and sets the reload flags on the
     * profile fragments and AppConstant.
     */
    private fun doUploadProfilePic(fileBody: MultipartBody.Part) {

        pbProfilePicLoder.visibility = VISIBLE

        restInterface!!.doChangeProfilePic(fileBody)
            .enqueue(RestCallback<APIResponse>(this,
                object : OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        pbProfilePicLoder.visibility = GONE

                        if (body.status.equals("success", true)) {
                            // A success without a returned picture URL hides the progress bar and
                            // changes nothing else.
                            if (body.profile_pic != null) {

                                val userData = AppPreference(this@EditProfile).getUserData()

                                // Edits a freshly loaded copy of the cached user and saves it
                                // back, so the other cached fields are kept.
                                userData!!.profile_pic = body.profile_pic

                                AppPreference(this@EditProfile).saveUserData(userData)

                                if (AppPreference(applicationContext).getUserData()?.profile_pic != null) {
                                    ImageHelper.load(
                                        ivProfilePic,
                                        AppPreference(applicationContext).getUserData()?.profile_pic,
                                        ContextCompat.getDrawable(
                                            this@EditProfile,
                                            R.drawable.ic_user_placeholder
                                        )!!,
                                        null
                                    )
                                }
                                Toast.makeText(
                                    this@EditProfile,
                                    body.message,
                                    Toast.LENGTH_SHORT
                                ).show()

                                Log.e("TAGGG", "okhttp OwnProfileFragment.reLoad 3 True.. " + OwnProfileFragment.reLoad)

                                OwnProfileFragment.reLoad = true
                                AppConstant.forceReLoad = true
                                ProfileFragment.reLoad = true
                            }

                        } else {
                            Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(error: String) {
                        pbProfilePicLoder.visibility = GONE
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        pbProfilePicLoder.visibility = GONE
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(this@EditProfile)
                    }
                }))
    }

    /**
     * Hides the keyboard, closes the dropdown and accepts only an exact, case-sensitive match in
     * GENDERLIST. It sets or clears the gender error itself and returns the result.
     */
    private fun checkGenderValid(): Boolean {
        hideKeyboardFrom(this, actGender)
        actGender.dismissDropDown()

        val isvalid: Boolean

        val listGENDER = AppConstant.GENDERLIST
        if (!listGENDER.contains(actGender.text.toString())) {
            isvalid = false
            tilGender.error = getString(R.string.invalid)
        } else {
            isvalid = true
            tilGender.error = null
        }
        return isvalid
    }

    /**
     * Accepts only an exact entry of YEARS, so the placeholder text Year fails.
     */
    private fun checkYearValid(): Boolean {
        hideKeyboardFrom(this, actYear)
        actYear.dismissDropDown()

        val isvalid: Boolean

        if (!YEARS.contains(actYear.text.toString())) {
            isvalid = false
            tilYear.error = getString(R.string.invalid)
        } else {
            isvalid = true
            tilYear.error = null
        }
        return isvalid
    }

    /**
     * On a valid country it also calls setStateData, which resets STATES.
     */
    private fun checkCountryValid(): Boolean {
        hideKeyboardFrom(this, actCountry)
        actCountry.dismissDropDown()

        val isvalid: Boolean

        if (!COUNTRYS.contains(actCountry.text.toString())) {
            isvalid = false
            tilCountry.error = getString(R.string.invalid)
        } else {
            isvalid = true
            tilCountry.error = null
            setStateData()
        }
        return isvalid
    }

    /**
     * Always leaves STATES as a new empty list.
     */
    private fun setStateData() {
        STATES = ArrayList()
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    private fun hideKeyboardFrom(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Flags a non-empty email as unverified when the cached is_email_verified, turned into text,
     * equals "0". In that case the error icon opens the verify flow; any other value passes.
     */
    fun isValidEmail(): Boolean {
        val isvalid: Boolean

        if (tietEmail != null && tietEmail.text.toString().trim().isNotEmpty()) {
            if ("${AppPreference(this).getUserData()?.is_email_verified}" == "0") {
                isvalid = false
                tilEmail.error = getString(R.string.field_email_not_verified_custom)
                tilEmail.setErrorIconOnClickListener(EmailVerifyClickListener(this))
            } else {
                isvalid = true
                tietEmail.error = null
            }
        } else {
            isvalid = false
            tietEmail.error = getString(R.string.field_can_not_blank)
        }
        return isvalid
    }

    /**
     * Checks every field in turn rather than stopping at the first failure, so each invalid field
     * shows its error. The result is true only if all checks pass.
     */
    private fun isValid(): Boolean {
        var isvalid = true

        // Profile Name
        if (tietProfileName != null &&
            tietProfileName.text.toString().trim().isNotEmpty()
        ) {
            tietProfileName.error = null
        } else {
            tietProfileName.error = getString(R.string.field_can_not_blank)
            isvalid = false
        }

        // First Name
        if (tietFirstName != null &&
            tietFirstName.text.toString().trim().isNotEmpty()
        ) {
            tilFirstName.error = null
        } else {
            tilFirstName.error = getString(R.string.field_can_not_blank)
            isvalid = false
        }

        // Last Name
        if (tietLastName != null &&
            tietLastName.text.toString().trim().isNotEmpty()
        ) {
            tilLastName.error = null
        } else {
            tilLastName.error = getString(R.string.field_can_not_blank)
            isvalid = false
        }

        //email
        if (tietEmail != null &&
            tietEmail.text.toString().trim().isNotEmpty()
        ) {
            // A badly formed address fails here, and a well-formed one still fails while
            // emailValid is false from checkEmail.
            if (!AppConstant.isEmailValid("${tietEmail.text}")) {
                tilEmail.error = getString(R.string.err_email_not_valid)
                isvalid = false
            } else if (emailValid) {
                tilEmail.error = null
            } else {
                isvalid = false
            }
        } else {
            tilEmail.error = getString(R.string.field_can_not_blank)
            isvalid = false
        }

        //mobile
        if (tietMobile != null &&
            tietMobile.text.toString().trim().isNotEmpty()
        ) {
            // The trimmed mobile must have at least 10 characters, so 9 digits fail and 10 pass.
            if (tietMobile.text.toString().trim().length < 10) {
                tilMobile.error = getString(R.string.err_mobilenumber_not_valid)
                isvalid = false
            } else {
                tilMobile.error = null
            }
        } else {
            tilMobile.error = getString(R.string.field_can_not_blank)
            isvalid = false
        }

        // post code
        if (tietPostCode != null &&
            tietPostCode.text.toString().trim().isNotEmpty()
        ) {
            tilPostCode.error = null
        } else {
            tilPostCode.error = getString(R.string.field_can_not_blank)
            isvalid = false
        }

        // gender

        if (actGender != null &&
            actGender.text.toString().trim().isNotEmpty()
        ) {
            // The gender, year and country checks set their own errors, so only the success branch
            // needs to clear them here.
            if (!checkGenderValid()) {
                isvalid = false
            } else {
                tilGender.error = null
            }
        } else {
            tilGender.error = getString(R.string.required)
            isvalid = false
        }

        // year

        if (actYear != null &&
            actYear.text.toString().trim().isNotEmpty()
        ) {
            if (!checkYearValid()) {
                isvalid = false
            } else {
                tilYear.error = null
            }
        } else {
            tilYear.error = getString(R.string.required)
            isvalid = false
        }

        // country

        if (actCountry != null &&
            actCountry.text.toString().trim().isNotEmpty()
        ) {
            if (!checkCountryValid()) {
                isvalid = false
            } else {
                tilCountry.error = null
            }
        } else {
            tilCountry.error = getString(R.string.required)
            isvalid = false
        }

        // state

        if (tietState != null &&
            tietState.text.toString().trim().isNotEmpty()
        ) {
            tilState.error = null
        } else {
            tilState.error = getString(R.string.required)
            isvalid = false
        }

        return isvalid
    }

    /**
     * Builds the update map with each value encrypted and sends it. On success with data it caches
     * the returned user, sets the reload flags and finishes the screen; other outcomes dismiss the
     * loader and show a message.
     */
    private fun doEditProfile() {

        // Skips show when the loader is already up, so it is never shown twice.
        if (!loading.isShowing) {
            loading.show()
        }

        val map: HashMap<String, Any> = HashMap()

        map["first_name"] =
            AppConstant.encryptData("${tietFirstName.text}".trim())
        map["middle_name"] =
            if (tietMiddleName == null) "" else AppConstant.encryptData("${tietMiddleName.text}".trim())
        map["last_name"] =
            AppConstant.encryptData("${tietLastName.text}".trim())
        map["nickname"] =
            AppConstant.encryptData("${tietProfileName.text}".trim())
        map["gender"] =
            AppConstant.encryptData("${actGender.text}")
        map["country"] =
            AppConstant.encryptData("${actCountry.text}")
        // Mobile is sent only when non-empty, while the other keys are always present.
        if ("${tietMobile.text}".trim().isNotEmpty()) {
            map["mobile"] =
                AppConstant.encryptData("${tietMobile.text}".trim())
        }
        map["email"] =
            AppConstant.encryptData("${tietEmail.text}")

        map["state"] =
            AppConstant.encryptData("${tietState.text}")
        map["post_code"] =
            AppConstant.encryptData("${tietPostCode.text}")
        map["bio"] =
            AppConstant.encryptData("${tietBio.text}")

        // An empty year or the placeholder Year sends date_of_birth as an unencrypted empty
        // string. Otherwise the year is padded to a full date, so 1995 becomes "1995-01-01" before
        // encryption.
        if (actYear.text.isEmpty() || actYear.text.toString() == "Year") {
            Log.e("::MORGAN::", "===YEAR= ifff==" + actYear.text)
            map["date_of_birth"] = ""
        } else {
            Log.e("::MORGAN::", "===YEAR= else==" + actYear.text)
            map["date_of_birth"] =
                AppConstant.encryptData(actYear.text.toString() + "-01-01")
        }


        restInterface!!.doEditProfile(map)
            .enqueue(RestCallback<LoginResponce>(this,
                object : OnResponseListener<LoginResponce> {
                    override fun onSuccess(body: LoginResponce) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            // A success status with null data dismisses the loader and leaves the
                            // screen open without any message.
                            if (body.data != null) {
                                val data: UserData? = body.data
                                AppPreference(this@EditProfile).saveUserData(data!!)
                                Toast.makeText(
                                    this@EditProfile,
                                    body.message,
                                    Toast.LENGTH_SHORT
                                ).show()

                                // Clears the own-profile reload flags but sets
                                // ProfileFragment.reLoad, which is the reverse of what the picture
                                // upload sets.
                                OwnProfileFragment.reLoad = false
                                AppConstant.forceReLoad = false

                                ProfileFragment.reLoad = true
                                Log.e("TAGGG", "okhttp Check POSI ----> 2")
                                finish()
                            }
                        } else {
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
                        MainActivity().reLogin(this@EditProfile)
                    }
                }))
    }

    /**
     * Opens WebViewActivity only for the two exact link labels and passes a title, an id and the
     * agreefor value. Any other tap is ignored.
     */
    override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
        if (linkText != null && linkText == "Terms of Services") {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", linkText)
            intent.putExtra("id", "1")
            intent.putExtra("agreefor", "termsOfServices")
            startActivity(intent)
        } else if (linkText != null && linkText == "Privacy Policy.") {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("title", linkText)
            intent.putExtra("id", "1")
            intent.putExtra("agreefor", "privacyPolicy")
            startActivity(intent)
        }
    }

    /**
     * Never calls super, so back always starts MainActivity and finishes. When the change-email
     * redirect flag is set, it first resets the flag and starts MainActivity in a cleared new
     * task; otherwise it sets IS_FROM_VIDEOPOST_OVERLAY and starts MainActivity normally.
     */
    override fun onBackPressed() {

        Log.e(
            "::MORGAN::",
            "==isRedirectHomeScreen==" + AppPreference(applicationContext).getChangeEmailRedirectScreen()
        )

        if (AppPreference(applicationContext).getChangeEmailRedirectScreen()) {
            AppPreference(this).setChangeEmailRedirectScreen(false)
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            AppConstant.IS_FROM_VIDEOPOST_OVERLAY = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Long presses on links are ignored.
     */
    override fun onLongClick(text: String?) {}

    /**
     * Opens AddNewLink for the tapped row with its name, link, username, icon and the full profile
     * list. An Instagram row with an empty username, such as the placeholder, gets the real base
     * address instead of the placeholder text.
     */
    override fun onSelectMediaLink(selectedObject: SocialMediaObject) {
        val addNewLink = Intent(this, AddNewLink::class.java)
        addNewLink.putExtra("title", selectedObject.socialMediaName)
        if (selectedObject.socialMediaName == getString(R.string.instagram)) {
            if (selectedObject.userName!!.isEmpty()) {
                addNewLink.putExtra("link", txtInstagramURL)
            } else {
                addNewLink.putExtra("link", selectedObject.link)
            }
        } else {
            addNewLink.putExtra("link", selectedObject.link)
        }
        addNewLink.putExtra("username", selectedObject.userName)
        addNewLink.putExtra("image", selectedObject.iconResId)
        addNewLink.putExtra(
            "socialMediaProfiles",
            AllSocialMediaProfiles as Serializable
        )
        // Uses the same request code as the add button, so onActivityResult handles both through
        // one branch.
        startActivityForResult(addNewLink, this.addNewLink)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Updates the bio counter on every change. "Hello" gives 80 − 5 = 75, shown as 75/80.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        val length: Int = (p0)?.length ?: 0

        val bioText = maxLength - length

        tilBio.suffixText = ("${bioText}/${maxLength}")
    }

    override fun afterTextChanged(p0: Editable?) {
    }

}
