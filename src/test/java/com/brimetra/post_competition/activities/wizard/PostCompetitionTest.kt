/*
 * Drives the five-step competition wizard from the bottom bar, and also checks Step4's prize sheet
 * and the questions preview on their own. step1 selects the "+" item and returns Step1. The main
 * test fills each step and uses reach to get the next step's screen, then confirms the result in
 * the backend's competition feed and in my competition list. addPrize works the prize bottom
 * sheet. find locates the date picker's visible calendar grid. Native graphics mode makes the
 * bitmaps created here real images.
 */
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.compressttrim.trim.ImageCompressActivity
import java.io.File
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.ZoneOffset
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.post_competition.activities.QuestionsPreview
import com.brimetra.post_competition.models.QuestionModel

/**
 * Posting a competition with the five-step wizard, from the bottom bar's "+".
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostCompetitionTest : AppTest() {

    private fun step1(): Step1 {
        val home = start() as MainActivity
        // Selecting the post item starts the wizard, and reach returns its first step.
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
        // generateSequence drains every recorded activity start until none is left, so no start of
        // Step2 may be found. A blank title keeps the host on Step1, with the error on tilTitle.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component!!.className == Step2::class.java.name })
    }

    @Test
    fun hostPostsACompetition() {
        logIn("0412000602", "baker")
        val step = step1()
        step.findViewById<EditText>(R.id.tietTitle).setText("Cakes")
        step.findViewById<EditText>(R.id.tietDescription).setText("Best cake")
        step.findViewById<View>(R.id.ibtnSelectFile).performClick()
        // A 40x30 PNG temp file is picked as the cover image.
        pick(File.createTempFile("cake", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        // The cover goes through ImageCompressActivity, and its result is returned to the step.
        result(step, ImageCompressActivity::class.java)
        step.findViewById<View>(R.id.btnUpload).performClick()
        // clip(12) supplies the clip picked for upload.
        pick(clip(12))
        step.findViewById<Button>(R.id.btnNext).performClick()
        val step2 = reach(Step2::class.java)
        val details = step2.findViewById<RecyclerView>(R.id.rvPersonalDetails)
        // Ticks the personal-detail row at adapter position 1.
        details.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.mcbPersonalEntity).performClick()
        step2.findViewById<Button>(R.id.btnNext).performClick()
        val step3 = reach(Step3::class.java)
        step3.findViewById<View>(R.id.fabAddQuestion).performClick()
        // The first dialog offers question types. Short answer opens a second dialog for the
        // question text.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvShortAnswer).performClick()
        val question = ShadowDialog.getLatestDialog()
        question.findViewById<EditText>(R.id.etvQuestion).setText("Your best cake?")
        question.findViewById<View>(R.id.btnDone).performClick()
        step3.findViewById<Button>(R.id.btnNext).performClick()
        val step4 = reach(Step4::class.java) as Step4
        step4.findViewById<EditText>(R.id.tietName).setText("Bea Baker")
        step4.findViewById<EditText>(R.id.tietBusinessName).setText("Bea's Bakery")
        step4.findViewById<EditText>(R.id.tietWebsite).setText("https://bakery.example")
        // Adds one prize worth 50, saved with btnSave.
        addPrize(step4, "A golden whisk", "1", "50", R.id.btnSave)
        step4.findViewById<Button>(R.id.btnNext).performClick()
        // A dialog with tvOk may appear after Step4. If it does, it is dismissed; if not, ?. skips
        // the tap.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk)?.performClick()
        val step5 = reach(Step5::class.java) as Step5
        // Opens the Material date picker from field. Idling the main looper lets the picker
        // fragment and its dialog exist before they are read.
        fun day(field: Int, last: Boolean) {
            step5.findViewById<View>(field).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = (step5.supportFragmentManager.fragments.last() as DialogFragment).dialog!!
            @Suppress("UNCHECKED_CAST")
            val month = find(picker.window!!.decorView, Class.forName("com.google.android.material.datepicker.MaterialCalendarGridView") as Class<AdapterView<*>>)!!
            // Today's UTC midnight as epoch milliseconds, matching the day values the grid's items
            // hold.
            val today = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            // Blank grid cells give null and are dropped, and so are days before today. Only
            // selectable days remain.
            val days = (0 until month.adapter.count).filter { (month.adapter.getItem(it) as Long?)?.let { d -> d >= today } == true }
            // The start takes the first selectable day and the end takes the month's last, so the
            // end is never before the start. If today is the last day, both dates are the same.
            val pos = if (last) days.last() else days.first()
            month.performItemClick(month.getChildAt(pos), pos, 0)
            picker.findViewById<Button>(com.google.android.material.R.id.confirm_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun time(field: Int) {
            step5.findViewById<View>(field).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Start date and time are set before the end's.
        day(R.id.tvStartDate, false)
        time(R.id.tvStartTime)
        day(R.id.tvEndDate, true)
        time(R.id.tvEndTime)
        step5.findViewById<CheckBox>(R.id.mcbTerms).performClick()
        step5.findViewById<Button>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Next opens a confirmation sheet, and its btnSubmit posts the competition.
        step5.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnSubmit).performClick()
        val feed = hashMapOf<String, Any>("row_per_page" to 4, "current_page" to 1, "search" to "")
        waitFor { api().getCompetitions(feed).execute().body()!!.data!!.data!!.isNotEmpty() }
        // single() fails unless the feed's first page holds exactly this one competition.
        val listed = api().getCompetitions(feed).execute().body()!!.data!!.data!!.single()
        assertEquals("Cakes", listed.title)
        assertEquals(listOf("Your best cake?"), listed.queustions.map { it.question })
        assertEquals("A golden whisk", listed.prices.single().offer_prize)
        val mine = api().getMyCompetitionList(hashMapOf("competition_types" to "my_competition", "row_per_page" to 10, "current_page" to 1))
        assertEquals(listOf("Cakes"), mine.execute().body()!!.data!!.data!!.map { it.title })
    }

    /** A prize confirmed with its count field cleared is listed, not a crash. */
    @Test
    fun prizeWithClearedCountIsListed() {
        logIn("0412000603", "potter")
        val step4 = open(Intent(app, Step4::class.java)) as Step4
        // The count is left empty and the sheet is closed with btnConfirm. The prize must still
        // appear in rvPrizes.
        addPrize(step4, "A clay jug", "", "30", R.id.btnConfirm)
        assertEquals(listOf("A clay jug"), texts(step4.findViewById(R.id.rvPrizes)))
    }

    /** Rows of the questions' preview that scroll away and back show their own question's choices, once each. */
    @Test
    fun previewRowsShowTheirOwnChoices() {
        logIn("0412000604", "quizzer")
        // 12 questions that alternate: even numbers are multiple choice, odd numbers are
        // checkboxes. Each has its own choices, "Yes n" and "No n".
        val questions = ArrayList((1..12).map {
            QuestionModel(if (it % 2 == 0) QuestionTypes.MULTIPLE_CHOICE else QuestionTypes.CHECKBOXES, "Question $it",
                false, "", "", arrayListOf("Yes $it", "No $it"), "", "", false)
        })
        val preview = open(Intent(app, QuestionsPreview::class.java).putExtra("QuestionsData", questions))
        val list = preview.findViewById<RecyclerView>(R.id.rvQuestions)
        // Scrolling to the last row and back makes rows get reused for other positions before they
        // are checked.
        list.scrollToPosition(11)
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        for (row in (0 until list.childCount).map { list.getChildAt(it) }) {
            // A row holds either a radio group or a checkbox layout. Its texts must equal that
            // question's choices exactly, so stale or repeated choices fail.
            val choices = row.findViewById<ViewGroup?>(R.id.rgMultipleChoice) ?: row.findViewById(R.id.llCheckboxes)
            assertEquals(questions[list.getChildAdapterPosition(row)].answer_choice, texts(choices))
        }
    }

    /** Adds a prize on [step4] through its sheet, closed with [button]. */
    private fun addPrize(step4: Step4, offer: String, count: String, value: String, button: Int) {
        step4.findViewById<View>(R.id.btnAddPrizes).performClick()
        // Idling lets the sheet fragment attach, and it is then the last fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val prize = step4.supportFragmentManager.fragments.last().requireView()
        prize.findViewById<EditText>(R.id.tietOfferPrizes).setText(offer)
        prize.findViewById<EditText>(R.id.etNoOfPrize).setText(count)
        prize.findViewById<EditText>(R.id.etValueOfPrize).setText(value)
        prize.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) && v.isShown -> v as T
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }
}
