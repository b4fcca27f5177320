/*
 * Pairs one page's nullable list of competition responses with its pagination details.
 */
package com.brimetra.model

import unnamed.CompetitionResponse

data class _data(
    val data: ArrayList<CompetitionResponse>?,
    val pagination: PaginationData
)
