package com.brimetra

import android.net.Uri
import java.io.File

/**
 * One answer video to compress before upload. The copy goes to outputUri's path, or else to a new
 * file in outputDir. frameRate 0 keeps the source's rate; keyFrameInterval is in seconds. newFile
 * is set once the copy is written and stays null for a video left as it is.
 */
class CompressVideo(
    val questionId: Int,
    val file: File,
    val outputDir: File,
    val outputUri: Uri?,
    val quality: VideoQuality,
    val frameRate: Int,
    val keyFrameInterval: Double
) {
    var newFile: File? = null
}
