package com.brimetra.post_competition.activities.wizard

import android.widget.Button
import android.widget.EditText
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Posting a competition with the five-step wizard (J21), from the bottom bar's "+".
 */
class PostCompetitionTest : AppTest() {

    private fun step1(): Step1 {
        val home = start() as MainActivity
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_post_competition
        return reach(Step1::class.java) as Step1
    }

    @Test
    fun stepWithoutTitleStaysWithItsMessage() {
        logIn("0412000601", "host")
        val step = step1()
        step.findViewById<EditText>(R.id.tietDescription).setText("Best cake")
        step.findViewById<Button>(R.id.btnNext).performClick()

        assertEquals(app.getString(R.string.field_can_not_blank), step.findViewById<TextInputLayout>(R.id.tilTitle).error)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component!!.className == Step2::class.java.name })
    }
}
