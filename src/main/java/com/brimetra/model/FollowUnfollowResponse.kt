/*
 * Carries a text status, a message and an integer status code as one immutable value.
 */
package com.brimetra.model

data class FollowUnfollowResponse(
    val status: String,
    val message: String,
    val statuscode: Int
)
