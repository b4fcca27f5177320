// Stand-in for com.stripe.android.paymentsheet.PaymentSheetResult (Stripe), a billing service that is
// not in the build. It has the three outcomes StripeCheckout checks.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
