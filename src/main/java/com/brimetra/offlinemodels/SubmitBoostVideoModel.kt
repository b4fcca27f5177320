/*
 * Pairs an answer id with a competition id for a boost-video submission.
 */
package com.brimetra.offlinemodels

data class SubmitBoostVideoModel(
    val answer_id: Int,
    val competition_id: Int
)
