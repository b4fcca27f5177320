/*
 * Runs the app's start-up paths inside Robolectric against the backend that the AppTest helpers
 * use: a logged-in user, a profile link, an entry link and a new user. Each path is checked by the
 * activity class it reaches and the texts on that activity's window. The tests create users with
 * logIn before opening a screen, and they call logIn last for the user who should be signed in.
 * Native graphics mode lets the new-user test draw the window into a real bitmap and save it.
 */
package com.brimetra

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.reels.foryou.ForYouReelsFragment
import com.brimetra.utils.AppConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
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
        // The country list in AppConstant is expected to be filled during start-up, so an empty
        // list fails here even though the screen is right.
        assertTrue(AppConstant.countryState.isNotEmpty())
    }

    @Test
    fun profileLinkOpensThatProfile() {
        // The value logIn returns is the id that openUser receives and that the opened screen must
        // carry as its user_id extra.
        val other = logIn("0412000202", "painter")
        logIn("0412000203", "visitor")
        val screen = openUser(other, "painter")
        assertEquals(OtherUserProfileScreen::class.java, screen.javaClass)
        assertEquals(other, screen.intent.getStringExtra("user_id"))
        assertTrue(texts(screen.window.decorView).contains("painter"))
    }

    @Test
    fun entryLinkOpensThatEntryInTheReels() {
        logIn("0412000204", "juggler")
        // A 64-byte zero payload labelled video/mp4 is the uploaded part; its form name "clip" is
        // the same name that answer_video gives in the answers JSON.
        val clip = MultipartBody.Part.createFormData("clip", "clip.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType()))
        val answers = """{"answers":[{"question_id":0,"answer_type":"Short Video","answer_video":"clip"}]}"""
        // Each form field becomes a plain request body; competition_id 0 is the same competition
        // that cId=0 names in the link below.
        val fields = mapOf("competition_id" to "0", "answers" to answers).mapValues { it.value.toRequestBody() }
        // The answer_id of this entry is the sId the link carries.
        val entry = api().competitionResponce(arrayListOf(clip), fields).execute().body()!!.data.answer_id
        logIn("0412000205", "watcher")

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.app.example?cId=0&sId=$entry"))
        // launch returns the intents started for the link; the first must be MainActivity, which
        // open then starts.
        val main = launch(link).first()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The entry id reaches the static field as a string, so the Int is compared through
        // toString.
        assertEquals(entry.toString(), MainActivity.isDeepLinkAnswerID)
        val screen = open(main)
        // The reels load after the activity opens, so the test waits until the entrant's nickname
        // shows.
        waitFor { texts(screen.window.decorView).contains("juggler") }
        // The linked entry must be first in the static reels list, not just somewhere in it.
        assertEquals(entry.toString(), ForYouReelsFragment.reelsVideosAnswers.first().id)
        assertTrue(texts(screen.window.decorView).contains("juggler"))
    }

    @Test
    fun newUserLandsOnLandingScreen() {
        val screen = start()
        val root = screen.window.decorView
        println("Screen: " + screen.javaClass.name)
        println("Texts: " + texts(root))
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour for the
        // PNG.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The path is relative, so the file lands in target under the test's working directory;
        // the quality 100 is ignored for the lossless PNG format.
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertEquals(LandingScreen::class.java, screen.javaClass)
        assertTrue(texts(root).contains("Start winning"))
    }
}
