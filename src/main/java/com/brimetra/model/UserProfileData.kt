/*
 * Wraps a profile response: an optional status code and status text, plus user data that may be
 * null.
 */
package com.brimetra.model

data class UserProfileData(

    val statuscode: Int?,
    val status: String?,
    val data: userallData?

)
