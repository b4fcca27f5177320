package com.brimetra.new_profile.fragments

/**
 * The comment sheet of an entry that has no comments yet, so the first one can be written; its
 * arguments carry the answer id as "Answer_id".
 */
class AnswerCommentLikeDislikeFragment : CommentBottomSheetFragment("Answer_id")
