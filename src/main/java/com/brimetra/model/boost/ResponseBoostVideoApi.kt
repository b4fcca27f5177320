/*
 * Wraps boosted-video data with a numeric status code, status and message.
 */
package com.brimetra.model.boost

data class ResponseBoostVideoApi(
    val statuscode : Long,
    val status : String,
    val message : String,
    val data : DataBoostVideoApi

)
