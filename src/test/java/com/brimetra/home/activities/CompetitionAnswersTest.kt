package com.brimetra.home.activities

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.compressttrim.trim.ImageCompressActivity
import com.brimetra.compressttrim.trim.VideoTrimmerActivity
import com.brimetra.new_profile.ScanQRCodeActivity
import com.brimetra.service.OverlayService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * Entering a competition by answering its questions: found by its code, details, personal
 * details, then one answer of each type, sent through the upload overlay.
 */
@Config(qualifiers = "w400dp-h4000dp")
class CompetitionAnswersTest : AppTest() {

    /**
     * Builds one mandatory, non-public question object. choices defaults to the JSON string "", so
     * a type with no options sends an empty string, not an array. For example, q("Date") gives a
     * question "Date?" of answer_type Date.
     */
    private fun q(type: String, choices: String = "\"\"") =
        "{\"question\":\"$type?\",\"answer_type\":\"$type\",\"answer_choice\":$choices,\"mandatory\":\"true\",\"is_public\":\"false\"}"

    /**
     * Creates the competition as multipart form parts and returns its id. The start date lies in
     * the past and the end date far ahead, so the competition is open when the test runs.
     */
    private fun postQuestions(vararg questions: String): Int {
        val text = "text/plain".toMediaType()
        val json = "application/json".toMediaType()
        // The personal details asked for are first_name and email; the questions are joined into
        // one JSON array.
        val parts = hashMapOf(
            "title" to "Sunsets".toRequestBody(text), "description" to "Best sunset".toRequestBody(text),
            "personal_details" to "{\"personal_detail\":[\"first_name\",\"email\"]}".toRequestBody(json),
            "questions" to "{\"questions\":[${questions.joinToString(",")}]}".toRequestBody(json),
            "start_date" to "2020-01-01".toRequestBody(text), "start_time" to "00:00".toRequestBody(text),
            "end_date" to "2099-01-01".toRequestBody(text), "end_time" to "00:00".toRequestBody(text),
            "timezone" to "UTC".toRequestBody(text))
        // createCompetition takes its video parts as a list. Here there is one 100-byte part named
        // v.mp4.
        val video = MultipartBody.Part.createFormData("default_answer_video", "v.mp4", ByteArray(100).toRequestBody())
        // The !! calls fail the test at once if the server returns no body.
        return api().createCompetition(arrayListOf(video), parts).execute().body()!!.data.competition_id
    }

    /** From the start to the answers of competition [cid], found by its code. */
    private fun answers(cid: Int): CompetitionAnswers {
        start()
        // ScanQRCodeActivity is opened directly with an explicit intent, over the start screen.
        val search = open(Intent(app, ScanQRCodeActivity::class.java))
        // The code typed in is the competition's numeric id.
        search.findViewById<EditText>(R.id.etCompetitionId).setText("$cid")
        search.findViewById<Button>(R.id.btnSubmit).performClick()
        val details = reach(CompetitionDetails::class.java)
        // The test treats the Enter button reaching full opacity as the sign that it can be
        // tapped.
        waitFor { details.findViewById<Button>(R.id.btnEnter)?.alpha == 1f }
        details.findViewById<Button>(R.id.btnEnter).performClick()
        val personal = reach(ParticipantPersonalDetails::class.java)
        // The terms box is ticked before Proceed is tapped.
        personal.findViewById<CheckBox>(R.id.mcbTerms).performClick()
        personal.findViewById<Button>(R.id.btnProceed).performClick()
        // Overlay drawing is granted before the answers screen opens, because the submission later
        // goes through OverlayService.
        ShadowSettings.setCanDrawOverlays(true)
        return reach(CompetitionAnswers::class.java) as CompetitionAnswers
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and !! turns
     * that into a failure.
     */
    private fun row(answers: CompetitionAnswers, i: Int) =
        answers.findViewById<RecyclerView>(R.id.rvCompetitionAnswers).findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun entrantAnswersEveryTypeOfQuestion() {
        logIn("0412000301", "poster")
        // The eight questions map to rows 0 to 7 in this order.
        val cid = postQuestions(q("Short Answer"), q("Long Answer"), q("Multiple Choice", "[\"Red\",\"Blue\"]"),
            q("Checkboxes", "[\"Sea\",\"Sky\"]"), q("Date"), q("Time"), q("Image/Gif"), q("Short Video"))
        logIn("0412000302", "entrant")
        val answers = answers(cid)
        row(answers, 0).findViewById<EditText>(R.id.tietShortAnswer).setText("Golden")
        // The Long Answer row uses the same EditText id as the Short Answer row.
        row(answers, 1).findViewById<EditText>(R.id.tietShortAnswer).setText("A long evening")
        // Child 1 is the second choice, Blue, which is the selected_answer asserted below.
        row(answers, 2).findViewById<ViewGroup>(R.id.rgMultipleChoice).getChildAt(1).performClick()
        row(answers, 3).findViewById<ViewGroup>(R.id.llCheckboxes).getChildAt(0).performClick()
        row(answers, 4).findViewById<EditText>(R.id.tietDateAnswer).performClick()
        // The date picker is a DialogFragment, so the test waits until it is the last fragment
        // added.
        waitFor { answers.supportFragmentManager.fragments.lastOrNull() is DialogFragment }
        val picker = (answers.supportFragmentManager.fragments.last() as DialogFragment).dialog!!
        @Suppress("UNCHECKED_CAST")
        val month = find(picker.window!!.decorView, Class.forName("com.google.android.material.datepicker.MaterialCalendarGridView") as Class<AdapterView<*>>)!!
        // Any day will do, since only the date's format is asserted.
        month.performItemClick(month.getChildAt(15), 15, 0)
        picker.findViewById<Button>(com.google.android.material.R.id.confirm_button).performClick()
        row(answers, 5).findViewById<EditText>(R.id.tietTimeAnswer).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        row(answers, 6).findViewById<EditText>(R.id.tietAttachImage).performClick()
        // Writes a 40 by 30 PNG to a temp file to be picked as the image. After
        // ImageCompressActivity, the stored URL is expected to end in .jpg.
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        pick(photo)
        result(answers, ImageCompressActivity::class.java)
        row(answers, 7).findViewById<EditText>(R.id.tietAttachVideo).performClick()
        pick(clip(12))
        // For the video, the trimmer's finishBtn is tapped to return the clip.
        result(answers, VideoTrimmerActivity::class.java) { it.findViewById<View>(R.id.finishBtn).performClick() }

        answers.findViewById<Button>(R.id.btnSubmit).performClick()
        val copyright = ShadowDialog.getLatestDialog()
        copyright.findViewById<CheckBox>(R.id.mcbTerms).performClick()
        copyright.findViewById<TextView>(R.id.tvContinue).performClick()
        // Removes started services one by one until the OverlayService intent appears. If none was
        // started, the sequence ends at null and first throws.
        val sent = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == OverlayService::class.java.name }
        // Runs the service with the intent the app sent: onCreate, then onStartCommand with start
        // id 1.
        Robolectric.buildService(OverlayService::class.java, sent).create().startCommand(0, 1)
        // Advances the main looper three seconds so that work the service delayed can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The upload finishes later, so the test polls until any question has an answer.
        waitFor { api().getCompetitionResponce("$cid", "0").execute().body()!!.data!!.any { !it.answers.isNullOrEmpty() } }
        // Keys each answer by its question type. single fails unless every question holds exactly
        // one answer.
        val entry = api().getCompetitionResponce("$cid", "0").execute().body()!!.data!!.associate { it.answer_type to it.answers!!.single() }
        assertEquals("Golden", entry["Short Answer"]!!.answer)
        assertEquals("A long evening", entry["Long Answer"]!!.answer)
        assertEquals(listOf("Blue"), entry["Multiple Choice"]!!.selected_answer)
        assertEquals(listOf("Sea"), entry["Checkboxes"]!!.selected_answer)
        // Date and time hang on the picker's current day and hour, so only their format is
        // checked.
        assertTrue(entry["Date"]!!.answer.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        assertTrue(entry["Time"]!!.answer.matches(Regex("\\d{2}:\\d{2}")))
        assertTrue(entry["Image/Gif"]!!.image_url.endsWith(".jpg"))
        assertTrue(entry["Short Video"]!!.video_url.endsWith(".mp4"))
    }

    @Test
    fun missingMandatoryAnswerIsRefused() {
        logIn("0412000303", "poster2")
        val cid = postQuestions(q("Short Answer"), q("Long Answer"))
        logIn("0412000304", "entrant2")
        val answers = answers(cid)
        // Only the second row is filled, so the first mandatory question is left blank.
        row(answers, 1).findViewById<EditText>(R.id.tietShortAnswer).setText("Only the long one")
        answers.findViewById<Button>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvContinue))
        val mark = row(answers, 0).findViewById<TextView>(R.id.tvMandatory)
        assertTrue(mark.isShown)
        // The blank row's mandatory mark must be shown in red.
        assertEquals(ContextCompat.getColor(app, R.color.colorRed), mark.currentTextColor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) && v.isShown -> v as T
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }
}
