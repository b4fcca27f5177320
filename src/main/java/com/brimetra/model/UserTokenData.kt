/*
 * Holds OAuth-style token fields, with the expiry kept as a String rather than a number.
 */
package com.brimetra.model

data class UserTokenData(
    val token_type: String,
    val expires_in: String,
    val access_token: String,
    val refresh_token: String
)
