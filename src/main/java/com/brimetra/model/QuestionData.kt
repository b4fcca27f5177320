/*
 * Holds one question with its type, text, answer choices, media strings, visibility flags and
 * attached answer data.
 */
package com.brimetra.model

import java.io.Serializable

/**
 * Every parameter has a default, so QuestionData() builds an empty question.
 */
data class QuestionData(
    var id: Int = 0,
    val competition_id: Int = 0,
    var answer_type: String = "",
    val question: String = "",
    val answer_choice: ArrayList<String> = ArrayList(),
    val mandatory : String = "",
    var is_public: String = "",
    val image: String = "",
    val video: String = "",
    var answers: AnswerData? = AnswerData(),
    var my_response: ArrayList<AnswerData> = ArrayList()

):Serializable
