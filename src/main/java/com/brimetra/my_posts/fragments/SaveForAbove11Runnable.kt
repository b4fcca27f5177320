/*
 * Downloads fileUrl over HTTP on a worker thread and stores it as a new MediaStore image or video
 * row. It then hands the content Uri to fragment.shareVideo or shareImage and shows a saved
 * snackbar. Before downloading it checks a File built from a relative path and also
 * isAlreadySaved; if either finds the name, it only shows already_saved. Progress text and the
 * loading dialog change through runOnUiThread, since run itself is off the main thread. Exceptions
 * end in the outer catch, which dismisses the dialog and shows Save failed.
 */
package com.brimetra.my_posts.fragments

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.home.fragments.isAlreadySaved
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class SaveForAbove11Runnable(
    private val fragment: MyPostResponsesFragment,
    private val fileUrl: String,
    private val isVideo: Boolean,
    private val fileName: String
) : Runnable {
    override fun run() {
        try {
            val url = URL(fileUrl)
            val c = url.openConnection() as HttpURLConnection
            c.requestMethod = "GET"
            c.connect()
            // contentLength is -1 when the server sends no length; the progress step below then
            // leaves the percentage at 0.
            val fileLength = c.contentLength
            // This path only feeds the existence check below; the MediaStore row gets its own
            // RELATIVE_PATH.
            var path =
                android.os.Environment.DIRECTORY_PICTURES + File.separator + fragment.getString(
                    R.string.app_name
                )
            val objDir = File(path)
            if (!objDir.exists()) objDir.mkdir()
            if (isVideo) {
                path += File.separator + "Videos"
                val dir = File(path)
                if (!dir.exists()) dir.mkdir()
            } else {
                // Unlike the Videos branch, no folder is made here, since only the name matters
                // for the check.
                path += File.separator + "Photos"
            }
            val myPath = File(path, fileName)
            val uri: Uri?
            var stream: OutputStream? = null
            // The relative path above never exists, so the media collection is asked for the name.
            if (!myPath.exists() && !isAlreadySaved(fragment.requireContext(), isVideo, fileName)) {
                // Dialog calls go through the main thread; activity? skips them if the fragment is
                // detached.
                fragment.activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        fragment.loading.show()
                        fragment.loading.setVisiblityOfMessage(
                            "Downloading  0%"
                        )
                    }
                })
                val resolver = fragment.requireContext().contentResolver
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                // Images and videos both go directly under Pictures; the app-name and
                // Videos/Photos folders above are not part of the stored path.
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    android.os.Environment.DIRECTORY_PICTURES
                )

                if (isVideo) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                    // insert can return null; then stream stays null, stream?.write drops every
                    // chunk, and uri!! after the copy throws into the outer catch.
                    uri = resolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                    )
                } else {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                    uri = resolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                    )
                }

                var `is`: InputStream? = null
                try {
                    if (uri != null) {
                        stream = resolver.openOutputStream(uri)
                    }
                    `is` = c.inputStream
                    val buffer = ByteArray(4096)
                    var per: Long = 0
                    var total: Long = 0
                    do {
                        // read fills at most 4096 bytes and returns -1 at end of stream, which
                        // ends the loop through the break.
                        val len = `is`.read(buffer).toLong()
                        if (len == -1L) {
                            break
                        }
                        Log.e("len", len.toString())
                        total += len
                        Log.e("totallen", total.toString())
                        Log.e("fileLength", fileLength.toString())
                        // Integer percent of bytes copied so far, e.g. with fileLength 10000 the
                        // totals 4096, 8192 and 10000 give 40, 81 and 100; total is Long, so total
                        // * 100 does not overflow Int on large files.
                        if (fileLength > 0) {
                            per = total * 100 / fileLength
                        }
                        if (per < 0) {
                            Log.e("test", "test")

                        }
                        stream?.write(buffer, 0, len.toInt())
                        Log.e("percent", "percent:$per")
                        // One UI update is posted per chunk; per is a captured var, so a post that
                        // runs late shows the newest value, not the one at posting time.
                        fragment.requireActivity().runOnUiThread(object : Runnable {
                            override fun run() {
                                fragment.loading.setVisiblityOfMessage(
                                    "Downloading  $per%"
                                )
                            }
                        })
                    } while (len != -1L)
                } catch (e: Exception) {
                    // A failed copy leaves no media row behind, so isAlreadySaved does not report it.
                    uri?.let { resolver.delete(it, null, null) }
                    throw e
                } finally {
                    `is`?.close()
                    stream?.close()
                    c.disconnect()
                }
                if (isVideo) {
                    fragment.shareVideo(uri!!)
                    val snackbar = Snackbar.make(
                        fragment.requireView().findViewById<RelativeLayout>(R.id.container),
                        fragment.getString(R.string.file_saved_video),
                        Snackbar.LENGTH_SHORT
                    )
                    // The cast expects the snackbar view to sit in a FrameLayout parent; any other
                    // params type throws ClassCastException, reported as Save failed by the outer
                    // catch.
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
                } else {

                    fragment.shareImage(uri!!)

                    val snackbar = Snackbar.make(
                        fragment.requireView().findViewById<RelativeLayout>(R.id.container),
                        fragment.getString(R.string.file_saved_image),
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
                // The dialog is dismissed only after sharing and the snackbar, so it covers the
                // whole save.
                fragment.activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        fragment.loading.cancel()

                    }
                })
            } else {
                // The loading dialog was never shown on this path, so nothing is dismissed; this
                // bar keeps the default bottom position.
                val snackbar = Snackbar.make(
                    fragment.requireView().findViewById<RelativeLayout>(R.id.container),
                    fragment.getString(R.string.already_saved),
                    Snackbar.LENGTH_SHORT
                )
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
            // activity? and view? make the failure handler do nothing when the fragment is no
            // longer attached.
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
