/*
 * Holds a status, a message and optional notification status data.
 */
package com.brimetra.model

data class NotificationStatusDataMode(

	val status: String,
	val message: String,
	val data: NotificationStatusData?
)
