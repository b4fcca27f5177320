/*
 * Checks my own profile from the profile tab against the backend reached through api(). It covers
 * counts, video and competition lists, the bio with its terms dialog, the picture through picker
 * and compressor, and the share link. When a test needs data made by other users, it logs in as
 * them first and then logs back in as the owner before opening the profile. Native graphics mode
 * is set so the bitmaps the tests create and compress are real images.
 */
package com.brimetra.new_profile.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** My profile from the profile tab: counts, videos and competitions, bio, picture, share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OwnProfileTest : AppTest() {

    @Test
    fun showsMyCountsVideosAndCompetitions() {
        // logIn returns the user's id. It is kept as the follow target and for the share link.
        val me = logIn("0412009101", "owner")
        postCompetition("Best sunset")
        logIn("0412009102", "fan")
        // The fan follows the owner directly through the API, so the owner's follow count should
        // read 1.
        api().getFollowUnFollowUser(hashMapOf("user_id" to 0, "follow_id" to me)).execute()
        // Logging in again with the same number and name switches back to the owner.
        logIn("0412009101", "owner")

        val main = openProfile()
        assertEquals("1", main.findViewById<TextView>(R.id.followCountTxt).text.toString())
        // The lists fill in later. The ?. calls cover a recycler or adapter that is not there yet.
        waitFor { main.findViewById<RecyclerView>(R.id.rvVideos)?.adapter?.itemCount == 1 }
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rvVideos).adapter!!.itemCount)
        // Tab 1 switches to competitions, where the one posted above must be the only entry.
        main.findViewById<TabLayout>(R.id.tlMyVideos).getTabAt(1)!!.select()
        waitFor { main.findViewById<RecyclerView>(R.id.rvMyCompetition)?.adapter?.itemCount == 1 }
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rvMyCompetition).adapter!!.itemCount)
    }

    @Test
    fun savesTheBioOnceTheTermsAreAccepted() {
        logIn("0412009103", "writer")
        val main = openProfile()
        main.findViewById<TextInputEditText>(R.id.tietBio).setText("I paint skies")
        // Saving the bio first shows a terms dialog.
        main.findViewById<View>(R.id.btneditbio).performClick()
        val terms = ShadowDialog.getLatestDialog()
        terms.findViewById<View>(R.id.tvContinue).performClick()
        // Continue without ticking mcbTerms leaves the dialog showing. Only after the tick does
        // Continue save.
        assertTrue(terms.isShowing)
        terms.findViewById<MaterialCheckBox>(R.id.mcbTerms).performClick()
        terms.findViewById<View>(R.id.tvContinue).performClick()
        // The edit button hides once the bio is saved, and then the backend must hold it.
        waitFor { main.findViewById<View>(R.id.btneditbio).visibility == View.GONE }
        assertEquals("I paint skies", api().getUserDetails().execute().body()!!.data!!.bio)
    }

    @Test
    fun changesThePictureThroughTheCompressor() {
        logIn("0412009104", "face")
        // Both permissions are granted up front, so each permission screen passes straight on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val main = openProfile()
        main.findViewById<View>(R.id.rlProfilePic).performClick()
        // the permission screen, then the device's gallery behind the picker's proxy: the picked
        // image comes back as its result
        var started = shadowOf(main).nextStartedActivity
        // Opens each permission screen in turn until the screen started is the picker's proxy.
        // waitFor gives the next start time to be recorded.
        while (started.component!!.className.endsWith("TedPermissionActivity")) {
            open(started)
            waitFor { shadowOf(main).peekNextStartedActivity() != null }
            started = shadowOf(main).nextStartedActivity
        }
        val proxy = open(started)
        val picked = File(app.cacheDir, "picked.png")
        // A 400x300 PNG written to the cache directory serves as the picked image.
        picked.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The proxy receives its gallery request's result with the file's URI under
        // EXTRA_SELECTED_URI. That makes the profile start the compressor for a result.
        shadowOf(proxy).receiveResult(shadowOf(proxy).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(picked)))
        val compress = shadowOf(main).nextStartedActivityForResult.intent
        val compressor = open(compress)
        // The compressor's own result code and intent are handed back to the profile, which then
        // sends the picture.
        shadowOf(main).receiveResult(compress, shadowOf(compressor).resultCode, shadowOf(compressor).resultIntent)
        waitFor { api().getUserDetails().execute().body()!!.data!!.profile_pic.isNotEmpty() }
        // The uploaded picture's address contains "/files/".
        assertTrue(api().getUserDetails().execute().body()!!.data!!.profile_pic.contains("/files/"))
    }

    @Test
    fun sharesTheProfileLink() {
        val me = logIn("0412009105", "sharer")
        val main = openProfile()
        main.findViewById<View>(R.id.ivProfileShare).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with my id as uId.
        assertEquals("https://api.app.example/app_redirection.html?uId=$me", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
