/*
 * Receives player events for an image row's response video and reaches the row's data through the
 * timer's adapter and position. Only the full-screen tap does anything: it opens
 * FullScreenVideoPlayer on that row's video. Every other callback is empty, and the play and pause
 * tap callbacks both return false.
 */
package com.brimetra.post_competition.adapters

import android.content.Intent

import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.FullScreenVideoPlayer

class ImageViewHolderTimerListener(private val imageViewHolder: ImageViewHolderTimer) :
    ExoPlayerListener {

    override fun releaseExoPlayerCalled() {
    }

    override fun onPlayerStateIdle(windowIndex: Int) {
    }

    override fun onPlayerBuffering(windowIndex: Int) {
    }

    override fun onPlayerPlaying(windowIndex: Int) {
    }

    override fun onPlayerPaused(windowIndex: Int) {
    }

    override fun onPlayerStateEnded(windowIndex: Int) {
    }

    override fun onMuteStateChanged(muteButtonStatus: Boolean) {
    }

    /**
     * The video URL is read from questionModelList when the button is tapped, so it is whatever
     * entry sits at that position now, not necessarily the one the player was built with.
     */
    override fun onFullScreenBtnTap() {
        val intent = Intent(imageViewHolder.adapter.context, FullScreenVideoPlayer::class.java)
        // The URL is stored under the key "video", and the receiving activity has to read that
        // same key.
        intent.putExtra("video", imageViewHolder.adapter.questionModelList[imageViewHolder.position].video)
        imageViewHolder.adapter.context.startActivity(intent)
    }

    override fun onVideoTapped() {
    }

    override fun onPauseBtnTap(): Boolean {
        return false
    }

    override fun onPlayBtnTap(): Boolean {
        return false
    }

    override fun onLoadingStatusChanged(
        isLoading: Boolean,
        bufferedPosition: Long,
        bufferedPercentage: Int
    ) {
    }

    override fun onTracksChanged(
        currentWindowIndex: Int,
        totalVideos: Int,
        isPlaybackReadyAndScrubbed: Boolean
    ) {
    }

    override fun createExoPlayerCalled(isResumeDataLoadedRequired: Boolean) {
    }

    override fun onVideoResumeDataLoaded(window: Int, position: Long, isPlayWhenReady: Boolean) {
    }

    override fun onPlayerError(errorMsg: String) {
    }
}
