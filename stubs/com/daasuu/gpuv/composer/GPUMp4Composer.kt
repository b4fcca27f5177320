// Stand-in for com.daasuu.gpuv.composer.GPUMp4Composer (GPUVideo: re-encodes an MP4 through OpenGL
// filters), which no registry serves. No served library re-encodes frames (isoparser only moves
// samples between containers, and MediaCodec does not encode under Robolectric), so this stand-in
// copies the source to the destination without the horizontal flip and reports through its
// listener. It has only the members NewAddVideosScreen calls.
package com.daasuu.gpuv.composer

import java.io.File

class GPUMp4Composer(private val srcPath: String?, private val destPath: String?) {

    private var listener: Listener? = null

    /**
     * Accepted for the callers' chain; the copy is not mirrored.
     */
    fun flipHorizontal(flipHorizontal: Boolean): GPUMp4Composer = this

    fun listener(listener: Listener): GPUMp4Composer {
        this.listener = listener
        return this
    }

    /**
     * Copies on a worker thread; the listener is called on that thread.
     */
    fun start() {
        Thread {
            try {
                File(srcPath!!).copyTo(File(destPath!!), overwrite = true)
                listener?.onProgress(1.0)
                listener?.onCompleted()
            } catch (e: Exception) {
                listener?.onFailed(e)
            }
        }.start()
    }

    interface Listener {
        fun onProgress(progress: Double)
        fun onCompleted()
        fun onCanceled()
        fun onFailed(exception: Exception)
    }
}
