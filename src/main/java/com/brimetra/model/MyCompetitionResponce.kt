/*
 * Has the same fields as GetCompetitionsResponce: status, message and nullable
 * CompetitionDataModel data.
 */
package com.brimetra.model

data class MyCompetitionResponce(
    val status: String,
    val message: String,
    val data: CompetitionDataModel?,
)
