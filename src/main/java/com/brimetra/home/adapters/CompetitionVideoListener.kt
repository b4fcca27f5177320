package com.brimetra.home.adapters

import com.brimetra.ExoPlayerHelper.ExoPlayerListener

/**
 * Adapts ExoPlayerListener events to a PlayerStateCallback. It forwards only three events: playing
 * becomes onStartedPlaying, paused becomes onVideoBuffering, and full-screen taps pass through.
 * Every other event is ignored, and both button-tap hooks return false.
 */
class CompetitionVideoListener(private val callback: PlayerStateCallback) :
    ExoPlayerListener {
    override fun createExoPlayerCalled(isToPrepare: Boolean) {

    }
    override fun onLoadingStatusChanged(isLoading: Boolean, bufferedPosition: Long, bufferedPercentage: Int) {

    }
    override fun onMuteStateChanged(isMuted: Boolean) {
    }
    override fun onPauseBtnTap(): Boolean {
        return false
    }
    override fun onPlayBtnTap(): Boolean {
        return false
    }
    override fun onPlayerBuffering(currentWindowIndex: Int) {
    }
    override fun onPlayerError(errorString: String) {
    }
    /**
     * A pause is reported as buffering, the same mapping PlayerViewAdapter's inline listener uses.
     */
    override fun onPlayerPaused(currentWindowIndex: Int) {
        callback.onVideoBuffering()
    }
    override fun onPlayerPlaying(currentWindowIndex: Int) {
        callback.onStartedPlaying()
    }
    override fun onPlayerStateEnded(currentWindowIndex: Int) {
    }
    override fun onPlayerStateIdle(currentWindowIndex: Int) {
    }
    override fun onTracksChanged(
        currentWindowIndex: Int,
        nextWindowIndex: Int,
        isPlayBackStateReady: Boolean
    ) {
    }
    override fun onVideoResumeDataLoaded(
        window: Int,
        position: Long,
        isResumeWhenReady: Boolean
    ) {
    }
    override fun onVideoTapped() {
    }
    override fun releaseExoPlayerCalled() {
    }
    override fun onFullScreenBtnTap() {
        callback.onFullScreenBtnTap()
    }
    }
