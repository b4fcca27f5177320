// Stand-in for com.stripe.android.paymentsheet.PaymentSheet (Stripe's payment screen), a billing
// service that is not in the build. It has only the members StripeCheckout uses. No payment is
// taken: presenting the sheet answers PaymentSheet.nextResult, which is Canceled (unpaid) unless a
// test's own call sets it, and is reset to Canceled once answered.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity

class PaymentSheet(
    activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback
) {

    /**
     * Answers on the main thread after the call returns, as the sheet's result would arrive.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration) {
        val result = nextResult
        nextResult = PaymentSheetResult.Canceled
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration?,
        val googlePay: GooglePayConfiguration?,
        val allowsDelayedPaymentMethods: Boolean
    )

    class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String
    )

    class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String
    ) {
        enum class Environment {
            Production
        }
    }

    companion object {
        /**
         * The result the next presented sheet gives. Only tests set it.
         */
        @JvmStatic
        var nextResult: PaymentSheetResult = PaymentSheetResult.Canceled
    }
}
