/*
 * Downloads fileUrl on a worker thread into a real file at the external storage root, under
 * app_name and then Videos or Photos, and skips the download when that file already exists. The
 * copy reports percent progress to fragment.loading via runOnUiThread and deletes the partial file
 * if it fails. On success the file goes to the media scanner, is wrapped in a FileProvider Uri and
 * is handed to shareVideo or shareImage before a saved snackbar appears.
 */
package com.brimetra.my_posts.fragments

import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.utils.AppConstant
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class SaveRunnable(
    private val fragment: MyPostResponsesFragment,
    private val fileUrl : String,
    private val isVideo : Boolean,
    private val fileName : String
) : Runnable {

    /**
     * Runs on a worker thread; every exception is caught, logged, the loading dialog dismissed and the failure shown.
     */
    override fun run() {
        try {
            val url = URL(fileUrl)
            val c = url.openConnection() as HttpURLConnection
            c.requestMethod = "GET"
            c.connect()

            // -1 when the server sends no length, which leaves percent at 0.
            val fileLength = c.contentLength
            val downloadFOlder = Environment.getExternalStorageDirectory()
            var path = downloadFOlder.path + File.separator + fragment.getString(R.string.app_name)
            val objDir = File(path)
            // mkdir makes one level only, so the app folder must exist before its Videos or Photos
            // child; a folder that still is missing surfaces as an IOException from createNewFile.
            if (!objDir.exists())
                objDir.mkdir()
            if (isVideo) {
                path += File.separator + "Videos"
                val dir = File(path)
                if (!dir.exists())
                    dir.mkdir()
            } else {
                path += File.separator + "Photos"
                val dir = File(path)
                if (!dir.exists())
                    dir.mkdir()
            }
            val myPath = File(path, fileName)
            // Only the name is checked: any file already at this path counts as saved, whatever
            // its size.
            if (!myPath.exists()) {
                fragment.activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        fragment.loading.show()
                        fragment.loading.setVisiblityOfMessage(
                            "Downloading  0%"
                        )
                    }
                })
                try {
                myPath.createNewFile()
                val fos = FileOutputStream(myPath)
                // The nested try blocks close the input before the output stream and the
                // connection, and all three close even when a read or write throws.
                try {
                val `is` = c.inputStream
                try {
                val buffer = ByteArray(4096)
                var len = 0L
                var per: Long = 0
                // Shared with the UI thread, which shows the latest value when it runs
                var percent: Long = 0
                do {
                    len = `is`.read(buffer).toLong()
                    if (len == -1L) {
                        break
                    }
                    // per holds the byte total and percent the share of fileLength, e.g. with
                    // fileLength 5000 percent is 81 after 4096 bytes and 100 after the remaining
                    // 904.
                    per += len
                    if (fileLength > 0) percent = per * 100 / fileLength
                    fos.write(buffer, 0, len.toInt())
                    Log.e("percent", "percent:$percent")
                    fragment.requireActivity().runOnUiThread(object : Runnable {
                        override fun run() {
                            fragment.loading.setVisiblityOfMessage(
                                "Downloading  $percent%"
                            )
                        }
                    })
                } while (len != -1L)

                } finally {
                    `is`.close()
                }
                } finally {
                    fos.close()
                    c.disconnect()
                }
                } catch (e: Exception) {
                    // Removing the partial file keeps the exists check from treating it as saved
                    // on the next attempt; the rethrow reaches the outer catch.
                    myPath.delete()
                    throw e
                }
                if (isVideo) {
                    // Lets gallery apps see the new file, which this path does not add to
                    // MediaStore itself.
                    AppConstant.notifyMediaScannerService(fragment.activity, myPath.absolutePath)
                    // The authority must match a FileProvider declared in the manifest that covers
                    // this folder; otherwise getUriForFile throws IllegalArgumentException and the
                    // already written file is reported as Save failed.
                    val uriFornew =
                        FileProvider.getUriForFile(
                            fragment.requireActivity(),
                            fragment.requireActivity().applicationContext.packageName + ".provider",
                            myPath
                        )
                    fragment.shareVideo(uriFornew)

                    // Unlike the image and already-saved bars, this one keeps the default bottom
                    // position.
                    val snackbar = Snackbar.make(
                        fragment.requireView().findViewById<RelativeLayout>(R.id.container),
                        fragment.getString(R.string.file_saved_video),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            fragment.requireActivity(),
                            R.color.colorAccent
                        )
                    )
                    snackbar.show()

                } else {
                    AppConstant.notifyMediaScannerService(fragment.activity, myPath.absolutePath)
                    val uriFornew =
                        FileProvider.getUriForFile(
                            fragment.requireActivity(),
                            fragment.requireActivity().applicationContext.packageName + ".provider",
                            myPath
                        )

                    fragment.shareImage(uriFornew)

                    val snackbar = Snackbar.make(
                        fragment.requireView().findViewById<RelativeLayout>(R.id.container),
                        fragment.getString(R.string.file_saved_image),
                        Snackbar.LENGTH_SHORT
                    )
                    // The cast requires a FrameLayout parent; other params types throw
                    // ClassCastException, reported as Save failed.
                    val layoutParams =
                        snackbar.view.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER
                    snackbar.view.layoutParams = layoutParams
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            fragment.requireActivity(),
                            R.color.colorAccent
                        )
                    )
                    snackbar.show()
                }
                // Dismisses the dialog shown before the copy, only after sharing has been started.
                fragment.activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        fragment.loading.cancel()
                    }
                })
            } else {

                // The loading dialog was never shown on this path, so no cancel is posted.
                val snackbar = Snackbar.make(
                    fragment.requireView().findViewById<RelativeLayout>(R.id.container),
                    fragment.getString(R.string.already_saved),
                    Snackbar.LENGTH_SHORT
                )
                val layoutParams =
                    snackbar.view.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER
                snackbar.view.layoutParams = layoutParams
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.colorAccent
                    )
                )
                snackbar.show()
            }
        } catch (e: Exception) {
            Log.e("exception", e.toString())
            fragment.activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    fragment.loading.cancel()
                    fragment.view?.findViewById<RelativeLayout>(R.id.container)?.let {
                        Snackbar.make(it, "Save failed", Snackbar.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }
}
