/*
 * Same shape as ResponseFollowers: a status string plus ProfileModel entries.
 */
package com.brimetra.model

data class ResponseFollowing(
    val status: String,
    val profiles: ArrayList<ProfileModel>
)
