/*
 * Mirrors the terms checkbox onto the continue text's opacity: fully opaque when checked, dimmed
 * to 0.24 when not.
 */
package com.brimetra.profile.activities

import android.view.View
import android.widget.TextView

import com.google.android.material.checkbox.MaterialCheckBox

internal class TermsCheckClickListener(private val mcbTerms: MaterialCheckBox, private val tvContinue: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (mcbTerms.isChecked) {
            tvContinue.alpha = 1f
        } else {
            tvContinue.alpha = 0.24f
        }
    }
}
