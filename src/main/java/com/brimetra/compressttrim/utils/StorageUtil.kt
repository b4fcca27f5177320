package com.brimetra.compressttrim.utils

import android.graphics.Bitmap
import iknow.android.utils.BaseUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Where the trimmer and the compressor put the files they make: the app's cache directory.
 */
object StorageUtil {

    val cacheDir: String?
        get() = BaseUtils.getContext().cacheDir?.absolutePath

    /**
     * Saves bitmap as a JPEG named fileName in the cache directory. Null when it cannot be written.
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
