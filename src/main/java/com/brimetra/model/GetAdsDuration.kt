/*
 * Pairs a required ResponseData payload with message and status strings.
 */
package com.brimetra.model

data class GetAdsDuration(
    val data: ResponseData,
    val message: String,
    val status: String
)
