package com.brimetra.my_posts.fragments

import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.model.AnswerData

/**
 * Writes a new comment count into the response row at position and redraws only that row.
 */
class CommentClickListener(
    private val position: Int
) : CommentsBottomSheetFragment.CommentCallBackListener {
    override fun onCommentCallback(totalComments: Int) {
        // The item at position must be an AnswerData; any other type makes this cast throw.
        with(MyPostResponsesFragment.responseAdapter.items[position] as AnswerData) {
            answer_comment = totalComments.toString()
        }
        MyPostResponsesFragment.responseAdapter.notifyItemChanged(position)

    }
}
