/*
 * Holds one country with its codes, name and nested states.
 */
package com.brimetra.model

import java.util.ArrayList

/**
 * isCountrySelected is the only var, defaulting to false, and it counts in equals and hashCode.
 */
data class CountryData(val id: String,
                       val sortname: String,
                       val name: String,
                       val phonecode: String,
                       var isCountrySelected: Boolean = false,
                       val states: ArrayList<StateData>)
