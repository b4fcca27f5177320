/*
 * Holds one answer option: its type and a value that may be null.
 */
package com.brimetra.post_competition.models

data class AnswerOptionsModel(
    var optionType: String,
    var optionValue: String?
)
