/*
 * Wraps a balance response: an optional status code and status text, plus non-null balance data.
 */
package com.brimetra.model

data class UserBalanceModel(
    val statuscode: Int?,
    val status: String?,
    val data: userBalanceData
)
