/*
 * Streams a file into an OkHttp request body in 2048-byte chunks while reporting progress. Each
 * chunk adds its size to the shared counter AppConstant.totalFileUploaded. A ProgressUpdater
 * posted to the main looper then turns half that counter, over AppConstant.totalFileSize, into a
 * percentage for the ImageUploadCallback. Both counters are global and writeTo never resets them,
 * so callers must set them before an upload.
 */
package com.brimetra.network

import android.os.Handler
import android.os.Looper
import com.brimetra.utils.AppConstant
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(val mFile : File, val content_type : String,val mListener : ImageUploadCallback) : RequestBody(){

    private val DEFAULT_BUFFER_SIZE = 2048

    var `in`: FileInputStream? = null

    override fun contentType(): MediaType? {
        return "$content_type/*".toMediaType()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return mFile.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        `in` = FileInputStream(mFile)

        try {
            var handler : Handler = Handler(Looper.getMainLooper())
            var read: Int = 0
            while (`in`!!.read(buffer).also { read = it } != -1) {

                AppConstant.totalFileUploaded = AppConstant.totalFileUploaded + read
                sink.write(buffer, 0, read)

                // update progress on UI thread
                handler.post(
                    ProgressUpdater(
                        AppConstant.totalFileUploaded / 2,
                        AppConstant.totalFileSize
                    )
                )
            }
        } finally {
            `in`!!.close()
        }
    }

    inner class ProgressUpdater : Runnable {
        private val mUploaded: Long
        private val mTotal: Long

        constructor(uploaded: Long, total: Long) {
            mUploaded = uploaded
            mTotal = total
        }

        override fun run() {
            // Uses Long arithmetic: 1,000 of 4,000 gives 25. A zero mTotal throws
            // ArithmeticException on the main thread.
            mListener.onProgressUpdate(((100 * mUploaded / mTotal).toInt()))
        }
    }



}
