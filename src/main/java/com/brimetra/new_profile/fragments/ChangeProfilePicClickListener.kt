/*
 * Handles a tap that starts a profile picture change. It installs a permission callback on the
 * owning fragment and then asks the fragment to check permission. When permission is granted, the
 * callback opens an image-only picker, and the picked image's URI goes as a string extra to
 * ImageCompressActivity, launched through the fragment's changeProfilePicLauncher. When permission
 * is denied, a toast tells the user.
 */
package com.brimetra.new_profile.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.gun0912.tedpermission.PermissionListener
import com.brimetra.R
import com.brimetra.compressttrim.trim.ImageCompressActivity
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import gun0912.tedimagepicker.builder.type.MediaType

internal class ChangeProfilePicClickListener(private val profileFragment: OwnProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {

        // Every click replaces the fragment's previous listener with a new one. It is stored
        // before checkPermission() runs, so it is already in place when that call starts.
        profileFragment.permissionlistener = object : PermissionListener {
            override fun onPermissionDenied(deniedPermissions: List<String>) {

                Log.e("TAGGG", "Check Permission Here >> 1 " + deniedPermissions)
                Toast.makeText(
                    profileFragment.requireActivity(),
                    profileFragment.getString(R.string.error_permission_denied),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            override fun onPermissionGranted() {
                TedImagePicker.with(profileFragment.requireContext())
                    .mediaType(MediaType.IMAGE)
                    .showTitle(true)
                    .title(profileFragment.getString(R.string.select_image))
                    .start(object : OnSelectedListener {
                        override fun onSelected(uri: Uri) {

                            // The URI is passed in its string form, so the receiving activity gets
                            // text rather than a Uri object.
                            val bundle = Bundle().apply {
                                putString(
                                    "image-file-path",
                                    uri.toString()
                                )
                            }

                            val startIntent = Intent(
                                profileFragment.requireContext(),
                                ImageCompressActivity::class.java
                            )
                            startIntent.putExtras(bundle)
                            profileFragment.changeProfilePicLauncher.launch(startIntent)
                        }
                    })
            }
        }
        profileFragment.checkPermission()
    }

}
