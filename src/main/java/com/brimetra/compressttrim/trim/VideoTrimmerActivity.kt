/*
 * Runs a video trimming screen: it reads a video location from the launching intent, resolves it
 * to a file path and passes it to the trimmer view, which reports back through the trim listener
 * callbacks. When trimming finishes, the clip either goes on directly or is first merged with the
 * chosen sound, if music was selected or the original volume moved away from the maximum; that
 * merge reports back through finishAudioVideoMerge. Both routes end in gotoPostVideoScreen. Volume
 * settings live in shared AppConstant fields, which onCreate sets to the music-stream maximum and
 * onFinishTrim restores after starting a merge.
 */
package com.brimetra.compressttrim.trim

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import com.brimetra.compressttrim.utils.StorageUtil
import com.brimetra.compressttrim.widget.VideoTrimmerView
import com.brimetra.enter_competition.EnterCompetition
import com.brimetra.model.AnswerData
import com.brimetra.model.AnswerUserData
import com.brimetra.new_videoupload.activity.NewAddVideosScreen
import com.brimetra.new_videoupload.activity.PostVideoScreen
import com.brimetra.new_videoupload.fragment.AddSoundFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import java.io.Serializable

import kotlin.ranges.IntRange

class VideoTrimmerActivity : AppCompatActivity(), VideoTrimListener,
        VideoTrimmerUtil.onAudioVideoMerge {
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Maximum volume of the music stream. It is the starting value for both volume settings and
     * the upper end of the range they are mapped from.
     */
    var getMaxVolume: Int = 0
    var videoTrimListener: VideoTrimListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_trim)

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Both volumes start at the maximum, so a volume the user never touched compares equal to
        // getMaxVolume in onFinishTrim and does not by itself trigger a merge.
        getMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        AppConstant.ORIGINAL_VIDEO_VOLUME = getMaxVolume
        AppConstant.ADDED_MUSIC_VOLUME = getMaxVolume

        loading = BrimetraLoaderDialog(this)

        val extras = intent.extras
        val path: String? = if (extras != null) extras.getString(VIDEO_PATH_KEY) else ""

        var videoUriStr: String? = path
        val uriVideo = Uri.parse(videoUriStr)
        // This returns an empty string on any failure, which sends control into the fallback
        // below.
        videoUriStr = getRealPathFromURI(this, uriVideo)

        // Fall back to the raw URI path when the media store has no file path
        if (videoUriStr.isNullOrEmpty()) {
            val uri = Uri.parse(path)
            videoUriStr = uri.path
        }

        // The view is set up only when the layout contains it; the lifecycle methods below look it
        // up without this check.
        if (findViewById<VideoTrimmerView>(R.id.trimmerView) != null) {
            findViewById<VideoTrimmerView>(R.id.trimmerView).setOnTrimVideoListener(this)
            findViewById<VideoTrimmerView>(R.id.trimmerView).initVideoByURI(Uri.parse(videoUriStr))
        }

        AppConstant.musicVolumeSet = false

    }

    /**
     * Queries the content resolver for the DATA column and reads the first row. Any exception
     * turns into an empty string, including a null cursor (the !! throws) or a missing column, and
     * the finally block closes whatever cursor was opened.
     */
    private fun getRealPathFromURI(context: Context, contentUri: Uri): String {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // The result of moveToFirst is not checked, so on an empty cursor getString throws and
            // the catch returns an empty string.
            cursor.moveToFirst()
            cursor.getString(column_index)
        } catch (e: Exception) {
            ""
        } finally {
            if (cursor != null)
                cursor.close()
        }
    }


    override fun onPause() {
        super.onPause()
        findViewById<VideoTrimmerView>(R.id.trimmerView).onVideoPause()
        findViewById<VideoTrimmerView>(R.id.trimmerView).setRestoreState(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<VideoTrimmerView>(R.id.trimmerView).onDestroy()
    }
    /**
     * The loader shown here is dismissed in the direct branch of onFinishTrim, in
     * finishAudioVideoMerge or in onCancel.
     */
    public override fun onStartTrim() {
        loading!!.show()
        loading!!.setVisiblityOfMessage(getString(R.string.processing1))
    }

    public override fun onFinishTrim(url: String?) {
        Log.d("VideoTrimmerActivity==","ORIGINAL_VIDEO_VOLUME== "+AppConstant.ORIGINAL_VIDEO_VOLUME)
        // Example: with a maximum of 15 and no music, an untouched volume of 15 takes the else
        // branch straight to posting. A volume of 7 takes the merge branch.
        if(AppConstant.IS_MUSIC_SELECTED ||AppConstant.ORIGINAL_VIDEO_VOLUME != getMaxVolume) {
            val originalVolume = AppConstant.IS_MUSIC_SELECTED
            // Each volume is passed to changeRange with source range 0..getMaxVolume and target
            // range 0..1.
            val mVolume = AppConstant.changeRange(AppConstant.ORIGINAL_VIDEO_VOLUME,
                    IntRange(0, getMaxVolume), IntRange(0, 1))
            val rVolume = AppConstant.changeRange(AppConstant.ADDED_MUSIC_VOLUME,
                    IntRange(0, getMaxVolume), IntRange(0, 1))
            Log.d("onFinishTrimVolumes=", mVolume.toString() + " " + rVolume.toString())
            // This activity is passed as the merge callback, so the loader stays visible until
            // finishAudioVideoMerge runs.
            VideoTrimmerUtil.audioVideoMerge(this, url.toString(), AddSoundFragment.musicpath!!, originalVolume, mVolume, rVolume, StorageUtil.cacheDir!!, this)
            // The shared volume and music state goes back to its defaults right after the merge
            // call, so the next trim starts clean.
            AppConstant.ORIGINAL_VIDEO_VOLUME = getMaxVolume
            AppConstant.ADDED_MUSIC_VOLUME = getMaxVolume
            AppConstant.IS_MUSIC_SELECTED = false
        }else{
            loading!!.cancel()
            gotoPostVideoScreen(url.toString())
        }
    }

    /**
     * Runs after a direct trim or a finished merge.
     */
    private fun gotoPostVideoScreen(videoPath: String?){
        // a screen that asked for the video for one answer (CompetitionAnswers) gets it back
        if (callingActivity != null) {
            setResult(RESULT_OK, Intent().putExtra(COMPRESSED_FILE, videoPath))
            finish()
            return
        }
        if (videoPath != null) {
            // Only the first question receives the trimmed video.
            if (NewAddVideosScreen.competitionData!!.queustions.size != 0) {
                Log.d("Oktrim", NewAddVideosScreen.competitionData!!.queustions.size.toString() + "163")
                if (NewAddVideosScreen.competitionData!!.queustions.size > 0) {
                    // A first question with id 0 gets a new AnswerData with empty values before it
                    // is filled. Otherwise its existing answers object is expected to be non-null.
                    if (NewAddVideosScreen.competitionData!!.queustions[0].id == 0) {
                        Log.e("NewAddVideosScreenji", "166")
                        NewAddVideosScreen.competitionData!!.queustions[0].answers = AnswerData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", AnswerUserData("", "", "", "", "", "", 0), 0, false, "", ArrayList(), "", "", false, 0, "", false, false, 0, 0)
                        NewAddVideosScreen.competitionData!!.queustions[0].answers!!.answer_video = videoPath!!
                        NewAddVideosScreen.competitionData!!.queustions[0].answers!!.isFilledup = true
                        NewAddVideosScreen.competitionData!!.queustions[0].answers!!.video_type_id = EnterCompetition.video_type_id
                        NewAddVideosScreen.competitionData!!.queustions[0].answer_type = "Short Video"
                        NewAddVideosScreen.competitionData!!.queustions[0].is_public = "true"
                    } else {
                        Log.e("NewAddVideosScreenji", "189")
                        NewAddVideosScreen.competitionData!!.queustions[0].answers!!.answer_video = videoPath!!
                        NewAddVideosScreen.competitionData!!.queustions[0].answers!!.isFilledup = true
                        NewAddVideosScreen.competitionData!!.queustions[0].answers!!.video_type_id = EnterCompetition.video_type_id
                        NewAddVideosScreen.competitionData!!.queustions[0].answer_type = "Short Video"
                        NewAddVideosScreen.competitionData!!.queustions[0].is_public = "true"
                    }
                }

            }
            Log.d("Oktrim", "194")
            AppConstant.SCREEN_COMES = 1
            val intent = Intent(this, PostVideoScreen::class.java)
            // The updated competition data is saved as JSON before the post screen starts.
            AppPreference(applicationContext).setCompitationData(Gson().toJson(NewAddVideosScreen.competitionData))
            // Copies the launching intent's response_type int. The value is null only when that
            // intent has no extras.
            intent.putExtra("response_type", getIntent().extras?.getInt("response_type") as Serializable?)
            startActivity(intent)
        }
    }
    /**
     * Releases the trimmer view and dismisses the loader, then closes the screen.
     */
    public override fun onCancel() {
        findViewById<VideoTrimmerView>(R.id.trimmerView).onDestroy()
        loading!!.cancel()
        Intent().putExtra(COMPRESSED_FILE, "")
        finish()
    }

    /**
     * Callback from VideoTrimmerUtil.audioVideoMerge with the merged file's path.
     */
    override fun finishAudioVideoMerge(videoPath: String) {
        loading!!.cancel()
        gotoPostVideoScreen(videoPath)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Sets the shared flag on NewAddVideosScreen after the default back handling has run.
        NewAddVideosScreen.isFromTrimmerActivity = true
    }

    companion object {

        private const val TAG = "VideoTrimmerActivity"
        const val VIDEO_TRIM_REQUEST_CODE = 2
        private var COMPRESSED_VIDEO_FILE_NAME = "compress.mp4"

        /**
         * Intent extra key that onCreate reads the video location from.
         */
        const val VIDEO_PATH_KEY = "video-file-path"
        /**
         * Extra key under which the resulting video path is returned to a calling activity.
         */
        const val COMPRESSED_FILE = "video"
    }
}
