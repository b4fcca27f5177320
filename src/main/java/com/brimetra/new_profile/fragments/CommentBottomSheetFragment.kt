package com.brimetra.new_profile.fragments

import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The comment sheet of the entry's comments, for the "answer_id" in its arguments: it hands on to
 * CommentsBottomSheetFragment, which lists, posts and likes the comments.
 */
class CommentBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        CommentsBottomSheetFragment(requireArguments().getString("answer_id")!!.toInt(), false,
            object : CommentsBottomSheetFragment.CommentCallBackListener {
                override fun onCommentCallback(totalComments: Int) {}
            }).show(parentFragmentManager, "")
        dismiss()
    }
}
