/*
 * Describes one prize tier of a competition; prize amounts and timestamps stay as strings, and it
 * implements Serializable.
 */
package com.brimetra.model

import java.io.Serializable

data class PriceData(val id: Int,
                     val competition_id: Int,
                     val offer_prize: String,
                     val number_of_prize:Int,
                     val prize_value: String,
                     val rank: Int,
                val created_at:String,
                val updated_at:String,) : Serializable {
}
