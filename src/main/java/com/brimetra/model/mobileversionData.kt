/*
 * Holds non-null release and beta version strings per platform, plus status, text and timestamps.
 */
package com.brimetra.model

data class mobileversionData(
    val id: Int,
    val ios_version: String,
    val android_version: String,
    val android_beta_version: String,
    val ios_beta_version: String,
    val status: String,
    val text: String,
    val created_at: String,
    val updated_at: String
)
