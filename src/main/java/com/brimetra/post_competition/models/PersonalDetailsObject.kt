/*
 * Holds a personal detail's optional name and key, plus mandatory and selected flags that both
 * default to false.
 */
package com.brimetra.post_competition.models

data class PersonalDetailsObject(
    var name: String? = null, var key: String? = null,var mandatory: Boolean=false,
    var isSelected: Boolean = false
)
