package com.brimetra.compressttrim.utils

import android.graphics.Bitmap
import iknow.android.utils.BaseUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Where the trimmer and the compressor put the files they make: the app's external cache directory
 * (its files directory without external storage), apart from the internal cache that the app
 * empties when its main screen ends, which may be while an entry made here is still uploading.
 */
object StorageUtil {

    val cacheDir: String?
        get() = BaseUtils.getContext().let { it.externalCacheDir ?: it.filesDir }.absolutePath

    /**
     * Saves bitmap as a JPEG named fileName in that directory. Null when it cannot be written.
     */
    fun bitmapToFile(bitmap: Bitmap, fileName: String): File? {
        val file = File(cacheDir, fileName)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file
        } catch (e: IOException) {
            null
        }
    }
}
