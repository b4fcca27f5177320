/*
 * Holds one payment record: PayPal transaction and payout batch with their statuses, amount,
 * balance afterward and date.
 */
package com.brimetra.model

data class TransactionData(
    val id: Int,
    val paypal_transaction_id: String,
    val payout_batch_id: String,
    val paypal_transaction_status: String,
    val payout_batch_status: String,
    val balance_after_transaction: String,
    val amount: String,
    val payment_date: String
)
