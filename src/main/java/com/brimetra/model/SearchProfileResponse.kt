/*
 * Wraps only a ProfileModel list, with no status field alongside.
 */
package com.brimetra.model

data class SearchProfileResponse(
    val profiles: ArrayList<ProfileModel>
)
