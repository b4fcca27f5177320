/*
 * Wraps a nullable _data payload alongside status and message strings, so check for null first.
 */
package com.brimetra.model

data class GetFavouriteVideosResponse(
    val status: String,
    val message: String,
    val data : _data?,
)
