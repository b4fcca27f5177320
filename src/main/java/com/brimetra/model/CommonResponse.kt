/*
 * Carries only a status string and a message string, nothing else.
 */
package com.brimetra.model

data class CommonResponse(val status: String,
                          val message: String)
