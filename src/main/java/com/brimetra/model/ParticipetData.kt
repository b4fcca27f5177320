/*
 * Links a participation to its question, answer and competition ids.
 */
package com.brimetra.model

data class ParticipetData(val participated_id: Int,
                     val question_id: Int,
                     val answer_id: Int,
                     val competition_id: Int,) {
}
