/*
 * Checks that a social link edited from the profile tab reaches the backend and is shown back.
 * profileTab builds MainActivity and switches to the profile tab. openLink taps the link button
 * and returns the link screen, and save fills in the name, ticks both boxes and confirms. reload
 * pauses and resumes the kept controller so the profile loads again, and instagram() reads the
 * stored link back from the backend.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.profile.activities.models.SocialMediaObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Add, change and delete a social link from my profile's link buttons. */
class SocialLinksTest : AppTest() {

    private fun instagram() = api().getUserDetails().execute().body()!!.data!!.instagram

    private fun openLink(main: MainActivity): Activity {
        main.findViewById<View>(R.id.btninstagram).performClick()
        return next(main)
    }

    private fun save(link: Activity, name: String): Activity {
        link.findViewById<EditText>(R.id.txtUserName).setText(name)
        link.findViewById<MaterialCheckBox>(R.id.mcbTerms).isChecked = true
        link.findViewById<MaterialCheckBox>(R.id.mcbSecondTerms).isChecked = true
        // On this screen btnDelete confirms the save, and tvSave, used further down, removes the
        // link.
        link.findViewById<View>(R.id.btnDelete).performClick()
        return link
    }

    /**
     * Kept as a field so that reload can pause and resume the same activity.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun profileTab(): MainActivity {
        // setup() takes the activity through creation, start and resume, so its views exist on the
        // next line.
        main = Robolectric.buildActivity(MainActivity::class.java, launch().last()).setup()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        // The profile loads asynchronously, and bottomloading becomes GONE once loading is done.
        waitFor { main.get().findViewById<View>(R.id.bottomloading)?.visibility == View.GONE }
        return main.get()
    }

    /** Back on my profile once the link screen closes: it reloads from the backend. */
    private fun reload(main: MainActivity) {
        // Pausing and then resuming the controller runs the profile's resume path again.
        this.main.pause().resume()
        waitFor { main.findViewById<View>(R.id.bottomloading)?.visibility == View.GONE }
    }

    @Test
    fun addsChangesAndDeletesALink() {
        logIn("0412009601", "linker")
        val main = profileTab()
        save(openLink(main), "sunsets").let { waitFor { it.isFinishing } }
        // The backend stores a full URL built from the name, while the button's tag keeps only the
        // bare name.
        assertEquals("https://www.instagram.com/sunsets", instagram())
        reload(main)
        assertEquals("sunsets", (main.findViewById<View>(R.id.btninstagram).tag as SocialMediaObject).userName)

        save(openLink(main), "skies").let { waitFor { it.isFinishing } }
        assertEquals("https://www.instagram.com/skies", instagram())
        reload(main)
        val link = openLink(main)
        assertEquals("skies", link.findViewById<EditText>(R.id.txtUserName).text.toString())
        link.findViewById<View>(R.id.tvSave).performClick()
        waitFor { link.isFinishing }
        // Removing the link leaves an empty string on the backend, not null.
        assertEquals("", instagram())
    }

    @Test
    fun blankNameIsRefused() {
        logIn("0412009602", "blank")
        val link = openLink(profileTab())
        // Two spaces count as blank, so nothing is sent and the stored link stays empty.
        save(link, "  ")
        assertEquals(app.getString(R.string.field_can_not_blank), link.findViewById<EditText>(R.id.txtUserName).error.toString())
        assertEquals("", instagram())
    }
}
