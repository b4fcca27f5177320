/*
 * Waits out a countdown, then builds and starts a video player for one checkbox question in the
 * preview list. The caller creates the timer with the adapter, the row's CheckboxesViewHolder and
 * the item position, and must call start(). onTick does nothing, so only millisInFuture decides
 * when onFinish runs. onFinish takes the video from adapter.questionModelList at that position and
 * plays it in the row's vvResponse view with controls, autoplay and repeat on. It then records the
 * helper in adapter.exoPlayerHelper and at the same index of adapter.exoPlayerHelperList.
 */
package com.brimetra.post_competition.adapters

import android.content.Intent
import android.os.CountDownTimer
import com.google.android.exoplayer2.ui.PlayerView
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.FullScreenVideoPlayer
import com.brimetra.R

/**
 * position is fixed when the timer is made and indexes both questionModelList and
 * exoPlayerHelperList, so it must still name this row's item when the timer finishes.
 */
class QuestionsPreviewCheckboxesTimer(
    val adapter: QuestionsPreviewAdapter,
    val checkboxesViewHolder: QuestionsPreviewAdapter.CheckboxesViewHolder,
    val position: Int,
    val time: Long,
    millisInFuture: Long,
    countDownInterval: Long
): CountDownTimer(millisInFuture, countDownInterval){
    /**
     * With millisInFuture 500 and countDownInterval 100, ticks come about every 100 ms and are
     * ignored; the player appears only after roughly 500 ms.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    /**
     * CountDownTimer runs this on the Looper of the thread that constructed the timer, so the view
     * lookup below happens on that thread.
     */
    override fun onFinish() {
        // adapter.exoPlayerHelper is one shared field, so the timer that finishes last overwrites
        // it.
        adapter.exoPlayerHelper = ExoPlayerHelper.Builder(
            adapter.context,
            checkboxesViewHolder
                .includeVideoVieworImageView
                .findViewById<PlayerView>(R.id.vvResponse)
        )
            .addMuteButton(true,true)
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                override fun onVideoTapped() {
                }

                override fun onPlayBtnTap(): Boolean {
                    return false
                }

                override fun onPauseBtnTap(): Boolean {
                    return false
                }

                override fun onFullScreenBtnTap() {
                    val intent = Intent(adapter.context, FullScreenVideoPlayer::class.java)
                    intent.putExtra("video", adapter.questionModelList[position].video)

                    adapter.context.startActivity(intent)
                }

                override fun onMuteStateChanged(isMuted: Boolean) {

                }

                override fun onPlayerError(errorString: String) {
                }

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


            })
            .setVideoUrls(
                adapter.questionModelList[position].video
            )
            .setUiControllersVisibility(true)
            .setAutoPlayOn(true)
            .setRepeatModeOn(true)
            .setFullScreenBtnVisible()
            .createAndPrepare()

        // Indexing by position keeps one helper per row: if timers for positions 2 and 5 finish in
        // that order, slots 2 and 5 each hold their own helper while exoPlayerHelper is left with
        // the one for 5.
        adapter.exoPlayerHelperList[position] = adapter.exoPlayerHelper
    }
}
