/*
 * Wraps a nullable CompetitionDataModel with status and message, so callers must handle absent
 * data.
 */
package com.brimetra.model

data class GetCompetitionsResponce(
    val status: String,
    val message: String,
    val data: CompetitionDataModel?,
)
