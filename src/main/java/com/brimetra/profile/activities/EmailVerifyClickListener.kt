/*
 * Shows a non-cancelable alert saying the email is not verified; choosing verify opens ChangeEmail
 * for a result under profile.editEmailNo, while cancel only closes the alert.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brimetra.R

internal class EmailVerifyClickListener(private val profile: EditProfile) : View.OnClickListener {
    override fun onClick(v: View?) {
        MaterialAlertDialogBuilder(profile, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setCancelable(false)
            .setMessage(R.string.field_email_not_verified_custom)
            .setPositiveButton("Verify now"
            ) { dialog, which ->
                val intent = Intent(profile, ChangeEmail::class.java)
                // Uses the same request code as the alert in EditProfileContinueClickListener, so
                // both launches report back alike.
                profile.startActivityForResult(intent, profile.editEmailNo)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }
}
