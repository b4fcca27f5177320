/*
 * Nullable fields hold a favorite-video reply's message, status values and saved record.
 */
package com.brimetra.model

data class addfavoritevideoData(
    val message: String?,
    val statuscode: Int?,
    val status: String?,
    val data: data?
)
