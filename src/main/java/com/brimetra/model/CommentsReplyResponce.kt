/*
 * Carries a status, a message and one CommentReply together.
 */
package com.brimetra.model

data class CommentsReplyResponce(val status: String,
                                 val message: String,
                                 val data: CommentReply)
