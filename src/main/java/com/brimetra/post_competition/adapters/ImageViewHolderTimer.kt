/*
 * A CountDownTimer whose only work is in onFinish: it builds an ExoPlayerHelper on the image row's
 * vvResponse view, playing that row's video with autoplay and looping and with mute and
 * full-screen buttons, and attaches an ImageViewHolderTimerListener that wraps this timer. Nothing
 * is built until start() is called and the countdown runs out.
 */
package com.brimetra.post_competition.adapters

import android.os.CountDownTimer

import com.google.android.exoplayer2.ui.PlayerView
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.R

// Once the countdown ends, builds the response video player for this row and stores it in the adapter.
class ImageViewHolderTimer(
    val adapter: QuestionsPreviewAdapter,
    private val imageViewHolder: QuestionsPreviewAdapter.ImageViewHolder,
    val position: Int,
    private val time: Long,
    millisInFuture: Long,
    countdownInterval: Long
) : CountDownTimer(millisInFuture, countdownInterval) {


    /**
     * Left empty, so the tick interval has no visible effect.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        adapter.exoPlayerHelper = ExoPlayerHelper.Builder(
            adapter.context,
            imageViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
        )
            .addMuteButton(true, true)
            .setExoPlayerEventsListener(ImageViewHolderTimerListener(imageViewHolder = this))
            .setVideoUrls(adapter.questionModelList[position].video)
            .setUiControllersVisibility(true)
            .setAutoPlayOn(true)
            .setRepeatModeOn(true)
            .setFullScreenBtnVisible()
            .createAndPrepare()

        // The slot comes from the position captured at construction, so each row keeps its own
        // player even after another timer overwrites adapter.exoPlayerHelper.
        adapter.exoPlayerHelperList[position] = adapter.exoPlayerHelper
    }
}
