/*
 * Holds one competition record with nested question, prize, business, answer and response lists,
 * plus like, comment, share and flag fields, and implements Java Serializable so it can be written
 * as a byte stream.
 */
package com.brimetra.model

import java.io.Serializable
import unnamed.CompetitionResponse

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor. Writing
 * succeeds only if the list elements and TopVotedAnswer are Serializable too. Data class equals
 * and hashCode use every property, so changing a var such as total_likes changes the hash.
 */
data class CompetitionData(
    var id: Int = 0,
    val user_id: Int = 0,
    val title: String = "",
    val title_file: String = "",
    val description: String = "",
    val personal_details: ArrayList<String> = ArrayList(),
    val start_date: String = "",
    val end_date: String = "",
    val start_time: String = "",
    val end_time: String = "",
    val eligible_country: ArrayList<String> = ArrayList(),
    val eligible_state: ArrayList<String> = ArrayList(),
    val legal_document: String = "",
    val competition_status: String = "",
    val queustions: ArrayList<QuestionData> = ArrayList(),
    val prices: ArrayList<PriceData> = ArrayList(),
    val business_detail: ArrayList<BusinessDetailData> = ArrayList(),
    var total_likes: Int = 0,
    var total_comment: Int = 0,
    var is_favorite: Int = 0,
    var like_status: Int = 0,
    var total_share: Int = 0,
    val already_participate: Int = 0,
    val timezone: String = "",
    val one_response_per_ac: Int = 0,
    val turn_off_daily_notification: Int = 0,
    val turn_off_comment: Int = 0,
    val top_voted_answer: TopVotedAnswer? = TopVotedAnswer(),
    val total_participate: Int = 0,
    val total_ans_likes: String? = "",
    val total_ans_comment: String? = "",
    val total_ans_share: String? = "",
    var question_response_type: String = "",
    val total_ans_views: String? = "",
    val competitionResponce: ArrayList<CompetitionResponse>? = ArrayList(),
    val is_winner_declared: Boolean = false,
    var is_private: Boolean = false,
    var competition_notification_on: Boolean = false

) : Serializable
