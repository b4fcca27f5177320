/*
 * Lets the user pick a profile image: the click installs a permission listener on the profile,
 * then asks the profile to check permission. On grant an image picker opens and the chosen URI is
 * handed to ImageCompressActivity for a result; on denial a short toast appears.
 */
package com.brimetra.profile.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.gun0912.tedpermission.PermissionListener
import com.brimetra.R
import com.brimetra.compressttrim.trim.ImageCompressActivity

import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import gun0912.tedimagepicker.builder.type.MediaType

internal class EditProfileImageClickListener(private val profile: EditProfile) : View.OnClickListener {
    override fun onClick(v: View?) {
        profile.permissionlistener = object : PermissionListener {
            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                Toast.makeText(
                    profile,
                    profile.getString(R.string.error_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onPermissionGranted() {
                TedImagePicker.with(profile)
                    .mediaType(MediaType.IMAGE)
                    .showTitle(true)
                    .title(profile.getString(R.string.select_image))
                    .start(object : OnSelectedListener {
                        override fun onSelected(uri: Uri) {
                            val bundle = Bundle()
                            // The URI travels as a string under the "image-file-path" key, the
                            // extra the compress activity is started with.
                            bundle.putString("image-file-path", "${uri}")
                            val intent = Intent(profile, ImageCompressActivity::class.java)
                            intent.putExtras(bundle)
                            // Started for a result under request code 1, so the returned data
                            // arrives in the profile's result callback.
                            profile.startActivityForResult(intent, 1)
                        }
                    })
            }
        }
        profile.checkPermission()
    }
}
