/*
 * Wraps a boost list with a numeric status code, status and message.
 */
package com.brimetra.model.boost

data class ResponseBoostList(
    val statuscode : Long,
    val status : String,
    val message : String,
    val data : DataBoostList
)
