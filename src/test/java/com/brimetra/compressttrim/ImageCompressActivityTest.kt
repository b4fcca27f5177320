/*
 * Starts ImageCompressActivity through setup with an image URI in the image-file-path extra, then
 * reads the result code and intent the activity set. A generated 3000 by 2000 PNG checks the
 * output's size and format, read only from its header. A path to a file that was never written
 * checks the cancel result. Native graphics mode makes Bitmap creation, compression and decoding
 * produce real images.
 */
package com.brimetra.compressttrim

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.brimetra.R
import com.brimetra.compressttrim.trim.ImageCompressActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The picked image comes back as a smaller JPEG, its path in the "Image" result extra. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCompressActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun compress(imageUri: String): Pair<Int, Intent?> {
        // The theme is set on the application before the activity is built, so the activity
        // inflates under AppTheme.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme)
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageCompressActivity::class.java)
            .putExtra("image-file-path", imageUri)
        // setup drives the activity through create, start and resume, so a result set in those
        // callbacks is readable as soon as it returns.
        val activity = Robolectric.buildActivity(ImageCompressActivity::class.java, intent).setup().get()
        return shadowOf(activity).resultCode to shadowOf(activity).resultIntent
    }

    @Test
    fun returnsASmallerJpeg() {
        val picked = folder.newFile("picked.png")
        val png = ByteArrayOutputStream()
        // For 3000 by 2000, one halving gives 1500 by 1000, whose long side is still over 1280,
        // and a second halving gives the 750 by 500 asserted below.
        Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        picked.writeBytes(png.toByteArray())
        val (resultCode, data) = compress(Uri.fromFile(picked).toString())
        assertEquals(Activity.RESULT_OK, resultCode)
        // inJustDecodeBounds fills outWidth, outHeight and outMimeType without decoding pixels;
        // decodeByteArray returns null in that mode, so its result is ignored.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val jpeg = File(data!!.getStringExtra("Image")!!).readBytes()
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, bounds)
        // scaled by a power of two until the longer side is 1280 or less
        assertEquals(750, bounds.outWidth)
        assertEquals(500, bounds.outHeight)
        assertEquals("image/jpeg", bounds.outMimeType)
    }

    @Test
    fun unreadableImageCancels() {
        // gone.png is never created in the temporary folder, so the URI points at nothing.
        assertEquals(Activity.RESULT_CANCELED, compress(Uri.fromFile(File(folder.root, "gone.png")).toString()).first)
    }
}
