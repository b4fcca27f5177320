/*
 * Name follows defaulted isStateSelected, so skipping it needs named arguments.
 */
package com.brimetra.model

data class StateData(
    val id: String,
    val country_id: String,
    var isStateSelected: Boolean = false,
    val name: String
)
