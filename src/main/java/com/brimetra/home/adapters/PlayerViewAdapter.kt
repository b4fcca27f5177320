/*
 * Keeps one ExoPlayerHelper per list index in a static map, so that only one video plays at a
 * time. loadVideo builds a helper for a PlayerView, releasing any earlier helper at the same
 * index, and stores it when an index is given. playIndexThenPausePreviousPlayer pauses the tracked
 * current player before starting the one at the requested index. The release methods free players
 * when rows are recycled or the screen goes away. All of this state lives in the companion object
 * and is shared by every caller.
 */
package com.brimetra.home.adapters

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener

class PlayerViewAdapter {


    companion object {
        /**
         * The key type is nullable, but loadVideo stores only non-null indices.
         */
        private var playersMap: MutableMap<Int?, ExoPlayerHelper> = mutableMapOf<Int?, ExoPlayerHelper>()
        /**
         * Holds the index and helper last started through playIndexThenPausePreviousPlayer;
         * nothing here clears it.
         */
        private var currentPlayingVideo: Pair<Int?, ExoPlayerHelper>? = null

        /**
         * Release all ExoPlayer
         */
        fun releaseAllPlayers() {
            // Each helper is released but stays in the map.
            for (i in playersMap.iterator()) {
                val playerHelper: ExoPlayerHelper? = i.value
                playerHelper?.releasePlayer()
            }
        }

        /**
         * Release Recycled Player
         */
        fun releaseRecycledPlayers(index: Int) {
            // Does nothing when no helper is stored at this index; the entry itself is kept.
            playersMap[index]?.releasePlayer()
        }

        /**
         * Pause Current Playing Video
         */

        fun pauseCurrentPlayingVideo() {
            // Stays null until a video has been started through playIndexThenPausePreviousPlayer.
            currentPlayingVideo?.second?.playerPause()
        }

        /**
         * Play Selected Index Video
         * Pause Previous Video
         */

        fun playIndexThenPausePreviousPlayer(index: Int) {
            pauseCurrentPlayingVideo()
            // With no helper at index, the previous video is still paused and currentPlayingVideo
            // keeps the old pair. For example, if index 2 is playing and index 5 was never loaded,
            // 2 stops and the current pair still names 2.
            playersMap[index]?.playerPlay()
            if (playersMap[index] != null) {
                currentPlayingVideo = Pair(index, playersMap[index] as ExoPlayerHelper)
            }
        }

        /**
         * Load VideoPlayer in RecyclerView
         */
        @JvmStatic
        fun loadVideo(
                playerView: PlayerView,
                url: String,
                callback: PlayerStateCallback,
                progressbar: RelativeLayout,
                context: Context,
                item_index: Int? = null
        ) {

            // Any earlier helper at this index is released and dropped from the map first, so its
            // release cannot detach the new player from a PlayerView the two share.
            if (playersMap.containsKey(item_index))
                playersMap.remove(item_index)?.releasePlayer()

            // Playback does not start on its own and repeats when it ends. createAndPrepare at the
            // end of the chain builds and prepares the player with these settings.
            val player =
                    ExoPlayerHelper.Builder(context, playerView)
                            .addMuteButton(true, true)
                            .setVideoUrls(url)
                            .setUiControllersVisibility(true)
                            .setAutoPlayOn(false)
                            .setRepeatModeOn(true)
                            .setExoPlayerEventsListener(object : ExoPlayerListener {
                                override fun createExoPlayerCalled(isToPrepare: Boolean) {}

                                override fun onLoadingStatusChanged(isLoading: Boolean, bufferedPosition: Long, bufferedPercentage: Int) {}

                                override fun onMuteStateChanged(isMuted: Boolean) {
                                }

                                override fun onPauseBtnTap(): Boolean {
                                    return false
                                }

                                override fun onPlayBtnTap(): Boolean {
                                    return false
                                }

                                override fun onPlayerBuffering(currentWindowIndex: Int) {
                                    // The progress layout shows while buffering and is hidden
                                    // again on pause or play.
                                    progressbar.visibility = View.VISIBLE
                                }

                                override fun onPlayerError(errorString: String) {

                                }

                                override fun onPlayerPaused(currentWindowIndex: Int) {
                                    progressbar.visibility = View.GONE
                                    // A pause is reported to the callback as buffering.
                                    callback.onVideoBuffering()
                                }

                                override fun onPlayerPlaying(currentWindowIndex: Int) {
                                    progressbar.visibility = View.GONE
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
                            }).setFullScreenBtnVisible().createAndPrepare()

            // A player loaded with a null index is never stored, so no method in this companion
            // can pause, play or release it.
            item_index?.let { playersMap.put(it, player) }

        }

    }
}
