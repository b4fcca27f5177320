/*
 * Starts the image-pick flow for one question row. A click first saves the row position in the
 * static QuestionsAdapter.imgPosition. It then gives the holder a permission callback and asks the
 * holder to check permission. If permission is granted, the picker opens limited to images. The
 * chosen Uri goes as a string extra to ImageCompressActivity, which is started for result with
 * request code 1. The position is not put in the intent, so the shared static field is the only
 * record of which row asked.
 */
package com.brimetra.home.adapters

import android.app.Activity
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

internal class ImageClickListener(private val holder: QuestionsAdapter.ImageViewHolder, private val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        // The field is static and shared by every image row, so a later click on another row
        // overwrites it before an earlier result is handled.
        QuestionsAdapter.imgPosition = position
        // This must be assigned before holder.checkPermission() at the end of onClick, because
        // that call is the only thing here that can trigger it.
        holder.permissionlistener = object : PermissionListener {
            override fun onPermissionDenied(deniedPermissions: List<String>) {
                // On denial the user only sees a short toast; no picker opens, and imgPosition
                // stays set to this row.
                Toast.makeText(
                    holder.itemView.context,
                    holder.itemView.context.getString(R.string.error_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onPermissionGranted() {
                TedImagePicker.with(holder.itemView.context)
                    .mediaType(MediaType.IMAGE)
                    .showTitle(true)
                    .title(holder.itemView.context.getString(R.string.select_image))
                    .start(object : OnSelectedListener {
                        override fun onSelected(uri: Uri) {
                            val bundle = Bundle()
                            // The receiving activity has to read the same "image-file-path" key,
                            // and the value is the Uri's string form.
                            bundle.putString(
                                "image-file-path",
                                uri.toString()
                            )
                            val intent = Intent(
                                holder.itemView.context,
                                ImageCompressActivity::class.java
                            )
                            intent.putExtras(bundle)
                            // Request code 1: image result
                            (holder.itemView.context as Activity).startActivityForResult(
                                intent,
                                1
                            )
                        }
                    })
            }
        }
        holder.checkPermission()
    }

}
