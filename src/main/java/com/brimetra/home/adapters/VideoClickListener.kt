/*
 * Starts the video-pick flow for one question row, in the same way as the image flow but with
 * separate state. A click saves the row position in the static QuestionsAdapter.vidPosition, gives
 * the holder a permission callback and then asks it to check permission. If permission is granted,
 * the picker opens limited to videos. The chosen Uri's string is handed to VideoTrimmerActivity,
 * which is started for result with that activity's own request-code constant.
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
import com.brimetra.compressttrim.trim.VideoTrimmerActivity

import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import gun0912.tedimagepicker.builder.type.MediaType

internal class VideoClickListener(private val holder: QuestionsAdapter.VideoViewHolder, private val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        // This field is separate from imgPosition, but it is also static, so a later video click
        // on any row replaces it.
        QuestionsAdapter.vidPosition = position
        // This must be set before holder.checkPermission() below, which is the call that can
        // trigger it.
        holder.permissionlistener = object : PermissionListener {
            override fun onPermissionDenied(deniedPermissions: List<String>) {
                Toast.makeText(
                    holder.itemView.context,
                    holder.itemView.context.getString(R.string.error_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onPermissionGranted() {
                TedImagePicker.with(holder.itemView.context)
                    .mediaType(MediaType.VIDEO)
                    .showTitle(true)
                    .title(holder.itemView.context.getString(R.string.select_video))
                    .start(object : OnSelectedListener {
                        override fun onSelected(uri: Uri) {
                            val bundle = Bundle()
                            // Uses the "video-file-path" key, which differs from the image flow's
                            // key, so the trimmer must read this exact name.
                            bundle.putString("video-file-path", uri.toString())
                            val intent = Intent(
                                holder.itemView.context,
                                VideoTrimmerActivity::class.java
                            )
                            intent.putExtras(bundle)
                            (holder.itemView.context as Activity).startActivityForResult(
                                intent,
                                VideoTrimmerActivity.VIDEO_TRIM_REQUEST_CODE
                            )
                        }
                    })
            }
        }
        holder.checkPermission()
    }

}
