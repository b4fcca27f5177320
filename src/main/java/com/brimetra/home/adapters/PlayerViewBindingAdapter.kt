/*
 * Adds a Context extension that shows the given text as a short Toast.
 */
package com.brimetra.home.adapters

import android.content.Context
import android.widget.Toast

fun Context.toast(text: String) {
    Toast.makeText(
        this,
        text,
        Toast.LENGTH_SHORT
    ).show()
}
