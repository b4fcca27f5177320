package com.brimetra.model

import java.io.Serializable

/**
 * Serializable, as are the AnswerUserData and PriceData it holds, so it can travel in an Intent.
 * Every parameter has a default, so a no-argument constructor exists. equals and hashCode cover
 * the var fields, so changing an instance already stored in a hash set or map breaks lookups.
 */
data class AnswerData (
    var id: String = "",
    var user_id : String = "",
    var question_id : String = "",
    var participate_id : String = "",
    var answer_type : String = "",
    var answer : String = "",
    var answer_likes : String = "",
    var answer_comment : String = "",
    var answer_shares : String = "",
    var answer_views : String = "",
    var image_url : String = "",
    var video_url : String = "",
    var video_thumbnail : String = "",
    var tags : String = "",
    var user_like_status : String ="",
    var is_moderated : String ="",
    var added_date : String = "",
    var answer_user : AnswerUserData = AnswerUserData(),
    var winner_rank : Int = 0,
    var is_winner : Boolean = false,
    var won_by_upvote : String = "",
    var selected_answer : ArrayList<String> = ArrayList(),
    var answer_image : String = "",
    var answer_video : String = "",
    var isFilledup : Boolean = false,
    var favourite_status : Int = 0,
    var answer_like_status : String = "",
    var blockedUser : Boolean = false,
    var entry_notification_on : Boolean = false,
    val entries_status: Int = 0,
    val follow_status: Int = 0,
    var video_type_id: Int = 0,
    val competition_id: Int = 0,
    val competition_title: String = "",
    val competition_status: String  = "",
    val competition_end_date: String = "",
    val competition_desc: String = "",
    val prices: ArrayList<PriceData> = arrayListOf(),
    var is_boosted : Int = 0,
    var boosted_end_datetime: String? = "",
    val prize_money: Int? = 0,
    val website_url: String = ""
): Serializable
