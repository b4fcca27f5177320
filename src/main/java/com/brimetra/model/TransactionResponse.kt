/*
 * Wraps a status, message, list of TransactionData and its PaginationData.
 */
package com.brimetra.model

import java.util.ArrayList

data class TransactionResponse(
    val status: String,
    val message: String,
    val data: ArrayList<TransactionData>,
    val pagination: PaginationData
)
