/*
 * Downloads a file on a new thread into a folder named after the app on external storage, under a
 * Videos or Photos subfolder, then hands its content URI to the fragment for sharing. Progress
 * appears in the fragment's loading dialog, updated on the UI thread after each chunk read. A file
 * already present under the same name is not downloaded again, and a snackbar says so instead.
 * Caught exceptions are logged and cancel the loading dialog.
 */
package com.brimetra.home.fragments

import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.utils.AppConstant
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * isVideo picks the subfolder, the share method and the snackbar text, and splittedString becomes
 * the file name inside that subfolder.
 */
internal fun saveMedia(fragment: VideoDetailsFragment, fileURL: String, isVideo: Boolean, splittedString: String?) {
    Thread {
        try {
            val connection = URL(fileURL).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            // contentLength is -1 when the server sends no length, which keeps the percentage at 0
            // below.
            val fileLenghtOfFile = connection.contentLength.toLong()

            val path = Environment.getExternalStorageDirectory().path + File.separator + fragment.getString(R.string.app_name)
            // mkdir creates only one level, so the app folder is made before its Videos or Photos
            // child.
            if (!File(path).exists()) {
                File(path).mkdir()
            }
            var filePath = ""
            if (isVideo) {
                filePath = path + File.separator + "Videos"
                val videoDir = File(filePath)
                if (!videoDir.exists()) {
                    videoDir.mkdir()
                }
            } else {
                filePath = path + File.separator + "Photos"
                val videoDir = File(filePath)
                if (!videoDir.exists()) {
                    videoDir.mkdir()
                }
            }
            // The existence check goes by file name only, so any earlier file with that name
            // counts as already saved.
            val myFile = File(filePath, splittedString)
            if (!myFile.exists()) {
                val activity = fragment.activity
                // This code runs on the worker thread, so dialog calls go through runOnUiThread,
                // and activity?. skips them when the fragment is detached.
                activity?.runOnUiThread {
                    fragment.loading.show()
                    fragment.loading.setVisiblityOfMessage("Downloading  0%")
                }

                myFile.createNewFile()
                val fileOutputStream = FileOutputStream(myFile)
                try {
                val inputStream = connection.inputStream
                try {
                val data = ByteArray(4096)
                var total = 0.toLong()
                var percent: Long = 0
                var byteCount = 0
                // read fills up to 4096 bytes and returns how many it read, or -1 at end of
                // stream, so only byteCount bytes are written each pass.
                while (inputStream.read(data).also { byteCount = it } != -1) {
                    total += byteCount.toLong()
                    // The multiply comes before the divide so integer division keeps whole
                    // percents. For example, 250000 of 1000000 bytes gives 250000*100/1000000 =
                    // 25.
                    percent = if (fileLenghtOfFile > 0) total * 100 / fileLenghtOfFile else 0
                    fileOutputStream.write(data, 0, byteCount)

                    Log.e("percent", "percent:$percent")
                    fragment.requireActivity().runOnUiThread { fragment.loading.setVisiblityOfMessage("Downloading  $percent%") }
                }
                fileOutputStream.close()
                } finally {
                    inputStream.close()
                    connection.disconnect()
                }
                } catch (e: Exception) {
                    fileOutputStream.close()
                    myFile.delete()
                    throw e
                }
                if (isVideo) {
                    AppConstant.notifyMediaScannerService(fragment.activity, myFile.absolutePath)
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider declared for the app, or getUriForFile throws and control falls
                    // to the outer catch.
                    val uri = FileProvider.getUriForFile(fragment.requireActivity(), fragment.requireActivity().applicationContext.packageName + ".provider", myFile)
                    fragment.shareVideo(uri)
                    val snackbar = Snackbar.make(fragment.view!!.findViewById<ConstraintLayout>(R.id.contextView), fragment.getString(R.string.file_saved_video), Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(ContextCompat.getColor(fragment.requireActivity(), R.color.colorAccent))
                    val sbView = snackbar.view
                    // The snackbar view's params are cast to FrameLayout.LayoutParams so its
                    // gravity can center it on screen.
                    val layoutParams = sbView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER
                    sbView.layoutParams = layoutParams
                    snackbar.show()
                } else {
                    AppConstant.notifyMediaScannerService(fragment.activity, myFile.absolutePath)
                    val uri = FileProvider.getUriForFile(fragment.requireActivity(), fragment.requireActivity().applicationContext.packageName + ".provider", myFile)
                    fragment.shareImage(uri)
                    val snackbar = Snackbar.make(fragment.view!!.findViewById<ConstraintLayout>(R.id.contextView), fragment.getString(R.string.file_saved_image), Snackbar.LENGTH_SHORT)
                    val sbView = snackbar.view
                    val layoutParams = sbView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER
                    sbView.layoutParams = layoutParams
                    snackbar.setBackgroundTint(ContextCompat.getColor(fragment.requireActivity(), R.color.colorAccent))
                    snackbar.show()
                }
                // The dialog is cancelled only after sharing and the snackbar are set up.
                fragment.activity?.runOnUiThread { fragment.loading.cancel() }
            } else {

                // This branch never showed the loading dialog, so it needs no cancel.
                val snackbar = Snackbar.make(fragment.view!!.findViewById<ConstraintLayout>(R.id.contextView), fragment.getString(R.string.already_saved), Snackbar.LENGTH_SHORT)
                snackbar.setBackgroundTint(ContextCompat.getColor(fragment.requireActivity(), R.color.colorAccent))
                snackbar.show()
            }
        } catch (e: Exception) {
            Log.e("exception", e.toString())
            fragment.activity?.runOnUiThread { fragment.loading.cancel() }
        }
    }.start()
}
