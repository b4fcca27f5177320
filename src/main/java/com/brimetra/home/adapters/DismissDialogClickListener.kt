/*
 * Dismisses the given dialog on any click of the view it is attached to.
 */
package com.brimetra.home.adapters

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
