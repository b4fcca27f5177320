package com.brimetra.new_profile.fragments

import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The comment sheet of an entry that has no comments yet, so the first one can be written, for the "Answer_id" in its arguments: it hands on to
 * CommentsBottomSheetFragment, which lists, posts and likes the comments.
 */
class AnswerCommentLikeDislikeFragment : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        CommentsBottomSheetFragment(requireArguments().getString("Answer_id")!!.toInt(), false,
            object : CommentsBottomSheetFragment.CommentCallBackListener {
                override fun onCommentCallback(totalComments: Int) {}
            }).show(parentFragmentManager, "")
        dismiss()
    }
}
