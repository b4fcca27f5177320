/*
 * Unlike FollowUnfollowResponse, statuscode here is a String; data may be null, but token may not.
 */
package com.brimetra.model

data class LoginResponce(
    val status: String,
    val statuscode: String,
    val message: String,
    val data: UserData?,
    val token: UserTokenData
)
