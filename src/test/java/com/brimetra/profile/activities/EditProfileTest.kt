/*
 * Drives the edit-profile screen end to end under Robolectric. editProfile logs in, stores an
 * e-mail, opens the profile and then the edit screen, and taps its edit control; each test then
 * types into the fields and saves. A successful save is checked twice: once against what
 * api().getUserDetails() returns, and once by reopening the edit screen from the profile activity
 * kept in main. The other two tests cover a nickname already in use, reported as an error on the
 * field, and an unverified e-mail, which blocks saving behind an alert.
 */
package com.brimetra.profile.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.utils.AppPreference
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Edit profile, opened from my profile; saved on the backend and shown back. */
class EditProfileTest : AppTest() {

    /**
     * Set by editProfile and used again after saving, because the first test reopens the edit
     * screen from this same profile activity.
     */
    private lateinit var main: Activity

    /**
     * The login and the stored e-mail must exist before openProfile runs, so that the profile
     * screen finds them. The verified flag decides whether saving is allowed later on, as
     * unverifiedEmailBlocksSaving shows.
     */
    private fun editProfile(mobile: String, nickname: String, verified: Boolean): Activity {
        logIn(mobile, nickname, verified)
        // the log-in screen keeps the e-mail the profile shows
        AppPreference(app).setEmail("$nickname@example.org")
        main = openProfile()
        main.findViewById<View>(R.id.lyEditProfile).performClick()
        val edit = next(main)
        edit.findViewById<View>(R.id.tvEdit).performClick()
        return edit
    }

    @Test
    fun savesTheDetailsAndShowsThemBack() {
        val edit = editProfile("0412009301", "painter", verified = true)
        edit.findViewById<EditText>(R.id.tietProfileName).setText("skypainter")
        edit.findViewById<EditText>(R.id.tietFirstName).setText("Ada")
        edit.findViewById<EditText>(R.id.tietLastName).setText("Lane")
        // Passing false as the second argument fills the dropdown without filtering, so no
        // suggestion popup opens.
        edit.findViewById<AutoCompleteTextView>(R.id.actGender).setText("Female", false)
        // Only a year is typed, and the backend check below expects 1990-01-01, so the saved date
        // is the first of January of that year.
        edit.findViewById<AutoCompleteTextView>(R.id.actYear).setText("1990", false)
        edit.findViewById<View>(R.id.actCountry).performClick()
        // Idling the main looper runs the country sheet's pending fragment transaction, so the
        // sheet can be found by tag on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is registered under the app_name string as its tag, so the lookup uses that
        // same string.
        val sheet = (edit as AppCompatActivity).supportFragmentManager.findFragmentByTag(app.getString(R.string.app_name)) as DialogFragment
        val countries = sheet.requireView().findViewById<RecyclerView>(R.id.rvStatesCountries)
        // The row at position 0 is picked, and the assertions below expect that row to be
        // Australia.
        countries.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mcbStateCountry).performClick()
        edit.findViewById<EditText>(R.id.tietState).setText("Victoria")
        edit.findViewById<EditText>(R.id.tietPostCode).setText("3000")
        edit.findViewById<EditText>(R.id.tietBio).setText("Skies at dusk")
        // Saving first shows a terms dialog. The screen closes only after that dialog's box is
        // ticked and Continue is tapped.
        edit.findViewById<View>(R.id.tvSave).performClick()
        val terms = ShadowDialog.getLatestDialog()
        terms.findViewById<MaterialCheckBox>(R.id.mcbTerms).performClick()
        terms.findViewById<View>(R.id.tvContinue).performClick()
        // The save runs asynchronously, so the test waits for the edit screen to finish before it
        // reads the backend.
        waitFor { edit.isFinishing }

        val user = api().getUserDetails().execute().body()!!.data!!
        // Both sides are compared as lists, so a single failure shows every field at once.
        assertEquals(listOf("skypainter", "Ada", "Lane", "Female", "1990-01-01", "Australia", "Victoria", "3000", "Skies at dusk"),
            listOf(user.nickname, user.first_name, user.last_name, user.gender, user.date_of_birth, user.country, user.state, user.post_code, user.bio))
        // Reopening from main shows what the screen loads back from the backend, not what was
        // typed.
        main.findViewById<View>(R.id.lyEditProfile).performClick()
        val again = next(main)
        assertEquals("skypainter", again.findViewById<TextView>(R.id.tietProfileName).text.toString())
        assertEquals("Australia", again.findViewById<TextView>(R.id.actCountry).text.toString())
        assertEquals("1990", again.findViewById<TextView>(R.id.actYear).text.toString())
    }

    @Test
    fun takenNicknameShowsItsError() {
        // Another account takes the nickname first, so the check on the field finds it already in
        // use.
        register("0412009302", "taken")
        val edit = editProfile("0412009303", "newcomer", verified = true)
        edit.findViewById<EditText>(R.id.tietProfileName).setText("taken")
        // The nickname check runs as the text changes, with no save involved, and answers
        // asynchronously, so the test waits for the error.
        waitFor { edit.findViewById<EditText>(R.id.tietProfileName).error != null }
        assertEquals("Nickname already exist", edit.findViewById<EditText>(R.id.tietProfileName).error.toString())
    }

    @Test
    fun unverifiedEmailBlocksSaving() {
        val edit = editProfile("0412009304", "unchecked", verified = false)
        edit.findViewById<EditText>(R.id.tietFirstName).setText("Bo")
        edit.findViewById<View>(R.id.tvSave).performClick()
        val alert = ShadowDialog.getLatestDialog()
        // The alert is found by collecting every text in its window.
        assertTrue(texts(alert.window!!.decorView).contains("Please verified your email until complete your profile update..."))
        assertEquals(app.getString(R.string.field_email_not_verified_custom), edit.findViewById<TextInputLayout>(R.id.tilEmail).error.toString())
        // Nothing reaches the backend: the screen stays open and first_name stays empty.
        assertFalse(edit.isFinishing)
        assertEquals("", api().getUserDetails().execute().body()!!.data!!.first_name)
    }
}
