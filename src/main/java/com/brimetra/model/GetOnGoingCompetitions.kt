/*
 * Carries a nullable list of CompetitionData, where null is not the same as an empty list.
 */
package com.brimetra.model

data class GetOnGoingCompetitions(
    val status: String,
    val message: String,
    val data: List<CompetitionData>?
)
