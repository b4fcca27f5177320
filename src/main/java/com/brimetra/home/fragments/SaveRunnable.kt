/*
 * Downloads a URL with an HTTP GET and writes it to a Videos or Photos folder under an app-named
 * directory at the external storage root, then shares it through a FileProvider URI. SaveTask
 * starts it on a new thread. run checks the target path, streams the body into the file while
 * posting percent messages to the loading view, passes the path to
 * AppConstant.notifyMediaScannerService, and hands the URI to the fragment's shareVideo or
 * shareImage. If the file already exists, only the already-saved snackbar appears. The connection
 * is disconnected in the outer finally.
 */
package com.brimetra.home.fragments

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
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs on a worker thread; UI work is posted with runOnUiThread, and any Exception is logged and the loading view dismissed.
 */
internal class SaveRunnable(private val task: SaveTask):Runnable  {

    override fun run() {

        var connection: HttpURLConnection? = null
        try {
            val url = URL(task.fileUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()

            val fileLength = connection.contentLength


            val sdcard = Environment.getExternalStorageDirectory()
            // For example, the storage root plus the app_name string; Videos or Photos is appended
            // below.
            val appDirectory = sdcard.path + File.separator + task.fragment.getString(R.string.app_name)

            var directory = File(appDirectory)

            // mkdir creates only one level, so this parent must exist before the Videos or Photos
            // folder can be made. mkdir returns false rather than throwing, and a failure surfaces
            // later as an IOException from createNewFile.
            if (!directory.exists()) {
                File(appDirectory).mkdir()
            }

            val finalPath: String

            if (task.isVideo){
                finalPath = appDirectory + File.separator + "Videos"
                directory = File(finalPath)
                if (!directory.exists()) {
                    File(finalPath).mkdir()
                }
            }else{
                finalPath = appDirectory + File.separator + "Photos"
                directory = File(finalPath)
                if (!directory.exists()) {
                    File(finalPath).mkdir()
                }
            }


            val file = File(finalPath, task.fileName)
            // The exact path is the only duplicate check, so any earlier file with the same name
            // counts as already saved, whatever URL it came from.
            if (!file.exists()) {
                val activity = task.fragment.activity

                activity?.runOnUiThread(object: Runnable{
                    override fun run() {
                        task.fragment.loading.show()
                        task.fragment.loading.setVisiblityOfMessage("Downloading  0%")
                    }
                })
                file.createNewFile()

                val fos = FileOutputStream(file)
                var inputStream: InputStream? = null
                try {
                inputStream = connection.inputStream

                val buffer = ByteArray(4096)
                var len = 0L
                var fileLen = 0L
                var percent = 0L
                while (inputStream.read(buffer).also { fileLen = it.toLong() } != -1) {
                    len += fileLen
                    // Same Long arithmetic as the MediaStore variant: for fileLength 10000, reads
                    // of 4096, 4096 and 1808 show 40, 81 and 100, and an unknown length of -1
                    // shows 0.
                    percent = if (fileLength > 0) 100*len / fileLength else 0
                    fos.write(buffer, 0, fileLen.toInt())

                    Log.e("percent", "percent:${percent}")
                    // requireActivity throws once the fragment is detached; the inner catch then
                    // removes the partial file before rethrowing.
                    task.fragment.requireActivity().runOnUiThread(object : Runnable {
                        override fun run() {
                            task.fragment.loading.setVisiblityOfMessage("Downloading  "+percent+"%")
                        }

                    })
                }

                fos.close()
                inputStream.close()
                } catch (e: Exception) {
                    // Deleting the partial file means a retry does not find it at the exists check
                    // and wrongly report it as already saved.
                    fos.close()
                    inputStream?.close()
                    file.delete()
                    throw e
                }

                if (task.isVideo){
                    AppConstant.notifyMediaScannerService(task.fragment.activity, file.absolutePath)
                    // The authority is the package name plus ".provider". getUriForFile throws
                    // IllegalArgumentException if the file lies outside the paths configured for
                    // that provider.
                    val uri = FileProvider.getUriForFile(task.fragment.requireActivity(), task.fragment.requireActivity().applicationContext.packageName+".provider", file)
                    task.fragment.shareVideo(uri,task.id)
                    val snackBar = Snackbar.make(task.fragment.requireView().findViewById<RelativeLayout>(R.id.container), task.fragment.getString(R.string.file_saved_video), Snackbar.LENGTH_SHORT)
                    snackBar.setBackgroundTint(ContextCompat.getColor(task.fragment.requireActivity(),R.color.colorAccent))
                    snackBar.show()
                }else{
                    AppConstant.notifyMediaScannerService(task.fragment.activity, file.absolutePath)
                  val uri = FileProvider.getUriForFile(task.fragment.requireActivity(), task.fragment.requireActivity().applicationContext.packageName+".provider", file)
                    task.fragment.shareImage(uri,task.id)
                    val snackBar = Snackbar.make(task.fragment.requireView().findViewById<RelativeLayout>(R.id.container), task.fragment.getString(R.string.file_saved_image), Snackbar.LENGTH_SHORT)
                    val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER
                    snackBar.view.layoutParams = params
                    snackBar.setBackgroundTint(ContextCompat.getColor(task.fragment.requireActivity(),R.color.colorAccent))
                    snackBar.show()

                }

                // The loading view is dismissed here after a successful save, and in the catch on failure.
                task.fragment.activity?.runOnUiThread(object: Runnable{
                    override fun run() {
                        task.fragment.loading.cancel()
                    }
                })
            } else {
                val snackBar = Snackbar.make(task.fragment.requireView().findViewById<RelativeLayout>(R.id.container), task.fragment.getString(R.string.already_saved), Snackbar.LENGTH_SHORT)
                // This message is centred like the image message; the video message keeps the
                // default gravity.
                val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.CENTER
                snackBar.view.layoutParams = params
                snackBar.setBackgroundTint(ContextCompat.getColor(task.fragment.requireActivity(),R.color.colorAccent))
                snackBar.show()
            }
        } catch (e: Exception) {
            // This catch receives rethrown copy errors as well as connection, file and sharing
            // failures. The failure snackbar is shown only while the fragment still has a view.
            Log.e("exception", e.toString())
            task.fragment.activity?.runOnUiThread(object: Runnable{
                override fun run() {
                    task.fragment.loading.cancel()
                    task.fragment.view?.findViewById<RelativeLayout>(R.id.container)?.let {
                        Snackbar.make(it, "Save failed", Snackbar.LENGTH_SHORT).show()
                    }
                }
            })
        } finally {
            // The connection is null here when the URL or openConnection threw before it was
            // assigned; otherwise it is disconnected on every path.
            connection?.disconnect()
        }
    }
}
