package com.brimetra

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brimetra.stubs.backend.Backend
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as a device runs it: the backend stand-in, then the real Application and Splash
 * from the launcher intent, followed to the screen it lands on, which is printed and saved as
 * target/start-screen.png (`mvn -q test -Dtest=StartAppTest`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    companion object {
        private val backend = Backend()

        @BeforeClass @JvmStatic
        fun start() {
            System.setProperty("brimetra.api.url", backend.start())
        }

        @AfterClass @JvmStatic
        fun stop() {
            backend.stop()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Launches Splash with [intent] and follows it to the next screen it opens. */
    private fun follow(intent: Intent): Activity {
        // a device creates the manifest's providers when the process starts
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.brimetra.firebaseinitprovider")
        val splash = Robolectric.buildActivity(Splash::class.java, intent).setup().get()
        var next: Intent? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(25)
        }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun newUserLandsOnLandingScreen() {
        val screen = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val root = screen.window.decorView
        println("Screen: " + screen.javaClass.name)
        println("Texts: " + texts(root))
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertEquals(LandingScreen::class.java, screen.javaClass)
        assertTrue(texts(root).contains("Start winning"))
    }
}
