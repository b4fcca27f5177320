/*
 * Server reply with status, message, ParticipetData payload and optional picture and URL.
 */
package com.brimetra.model

data class APIResponse(
        val status: String,
        val message: String,
        val data: ParticipetData,
        val profile_pic: String?,
        val url: String?
)
