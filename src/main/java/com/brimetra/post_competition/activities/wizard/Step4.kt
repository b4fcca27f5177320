/*
 * Runs the fourth step of a competition-posting wizard. It collects business contact details and a
 * ranked list of prizes, validates them, and stores both as JSON request bodies in requestBodyMap
 * before opening Step5. The contact fields are prefilled from the user data kept in AppPreference.
 * Prizes are held both in prizeModelList and in winnerPrizesAdapter, and every add, edit and
 * remove updates both so that their indices stay aligned. Adding and editing open
 * AddPrizesBottomSheetFragment, which reports back through onPrizeAdded, while the adapter's edit
 * and delete clicks arrive at onEdit and onDelete.
 */
package com.brimetra.post_competition.activities.wizard

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.hbb20.CountryCodePicker
import com.brimetra.R
import com.brimetra.post_competition.activities.PostCompetitionBase
import com.brimetra.post_competition.adapters.WinnerPrizesAdapter
import com.brimetra.post_competition.fragments.AddPrizesBottomSheetFragment
import com.brimetra.ui.post_competition.detailandpricing.PrizeModel
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import kotlinx.android.synthetic.main.activity_post_competition_step_4.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class Step4 : PostCompetitionBase(), AddPrizesBottomSheetFragment.OnPrizeAddCallback,
    WinnerPrizesAdapter.OnPrizeClickListener {
    /**
     * Display text of the form "IN +91", written in onCreate only when user data exists and again
     * on every picker change.
     */
    private lateinit var countryCode: String
    private val winnerPrizesAdapter = WinnerPrizesAdapter(this)
    private val prizeModelList = ArrayList<PrizeModel>()
    /**
     * Index of the prize currently being edited, set by onEdit and read by onPrizeAdded (edit
     * case) and onRemovePrize; it stays -1 until an edit starts.
     */
    private var prizeModelEditPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step layout is inflated into the base activity's llContainer, so the synthetic views
        // used below exist only after this call.
        layoutInflater.inflate(R.layout.activity_post_competition_step_4, findViewById<ViewGroup>(R.id.llContainer))
        val appPreference = AppPreference(this@Step4)
        val userData = appPreference.getUserData()
        if (userData!=null){
            if (userData.country_code != null) {
                // The stored code must be digits only, because toInt throws on any other text.
                ccpCountryCode!!.setCountryForPhoneCode(userData.country_code!!.toInt())
            } else {
                ccpCountryCode!!.setCountryForPhoneCode(0)
            }
            // Combines the picker's country name code with its dial code, for example "IN" and
            // "+91" become "IN +91".
            countryCode = ccpCountryCode!!.selectedCountryNameCode + " " + ccpCountryCode!!.selectedCountryCodeWithPlus
            tvCountryCode!!.text = countryCode
        }
        // init runs after the picker is set, but it then writes the raw stored country_code into
        // tvCountryCode, so the combined form appears only after the country is changed.
        init()
    }

    private fun init(){
        // Progress value 4 marks this as the fourth wizard step.
        findViewById<ProgressBar>(R.id.pbWizard).progress = 4
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.post_competition)

        // Requires stored user data, because each !! here throws if getUserData returns null.
        tietName.setText(AppPreference(applicationContext).getUserData()!!.first_name)

        tietMobileNumbers.setText(AppPreference(applicationContext).getUserData()!!.mobile)
        tvCountryCode.text = AppPreference(applicationContext).getUserData()!!.country_code

        tietMobileNumbers.setText(AppPreference(applicationContext).getUserData()!!.mobile)
        tietEmail.setText(AppPreference(applicationContext).getUserData()!!.email)
        findViewById<Button>(R.id.btnNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Validation runs first so that every field error is shown; only then is the prize
                // count checked, and a total-value confirmation is shown only while the preference
                // allows it.
                if (isValid())
                    if (prizeModelList.size == 0)
                        Snackbar.make(findViewById<NestedScrollView>(R.id.contextView), R.string.error_add_prize, Snackbar.LENGTH_SHORT).show()
                    else if (AppPreference(this@Step4).isShowPrizeDialog())
                        // The dialog's OK button calls setStep4Data, so both branches end in the
                        // same submission.
                        showTotalPrizesValue()
                    else
                        setStep4Data()
            }

        })

        btnAddPrizes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A new prize is numbered one past the current count, is not an edit, and has no
                // existing model; the result comes back through onPrizeAdded.
                val addPrizesBottomSheetFragment = AddPrizesBottomSheetFragment(
                    winnerPrizesAdapter.getAllPrizeList().size + 1,
                    false, null, this@Step4
                )
                addPrizesBottomSheetFragment.show(supportFragmentManager, getString(R.string.app_name))
            }
        })

        ccpCountryCode.setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener{
            override fun onCountrySelected() {
                countryCode = ccpCountryCode!!.selectedCountryNameCode + " " + ccpCountryCode!!.selectedCountryCodeWithPlus
                tvCountryCode!!.text = countryCode
            }

        })

        rvPrizes!!.layoutManager = LinearLayoutManager(this)
        rvPrizes!!.adapter = winnerPrizesAdapter
        // Routes the adapter's edit and delete clicks to onEdit and onDelete in this activity.
        winnerPrizesAdapter.setOnPrizeClickListener(this)

    }

    /**
     * Every check runs with no early return, so each invalid field gets its error at once; the
     * result is false if any check fails.
     */
    private fun isValid(): Boolean {
        var flag = true
        // trim with it <= ' ' strips spaces and control characters from both ends before the
        // emptiness test.
        if (tietName != null && tietName!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            tilName.error = null
        } else {
            tilName.error = getString(R.string.field_can_not_blank)
            flag = false
        }

        if (tietBusinessName != null && tietBusinessName.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            tilBusinessName.error = null
        } else {
            tilBusinessName.error = getString(R.string.field_can_not_blank)
            flag = false
        }

        if (tietMobileNumbers != null && tietMobileNumbers.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            // Only the length is checked: "12345678" (8 characters) is rejected, while any text of
            // 9 or more characters passes.
            if (tietMobileNumbers.text.toString().trim { it <= ' ' }.length < 9) {
                tietMobileNumbers.error = getString(R.string.err_mobilenumber_not_valid)
                flag = false
            } else
                tietMobileNumbers.error = null
        } else {
            tietMobileNumbers.error = getString(R.string.field_can_not_blank)
            flag = false
        }

        if (tietEmail != null && tietEmail.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            if (!AppConstant.isEmailValid(tietEmail.text.toString().trim { it <= ' ' })) {
                tilEmailID.error = getString(R.string.err_email_not_valid)
                flag = false
            } else
                tilEmailID.error = null
        } else {
            tilEmailID.error = getString(R.string.field_can_not_blank)
            flag = false
        }

        if (tietWebsite != null && tietWebsite.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            if (!AppConstant.isValidUrl(tietWebsite.text.toString().trim { it <= ' ' })) {
                tilWebSiteLink.error = getString(R.string.err_website_not_valid)
                flag = false
            } else
                tilWebSiteLink.error = null
        } else {
            // The website link is mandatory, so an empty field fails just as an invalid URL does.
            tilWebSiteLink.error = getString(R.string.field_can_not_blank)
            flag = false
        }

        return flag
    }

    /**
     * An edit copies the three fields into the model at prizeModelEditPosition and reloads the
     * adapter with the whole list, while an add appends the model to both the list and the
     * adapter.
     */
    override fun onPrizeAdded(prizeModel: PrizeModel, isEdit: Boolean) {
        if (isEdit) {
            prizeModelList[prizeModelEditPosition].offerPrize = prizeModel.offerPrize
            prizeModelList[prizeModelEditPosition].noOfWinner = prizeModel.noOfWinner
            prizeModelList[prizeModelEditPosition].valueOfPrize = prizeModel.valueOfPrize
            winnerPrizesAdapter.addAllItems(prizeModelList)
        } else {
            prizeModelList.add(prizeModel)
            winnerPrizesAdapter.addItem(prizeModel)
        }
    }

    /**
     * Removes the prize at prizeModelEditPosition, so it refers to a real item only after onEdit
     * has set that index.
     */
    override fun onRemovePrize() {
        showRemovePriceAlert(prizeModelEditPosition)
    }


    private fun showTotalPrizesValue() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by back or an outside tap, so pressing OK is the only way
        // to close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_value_of_offerings)

        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        if (dialog.window != null) dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val tvTotalValue: TextView = dialog.findViewById(R.id.tvTotalValue)
        val mcbDontShow: MaterialCheckBox = dialog.findViewById(R.id.mcbDontShow)

        // The total is the sum of value times winners: prizes (100, 2 winners) and (50, 3 winners)
        // give 350, which is shown as "$ 350".
        var total = 0
        if (prizeModelList.size != 0)
            for (prizeModel in prizeModelList) {
                total += (prizeModel.valueOfPrize * prizeModel.noOfWinner)
            }
        tvTotalValue.text = "$ $total"

        mcbDontShow.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // A checked box stores false, so the dialog is skipped on later Next presses;
                // unchecking it stores true again.
                AppPreference(this@Step4).setShowPrizeDialog(!mcbDontShow.isChecked)
            }

        })

        val tvOk: TextView = dialog.findViewById(R.id.tvOk)
        tvOk.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                setStep4Data()
            }

        })

        dialog.show()
    }

    private fun setStep4Data() {
        val phone = tietMobileNumbers.text.toString().trim { it <= ' ' }
        val mobileNumber: String
        // A leading zero is added when it is missing, so "412345678" becomes "0412345678", while
        // "0412345678" is kept as it is.
        if (!phone.startsWith("0")) mobileNumber = "0$phone"
        else mobileNumber = phone
        val jsonObject = JSONObject()
        jsonObject.put("name", tietName.text.toString().trim { it <= ' ' })
        jsonObject.put("business_name", tietBusinessName.text.toString().trim { it <= ' ' })
        jsonObject.put("mobile", mobileNumber)
        // Only the dial code, such as "+91", is sent; the country name code shown in tvCountryCode
        // is not sent.
        jsonObject.put("country_code", ccpCountryCode!!.selectedCountryCodeWithPlus)
        jsonObject.put("email", tietEmail.text.toString().trim { it <= ' ' })
        jsonObject.put("website_link", tietWebsite.text.toString().trim { it <= ' ' })

        // The contact details go into requestBodyMap under "business_details" as a JSON body.
        requestBodyMap["business_details"] = jsonObject.toString().toRequestBody(
            "application/json".toMediaType()
        )

        val jsonArray = JSONArray()
        for (i in prizeModelList.indices) {
            val jsonObject1 = JSONObject()
            jsonObject1.put("offer_prize", prizeModelList[i].offerPrize.toString())
            jsonObject1.put(
                "number_of_prize", prizeModelList[i].noOfWinner
            )
            jsonObject1.put("prize_value", prizeModelList[i].valueOfPrize)
            // The rank is the 1-based position in prizeModelList, so list order decides the ranks
            // and removing a prize renumbers every prize after it.
            jsonObject1.put("rank", i + 1)
            jsonArray.put(jsonObject1)
        }
        val jsonObject2 = JSONObject()
        jsonObject2.put("prize", jsonArray)
        requestBodyMap["prizes"] = jsonObject2.toString().toRequestBody(
            "application/json".toMediaType()
        )
        Log.e("brimetra", requestBodyMap.toString() + "\n" + filePart)
        // This activity is not finished, so going back from Step5 returns here with the entered
        // data and prizes still in place.
        startActivity(Intent(this@Step4, Step5::class.java))
    }

    override fun onDelete(position: Int) {
        showRemovePriceAlert(position)
    }

    override fun onEdit(prizeModel: PrizeModel, position: Int) {
        // Records the index so that the sheet's onPrizeAdded (edit) or onRemovePrize callback acts
        // on this same prize.
        prizeModelEditPosition = position
        val addPrizesBottomSheetFragment =
            AddPrizesBottomSheetFragment(position + 1, true, prizeModel, this)
        addPrizesBottomSheetFragment.show(supportFragmentManager, getString(R.string.app_name))
    }

    private fun showRemovePriceAlert(position: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_remove_price_alert)

        val window = dialog.window
        if (window != null) window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val tvRemove = dialog.findViewById<TextView>(R.id.tvRemove)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)

        tvRemove.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                // The prize is removed at the same index from the list and from the adapter, which
                // keeps the two aligned.
                prizeModelList.removeAt(position)
                winnerPrizesAdapter.removeItem(position)
            }

        })
        tvCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        })
        dialog.show()
    }

}
