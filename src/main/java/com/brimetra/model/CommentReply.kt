/*
 * Describes one reply under a competition comment, with its author and like state.
 */
package com.brimetra.model

/**
 * Only likes and like_status can change after construction.
 */
data class CommentReply(val id: String,
                        val user_id: String,
                        val competition_comment_id: String,
                        val comment: String,
                        var likes: String,
                        val status: String,
                        val user: CommentedUserData,
                        val added_date: String, var like_status: String)
