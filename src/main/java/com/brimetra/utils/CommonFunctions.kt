/*
 * Shows a blocking one-button error dialog for an activity, and hides the soft keyboard of the
 * view that currently has focus.
 */
package com.brimetra.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog

class CommonFunctions {

    fun showErrorDialog(mActivity: Activity, message: String) {
        // The keyboard is hidden before the dialog is built, so it is already closed when the
        // dialog appears.
        hideSoftKeyboard(mActivity)
        val builder = AlertDialog.Builder(
            mActivity
        )
        builder.setMessage(message)
        builder.setPositiveButton(
            "Ok"
        ) { di, i ->
            di?.dismiss()
        }
        val alert = builder.create()
        // Not cancelable, so back presses and outside taps leave it open; only the Ok button
        // dismisses it.
        alert.setCancelable(false)
        //Display the dialog
        if (!alert.isShowing) alert.show() else alert.dismiss()
    }

    fun hideSoftKeyboard(mActivity: Activity) {
        var view: View? = mActivity.currentFocus
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            val imm =
                mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        }
    }
}
