/*
 * Handles the continue click on the profile screen: when profile.isValidEmail() passes it calls
 * showTerms(), otherwise it shows a non-cancelable alert whose positive button opens ChangeEmail
 * for a result.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brimetra.R

internal class EditProfileContinueClickListener(private val profile: EditProfile) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (profile.isValidEmail()) {
            profile.showTerms()
        } else {
            MaterialAlertDialogBuilder(profile, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setCancelable(false)
                .setTitle("Alert!")
                .setMessage("Please verified your email until complete your profile update...")
                .setPositiveButton("Verified Now") { dialogInterface, i ->
                    val intent = Intent(profile, ChangeEmail::class.java)
                    // Starting with profile.editEmailNo as the request code ties the returned
                    // result to this launch; the alert is then dismissed.
                    profile.startActivityForResult(intent, profile.editEmailNo)
                    dialogInterface.dismiss()
                }
                .setNegativeButton("Cancel") { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
                .show()
        }
    }
}
