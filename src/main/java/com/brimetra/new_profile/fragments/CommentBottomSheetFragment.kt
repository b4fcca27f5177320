package com.brimetra.new_profile.fragments

import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The comment sheet of an entry, for the answer id in its arguments under [answerIdKey]: it hands
 * on to CommentsBottomSheetFragment, which lists, posts and likes the comments.
 */
open class CommentBottomSheetFragment(private val answerIdKey: String = "answer_id") : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        CommentsBottomSheetFragment(requireArguments().getString(answerIdKey)!!.toInt(), false,
            object : CommentsBottomSheetFragment.CommentCallBackListener {
                override fun onCommentCallback(totalComments: Int) {}
            }).show(parentFragmentManager, "")
        dismiss()
    }
}
