/*
 * Holds four mutable, nullable string fields, each defaulting to an empty string.
 */
package com.brimetra.model.stripe

data class CustomerData(
    var paymentIntent :String?="",
    var ephemeralKey :String?="",
    var customer :String?="",
    var publishableKey :String?=""
)
