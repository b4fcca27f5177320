/*
 * Pairs a CustomerData payload with a numeric status code, status and message.
 */
package com.brimetra.model.stripe

data class ResponseCreateStripeCustomer(
    val statuscode : Long,
    val status : String,
    val message : String,
    val data : CustomerData
)
