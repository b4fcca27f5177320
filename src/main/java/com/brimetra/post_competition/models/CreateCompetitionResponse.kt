/*
 * Carries a status, a message and a CompetitionData holding only competition_id.
 */
package com.brimetra.post_competition.models

data class CreateCompetitionResponse(
    val status: String,
    val message: String,
    val data: CompetitionData
)
