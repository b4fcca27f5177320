/*
 * Holds one prize entry: the offer text, the number of winners and the prize value, all mutable
 * with defaults.
 */
package com.brimetra.ui.post_competition.detailandpricing

data class PrizeModel(
    var offerPrize:String?=null,
    var noOfWinner:Int=0,
    var valueOfPrize:Int=0
)
