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
import com.brimetra.network.RestClient
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.network.RestInterface
import com.brimetra.stubs.backend.Backend
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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

    // each test is a new process for the app: Koin's global context goes with the old one
    @After
    fun endProcess() {
        stopKoin()
    }

    /** Launches Splash with [intent]: the screens it opens, in order, once it has routed. */
    private fun launch(intent: Intent): List<Intent> {
        // a device creates the manifest's providers when the process starts
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.brimetra.firebaseinitprovider")
        val splash = Robolectric.buildActivity(Splash::class.java, intent).setup().get()
        val started = ArrayList<Intent>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) started.add(0, shadowOf(splash).nextStartedActivity ?: break)
            if (started.any { it.component!!.className != OtherUserProfileScreen::class.java.name }) break
            Thread.sleep(25)
        }
        return started
    }

    /** Follows Splash to the screen it lands on. */
    private fun follow(intent: Intent): Activity {
        val next = launch(intent).last()
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Registers a user on the backend and stores its session as the log-in screens do. */
    private fun logIn(mobile: String, nickname: String): String {
        AppConstant.currentCountry = "Australia"
        val api = RestClient.getClient(app).create(RestInterface::class.java)
        fun phone() = hashMapOf<String, Any>("mobile" to AppConstant.encryptData(mobile), "country_code" to AppConstant.encryptData("61"))
        val register = phone()
        register["nickname"] = AppConstant.encryptData(nickname)
        register["email"] = AppConstant.encryptData("$nickname@example.org")
        register["password"] = AppConstant.encryptData("secret1")
        register["c_password"] = AppConstant.encryptData("secret1")
        api.doRegister(register).execute()
        val login = phone()
        login["password"] = AppConstant.encryptData("secret1")
        val answer = api.login(login).execute().body()!!
        AppPreference(app).setIsLogin(true)
        AppPreference(app).setAccessToken(answer.token.access_token)
        AppPreference(app).saveUserData(answer.data!!)
        return answer.data!!.id.toString()
    }

    @Test
    fun loggedInUserLandsOnTheReels() {
        logIn("0412000201", "viewer")
        val screen = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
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
