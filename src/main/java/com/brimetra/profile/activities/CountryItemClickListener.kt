/*
 * When a country is picked from the drop-down, clears the state input and re-runs the activity's
 * country check, reaching the activity through the shared callback.
 */
package com.brimetra.profile.activities

import android.view.View
import android.widget.AdapterView

import com.google.android.material.textfield.TextInputEditText
import com.brimetra.R

class CountryItemClickListener(private val callback: CountryStateCallback) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        callback.activity.findViewById<TextInputEditText>(R.id.tietState).setText("")
        callback.activity.checkCountryValid()
    }
}
