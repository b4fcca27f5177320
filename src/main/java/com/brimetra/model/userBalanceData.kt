/*
 * Holds pending, redeemable and remaining balance amounts plus an update time, all kept as
 * strings.
 */
package com.brimetra.model

data class userBalanceData(val pending_balance:String,
                           val total_redeemable_earning:String,
                           val remaining_balance:String,
                           val updated_at:String)
