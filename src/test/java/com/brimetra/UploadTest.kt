/*
 * Starts MainActivity with the same extras that a posted video answer brings, then checks what the
 * backend holds and what the screen shows. postSkate creates a competition as one user and reads
 * its first question id. A second user then logs in, and upload opens MainActivity, which sends
 * the answer while the static MainActivity.isUploadInProgress flag is set. The tests wait on that
 * flag and on the backend's answers before asserting, and the refused case sends the upload to an
 * unknown competition.
 */
package com.brimetra

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brimetra.model.AnswerData
import com.brimetra.model.QuestionData
import com.brimetra.utils.AppConstant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/**
 * MainActivity's upload of a posted entry: the answers and their files go to
 * competition-response, the progress is shown as it goes, then the result.
 */
class UploadTest : AppTest() {

    /**
     * Returns the competition id paired with the id of its first question, read back through
     * getCompetitionDetail with "0" as its second argument.
     */
    private fun postSkate(): Pair<Int, Int> {
        val cid = postCompetition("Skate", "Short Video")
        return cid to api().getCompetitionDetail("$cid", "0").execute().body()!!.data!!.queustions[0].id
    }

    /** Starts MainActivity as PostVideoScreen does for a video answer to [question] of [cid]. */
    private fun upload(cid: Int, question: Int, clip: java.io.File): MainActivity {
        // answer_video holds the local path of the clip to be uploaded; the tags come back from
        // the backend in the first test.
        val answer = AnswerData().apply { answer_video = clip.path; tags = "#kickflip" }
        val list = arrayListOf(QuestionData(id = question, answer_type = "Short Video", is_public = "true", answers = answer))
        // The static flag is set before open, so it is in place when MainActivity starts.
        AppConstant.IS_FROM_VIDEOPOST = true
        val main = open(Intent(app, MainActivity::class.java).putExtra("from", "CompatitionAnswer").putExtra("compatition_id", "$cid")
            .putExtra("entered_by", "1").putExtra("publicQuestion", true).putExtra("answers_type", "Short Video")
            .putExtra("website_url", "").putExtra("list", list)) as MainActivity
        // Three seconds of main-looper time let delayed posts from the activity's start run before
        // the caller begins waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return main
    }

    @Test
    fun uploadSendsTheAnswerAndItsVideoAndShowsProgress() {
        logIn("0412000501", "skater")
        val (cid, question) = postSkate()
        val me = logIn("0412000502", "boarder")
        val clip = clip(3)
        val main = upload(cid, question, clip)
        // A local function, so each call asks the backend again; it keeps only this user's answers
        // in the single response entry and fails if there is not exactly one entry.
        fun mine() = api().getCompetitionResponce("$cid", me).execute().body()!!.data!!.single().answers!!.filter { it.user_id == me }
        // Both conditions are required: the answer must be stored and the flag must be cleared, so
        // the progress views have reached their final state.
        waitFor { mine().isNotEmpty() && !MainActivity.isUploadInProgress }

        assertEquals("#kickflip", mine().single().tags)
        // The stored video is fetched through its URL and compared byte for byte with the clip
        // that was sent.
        assertArrayEquals(clip.readBytes(), URL(mine().single().video_url).readBytes())
        assertEquals(app.getString(R.string.nearly_done), main.findViewById<TextView>(R.id.tvProgress).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivDone).visibility)
    }

    @Test
    fun refusedUploadShowsTheBackendsMessage() {
        logIn("0412000503", "skater2")
        val (cid, question) = postSkate()
        logIn("0412000504", "boarder2")
        // cid + 100 names a competition the backend does not know, so the upload is refused with
        // the message checked below.
        upload(cid + 100, question, clip(3))
        waitFor { !MainActivity.isUploadInProgress }

        assertEquals("Competition not found", ShadowToast.getTextOfLatestToast())
        assertFalse(MainActivity.isUploadInProgress)
    }
}
