/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package com.brimetra.new_profile.fragments

import android.app.Dialog
import android.view.View

internal class TermsDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
