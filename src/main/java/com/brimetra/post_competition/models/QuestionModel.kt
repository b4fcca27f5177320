/*
 * Holds one question's answer type, text, media strings, answer choices and flags, in a form that
 * can be written to an Android Parcel.
 */
package com.brimetra.post_competition.models

import android.os.Parcelable
import com.brimetra.post_competition.QuestionTypes
import kotlinx.android.parcel.Parcelize

/**
 * Parcel reading and writing is generated from the constructor properties, so every property here
 * must itself be parcelable.
 */
@Parcelize
data class QuestionModel (
    var answer_type: QuestionTypes,
    var question: String,
    var mandatory: Boolean,
    var image: String,
    var video: String,
    var answer_choice: ArrayList<String>,
    var question_image: String,
    var question_video: String,
    var is_public: Boolean
    ) : Parcelable
