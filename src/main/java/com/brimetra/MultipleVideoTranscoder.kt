package com.brimetra

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.brimetra.compressttrim.compress.VideoCompressor
import java.io.File

/**
 * Compresses a list of answer videos one after another on a worker thread.
 */
object MultipleVideoTranscoder {

    private const val TAG = "MultipleVideoTranscoder"

    /**
     * Told on the main thread after each video, with its index in the list.
     */
    interface MultipleTranscodeListener {
        fun onStatusUpdateListener(index: Int)
    }

    /**
     * Returns at once. A video smaller than minSizeMb megabytes, or one that cannot be read, is
     * left as it is (its newFile stays null); the others get newFile.
     */
    fun transcode(videos: List<CompressVideo>, listener: MultipleTranscodeListener, minSizeMb: Double) {
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            videos.forEachIndexed { index, video ->
                if (video.file.length() >= minSizeMb * 1024 * 1024) {
                    val output = video.outputUri?.path?.let { File(it) }
                        ?: File(video.outputDir, "compress_${video.questionId}_${System.currentTimeMillis()}.mp4")
                    try {
                        VideoCompressor.compressFile(video.file.absolutePath, output.absolutePath,
                                video.quality.bitsPerPixel, video.frameRate, video.keyFrameInterval)
                        video.newFile = output
                    } catch (e: Exception) {
                        Log.e(TAG, "transcode ${video.file}: $e")
                    }
                }
                mainHandler.post { listener.onStatusUpdateListener(index) }
            }
        }.start()
    }
}
