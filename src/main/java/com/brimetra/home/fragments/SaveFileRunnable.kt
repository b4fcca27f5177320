/*
 * Downloads the file at the coroutine's fileUrl over HTTP on the thread that runs it, writes the
 * bytes into a new MediaStore image or video entry, and reports progress and outcome through the
 * fragment's loader, share call and snackbars. All inputs come from the SaveFileCoroutine passed
 * in. It connects and builds the local folder path, then stops with an already-saved snackbar if
 * the name exists. Otherwise it inserts a media row, copies the stream in 4 KB chunks, closes
 * everything, then shares the new Uri and confirms. An exception is logged, cancels the loader and
 * shows a failure toast.
 */
package com.brimetra.home.fragments

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class SaveFileRunnable(private val saveFileCoroutine: SaveFileCoroutine) : Runnable {
    override fun run() {
        try {
            val url = URL(saveFileCoroutine.fileUrl)
            val c = url.openConnection() as HttpURLConnection
            c.requestMethod = "GET"
            c.connect()
            // contentLength is -1 when the server sends no usable length; the progress math below
            // then reports 0% throughout.
            val fileLength = c.contentLength.toLong()
            var OUTPUT_DIR = Environment.DIRECTORY_PICTURES + File.separator + saveFileCoroutine.fragment.getString(R.string.app_name)
            if (!File(OUTPUT_DIR).exists())
                File(OUTPUT_DIR).mkdir()
            var FINAL_OUTPUT_DIR = ""
            // Videos get their own subfolder, created here if missing; the Photos path is built
            // only for the existence check and is not created.
            if (saveFileCoroutine.isVideo) {
                FINAL_OUTPUT_DIR = OUTPUT_DIR + File.separator + "Videos"

                if (!File(FINAL_OUTPUT_DIR).exists())
                    File(FINAL_OUTPUT_DIR).mkdir()

            } else {
                FINAL_OUTPUT_DIR = "$OUTPUT_DIR${File.separator}Photos"
            }

            // Downloads only when no file with this name exists under FINAL_OUTPUT_DIR or in the
            // media collection, which holds what earlier downloads saved. Otherwise it shows the
            // already-saved message.
            if (!File(FINAL_OUTPUT_DIR, saveFileCoroutine.fileName).exists() &&
                !isAlreadySaved(saveFileCoroutine.fragment.requireContext(), saveFileCoroutine.isVideo, saveFileCoroutine.fileName)) {
                saveFileCoroutine.fragment.activity?.runOnUiThread {
                    saveFileCoroutine.fragment.loading.show()
                    saveFileCoroutine.fragment.loading.setVisiblityOfMessage("Downloading  0%")
                }
                // The media row is created before any bytes arrive; on Android 10 and later
                // RELATIVE_PATH places both images and videos under the Pictures directory, while
                // older versions set no path.
                var values = ContentValues()
                val resolver = saveFileCoroutine.fragment.requireContext().contentResolver
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, saveFileCoroutine.fileName)
                var item: Uri? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                if (saveFileCoroutine.isVideo) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                    // insert returns the new entry's Uri, or null if the row could not be created.
                    item = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                } else {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                    item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
                var out: OutputStream? = null
                var inputStream: InputStream? = null
                // The finally block closes both streams and disconnects even when the copy throws,
                // after which the exception reaches the outer catch.
                try {
                // With a null item out stays null, so the loop still reads the whole response but
                // out?.write discards it.
                if (item != null) {
                    out = resolver.openOutputStream(item)
                }
                inputStream = c.inputStream
                val data = ByteArray(4096)
                var total: Long = 0
                var count: Int
                var percent: Long = 0
                while (inputStream.read(data).toLong().also { count = it.toInt() } != -1L) {
                    total += count.toLong()
                    // Example: with fileLength 10000, after two full chunks total is 8192, so
                    // percent is 819200 / 10000 = 81; an unknown or zero length keeps it at 0.
                    percent = if (fileLength > 0) total * 100 / fileLength else 0
                    if (percent < 0) {
                        Log.e("test", "test")
                    }
                    out?.write(data, 0, count)

                    Log.e("percent", "percent:" + percent)
                    // A UI update is posted for every chunk; because percent is captured as a
                    // variable, each update shows its value when the UI thread runs, which may be
                    // a later chunk's.
                    saveFileCoroutine.fragment.requireActivity().runOnUiThread {
                        saveFileCoroutine.fragment.loading.setVisiblityOfMessage("Downloading  ${percent}%")
                    }
                }

                } finally {
                    out?.close()
                    inputStream?.close()
                    c.disconnect()
                }
                if (saveFileCoroutine.isVideo) {

                    // If insert returned null, item!! throws here and the catch below cancels the
                    // loader and reports the failure.
                    saveFileCoroutine.fragment.shareVideo(item!!)

                    // view!! and the FrameLayout.LayoutParams cast throw if the view is gone or
                    // the snackbar uses other params, landing in the catch; centring works by
                    // setting gravity on those params.
                    val snackbar = Snackbar.make(saveFileCoroutine.fragment.view!!.findViewById<ConstraintLayout>(R.id.contextView), saveFileCoroutine.fragment.getString(R.string.file_saved_video), Snackbar.LENGTH_SHORT)
                    val params: FrameLayout.LayoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER
                    snackbar.view.layoutParams = params
                    snackbar.setBackgroundTint(ContextCompat.getColor(saveFileCoroutine.fragment.requireActivity(), R.color.colorAccent))
                    snackbar.show()
                } else {
                    saveFileCoroutine.fragment.shareImage(item!!)
                    val snackbar = Snackbar.make(saveFileCoroutine.fragment.view!!.findViewById<ConstraintLayout>(R.id.contextView), saveFileCoroutine.fragment.getString(R.string.file_saved_image), Snackbar.LENGTH_SHORT)
                    val params: FrameLayout.LayoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER
                    snackbar.view.layoutParams = params
                    snackbar.setBackgroundTint(ContextCompat.getColor(saveFileCoroutine.fragment.requireActivity(), R.color.colorAccent))
                    snackbar.show()

                }

                // The loader is cancelled only here on success or in the catch; the already-saved
                // branch never showed it.
                saveFileCoroutine.fragment.activity?.runOnUiThread {
                    saveFileCoroutine.fragment.loading.cancel()
                }
            } else {
                val snackbar = Snackbar.make(saveFileCoroutine.fragment.view!!.findViewById<ConstraintLayout>(R.id.contextView), saveFileCoroutine.fragment.getString(R.string.already_saved), Snackbar.LENGTH_SHORT)
                snackbar.setBackgroundTint(ContextCompat.getColor(saveFileCoroutine.fragment.requireActivity(), R.color.colorAccent))
                snackbar.show()
            }
        } catch (e: Exception) {
            // Covers a malformed URL, network and stream errors, a null media Uri, and a detached
            // fragment from requireContext or requireActivity.
            Log.e("exception", e.toString())
            saveFileCoroutine.fragment.activity?.let { activity ->
                activity.runOnUiThread {
                    saveFileCoroutine.fragment.loading.cancel()
                    Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
