/*
 * Holds a message and status pair; either may be null.
 */
package com.brimetra.model

data class BlockUserData(val message: String?, val status: String?)
