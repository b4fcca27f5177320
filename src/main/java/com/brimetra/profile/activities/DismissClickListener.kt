/*
 * Dismisses the held dialog on every click of its view.
 */
package com.brimetra.profile.activities

import android.app.Dialog
import android.view.View

internal class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
