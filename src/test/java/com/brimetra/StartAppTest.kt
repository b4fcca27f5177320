package com.brimetra

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.utils.AppConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as a device runs it: the backend stand-in, then the real Application and Splash
 * from the launcher intent, followed to the screen it lands on, which is printed and saved as
 * target/start-screen.png (`mvn -q test -Dtest=StartAppTest`).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTest() {

    @Test
    fun loggedInUserLandsOnTheReels() {
        logIn("0412000201", "viewer")
        val screen = start()
        assertEquals(MainActivity::class.java, screen.javaClass)
        assertTrue(AppConstant.countryState.isNotEmpty())
    }

    @Test
    fun profileLinkOpensThatProfile() {
        val other = logIn("0412000202", "painter")
        logIn("0412000203", "visitor")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.app.example/app_redirection.html?uId=$other"))
        val profile = launch(link).first()
        assertEquals(OtherUserProfileScreen::class.java.name, profile.component!!.className)
        assertEquals(other, profile.getStringExtra("user_id"))
        val screen = open(profile)
        waitFor { texts(screen.window.decorView).contains("painter") }
        assertTrue(texts(screen.window.decorView).contains("painter"))
    }

    @Test
    fun newUserLandsOnLandingScreen() {
        val screen = start()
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
