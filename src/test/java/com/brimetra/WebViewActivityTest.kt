/*
 * Walks a second user from the profile's QR button to the terms screen. The user types the
 * competition id, opens the competition details, presses Enter and reaches the personal details
 * screen, and next takes each started activity in turn. The link tap is simulated by calling the
 * listener interface that the personal screen implements. The test ends once the WebView has
 * loaded a URL ending in /pages/terms.
 */
package com.brimetra

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.brimetra.utils.TextViewClickMovement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A competition's terms open in the document screen from the backend's URL. */
class WebViewActivityTest : AppTest() {

    @Test
    fun competitionTermsOpenFromTheBackend() {
        logIn("0412009902", "organiser")
        val id = postCompetition("Tall trees")
        logIn("0412009901", "entrant")
        val main = openProfile()
        main.findViewById<View>(R.id.ivQRCode).performClick()
        val scanner = next(main)
        scanner.findViewById<EditText>(R.id.etCompetitionId).setText("$id")
        scanner.findViewById<View>(R.id.btnSubmit).performClick()
        // The next activity starts after the click rather than during it, so next is called only
        // once an intent is queued.
        waitFor { shadowOf(scanner).peekNextStartedActivity() != null }
        val details = next(scanner)
        // The Enter button counts as ready only when it has a click listener and full alpha; the
        // null check covers the layout before the view exists.
        waitFor { details.findViewById<View>(R.id.btnEnter)?.let { it.hasOnClickListeners() && it.alpha == 1f } == true }
        details.findViewById<View>(R.id.btnEnter).performClick()
        val personal = next(details)
        // a tap on the "Terms and Conditions" link of the agreement text
        (personal as TextViewClickMovement.OnTextViewClickMovementListener).onLinkClicked("Terms and Conditions", TextViewClickMovement.LinkType.WEB_URL)
        val terms = next(personal)
        assertEquals("competitionTerms", terms.intent.getStringExtra("agreefor"))
        val web = terms.findViewById<WebView>(R.id.wvTermsPrivacyPolicy)
        // The URL is loaded after the screen opens, so the test waits until the WebView shadow
        // records one.
        waitFor { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/pages/terms"))
    }
}
