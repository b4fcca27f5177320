/*
 * Holds an id and four boolean notification flags, and data-class equality compares all five
 * fields.
 */
package com.brimetra.model

data class NotificationStatusData(
    val id: Int,
    val entry_notification: Boolean,
    val competition_notification: Boolean,
    val new_competition_notification: Boolean,
    val comment_notification: Boolean
)
