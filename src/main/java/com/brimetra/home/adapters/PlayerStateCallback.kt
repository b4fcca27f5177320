package com.brimetra.home.adapters

/**
 * Callbacks through which video listeners report playback changes to the screen hosting them.
 */
interface PlayerStateCallback {
    fun onStartedPlaying()
    fun onFinishedPlaying()
    fun onVideoBuffering()
    fun onFullScreenBtnTap()
}
