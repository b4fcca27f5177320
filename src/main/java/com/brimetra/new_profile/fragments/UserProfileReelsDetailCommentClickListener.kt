/*
 * Handles taps on the comment button of a UserProfileReelsDetailFragment. It logs an image or a
 * video analytics event, chosen by the fragment's "response_type" argument. It then opens a
 * CommentsBottomSheetFragment for the reel at the fragment's position. When the sheet reports a
 * new total, that count is written both into the on-screen label and into the shared
 * reelsVideosAnswers entry.
 */
package com.brimetra.new_profile.fragments

import android.view.View
import android.widget.TextView
import com.brimetra.R
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.new_profile.activity.UserProfileReelsFragment

internal class UserProfileReelsDetailCommentClickListener(private val fragment: UserProfileReelsDetailFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Firebase; response type 0 is an image response
        if (fragment.requireArguments().getInt("response_type") == 0)
        {
            // params is the fragment's shared Bundle and is not cleared here, so this event also
            // carries any keys that earlier events left in it.
            fragment.params.putString("Image_fullscreen_commentsubmit_pressed",
                "Image_fullscreen_commentsubmit_pressed")
            fragment.mFirebaseAnalytics.logEvent("Image_fullscreen_commentsubmit_pressed",
                fragment.params)
        }
        else
        {
            fragment.params.putString("Video_fullscreen_commentsubmit_pressed",
                "Video_fullscreen_commentsubmit_pressed")
            fragment.mFirebaseAnalytics.logEvent("Video_fullscreen_commentsubmit_pressed",
                fragment.params)
        }
        // The reel id string is converted with toInt, so it must be numeric. The sheet is shown on
        // the fragment's childFragmentManager.
        CommentsBottomSheetFragment(UserProfileReelsFragment.reelsVideosAnswers
            [fragment.position].id.toInt(),false, object: CommentsBottomSheetFragment.CommentCallBackListener{
            override fun onCommentCallback(totalComments: Int) {
                // The count is stored as a string in the shared list, like the other counters that
                // the fragment later parses with toLong.
                fragment.requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text = totalComments.toString()
                UserProfileReelsFragment.reelsVideosAnswers[fragment.position].answer_comment = totalComments.toString()
            }

        }).show(fragment.childFragmentManager,"")
    }
}
