package com.brimetra.compressttrim.trim

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.brimetra.R
import java.io.File
import java.io.FileOutputStream

/**
 * Takes the picked image (its URI string in the "image-file-path" extra), saves a smaller JPEG of
 * it in the cache directory and returns that file's path in the "Image" result extra. An image
 * that cannot be read ends the screen with RESULT_CANCELED.
 */
class ImageCompressActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_compress)
        val compressedFile = compressImage(Uri.parse(intent.getStringExtra(IMAGE_PATH_KEY)))
        if (compressedFile != null) {
            setResult(RESULT_OK, Intent().putExtra(COMPRESSED_IMAGE, compressedFile.absolutePath))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    /**
     * Decodes the image at a power-of-two scale that brings its longer side to MAX_SIDE pixels or
     * less, then writes it as a JPEG of quality JPEG_QUALITY.
     */
    private fun compressImage(imageUri: Uri): File? {
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, options) }!!
            val file = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            file
        } catch (e: Exception) {
            Log.e(TAG, "compressImage $imageUri: $e")
            null
        }
    }

    companion object {
        private const val TAG = "ImageCompressActivity"
        private const val MAX_SIDE = 1280
        private const val JPEG_QUALITY = 80

        const val IMAGE_PATH_KEY = "image-file-path"
        const val COMPRESSED_IMAGE = "Image"
    }
}
