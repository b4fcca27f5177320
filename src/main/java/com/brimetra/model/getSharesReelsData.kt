/*
 * Pairs a nullable status string with a required, non-null CompetitionResponse payload.
 */
package com.brimetra.model

import unnamed.CompetitionResponse

data class getSharesReelsData(
    val status: String?,
    val data: CompetitionResponse
)
