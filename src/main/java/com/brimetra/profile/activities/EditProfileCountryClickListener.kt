/*
 * Opens a bottom sheet for choosing a country, built from the profile's countryStateModel, and
 * writes the picked name into the actCountry field.
 */
package com.brimetra.profile.activities

import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView

import com.brimetra.R
import com.brimetra.post_competition.fragments.CountryStateBottomForEditProfileSheetFragment

internal class EditProfileCountryClickListener(private val profile: EditProfile) : View.OnClickListener {

    override fun onClick(v: View?) {
        val countryStateBottomSheetFragment =
            CountryStateBottomForEditProfileSheetFragment(profile,profile.getString(
                R.string.country), profile.countryStateModel,(object :
                CountryStateBottomForEditProfileSheetFragment.CountryStateCallback {
                // Runs when the sheet reports a choice; the text replaces whatever the country
                // field held before.
                override fun onCountryOrStateSelected(text: String) {
                    profile.findViewById<AutoCompleteTextView>(R.id.actCountry).setText(text)
                    Log.e("name",
                        "${text}  test")
                }

            }));
        // Shown through the activity's support fragment manager, tagged with the app name string.
        countryStateBottomSheetFragment.show(profile.supportFragmentManager, profile.getString(R.string.app_name));
    }
}
