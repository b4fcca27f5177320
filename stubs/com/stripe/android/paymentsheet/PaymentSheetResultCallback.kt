// Stand-in for com.stripe.android.paymentsheet.PaymentSheetResultCallback (Stripe), a billing service
// that is not in the build.
package com.stripe.android.paymentsheet

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
