/*
 * Statuscode and status may be null, while the mobileversionData payload is required.
 */
package com.brimetra.model

data class MobileAppVersionModel(
    val statuscode: Int?,
    val status: String?,
    val data: mobileversionData
)
