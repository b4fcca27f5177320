/*
 * Wraps a nullable CountryData list with nullable status fields and a message.
 */
package com.brimetra.model

import java.util.ArrayList

data class CountryStateResponce(
    val status: String?,
    val status_code: String?,
    val message: String,
    val data: ArrayList<CountryData>?)
