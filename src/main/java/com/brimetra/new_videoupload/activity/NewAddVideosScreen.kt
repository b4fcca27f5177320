/*
 * Records a video in several segments with cameraview, joins them into one MP4 and hands the
 * result to VideoTrimmerActivity. Each record press writes a new numbered file in the app files
 * folder, and its path is appended to videopaths. A one-second Handler loop counts seconds while
 * running is set and lights up Next once more than 10 seconds have been counted. Next stops the
 * camera and calls append(), which filters and concatenates the segments with mp4parser on a
 * worker thread, mirroring front-camera output with GPUMp4Composer. Pausing, starting over or
 * discarding calls releaseResources, which deletes the segment files.
 */
package com.brimetra.new_videoupload.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AppendTrack
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.R
import com.brimetra.compressttrim.trim.VideoTrimmerActivity
import com.brimetra.model.CompetitionData
import com.brimetra.model.UserData
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import gun0912.tedimagepicker.builder.type.MediaType
import iknow.android.utils.BaseUtils
import kotlinx.android.synthetic.main.activity_new_add_videos_screen.*
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList
import java.util.Locale

class NewAddVideosScreen : AppCompatActivity() {
    /**
     * Counter for segment file names, incremented before each recording, so the first file is
     * myvideo1.mp4; releaseResources sets it back to 0, so later names reuse earlier ones after
     * those files are deleted.
     */
    var number = 0
    /**
     * Segment paths in recording order; append copies this list and deleteFile removes the files
     * it names.
     */
    var videopaths = ArrayList<String>()

    private var wasRunning = false
    /**
     * While true, each timer tick adds one to seconds; seconds is the total over all segments, not
     * one clip.
     */
    private var running = false
    private var seconds = 0
    var isRecording = false
    /**
     * Set by the Discard button so that the next onBackPressed leaves at once instead of showing
     * the dialog again.
     */
    var isDisCard = false
    lateinit var permissionlistener: PermissionListener

    private var userData: UserData? = null


    var is_flash_on = false

    /**
     * Shared by all instances; competitionData is reloaded from preferences in every onCreate.
     */
    companion object {
        var isFromTrimmerActivity: Boolean = false
        var competitionData: CompetitionData? = null

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_add_videos_screen)
        // The !! throws if no user is stored, so the null check below only really matters for
        // competitionData.
        userData = AppPreference(this@NewAddVideosScreen).getUserData()!!

        if (intent != null) {
            val gson = Gson()
            // Competition data comes from the stored JSON, not from the intent extras; if it does
            // not parse to an object, init() is skipped and the controls get no listeners.
            competitionData = gson.fromJson(
                AppPreference(applicationContext).getCompitationData(),
                CompetitionData::class.java
            )
        }


        if (userData != null && competitionData != null) {
            init()
        }
        // First listener: once permissions are granted it starts the camera preview and flips
        // facing once; on denial the screen closes.
        permissionlistener = object : PermissionListener {
            override fun onPermissionDenied(deniedPermissions: List<String>) {
                Log.e("TAGG", "Permission decline  " + deniedPermissions)
                Toast.makeText(
                    this@NewAddVideosScreen,
                    getString(R.string.error_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
                this@NewAddVideosScreen.finish()

            }

            override fun onPermissionGranted() {
                cameraview.start()
                toggleCamera()
                if (wasRunning) {

                    running = true
                }
            }
        }
        // Must run after permissionlistener is assigned, because reading the lateinit property
        // earlier throws UninitializedPropertyAccessException.
        checkPermission()

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music stream volume at screen start is kept in AppConstant.currentVolume.
        AppConstant.currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.e("::MORGAN::", "===CURRENT volume_level 111=====" + AppConstant.currentVolume)
    }


    private fun init() {

        runTimer()
        // seconds is 0 here, so Next starts dimmed; its alpha is also the flag the Next click
        // checks.
        if (seconds > 10) {
            tvNext.alpha = 1.0f
        } else {
            tvNext.alpha = 0.24f
        }
        if (isRecording) {
            setPlaypauseIcon(true)

        } else {
            setPlaypauseIcon(false)
        }
        ivRotateCamera.setOnClickListener {
            toggleCamera()
        }
        flash_camera.setOnClickListener(View.OnClickListener {
            if (is_flash_on) {
                is_flash_on = false
                cameraview.setFlash(1)
                flash_camera.setImageDrawable(this!!.resources!!.getDrawable(R.drawable.ic_flash_off))
            } else {
                is_flash_on = true
                cameraview.setFlash(3)
                flash_camera.setImageDrawable(this!!.resources!!.getDrawable(R.drawable.ic_flash_on))
            }
        })

        Goback.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        ivGallery.setOnClickListener(View.OnClickListener {

            // Replaces the shared listener, so this checkPermission call, and any later one, opens
            // the video picker when granted.
            permissionlistener = object : PermissionListener {
                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    Toast.makeText(
                        this@NewAddVideosScreen,
                        getString(R.string.error_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onPermissionGranted() {

                    TedImagePicker.with(this@NewAddVideosScreen)
                        .mediaType(MediaType.VIDEO)
                        .showTitle(true)
                        .title(getString(R.string.select_video))
                        .start(object : OnSelectedListener {
                            override fun onSelected(uri: Uri) {
                                val bundle = Bundle()
                                // A picked video skips merging and goes straight to the trimmer
                                // under the same key that goToNextActivity uses.
                                bundle.putString("video-file-path", uri.toString())
                                val intent =
                                    Intent(
                                        this@NewAddVideosScreen,
                                        VideoTrimmerActivity::class.java
                                    )
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        })
                }
            }
            checkPermission()

        })


        record_image.setOnClickListener {
            startOrStopRecording()
        }

        tvNext.setOnClickListener(View.OnClickListener {
            // The exact float comparison works because alpha is only ever set to 1.0f or 0.24f.
            if (tvNext.alpha == 1.0f) {
                Log.e("::MORGAN::", "===Recording==" + isRecording)
                isRecording = false
                setPlaypauseIcon(false)


                wasRunning = running
                running = false
                // Stops the segment in progress so that its file is included in the merge.
                if (cameraview.isStarted) {
                    cameraview.stopVideo()
                }
                append()
            }
        })
    }

    /**
     * While recording, the rotate button is hidden, so camera facing cannot be changed through it
     * in the middle of a segment.
     */
    fun setPlaypauseIcon(isPlay: Boolean) {

        if (isPlay) {
            record_image.setImageDrawable(getDrawable(R.drawable.ic_pausebutton))
            ivRotateCamera.visibility = View.GONE
        } else {
            record_image.setImageDrawable(getDrawable(R.drawable.bg_rondshape))
            ivRotateCamera.visibility = View.VISIBLE
        }
    }


    private fun startOrStopRecording() {
        if (!isRecording) {
            number++
            setPlaypauseIcon(true)
            isRecording = true
            val filesDir = BaseUtils.getContext().getFilesDir()
            // The path is built from the counter after it is incremented; for example, the third
            // press writes myvideo3.mp4.
            val dest = File(filesDir.getAbsolutePath() + "/myvideo" + number.toString() + ".mp4")

            running = true
            if (!dest.exists()) {
                dest.createNewFile()
            }
            // The path is listed before capture starts, so a segment that fails or stays tiny is
            // still listed; append later filters it out.
            videopaths.add(dest.path)
            cameraview.captureVideo(dest)
        } else {
            running = false
            setPlaypauseIcon(false)
            isRecording = false
            cameraview.stopVideo()

        }
    }

    private fun append(): Boolean {
        val progressDialog = ProgressDialog(this@NewAddVideosScreen)
        // A snapshot of the paths, so a later videopaths.clear() does not change the list being
        // iterated on the worker thread.
        val clips = ArrayList(videopaths)
        Log.e(":::Morgan::", "===isAppend 111===")
        val doProcess = Thread(Runnable {
            // background process
            runOnUiThread(Runnable {
                progressDialog.setMessage(this@NewAddVideosScreen.getString(R.string.please_wait_))
                progressDialog.show()
            })
            val videoClips:ArrayList<String>  =ArrayList()
            for (i in clips.indices) {
                val clipFile = File(clips.get(i))
                if (clipFile.exists()) {
                    val mmr = MediaMetadataRetriever()
                    try {
                        Log.e(":::Morgan::", "===isAppend 2222===")
                        mmr.setDataSource(this@NewAddVideosScreen, Uri.fromFile(clipFile))
                        val hasVideo =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
                        // keep only clips that contain a video track and are not near-empty
                        if (("yes" == hasVideo) && clipFile.length() > 3000) {
                            videoClips.add(clips.get(i))
                        }
                    } catch (e: Exception) {
                    } finally {
                        mmr.release()
                    }
                }
            }

            try {
                // Get all the files
                val inMovies = arrayOfNulls<Movie>(videoClips.size)
                // The movies are built in videoClips order, so the clips are appended in the order
                // they were recorded.
                var index = 0
                for (i in videoClips.indices) {
                    inMovies[index] = MovieCreator.build(videoClips[i])
                    index++
                }
                //if more than one file then inMoives.size will be > 1


                var videoTracks: MutableList<Track> = LinkedList()
                var audioTracks: MutableList<Track> = LinkedList()
                for (m in inMovies.indices) {
                    val movie = inMovies[m]
                    for (t in movie!!.getTracks()) {
                        // In MP4, the handler type "soun" marks audio tracks and "vide" marks
                        // video tracks; any other track type is dropped.
                        if (t.handler == "soun") {
                            audioTracks.add(t)
                        }
                        if (t.handler == "vide") {
                            videoTracks.add(t)
                        }
                    }
                }


                // here we are merging
                var result: Movie = Movie()
                if (audioTracks.size > 0) {
                    // AppendTrack plays the listed tracks one after another; for example, clips of
                    // 4 s and 3 s give one 7 s track. If no clip passed the filter, neither track
                    // is added.
                    result.addTrack(AppendTrack(*audioTracks.toTypedArray()))
                }
                if (videoTracks.size > 0) {
                    result.addTrack(AppendTrack(*videoTracks.toTypedArray()))
                }

                val out = DefaultMp4Builder().build(result)
                // Facing is read when the merge runs. Front output goes to an intermediate file,
                // and the flip step writes output2.mp4, so the trimmer receives output2.mp4 in
                // both cases.
                val path: String = if (cameraview.isFacingFront) {
                    this!!.getAppFolder(this@NewAddVideosScreen) + "output_frontcamera.mp4"
                } else {
                    this!!.getAppFolder(this@NewAddVideosScreen) + "output2.mp4"
                }
                val file = File(path)
                val fo = FileOutputStream(file)
                // use closes the stream after the container is written, even if writing throws.
                fo.use { out.writeContainer(it.channel) }
                runOnUiThread(Runnable {

                    // front camera recordings are mirrored back before trimming
                    if (cameraview.isFacingFront) {
                        // Mirrors the front-camera merge horizontally from output_frontcamera.mp4
                        // into output2.mp4.
                        GPUMp4Composer(
                            this!!.getAppFolder(this@NewAddVideosScreen) + "output_frontcamera.mp4",
                            this!!.getAppFolder(this@NewAddVideosScreen) + "output2.mp4"
                        )
                            .flipHorizontal(true)
                            .listener(object : GPUMp4Composer.Listener {
                                override fun onProgress(progress: Double) {}
                                override fun onCompleted() {
                                    progressDialog.dismiss()
                                    runOnUiThread(Runnable {
                                        goToNextActivity(
                                            getAppFolder(this@NewAddVideosScreen) + "output2.mp4"
                                        )
                                    })
                                }

                                override fun onCanceled() {}
                                // On failure only the dialog is closed; the user stays on this
                                // screen with the segments still in place.
                                override fun onFailed(exception: Exception) {
                                    runOnUiThread(Runnable {
                                        progressDialog.dismiss()
                                    })
                                }
                            })
                            .start()
                    } else {
                        progressDialog.dismiss()
                        goToNextActivity(path)
                    }
                })
            } catch (e: Exception) {
                // Any error from reading, merging or writing lands here: it is logged, the dialog
                // closes and no navigation happens.
                Log.e(":::Morgan::", "===append failed===", e)
                runOnUiThread(Runnable {
                    progressDialog.dismiss()
                })
            }
        })
        doProcess.start()
        // Returns true right away, before the worker has done anything, so the value says nothing
        // about success.
        return true
    }

    /**
     * Does the same horizontal flip as the front-camera branch of append and opens the trimmer
     * with destMp4Path when done; on failure nothing happens.
     */
    fun changeFlipedVideo(srcMp4Path: String?, destMp4Path: String?) {
        GPUMp4Composer(srcMp4Path, destMp4Path)
            .flipHorizontal(true)
            .listener(object : GPUMp4Composer.Listener {
                override fun onProgress(progress: Double) {}
                override fun onCompleted() {
                    runOnUiThread(Runnable {
                        goToNextActivity(destMp4Path.toString())

                    })
                }

                override fun onCanceled() {}
                override fun onFailed(exception: Exception) {
                    runOnUiThread(Runnable {
                    })
                }
            })
            .start()
    }


    fun goToNextActivity(outputFilePath: String?) {
        val bundle = Bundle()
        // File(null) throws NullPointerException, so a null path fails here before any intent is
        // built.
        bundle.putString("video-file-path", File(outputFilePath).path.toString())
        val intent = Intent(this@NewAddVideosScreen, VideoTrimmerActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * The activity argument is not used; the folder comes from BaseUtils' context, and the
     * trailing slash lets callers append a bare file name.
     */
    fun getAppFolder(activity: Context): String {
        val filesDir = BaseUtils.getContext().getFilesDir()
        return filesDir.absolutePath + "/"
    }

    ///Permissions
    fun checkPermission() {
        // From API 33 on, storage access is requested through the READ_MEDIA_* permissions instead
        // of external storage; the result goes to whichever listener is assigned at that moment.
        if (Build.VERSION.SDK_INT >= 33) {
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
                .check()
        } else {
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,

                    )
                .check()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    override fun onResume() {
        super.onResume()



    }

    /**
     * Any pause, including the one caused by starting the trimmer or the picker, stops the timer,
     * resets seconds and deletes the recorded segments.
     */
    override fun onPause() {
        super.onPause()
        wasRunning = running;
        running = false;
        Log.e("::MORGAN::", "==CALL onPause==")
        seconds = 0
        isRecording = false


        wasRunning = running;
        running = false;
        setPlaypauseIcon(false)
        releaseResources()

    }

    override fun onDestroy() {
        // By this point the list has usually been cleared in onPause, so deleteFile finds nothing;
        // stopping the camera is retried.
        releaseResources()
        super.onDestroy()

    }

    fun RotateCamera() {
        cameraview!!.toggleFacing()
    }

    /**
     * Changing facing always turns flash off and resets its icon; because the grant handler calls
     * this once, the preview opens on the opposite side from the camera's starting facing.
     */
    private fun toggleCamera() {
        is_flash_on = false
        cameraview.setFlash(1)
        flash_camera.setImageDrawable(this!!.resources!!.getDrawable(R.drawable.ic_flash_off))

        cameraview!!.toggleFacing()
    }

    private fun runTimer() {
        // Created on the main thread in init, so ticks run on the main looper and may touch views.
        // The loop posts itself again every 1000 ms until the activity is destroyed.
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                if (isDestroyed) {
                    return
                }
                // Shown as minutes:seconds; for example, seconds = 75 gives hours = 75 % 3600 / 60
                // = 1 and minutes = 75 % 60 = 15, so "01:15" is shown, and 3600 goes back to
                // "00:00".
                val hours = seconds % 3600 / 60
                val minutes = seconds % 60
                val time = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
                val tvTimer =
                    findViewById<TextView>(R.id.tvTimer)
                tvTimer.text = time
                if (running) {
                    // Increments after the text is set, so the display trails the count by one
                    // tick.
                    seconds++
                }
                // Next turns active when seconds reaches 11.
                if (seconds > 10) {
                    tvNext.alpha = 1.0f
                } else {
                    tvNext.alpha = 0.24f
                }
                handler.postDelayed(this, 1000)
            }
        })
    }


    override fun onBackPressed() {
        isRecording = false
        setPlaypauseIcon(false)
        wasRunning = running;
        running = false;
        // With isDisCard set, the screen closes without asking. Otherwise, if any time was
        // counted, the discard dialog is shown; with no time counted, the screen closes.
        if (isDisCard) {
            super.onBackPressed()
            isDisCard = false
        } else {
            if (seconds != 0) {
                showBackAlertDialog()
            } else {
                super.onBackPressed()
            }
        }

    }


    fun releaseResources() {
        number = 0
        // stopVideo errors, for example when nothing is being captured, are swallowed so that
        // deletion still runs.
        try {
            cameraview.stopVideo()
        } catch (e: Exception) {
        }
        // Must come before clear(), because deleteFile finds the files through videopaths.
        deleteFile()
        videopaths.clear()
    }

    fun deleteFile() {
        for (i in videopaths.indices) {
            val fdelete = File(videopaths.get(i))
            if (fdelete.exists()) {
                // Missing files are skipped, and a failed delete is only logged; the path is
                // cleared from the list either way.
                if (fdelete.delete()) {
                } else {
                    Log.e("::MORGAN::", "==Video is Not Deleted==")
                }
            }
        }
    }

    private fun showBackAlertDialog() {


        val msgAlret = MaterialAlertDialogBuilder(
            this@NewAddVideosScreen,
            R.style.BackDMaterialAlertDialog
        )
            .setCancelable(false)
            .setTitle(getString(R.string.do_you_want_discard))
            .setMessage(getString(R.string.do_you_want_discard_message))
            .setNeutralButton(resources.getString(R.string.startover), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    seconds = 0
                    isRecording = false
                    setPlaypauseIcon(false)
                    // Start over deletes all segments and resets the counters, but stays on the
                    // screen.
                    releaseResources()
                    dialog.dismiss()
                }
            })
            .setNegativeButton(getString(R.string.keep), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    running = true;
                    isRecording = true
                    // Because isRecording was just set to true, startOrStopRecording takes its
                    // stop branch, which sets running and isRecording back to false and calls
                    // stopVideo; the recorded segments are kept.
                    startOrStopRecording()
                    dialog.dismiss()
                }

            })
            .setPositiveButton(getString(R.string.discard), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // The flag is set before the nested onBackPressed call, so that call closes
                    // the screen; the segments are deleted first.
                    isDisCard = true
                    releaseResources()
                    onBackPressed()
                    dialog.dismiss()
                }

            })
            .show()

    }
}
