/*
 * Handles the reply to the country list request. On a success status with data, it stores the list
 * in AppConstant.countryState and on the activity, appends every name to COUNTRYS, binds them to
 * the country drop-down and preselects the name passed to the activity. It then attaches the
 * country listeners, which reach the activity through this object. Every outcome dismisses the
 * activity's loader.
 */
package com.brimetra.profile.activities

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.model.CountryData
import com.brimetra.model.CountryStateResponce
import com.brimetra.network.RestCallback.OnResponseListener
import com.brimetra.utils.AppConstant

class CountryStateCallback(activity: Register) : OnResponseListener<CountryStateResponce> {
    /**
     * Kept public so CountryItemClickListener and CountryEditorActionListener can reach the
     * activity.
     */
    val activity: Register = activity
    override fun onSuccess(body: CountryStateResponce) {
        activity.loading.dismiss()
        if (body.status.equals("success", ignoreCase = true)) {
            // A null or empty list does nothing beyond dismissing the loader. COUNTRYS then stays
            // empty, so every country entry fails validation.
            if (body.data !=null && body.data.size != 0) {
                AppConstant.countryState = body.data
                activity.countryStateModel = AppConstant.countryState

                // add country
                for (item: CountryData in activity.countryStateModel) {
                    activity.COUNTRYS.add(item.name)
                }

                var adapter = ArrayAdapter<String>(activity,R.layout.layout_drop_down_item, activity.COUNTRYS)
                activity.findViewById<AutoCompleteTextView>(R.id.actCountry).setAdapter(adapter)
                activity.findViewById<AutoCompleteTextView>(R.id.actCountry).setDropDownBackgroundResource(
                    android.R.color.transparent)

                for (item: String in activity.COUNTRYS) {
                    // An exact match with the name passed to the activity fills the field and runs
                    // checkCountryValid.
                    if (activity.countryName.equals(item)){
                        activity.findViewById<AutoCompleteTextView>(R.id.actCountry).setText(activity.countryName)
                        activity.checkCountryValid()
                    }
                }

                activity.findViewById<AutoCompleteTextView>(R.id.actCountry).setOnItemClickListener(CountryItemClickListener(this))
                activity.findViewById<AutoCompleteTextView>(R.id.actCountry).setOnEditorActionListener(CountryEditorActionListener(this))
            }
        } else {
            Snackbar.make(activity.findViewById(R.id.contextView), body.message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onError(error: String) {
        activity.loading.dismiss()
        Snackbar.make(activity.findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
    }

    override fun onUnauthorized(error: String) {
        activity.loading.dismiss()
    }
}
