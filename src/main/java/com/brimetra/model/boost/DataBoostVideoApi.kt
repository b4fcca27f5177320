/*
 * Carries one nullable boosted end date-time string that defaults to empty.
 */
package com.brimetra.model.boost

data class DataBoostVideoApi (
    val boosted_end_datetime:String?=""
)
