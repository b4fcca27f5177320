/*
 * Handles the keyboard Done action on the country field: clears the state input, re-runs the
 * activity's country check and consumes only that action.
 */
package com.brimetra.profile.activities

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.brimetra.R

class CountryEditorActionListener(private val callback: CountryStateCallback) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.activity.findViewById<TextInputEditText>(R.id.tietState).setText("")
            callback.activity.checkCountryValid()
            return true
        }
        // Other actions return false so the editor keeps its default handling.
        return false
    }
}
