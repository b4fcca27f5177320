package com.brimetra.home.activities

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.google.gson.Gson
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.model.CompetitionData
import com.brimetra.model.UserData
import com.brimetra.utils.AppConstant.Companion.toCustomDate
import com.brimetra.utils.AppPreference
import com.brimetra.utils.TextViewClickMovement
import kotlinx.android.synthetic.main.activity_participant_personal_details.*

class ParticipantPersonalDetails : CompetitionDetailsBase(),
    TextViewClickMovement.OnTextViewClickMovementListener {

    private var userData: UserData? = null
    private var competitionData: CompetitionData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        View.inflate(
            this,
            R.layout.activity_participant_personal_details,
            findViewById<ViewGroup>(R.id.llContainer)
        )

        // The !! throws when no user is stored, so the null check below only ever skips init() for
        // missing competition data.
        userData = AppPreference(this@ParticipantPersonalDetails).getUserData()!!
        if (intent != null) {
            // Competition data arrives through preferences, not intent extras; Gson returns null
            // for a null or empty string, which leaves the form unfilled.
            competitionData = Gson().fromJson(
                AppPreference(applicationContext).compitationData,
                CompetitionData::class.java
            )
        }
        if (userData != null && competitionData != null) {
            init()
        }
    }

    private fun init() {
        // Show only the fields this competition asks for
        competitionData!!.personal_details.forEach {

            // Keys with no matching field are ignored, and repeated keys just set the same
            // visibility again.
            if (it == getString(R.string.first_name_key))
                tilFirstName.visibility = View.VISIBLE
            else if (it == getString(R.string.middle_name_key))
                tilMiddleName.visibility = View.VISIBLE
            else if (it == getString(R.string.last_name_key))
                tilLastName.visibility = View.VISIBLE
            else if (it == getString(R.string.gender_key))
                tilGender.visibility = View.VISIBLE
            else if (it == getString(R.string.date_of_birth_key))
                tilBirthDate.visibility = View.VISIBLE
            else if (it == getString(R.string.email_key))
                tilEmail.visibility = View.VISIBLE
            else if (it == getString(R.string.mobile_number_key))
                tilMobile.visibility = View.VISIBLE
            else if (it == getString(R.string.post_code_key))
                tilPostCode.visibility = View.VISIBLE
            else if (it == getString(R.string.state_key))
                tilState.visibility = View.VISIBLE
            else if (it == getString(R.string.country_key))
                tilCountry.visibility = View.VISIBLE

        }

        // Every field is filled, whether or not the competition asked for it.
        tietFirstName.setText(userData!!.first_name)
        tietMiddleName.setText(userData!!.middle_name)
        tietLastName.setText(userData!!.last_name)
        // Reformats the stored date, e.g. "1990-03-07" becomes "07 March, 1990".
        tietBirthDate.setText(
            toCustomDate(userData!!.date_of_birth,
                "yyyy-MM-dd",
                "dd MMMM, yyyy",
                ""
            )
        )
        tietEmail.setText(userData!!.email)
        tietGender.setText(userData!!.gender)
        tietMobile.setText(userData!!.mobile)
        tietCountry.setText(userData!!.country)
        tietPostCode.setText(userData!!.post_code)
        tietState.setText(userData!!.state)

        tvTerms.isClickable = true
        // Link taps are reported to onLinkClicked with the anchor text.
        tvTerms.movementMethod = TextViewClickMovement(
            this,
            this@ParticipantPersonalDetails
        )
        val text =
            "<font color=#ffffff>By proceeding, you have read  and agreed to the </font> <font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms and Conditions</a></font> <font color=#ffffff> of the competition.</font>"
        tvTerms.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)


        mcbTerms.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                // Only dims the button; it stays clickable, and the isChecked test in onClick is
                // what blocks proceeding.
                if (p1) btnProceed.alpha = 1f
                else btnProceed.alpha = 0.24f

            }
        })
        btnProceed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (mcbTerms.isChecked) {
                    val intent = Intent(
                        this@ParticipantPersonalDetails,
                        CompetitionAnswers::class.java
                    )
                    // The next screen gets the competition data through preferences too, the same
                    // way this screen received it.
                    AppPreference(applicationContext).compitationData =
                        Gson().toJson(competitionData)
                    // A missing key forwards 0; missing extras forward null.
                    intent.putExtra(
                        "response_type",
                        this@ParticipantPersonalDetails.intent.extras?.getInt("response_type")
                    )
                    startActivity(intent)
                }
            }
        })
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }

    override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
        if (linkText != null) {
            // Matches the visible anchor text in the HTML above, so both labels must stay
            // identical.
            if (linkText.equals("Terms and Conditions")) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", linkText)
                intent.putExtra("id", competitionData!!.id.toString())
                intent.putExtra("agreefor", "competitionTerms")
                startActivity(intent)
            }
        }
    }

    override fun onLongClick(text: String?) {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning false shows no options menu.
        return false
    }
}
