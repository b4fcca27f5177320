package com.brimetra.post_competition.models

/**
 * This is distinct from com.brimetra.model.CompetitionData, which the settings sheet uses.
 */
data class CompetitionData(
    val competition_id: Int
)
