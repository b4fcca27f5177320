/*
 * Plays one video full screen from the video intent extra through ExoPlayerHelper, with controls
 * shown and repeat and autoplay on. The helper is built in onCreate and driven by the lifecycle:
 * play on start and resume, pause on pause, release on stop, on destroy and on the back button,
 * which also finishes the activity.
 */
package com.brimetra

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.brimetra.ExoPlayerHelper.ExoPlayerHelper

class FullScreenVideoPlayer : AppCompatActivity() {

    private var mExoPlayerHelper: ExoPlayerHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_videoplayer)
        if (intent != null) {
            mExoPlayerHelper = ExoPlayerHelper.Builder(this, findViewById(R.id.vvInfo))
                .setUiControllersVisibility(true)
                .setRepeatModeOn(true)
                .setVideoUrls(intent.getStringExtra("video"))
                .setAutoPlayOn(true)
                .createAndPrepare()
        }

        // Release happens before finish so playback stops at once; onStop and onDestroy then
        // release again.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            if (mExoPlayerHelper != null) {
                mExoPlayerHelper!!.releasePlayer()
            }
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The null checks skip all player calls when the helper was never built.
        if (mExoPlayerHelper != null) mExoPlayerHelper!!.playerPlay()
    }

    override fun onResume() {
        super.onResume()
        if (mExoPlayerHelper != null) mExoPlayerHelper!!.playerPlay()
    }

    override fun onPause() {
        super.onPause()
        if (mExoPlayerHelper != null) mExoPlayerHelper!!.playerPause()
    }

    override fun onStop() {
        super.onStop()
        if (mExoPlayerHelper != null) mExoPlayerHelper!!.releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mExoPlayerHelper != null) mExoPlayerHelper!!.releasePlayer()
    }

}
