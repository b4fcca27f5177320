/*
 * Handles taps on a VideoDetailsFragment's comment control. When the competition allows comments,
 * it logs an analytics event chosen by the response type and opens a comments bottom sheet for the
 * answer at the fragment's position. Otherwise it shows a short snackbar saying commenting is
 * disabled. The sheet's callback writes the new count to both the on-screen counter and the shared
 * VideoDetails.answersList entry, so the two stay in step.
 */
package com.brimetra.home.fragments

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.comments.CommentsBottomSheetFragment

internal class CommentClickListener(private val fragment: VideoDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any value other than 1 leaves commenting enabled.
        if (fragment.competitionData.turn_off_comment != 1) {
            // A response_type of 0 logs the image event, and any other value logs the video event,
            // reusing the fragment's shared params bundle.
            if (fragment.requireArguments().getInt("response_type") == 0) {
                fragment.params.putString("Image_fullscreen_commentsubmit_pressed", "Image_fullscreen_commentsubmit_pressed")
                fragment.mFirebaseAnalytics.logEvent("Image_fullscreen_commentsubmit_pressed", fragment.params)
            } else {
                fragment.params.putString("Video_fullscreen_commentsubmit_pressed", "Video_fullscreen_commentsubmit_pressed")
                fragment.mFirebaseAnalytics.logEvent("Video_fullscreen_commentsubmit_pressed", fragment.params)
            }
            val commentsBottomSheetFragment = CommentsBottomSheetFragment(VideoDetails.answersList[fragment.position].id.toInt(),
                false, object : CommentsBottomSheetFragment.CommentCallBackListener {
                    override fun onCommentCallback(noOfComments: Int) {
                        // Runs whenever the sheet reports a count, and view!! needs the fragment's
                        // view to still exist at that moment.
                        val comments = fragment.view!!.findViewById<TextView>(R.id.tvResponseComments)
                        comments.text = noOfComments.toString()
                        VideoDetails.answersList[fragment.position].answer_comment = noOfComments.toString()
                    }
                })
            commentsBottomSheetFragment.show(fragment.childFragmentManager, "")
        } else {

            val snackbar = Snackbar.make(fragment.view!!.findViewById<ConstraintLayout>(R.id.contextView), fragment.getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT)
            snackbar.setBackgroundTint(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlue))
            snackbar.show()
        }

    }

}
