/*
 * Connects player events to a VideoDetailsFragment. It stores the buffered percentage, shows the
 * fragment's loading dialog when buffering lasts, and dismisses it on playing, pause, end, error
 * or release. When playback starts it shows the player view and hides the image view inside the
 * included layout. Video taps go to setViewVisible, and a track change with both windows at 0
 * calls viewCompetitionResponseAnswer.
 */
package com.brimetra.home.fragments

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.R

class VideoPlayerListener constructor(private val fragment: VideoDetailsFragment) : ExoPlayerListener {
    override fun onVideoResumeDataLoaded(window: Int, position: Long, isResumeWhenReady: Boolean) {

    }

    override fun createExoPlayerCalled(isToPrepare: Boolean) {

    }

    override fun onMuteStateChanged(isMuteVideo: Boolean) {

    }

    override fun onLoadingStatusChanged(isLoading: Boolean, bufferedDuration: Long, bufferedPercentage: Int) {
        // Stored on the fragment so the buffering timer can read the latest value when it fires.
        fragment.bufferedPercentageInt = bufferedPercentage
    }

    override fun onPlayerBuffering(windowIndex: Int) {
        // A one-shot 1000 ms timer delays the check, so a stall that clears within a second shows
        // no dialog. Each buffering event starts its own timer. For example, at 30% and still
        // buffering after a second, the dialog appears, but at 80%, or once playing, nothing
        // happens.
        object : CountDownTimer(1000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                // The loader is meant only for half or less buffered, so a nearly full buffer does
                // not flash it, and only while this view's player is still buffering.
                if (fragment.bufferedPercentageInt <= 50 && fragment.view?.findViewById<View>(R.id.includeVideoVieworImageView)
                        ?.findViewById<PlayerView>(R.id.vvResponse)?.player?.playbackState == Player.STATE_BUFFERING) {
                    fragment.loading.show()
                }
            }
        }.start()
    }

    override fun onPlayerStateEnded(windowIndex: Int) {
        fragment.loading.dismiss()
    }

    override fun onPlayerStateIdle(windowIndex: Int) {
        Log.e("?onPlayerStateIdle", "onPlayerStateIdle")
    }

    override fun releaseExoPlayerCalled() {
        fragment.loading.dismiss()
    }

    override fun onPlayerPlaying(windowIndex: Int) {
        fragment.loading.dismiss()

            // Both views sit inside includeVideoVieworImageView, and view!! needs the fragment
            // view to exist when playback starts.
            val playerView = fragment.view!!.findViewById<View>(R.id.includeVideoVieworImageView).findViewById<PlayerView>(R.id.vvResponse)
            playerView?.visibility = View.VISIBLE

            val imageView = fragment.view!!.findViewById<View>(R.id.includeVideoVieworImageView).findViewById<ImageView>(R.id.ivPicture)
            imageView?.visibility = View.GONE
    }

    override fun onPlayerPaused(windowIndex: Int) {
        fragment.loading.dismiss()
    }

    override fun onPlayerError(msg: String?) {
        fragment.loading.dismiss()
    }

    override fun onFullScreenBtnTap() {

    }

    override fun onVideoTapped() {
        fragment.setViewVisible()
    }

    override fun onPauseBtnTap(): Boolean {
        return false
    }

    override fun onPlayBtnTap(): Boolean {
        return false
    }

    override fun onTracksChanged(currentWindow: Int, previousWindow: Int, isPlayBackStateReady: Boolean) {
        // Only a change where both the current and previous window are 0 triggers the answer view.
        if (currentWindow == 0 && previousWindow == 0) {
            fragment.viewCompetitionResponseAnswer()
        }
    }


}
