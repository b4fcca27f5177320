/*
 * Carries status and message strings plus a nullable CompetitionData to check.
 */
package com.brimetra.model

data class SingleCompetitionDataMode(val status: String, val message: String,val data: CompetitionData?)
