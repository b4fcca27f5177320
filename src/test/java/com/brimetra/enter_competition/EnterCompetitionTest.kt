/*
 * Follows the entry flow from the home screen across EnterCompetition, NewAddVideosScreen,
 * VideoTrimmerActivity and PostVideoScreen using reach, then checks what the backend stored. In
 * each test one user first posts a Short Video competition, and openSoundTabs then carries a
 * second user to the trimmer's sound sheet. From there the tests pick a music track or set the two
 * volume bars, and the last test blocks a second entry while an upload runs. Static state is read
 * and written directly: AddSoundFragment's track list and chosen id, the AppConstant volumes and
 * MainActivity.isUploadInProgress.
 */
package com.brimetra.enter_competition

import android.media.AudioManager
import android.view.View
import android.widget.SeekBar
import android.widget.Button
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.compressttrim.trim.VideoTrimmerActivity
import com.brimetra.new_videoupload.activity.NewAddVideosScreen
import com.brimetra.new_videoupload.activity.PostVideoScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.network.RestClient
import com.brimetra.new_videoupload.fragment.AddSoundFragment
import com.brimetra.new_videoupload.fragment.VolumeFragment
import com.brimetra.utils.AppConstant
import com.google.android.material.tabs.TabLayout
import okhttp3.Request
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Posting a video entry: from the reels' "Enter" to the ongoing competition, a clip from the
 * gallery trimmed and set to a track of the backend's music, posted and uploaded by the home screen.
 */
class EnterCompetitionTest : AppTest() {

    /** From the start, the reels' "Enter" to the ongoing competition, a gallery clip, in the trimmer's sound tabs. */
    private fun openSoundTabs(): AppCompatActivity {
        val home = start()
        // isShown is true only when the view and all its ancestors are visible, so this waits
        // until the Enter label is really on screen.
        waitFor { home.findViewById<View>(R.id.tv_entercompetition)?.isShown == true }
        home.findViewById<View>(R.id.tv_entercompetition).performClick()
        val enter = reach(EnterCompetition::class.java)
        // The static video_type_id must read 1 before Next is pressed.
        waitFor { EnterCompetition.video_type_id == 1 }
        enter.findViewById<Button>(R.id.btnNext).performClick()
        val camera = reach(NewAddVideosScreen::class.java)
        camera.findViewById<View>(R.id.ivGallery).performClick()
        pick(clip(12))
        val trimmer = reach(VideoTrimmerActivity::class.java) as AppCompatActivity
        trimmer.findViewById<View>(R.id.lyAddMusic).performClick()
        return trimmer
    }

    @Test
    fun entrantPostsAVideoEntry() {
        logIn("0412000401", "dancer")
        val cid = postCompetition("Dance", "Short Video", video = clip(12))
        val me = logIn("0412000402", "mover")
        val trimmer = openSoundTabs()
        fun tracks() = trimmer.supportFragmentManager.fragments.filterIsInstance<AddSoundFragment>()
            .singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rvMusicList)
        // singleOrNull gives null until exactly one AddSoundFragment has a view, and the list
        // fills from the backend, so the wait polls until it has a child.
        waitFor { (tracks()?.childCount ?: 0) > 0 }
        val tracks = tracks()!!
        // Robolectric's ShadowMediaPlayer needs media info registered for a data source before it
        // can prepare it; this registers a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AddSoundFragment.musiclistArray[0].music_path), ShadowMediaPlayer.MediaInfo(1000, 0))
        tracks.getChildAt(0).findViewById<View>(R.id.ivMusicItem).performClick()
        waitFor { AddSoundFragment.musicid.isNotEmpty() }
        trimmer.findViewById<View>(R.id.finishBtn).performClick()
        reach(PostVideoScreen::class.java).findViewById<Button>(R.id.btnSubmit).performClick()
        reach(MainActivity::class.java)
        // Three seconds of main-looper time let posts delayed on MainActivity's start run before
        // the backend is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        fun mine() = api().getCompetitionResponce("$cid", me).execute().body()!!.data!!.single().answers!!.filter { it.user_id == me }
        waitFor { mine().isNotEmpty() }
        // The test treats trimmedVideo in the stored URL as the mark of the trimmer's output.
        assertTrue(mine().single().video_url.contains("trimmedVideo"))
        val rest = RestClient.getClient(app)
        // The raw JSON text is searched, so music_id is checked as the backend writes it: a quoted
        // string holding the first track's id.
        val raw = rest.callFactory().newCall(Request.Builder().url(rest.baseUrl().resolve("get-competition-response/$cid/$me")!!).build()).execute()
        assertTrue(raw.body!!.string().contains("\"music_id\":\"${AddSoundFragment.musiclistArray[0].id}\""))
    }

    @Test
    fun volumeTabSetsTheClipAndMusicVolumes() {
        logIn("0412000405", "drummer")
        postCompetition("Drums", "Short Video", video = clip(12))
        logIn("0412000406", "listener")
        val trimmer = openSoundTabs()
        trimmer.findViewById<TabLayout>(R.id.tlAudios).getTabAt(1)!!.select()
        fun sheet() = trimmer.supportFragmentManager.fragments.filterIsInstance<VolumeFragment>().singleOrNull()?.view
        waitFor { sheet() != null }
        val sheet = sheet()!!
        // Setting progress in code still calls the SeekBar's change listener, which is how the
        // values reach AppConstant and the audio streams.
        sheet.findViewById<SeekBar>(R.id.sbOrginalsound).progress = 5
        sheet.findViewById<SeekBar>(R.id.sbAddedsound).progress = 3
        val audio = app.getSystemService(AudioManager::class.java)
        // The expected order is clip volume 5 and music volume 3, then the music and system
        // streams holding the same 5 and 3.
        assertEquals(listOf(5, 3, 5, 3), listOf(AppConstant.ORIGINAL_VIDEO_VOLUME, AppConstant.ADDED_MUSIC_VOLUME,
            audio.getStreamVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_SYSTEM)))
    }

    @Test
    fun secondEntryWaitsForTheUpload() {
        logIn("0412000403", "poser")
        postCompetition("Dance", "Short Video", video = clip(12))
        logIn("0412000404", "waiter")
        val home = start()
        waitFor { home.findViewById<View>(R.id.tv_entercompetition)?.isShown == true }
        MainActivity.isUploadInProgress = true
        home.findViewById<View>(R.id.tv_entercompetition).performClick()
        // The flag is static and would outlive this test, so it is cleared right after the click.
        MainActivity.isUploadInProgress = false

        // The message is shown in a custom toast view, so its text is read from custom_toast_text.
        assertEquals("Please wait until your first video is finished uploading.",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.custom_toast_text).text.toString())
        // generateSequence stops at the first null, so this drains every intent the app recorded
        // and fails if any of them started EnterCompetition.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component!!.className == EnterCompetition::class.java.name })
    }
}
