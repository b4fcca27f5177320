/*
 * Pairs an integer icon, default 0, with an optional answer type name.
 */
package com.brimetra.post_competition.models

data class AnswerTypeModel(
    var icon: Int = 0, var name: String? = null
)
