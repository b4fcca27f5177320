package com.brimetra.reels.winnervideos

import android.view.View
import android.widget.TextView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.openReel
import com.brimetra.postReelCompetition
import com.brimetra.reels.MainReelsFragment
import com.brimetra.shown
import com.google.android.material.tabs.TabLayout
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The Winner videos tab of the reels shows the entries that won ended competitions. */
class WinnerVideosTest : AppTest() {

    @Test
    fun winnerVideosShowTheWinningEntry() {
        logIn("0412002301", "judge")
        // end times are to the minute: the competition runs to the next whole minute that leaves
        // time to enter it
        val now = System.currentTimeMillis()
        val end = (now / 60_000 + if (now % 60_000 < 50_000) 1 else 2) * 60_000
        val id = postCompetition("Fast feet", "Short Video", end = Date(end))
        postReelCompetition("Long jump")
        logIn("0412002302", "sprinter")
        val clip = MultipartBody.Part.createFormData("clip", "clip.mp4", ByteArray(64).toRequestBody())
        val answers = """{"answers":[{"question_id":0,"answer_type":"Short Video","answer_video":"clip"}]}"""
        api().competitionResponce(arrayListOf(clip), mapOf("competition_id" to "$id", "answers" to answers).mapValues { it.value.toRequestBody() }).execute()
        Thread.sleep(end - System.currentTimeMillis() + 1_000)

        val (screen, _) = openReel("fan", "0412002303")
        screen.shown<MainReelsFragment>()!!.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        waitFor { screen.shown<WinnerVideosReelsDetailFragment>() != null }
        // the first reel shows once its clip plays: Robolectric has no video decoder for it
        val reel = screen.shown<WinnerVideosReelsDetailFragment>()!!.requireView().apply { visibility = View.VISIBLE }
        assertTrue(texts(reel).containsAll(listOf("sprinter", "$100")))
        // the poster's own sample entry wins nothing
        assertEquals(listOf("sprinter"), WinnerVideosReelsFragment.reelsVideosAnswers.map { it.answer_user.nickname })
        // the bar at the foot offers an ongoing competition for a winner's reel, and Enter opens
        // the one it names
        val bar = screen.shown<MainReelsFragment>()!!.requireView()
        val title = bar.findViewById<TextView>(R.id.tvTitle).text.toString()
        bar.findViewById<View>(R.id.tv_entercompetition).performClick()
        val entered = shadowOf(screen).nextStartedActivity.getIntExtra("competition_id", 0)
        assertEquals(title, MainReelsFragment.onGoingCompList.single { it.id == entered }.title)
    }
}
