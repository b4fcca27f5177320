/*
 * Carries a status string and a ProfileModel list, neither defaulted.
 */
package com.brimetra.model

data class ResponseLikes(
    val status: String,
    val profiles: ArrayList<ProfileModel>
)
