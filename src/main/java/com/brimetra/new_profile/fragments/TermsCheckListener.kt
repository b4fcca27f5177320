/*
 * On each click, makes the continue label fully opaque if the terms box is checked and dims it to
 * 0.24 alpha otherwise.
 */
package com.brimetra.new_profile.fragments

import android.view.View
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox

internal class TermsCheckListener(private val mcbTerms: MaterialCheckBox, private val tvContinue: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mcbTerms.isChecked)
            tvContinue.alpha = 1.0f
        else tvContinue.alpha = 0.24f
    }

}
