/*
 * Writes a new comment total into one row of the shared MyPostResponsesFragment.responseAdapter
 * and redraws that row; position must still index the adapter's items.
 */
package com.brimetra.my_posts.fragments

import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.model.AnswerData

class CommentClickListener(
    private val position: Int
) : CommentsBottomSheetFragment.CommentCallBackListener {
    override fun onCommentCallback(totalComments: Int) {
        with(MyPostResponsesFragment.responseAdapter.items[position]) {
            answer_comment = totalComments.toString()
        }
        MyPostResponsesFragment.responseAdapter.notifyItemChanged(position)

    }
}
