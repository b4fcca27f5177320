/*
 * Lets the user set or clear the user name for one social media profile, then sends the whole set
 * of profile links to the server. onCreate reads either one profile to edit (the title, link,
 * username and image extras) or the full profile list from the launching intent, then fills a
 * spinner with the profiles that still lack a user name. Typing in the user name field updates the
 * length counter, the link preview and the userName field. The save button and the toolbar delete
 * action both call updateSocialMediaLink, which builds a name-to-link map from
 * allSocialMediaProfiles and returns the updated list to the caller on success.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.profile.activities.adapters.SocialMediaSpinnerAdapter
import com.brimetra.profile.activities.models.SocialMediaObject
import com.brimetra.utils.TextViewClickMovement

import kotlinx.android.synthetic.main.activity_add_new_link.*

import java.util.Locale

class AddNewLink : AppCompatActivity(), TextWatcher, TextViewClickMovement.OnTextViewClickMovementListener {

    /**
     * Request code checked in onActivityResult before a returned mobile number is passed back to
     * this activity's caller.
     */
    val addNewLink = 112
    private lateinit var restInterface: RestInterface
    /**
     * title, link and userName describe the profile being edited: title is matched against
     * socialMediaName when building the request, and link is the base the user name is appended
     * to.
     */
    var title: String? = ""
    var link: String? = ""
    var userName: String? = ""
    var image = 0
    val maxLength = 50
    /**
     * Full list sent to the server and handed back as the result, while socialMediaProfiles is
     * only the subset shown in the spinner.
     */
    var allSocialMediaProfiles = ArrayList<SocialMediaObject>()
    var socialMediaProfiles = ArrayList<SocialMediaObject>()
    /**
     * Set to false when a single profile is passed in, so the spinner is not filled from the full
     * list.
     */
    var isAllListUpdate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_link)
        setupToolbar()
        init()
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title").toString()
            link = intent.getStringExtra("link").toString()
            userName = intent.getStringExtra("username").toString()
            image = intent.getIntExtra("image", 0)
            isAllListUpdate = false
            tvToolbarTitle.text = title
            txtLink.text = link
            txtUserName.setText(userName)
        } else {
            tvToolbarTitle.text = "Add New Link"
        }

        if (intent.hasExtra("socialMediaProfiles")) {
            // The extra must hold an ArrayList of SocialMediaObject; any other type makes the cast
            // yield null and the !! throw.
            allSocialMediaProfiles = (intent.getSerializableExtra("socialMediaProfiles") as? ArrayList<SocialMediaObject>)!!
            // In edit mode socialMediaProfiles stays empty, so configureDropDownList falls back to
            // a single entry built from the edited profile.
            if (isAllListUpdate)
                socialMediaProfiles.addAll(allSocialMediaProfiles)
        }
        // Must run after the extras are read, because its fallback entry is built from title,
        // link, userName and image.
        configureDropDownList()
    }


    private fun setupToolbar() {
        ibtnBack.visibility = View.VISIBLE
        tvToolbarTitle.text = getString(R.string.questions_preview)
        ibtnClose.visibility = View.GONE
        // The toolbar action sends a delete request directly, without the isValid check or the
        // terms checkboxes that guard the main button.
        tvSave.setText(R.string.delete)
        tvSave.visibility = View.VISIBLE
        ibtnBack.setOnClickListener {
            onBackPressed()
        }
        tvSave.setOnClickListener {
            updateSocialMediaLink(true)
        }
    }


    private fun isValid(): Boolean {
        // Trimming means a name made only of spaces is rejected and flagged on the field.
        if (txtUserName != null && txtUserName.text.toString().trim().isNotEmpty()) {
            txtUserName.error = null
            return true
        } else {
            txtUserName.error = getString(R.string.field_can_not_blank)
            return false
        }
    }

    private fun init() {
        // Runs before the extras are read, so userName is still empty and the counter starts as
        // "50/0".
        txtCount.text = "$maxLength/" + userName?.length
        txtUserName.addTextChangedListener(this)
        btnClearText.setOnClickListener {
            txtUserName.setText("")
        }
        btnDelete.setOnClickListener {
            if (isValid()) {
                updateSocialMediaLink(false)
            }
        }
        // Sets the button's starting look from the checkboxes; enableButton changes only
        // clickability and background, not isEnabled.
        enableButton(mcbTerms.isChecked && mcbSecondTerms.isChecked)
        tvTerms.isClickable = true
        // Link taps in the terms text are routed to onLinkClicked with the anchor text.
        tvTerms.movementMethod = TextViewClickMovement(this, this)
        tvTerms.text =
            Html.fromHtml("<font color=#ffffff>I have read and agree on the </font> <font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms of Services</a></font> <font color=#ffffff>and </font><font color=#007fff><a href=\"https://Google.privacypolicy.com\">Privacy Policy.</a></font>", Html.FROM_HTML_MODE_COMPACT);
        // Both listeners re-read both checkboxes, so the button is active only while both are
        // checked, whichever one changed.
        mcbTerms?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mcbTerms.isChecked == false || mcbSecondTerms.isChecked == false) {
                enableButton(false)
            } else {
                enableButton(true)
            }
        }
        mcbSecondTerms?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mcbTerms.isChecked == false || mcbSecondTerms.isChecked == false) {
                enableButton(false)
            } else {
                enableButton(true)
            }
        }

    }


    private fun configureDropDownList() {

        // Keep only the profiles that have no user name yet
        val iterator = socialMediaProfiles.iterator()
        while (iterator.hasNext()) {
            val items = iterator.next()
            if (items.userName.isNullOrEmpty()==false){
                iterator.remove()
            }
        }
        // Keeps the spinner from being empty when every profile already has a user name, or when
        // editing a single profile.
        if (socialMediaProfiles.isEmpty()) {
            socialMediaProfiles.add(SocialMediaObject(title, link, userName, image))
        }
        // Spinner positions index socialMediaProfiles, not allSocialMediaProfiles, so selection
        // handling must read from this list.
        spMenuOptions.adapter = SocialMediaSpinnerAdapter(this, socialMediaProfiles)
        spMenuOptions?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Copies the chosen profile into the fields; the setText call then fires
            // onTextChanged, which rewrites txtLink and userName from the typed text.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                link = socialMediaProfiles[position].link
                title = socialMediaProfiles[position].socialMediaName
                userName = socialMediaProfiles[position].userName
                tvToolbarTitle.text = socialMediaProfiles[position].socialMediaName
                txtLink.text = link
                txtUserName.setText(socialMediaProfiles[position].userName)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addNewLink && resultCode == Activity.RESULT_OK) {
            if (data!!.getStringExtra("mobileno") != null) {
                val intent = Intent()
                intent.putExtra("mobileno", data.getStringExtra("mobileno"))
                // Passes the mobile number on together with the selected country code, including
                // its plus sign, as this activity's result.
                intent.putExtra("countrycode", ccpCountryCode.selectedCountryCodeWithPlus)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Example: with maxLength 50, typing "abc" shows "47/50", and txtLink shows the base link
     * followed by "abc".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var currentLength = s?.length ?: 0
        currentLength = maxLength - currentLength
        txtCount.text = "$currentLength/$maxLength"
        txtLink.text = link + s?.toString()
        userName = s.toString()
    }

    /**
     * Builds one entry per profile, keyed by the lowercased name: an empty value clears it,
     * otherwise the value is base link plus user name. For example, a profile named "Blog" with
     * link "base/" and user name "abc" becomes key "blog" with value "base/abc".
     */
    private fun updateSocialMediaLink(isDelete: Boolean) {
        val map = HashMap<String, Any>()
        for (items in allSocialMediaProfiles) {
            if (items.socialMediaName.equals(title)) {
                if (isDelete)
                    map[title.toString().lowercase(Locale.getDefault())] = ""
                else
                    map[title.toString().lowercase(Locale.getDefault())] = items.link + userName

                // The list item is changed before the request is sent, so it keeps the new user
                // name even if the request fails.
                items.userName = if (isDelete) "" else userName
                // The stored link becomes the base link plus the user name once the request
                // succeeds, and the list is returned to the caller only on success.

            } else {
                // Every other profile must carry a non-null userName, or the !! throws while the
                // map is being built.
                if (items.userName!!.isEmpty())
                    map[items.socialMediaName.toString().lowercase(Locale.getDefault())] = ""
                else
                    map[items.socialMediaName.toString().lowercase(Locale.getDefault())] = items.link + items.userName
            }
        }

        // Hides the button label while the progress bar shows; every callback path below sets it
        // back to "Save" and hides the bar.
        btnDelete.text = ""
        progressBar.visibility = View.VISIBLE
        restInterface.updateSocialMedia(map)
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    // The status is compared ignoring case; any other status shows the server's
                    // message and keeps the screen open.
                    if (body.status.equals("success", true)) {
                        Toast.makeText(
                            this@AddNewLink,
                            getString(R.string.profile_updated_succesfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        btnDelete.text = "Save"
                        progressBar.visibility = View.INVISIBLE
                        // Only the edited profile's link changes: it is cleared on delete and
                        // otherwise gets the user name appended.
                        for (items in allSocialMediaProfiles) {
                            if (items.socialMediaName.equals(title))
                                items.link = if (isDelete) "" else items.link + userName
                        }
                        val intent = Intent()
                        // The updated full list is serialized into the result so the caller can
                        // refresh its profiles.
                        intent.putExtra("socialMediaProfiles", allSocialMediaProfiles)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        btnDelete.text = "Save"
                        progressBar.visibility = View.INVISIBLE
                        Snackbar.make(
                            contextNewView,
                            body.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    btnDelete.text = "Save"
                    progressBar.visibility = View.INVISIBLE
                    Snackbar.make(
                        contextNewView,
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    btnDelete.text = "Save"
                    progressBar.visibility = View.INVISIBLE
                    Snackbar.make(
                        contextNewView,
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }))
    }


    override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
        // Matches the anchor text of the terms HTML exactly, so any change to that text must be
        // mirrored in these cases.
        when (linkText) {
            "Terms of Services" -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", linkText)
                intent.putExtra("id", "1")
                intent.putExtra("agreefor", "termsOfServices")
                startActivity(intent)
            }
            "Privacy Policy." -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", linkText)
                intent.putExtra("id", "1")
                intent.putExtra("agreefor", "privacyPolicy")
                startActivity(intent)
            }
        }
    }

    /**
     * Long clicks on the terms text are ignored.
     */
    override fun onLongClick(text: String?) {

    }

    /**
     * Only clickability and background change, so a disabled button still shows its text and can
     * take focus.
     */
    fun enableButton(isEnable: Boolean) {
        btnDelete.isClickable = isEnable
        if (isEnable) {
            btnDelete.setBackgroundResource(R.drawable.social_rounded_enable)
        } else {
            btnDelete.setBackgroundResource(R.drawable.bg_light_gray)
        }
    }
}
