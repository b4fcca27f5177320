/*
 * Carries a nullable status flag and video URL from a video check.
 */
package com.brimetra.model

data class checkVideo(
    val status: Boolean?,
    val video_url: String?
)
