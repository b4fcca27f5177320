/*
 * Second wizard screen: it inflates its own layout into the container that PostCompetitionBase
 * supplies and shows a fixed list of personal-detail options in a RecyclerView. The list is built
 * before the adapter is made, and the adapter shares that same list. When Next is pressed, the
 * keys of the selected rows are packed into JSON and stored in the inherited requestBodyMap. Only
 * after that does it open Step3.
 */
package com.brimetra.post_competition.activities.wizard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.post_competition.activities.PostCompetitionBase
import com.brimetra.post_competition.adapters.PersonalDetailsAdapter
import com.brimetra.post_competition.models.PersonalDetailsObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class Step2 : PostCompetitionBase() {
    /**
     * The adapter receives this same list instance, and isValid later reads each row's isSelected
     * flag from it.
     */
    private var personalDetailList = ArrayList<PersonalDetailsObject>()
    private var personalDetailsAdapter: PersonalDetailsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val post_competition_step_2 = findViewById<ViewGroup>(R.id.llContainer)
        val inflater = layoutInflater
        // The two-argument inflate attaches this step's views to llContainer, so the view lookups
        // in init can find them.
        inflater.inflate(R.layout.activity_post_competition_step_2, post_competition_step_2)

        init()
    }

    private fun init() {

        // Sets the shared wizard progress bar to show this as step 2.
        findViewById<ProgressBar>(R.id.pbWizard).progress = 2
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.post_competition)

        /*Adding details in list*/
        addPersonalDetails()

        /*Setup adapter*/
        personalDetailsAdapter = PersonalDetailsAdapter(this, personalDetailList)

        findViewById<RecyclerView>(R.id.rvPersonalDetails).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPersonalDetails).adapter = personalDetailsAdapter

        // If isValid fails, the user stays on this screen and sees a snackbar instead of moving
        // on.
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            if (isValid()) {
                startActivity(Intent(this, Step3::class.java))
            }
        }
    }

    private fun isValid(): Boolean {

        /*creating personal details JSON array and keys in list of selected personal details*/
        val jsonArray = JSONArray()
        personalDetailList.forEach {
            // Rows with an empty key are skipped, so the Select all row never reaches the array.
            // For example, selecting First name and Gender produces a two-item array holding their
            // keys.
            if (it.isSelected && !it.key.equals("")) {
                jsonArray.put(it.key!!)
            }
        }

        // If no keys are selected, nothing is written to requestBodyMap and navigation is blocked.
        if (jsonArray.length() == 0) {
            Snackbar.make(findViewById<ConstraintLayout>(R.id.contextView), R.string.error_details_of_participants_require, Snackbar.LENGTH_SHORT).show()
            return false
        }
        val personalDetails = JSONObject()
        personalDetails.put("personal_detail", jsonArray)
        // This is stored under "personal_details" as {"personal_detail":[...]}. Pressing Next
        // again replaces the earlier entry rather than adding a second one.
        requestBodyMap["personal_details"] = personalDetails.toString().toRequestBody("application/json".toMediaType())
        Log.e("brimetra", "${requestBodyMap}\n$filePart")
        return true
    }

    private fun addPersonalDetails() {
        // The order of these calls sets the display order. The first row is Select all, with an
        // empty key, and every row starts unselected.
        personalDetailList.add(PersonalDetailsObject(getString(R.string.select_all), "", false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.first_name), getString(R.string.first_name_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.middle_name), getString(R.string.middle_name_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.last_name), getString(R.string.last_name_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.gender), getString(R.string.gender_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.date_of_birth), getString(R.string.date_of_birth_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.email_id), getString(R.string.email_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.mobile_number), getString(R.string.mobile_number_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.post_code), getString(R.string.post_code_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.country), getString(R.string.country_key), false, false))
        personalDetailList.add(PersonalDetailsObject(getString(R.string.state), getString(R.string.state_key), false, false))
    }
}
