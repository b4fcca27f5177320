/*
 * Implements the player event listener for a TimeViewHolderTimer row. It reacts only to the
 * full-screen button: it reads the adapter and position from the timer it holds and opens
 * FullScreenVideoPlayer with that question's video under the key "video". Every other callback is
 * empty, and both tap callbacks return false.
 */
package com.brimetra.post_competition.adapters

import android.content.Intent
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.FullScreenVideoPlayer

/**
 * timer is used only for its adapter and position, so the listener follows whatever position that
 * timer holds.
 */
class QuestionsPreviewTimer6Listener(
    private val timer: TimeViewHolderTimer
) : ExoPlayerListener {
    override fun onVideoTapped() {

    }

    /**
     * Both tap callbacks return false; what false means is up to ExoPlayerHelper.
     */
    override fun onPlayBtnTap(): Boolean {
        return false
    }

    override fun onPauseBtnTap(): Boolean {
        return false
    }

    /**
     * Looks up questionModelList[timer.position] on every tap, so the extra carries the item
     * stored there at that moment.
     */
    override fun onFullScreenBtnTap() {
        val intent = Intent(timer.adapter.context, FullScreenVideoPlayer::class.java)
        intent.putExtra(
            "video",
            timer.adapter.questionModelList[timer.position].video)
        timer.adapter.context.startActivity(intent)
    }

    override fun onMuteStateChanged(isMuted: Boolean) {

    }

    override fun onPlayerError(errorString: String) {

    }

    /**
     * Within this callback, position is the Long parameter, not the timer's position.
     */
    override fun onVideoResumeDataLoaded(
        window: Int,
        position: Long,
        isResumeWhenReady: Boolean
    ) {

    }

    override fun onPlayerStateEnded(currentWindowIndex: Int) {

    }

    override fun onPlayerPaused(currentWindowIndex: Int) {

    }

    override fun onLoadingStatusChanged(
        isLoading: Boolean,
        bufferedPosition: Long,
        bufferedPercentage: Int
    ) {

    }

    override fun onTracksChanged(
        currentWindowIndex: Int,
        nextWindowIndex: Int,
        isPlayBackStateReady: Boolean
    ) {

    }

    override fun onPlayerStateIdle(currentWindowIndex: Int) {

    }

    override fun onPlayerBuffering(currentWindowIndex: Int) {

    }

    override fun onPlayerPlaying(currentWindowIndex: Int) {

    }

    override fun releaseExoPlayerCalled() {

    }

    override fun createExoPlayerCalled(isToPrepare: Boolean) {

    }

}
