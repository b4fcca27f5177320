// Stand-in for com.stripe.android.PaymentConfiguration (Stripe), a billing service that is not in the
// build. It has only init, which StripeCheckout calls; it keeps the publishable key.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor() {

    companion object {
        var publishableKey: String? = null
            private set

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            this.publishableKey = publishableKey
        }
    }
}
