/*
 * Represents a comment on a competition answer, with its author and nested replies.
 */
package com.brimetra.model

/**
 * comment_like and like_status are mutable, and comment_reply is an ArrayList that can grow.
 */
data class CommentsData(val id: String,
                        val user_id: String,
                        val competition_id: String,
                        val answer_id: String,
                        val comment: String,
                        var comment_like: String,
                        val added_date: String,
                        var like_status: String,
                        val user: CommentedUserData,
                        val comment_reply: ArrayList<CommentReply>
                        )
