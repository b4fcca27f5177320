package com.brimetra.ExoPlayerHelper;

/**
 * Player events reported by ExoPlayerHelper. Every method has an empty default body, so a caller
 * overrides only the events it handles. The two tap hooks return true when the caller has handled
 * the tap itself, which skips the helper's own play or pause.
 */
public interface ExoPlayerListener {

    /** A new player was built; isToPrepare tells whether it is prepared right away. */
    default void createExoPlayerCalled(boolean isToPrepare) {
    }

    /** A released player was built again and moved to the window and position saved on release. */
    default void onVideoResumeDataLoaded(int window, long position, boolean isResumeWhenReady) {
    }

    default void releaseExoPlayerCalled() {
    }

    default void onLoadingStatusChanged(boolean isLoading, long bufferedPosition, int bufferedPercentage) {
    }

    default void onPlayerStateIdle(int currentWindowIndex) {
    }

    default void onPlayerBuffering(int currentWindowIndex) {
    }

    default void onPlayerPlaying(int currentWindowIndex) {
    }

    default void onPlayerPaused(int currentWindowIndex) {
    }

    default void onPlayerStateEnded(int currentWindowIndex) {
    }

    default void onPlayerError(String errorString) {
    }

    /** The tracks changed: the window now playing, the window played before and whether the player is ready. */
    default void onTracksChanged(int currentWindowIndex, int previousWindowIndex, boolean isPlayBackStateReady) {
    }

    default void onMuteStateChanged(boolean isMuted) {
    }

    default void onVideoTapped() {
    }

    default boolean onPlayBtnTap() {
        return false;
    }

    default boolean onPauseBtnTap() {
        return false;
    }

    default void onFullScreenBtnTap() {
    }
}
