/*
 * Narrows the full ExoPlayerListener interface to three PlayerStateCallback events. Playing is
 * forwarded as onStartedPlaying, the full-screen button as onFullScreenBtnTap, and a paused player
 * is reported as onVideoBuffering. Every other event is accepted and ignored.
 */
package com.brimetra.home.adapters

import com.brimetra.ExoPlayerHelper.ExoPlayerListener

internal class PlayerListenerAdapter(private val callback: PlayerStateCallback) : ExoPlayerListener {
    override fun onLoadingStatusChanged(
        isLoading: Boolean,
        bufferedPosition: Long,
        bufferedPercentage: Int
    ) {
    }

    override fun onPlayerStateIdle(currentWindowIndex: Int) {
    }

    override fun onPlayerPlaying(currentWindowIndex: Int) {
        callback.onStartedPlaying()
    }

    override fun onPlayerStateEnded(currentWindowIndex: Int) {
    }

    override fun onPlayerError(e: String) {
    }

    override fun onVideoTapped() {
    }

    override fun createExoPlayerCalled(isToPrepare: Boolean) {
    }

    override fun releaseExoPlayerCalled() {
    }

    /**
     * Play and pause taps both return false here, and neither is passed on to the callback.
     */
    override fun onPlayBtnTap(): Boolean {
        return false
    }

    override fun onFullScreenBtnTap() {
        callback.onFullScreenBtnTap()
    }

    override fun onPauseBtnTap(): Boolean {
        return false
    }

    /**
     * A pause is reported through onVideoBuffering, while the player's own buffering event below
     * is ignored.
     */
    override fun onPlayerPaused(currentWindowIndex: Int) {
        callback.onVideoBuffering()
    }

    override fun onPlayerBuffering(currentWindowIndex: Int) {
    }

    override fun onMuteStateChanged(isMute: Boolean) {
    }

    override fun onVideoResumeDataLoaded(
        currentWindowIndex: Int,
        resumePosition: Long,
        isPlayBackStateReady: Boolean
    ) {

    }

    override fun onTracksChanged(
        trackGroups: Int,
        audioTracks: Int,
        isScreenRotated: Boolean
    ) {

    }
}
