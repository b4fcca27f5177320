/*
 * Pairs a status string with a list of ProfileModel entries.
 */
package com.brimetra.model

data class ResponseFollowers(
    val status: String,
    val profiles: ArrayList<ProfileModel>
)
