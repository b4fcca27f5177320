/*
 * Downloads a URL with an HTTP GET and stores the bytes as a new MediaStore video or image entry,
 * reporting progress in the fragment's loading view. SaveForAbove11Task supplies the fragment,
 * URL, file name, kind flag and id, then runs this on its own thread. Loading-view updates are
 * posted with runOnUiThread. isAlreadySaved looks up the chosen collection by display name, so
 * saving a name twice shows the already-saved message instead of adding a second entry. On success
 * the new content URI is passed to the fragment's shareVideo or shareImage along with the task id.
 */
package com.brimetra.home.fragments

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Stores the download through MediaStore instead of writing a direct file path; any Exception is
 * logged, the loading view dismissed and the failure shown.
 */
internal class SaveForAbove11Runnable(val task: SaveForAbove11Task): Runnable {

    override fun run() {

        try {
            val url = URL(task.fileUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()

            // HttpURLConnection reports -1 here when the server sends no length, and the percent
            // calculation below then shows 0 for the whole download.
            val fileLength = connection.contentLength
            var appDirectory: String

            val finalPath: String
            val resolver: ContentResolver
            val contentValue = ContentValues()
            var uri: Uri? = null
            val inputStream: InputStream
            var outputStream: OutputStream? = null

            // This path is only used for the File existence check below; the MediaStore entry
            // takes its location from RELATIVE_PATH, not from appDirectory or finalPath.
            appDirectory = Environment.DIRECTORY_PICTURES + File.separator + task.fragment.getString(R.string.app_name)
            if (!File(appDirectory).exists()) {
                File(appDirectory).mkdir()
            }






            if (task.isVideo){
                finalPath = appDirectory + File.separator + "Videos"
                if (!File(finalPath).exists()) {
                    File(finalPath).mkdir()
                }
            }else{
                finalPath = appDirectory + File.separator + "Photos"

            }

            val file = File(finalPath, task.fileName)
            // When this path already exists or the media collection already holds this name,
            // nothing is downloaded and the already-saved message is shown.
            if (!file.exists() && !isAlreadySaved(task.fragment.requireContext(), task.isVideo, task.fileName)) {
                val activity = task.fragment.activity
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        task.fragment.loading.show()
                        task.fragment.loading.setVisiblityOfMessage("Downloading  0%")
                    }

                })


                // The media row is inserted before any bytes arrive. If insert returns null,
                // outputStream stays null and the loop still reads the whole response but writes
                // nothing; uri!! below then throws, and the outer catch shows Save failed.
                resolver = task.fragment.requireContext().contentResolver
                contentValue.put(MediaStore.MediaColumns.DISPLAY_NAME,task.fileName)
                if (task.isVideo){
                    contentValue.put(MediaStore.MediaColumns.MIME_TYPE,"video/*")
                    // Both branches set RELATIVE_PATH to the Pictures directory; only the MIME
                    // type and the target collection differ.
                    contentValue.put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_PICTURES)
                    uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,contentValue)
                }else{
                    contentValue.put(MediaStore.MediaColumns.MIME_TYPE,"image/*")
                    contentValue.put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_PICTURES)
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValue)
                }


                if (uri != null) {
                    outputStream = resolver.openOutputStream(uri)
                }

                inputStream = connection.inputStream
                try {

                val buffer = ByteArray(4096)
                var len = 0L
                var fileLen = 0L
                var percent = 0L
                // read stores each chunk size in fileLen, and -1 ends the loop. For fileLength
                // 10000, reads of 4096, 4096 and 1808 give len 4096, 8192 and 10000, so percent is
                // 40, 81 and 100 because of integer division.
                while (inputStream.read(buffer).also { fileLen = it.toLong() } != -1) {
                    Log.e("len",fileLen.toString())
                    len += fileLen
                    Log.e("totallen",len.toString())
                    Log.e("fileLength",fileLength.toString())
                    // len is a Long, so 100 * len cannot overflow an Int on large files, and the
                    // fileLength check avoids dividing by 0 or -1.
                    percent = if (fileLength > 0) (100 * len) / fileLength else 0

                    if (percent < 0){
                        Log.e("test","test")
                    }

                        outputStream?.write(buffer, 0, fileLen.toInt())


                    Log.e("percent", "percent:${percent}")
                    // Kotlin captures the var percent by reference, so a posted message can show a
                    // newer value than this chunk's. requireActivity throws IllegalStateException
                    // once the fragment is detached, which ends the copy through the catch below.
                    task.fragment.requireActivity().runOnUiThread(object : Runnable {
                        override fun run() {
                            task.fragment.loading.setVisiblityOfMessage("Downloading  " + percent + "%")
                        }

                    })
                }
                } catch (e: Exception) {
                    // A failed copy leaves no media row behind, so isAlreadySaved does not report it.
                    uri?.let { resolver.delete(it, null, null) }
                    throw e
                } finally {
                    // This runs on both success and failure, before any rethrown exception reaches
                    // the outer catch, so the streams and the connection are released either way.
                    outputStream?.close()
                    inputStream.close()
                    connection.disconnect()
                }
                // uri!! throws NullPointerException when the MediaStore insert returned null, and
                // the outer catch reports that as a failure.
                if (task.isVideo){
                         task.fragment.shareVideo(uri!!,task.id)
                    val snackBar = Snackbar.make(task.fragment.requireView().findViewById<RelativeLayout>(R.id.container),task.fragment.getString(R.string.file_saved_video),
                        Snackbar.LENGTH_SHORT)
                    // Casting to FrameLayout.LayoutParams assumes the snackbar view sits in a
                    // FrameLayout; the gravity change centres the message on screen.
                    val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER
                    snackBar.view.layoutParams = params
                    snackBar.setBackgroundTint(ContextCompat.getColor(task.fragment.requireActivity(),R.color.colorAccent))
                    snackBar.show()
                }else{
                    task.fragment.shareImage(uri!!,task.id)
                    val snackBar = Snackbar.make(task.fragment.requireView().findViewById<RelativeLayout>(R.id.container),task.fragment.getString(R.string.file_saved_image),
                        Snackbar.LENGTH_SHORT)
                    val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER
                    snackBar.view.layoutParams = params
                    snackBar.setBackgroundTint(ContextCompat.getColor(task.fragment.requireActivity(),R.color.colorAccent))
                    snackBar.show()
                }
                // The loading view is dismissed here after a successful save, or in the catch
                // below on failure.
                task.fragment.activity?.runOnUiThread(object: Runnable{
                    override fun run() {
                        task.fragment.loading.cancel()
                    }
                })

            } else {
                // This path writes nothing. Unlike the save messages above, this snackbar keeps
                // its default gravity.
                val snackBar = Snackbar.make(task.fragment.requireView().findViewById<RelativeLayout>(R.id.container), task.fragment.getString(R.string.already_saved), Snackbar.LENGTH_SHORT)
                snackBar.setBackgroundTint(ContextCompat.getColor(task.fragment.requireActivity(),R.color.colorAccent))
                snackBar.show()
            }
        } catch (e: Exception) {
            // This catch also covers URL parsing, connecting, the rethrown copy error and failures
            // while sharing or building snackbars. The failure snackbar is shown only while the
            // fragment still has a view.
            Log.e("exception", e.toString())
            task.fragment.activity?.runOnUiThread(object: Runnable{
                override fun run() {
                    task.fragment.loading.cancel()
                    task.fragment.view?.findViewById<RelativeLayout>(R.id.container)?.let {
                        Snackbar.make(it, "Save failed", Snackbar.LENGTH_SHORT).show()
                    }
                }
            })
        }


    }

}

/** Whether the video or image collection already holds an entry named [fileName]. */
internal fun isAlreadySaved(context: Context, isVideo: Boolean, fileName: String): Boolean {
    // fileName is bound as a ?-argument, not spliced into the selection. use closes the cursor
    // even on the early return. A null cursor or zero rows gives false.
    val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    context.contentResolver.query(collection, arrayOf(MediaStore.MediaColumns._ID),
        MediaStore.MediaColumns.DISPLAY_NAME + "=?", arrayOf(fileName), null)?.use { return it.count > 0 }
    return false
}
