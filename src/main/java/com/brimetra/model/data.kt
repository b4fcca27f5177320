/*
 * Holds one non-null favorite record linking a user and answer, with timestamps.
 */
package com.brimetra.model

data class data(
    val id: Int,
    val user_id: Int,
    val answer_id: Int,
    val is_favorite: String,
    val updated_at: String,
    val created_at: String
)
