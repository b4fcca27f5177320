/*
 * Describes one answer to a question with its counters, media URLs, the viewer's like status and
 * its author.
 */
package com.brimetra.model

import java.io.Serializable

/**
 * Every field has a default; total_vote and user_like_status are var so they can be updated after
 * creation.
 */
data class TopVotedAnswer(
    val id: Int = 0,
    val user_id: Int = 0,
    val question_id: Int = 0,
    val answer_type: String = "",
    val answer: String = "",
    val answer_likes: Int = 0,
    val answer_comment: Int = 0,
    val answer_shares: Int = 0,
    val answer_views: Int = 0,
    var total_vote: Int = 0,
    val image_url: String = "",
    val video_url: String = "",
    var user_like_status: String = "",
    val tags: String = "",
    val user: TopVatedUserData = TopVatedUserData(),
) : Serializable
