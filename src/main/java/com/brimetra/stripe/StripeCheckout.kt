/*
 * Runs a paid boost checkout. It reads a boost offer and a pending boost submission from JSON
 * intent extras, asks the backend to create a Stripe customer, and presents a PaymentSheet for the
 * returned payment intent. It then reports the sheet's outcome to the boost endpoint. Control
 * flows onCreate, createCustomer, presentPaymentSheet, onPaymentSheetResult, callBoostVideo, and
 * ends in a dialog or finish(). customerConfig is the shared state: it must be assigned, from the
 * response or the restored bundle, before presentPaymentSheet or callBoostVideo reads it. On a
 * successful boost the caller receives RESULT_OK with the boost end time.
 */
package com.brimetra.stripe

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.boost.BoostListItemModel
import com.brimetra.model.boost.ResponseBoostVideoApi
import com.brimetra.model.stripe.ResponseCreateStripeCustomer
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.offlinemodels.SubmitBoostVideoModel
import com.brimetra.utils.AppConstant
import java.util.HashMap

class StripeCheckout : AppCompatActivity() {
    /**
     * Loader shown during network calls; each response path dismisses it before finishing or
     * showing a dialog.
     */
    lateinit var loading: BrimetraLoaderDialog
    lateinit var paymentSheet: PaymentSheet
    /**
     * Holds the Stripe customer id and ephemeral key secret; it is written by createCustomer's
     * success path or restored in onCreate, and persisted in onSaveInstanceState.
     */
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    lateinit var boostListItemModel: BoostListItemModel
    lateinit var submitBoostVideoModel: SubmitBoostVideoModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        loading = BrimetraLoaderDialog(this);
        // Both models come from JSON strings in the launching intent, and every later method
        // dereferences them, so both extras must be supplied.
        boostListItemModel = Gson().fromJson(
            intent.getStringExtra("boostlist_item_model")
        , BoostListItemModel::class.java);
        submitBoostVideoModel = Gson().fromJson(
            intent.getStringExtra("submit_boost_video_model")
            , SubmitBoostVideoModel::class.java);

        // The sheet is built during onCreate because PaymentSheet registers an activity-result
        // callback, which the library requires before the activity starts; results are routed to
        // onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        val savedCustomerId = savedInstanceState?.getString("customer_id")
        val savedKeySecret = savedInstanceState?.getString("ephemeral_key_secret")
        // The saved values are used only when both keys survived recreation; in that branch no
        // customer request is made.
        if (savedCustomerId != null && savedKeySecret != null) {
            customerConfig = PaymentSheet.CustomerConfiguration(
                id = savedCustomerId,
                ephemeralKeySecret = savedKeySecret,
            )
        } else {
            createCustomer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle can be saved before the customer response arrives, so an unassigned lateinit
        // must not be read here.
        if (::customerConfig.isInitialized) {
            outState.putString("customer_id", customerConfig.id)
            outState.putString("ephemeral_key_secret", customerConfig.ephemeralKeySecret)
        }
    }

    fun createCustomer() {
        loading.show()
        // The request body carries amount, currency and a joined description; the !! calls throw
        // if the offer lacks amount or currency.
        val map  = HashMap<String, Any>();
        map.put("amount",boostListItemModel.amount!!);
        map.put("currency",boostListItemModel.currency!!);
        // For example, id 5, tag "hot", desc "Top", duration "24h", symbol "$" and label "9.99"
        // give "5_android_hot_Top_24h_at $9.99". callBoostVideo sends the same format as
        // stripe_description.
        map.put("description",
            "${boostListItemModel.id}_android_${boostListItemModel.popularity_tag}_" +
                    "${boostListItemModel.frontend_desc}_${boostListItemModel.boost_duration_frontend
                    }_at ${boostListItemModel.currency_symbol}${boostListItemModel.amount_label_frontend}"
        );
        RestClient.getClient(this).create(RestInterface::class.java).createStripeCustomer(map)
            .enqueue(RestCallback(this,object : RestCallback.OnResponseListener<ResponseCreateStripeCustomer> {
                override fun onSuccess(body: ResponseCreateStripeCustomer) {
                    loading.dismiss()
                    // This check is case-sensitive, unlike the one in callBoostVideo; any status
                    // other than exactly "success" closes the screen.
                    if(!body.status.equals("success")) {
                        Toast.makeText(this@StripeCheckout, getString(R.string.please_try_again_later),
                            Toast.LENGTH_SHORT).show()
                        finish()
                        return
                    }

                    // customerConfig is assigned here, or restored in onCreate after recreation. callBoostVideo reads its id, which
                    // holds because a sheet result can only arrive after presentPaymentSheet
                    // below.
                    customerConfig = PaymentSheet.CustomerConfiguration(
                        id = body.data.customer!!,
                        ephemeralKeySecret = body.data.ephemeralKey!!,
                    )

                    // The publishable key from the response must be registered before the sheet is
                    // presented.
                    PaymentConfiguration.init(
                        this@StripeCheckout,
                        body.data.publishableKey!!
                    )
                    presentPaymentSheet(
                        body.data.paymentIntent!!
                    )

                }

                // Network failure and unauthorized responses are handled the same way: the loader
                // is dismissed, the activity finishes, and a generic toast is shown.
                override fun onError(error: String) {
                    loading.dismiss()
                    finish()
                    Toast.makeText(this@StripeCheckout, getString(R.string.please_try_again_later), Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    finish()
                    Toast.makeText(this@StripeCheckout, getString(R.string.please_try_again_later), Toast.LENGTH_SHORT)
                        .show()
                }
            }))
    }
    /**
     * piSecret is the payment intent client secret returned by createCustomer.
     */
    fun presentPaymentSheet(piSecret:String) {
        // Delayed payment methods are off, and Google Pay runs in the production environment. The
        // country code is uppercased, so an offer country of "us" becomes "US".
        val configuration = PaymentSheet.Configuration(
            merchantDisplayName = "Brimetra",
            customer = customerConfig,
            // Set `allowsDelayedPaymentMethods` to true if your business can handle payment methods
            // that complete payment after a delay, like SEPA Debit and Sofort.
            allowsDelayedPaymentMethods = false,
            googlePay = PaymentSheet.GooglePayConfiguration(
                environment = PaymentSheet.GooglePayConfiguration.Environment.Production,
                countryCode = "${boostListItemModel.country!!.uppercase()}"
            ),

        )


        // Present Payment Sheet
        paymentSheet.presentWithPaymentIntent(piSecret, configuration)
    }

    /**
     * Each outcome is reported with is_success 0 or 1. After a cancel, finish() is requested at
     * once without waiting for the report. After a failure, the screen stays until the report's
     * callback finishes it or shows a dialog. A completed payment waits for the report before the
     * success dialog.
     */
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        if (paymentSheetResult is PaymentSheetResult.Canceled) {
            callBoostVideo(0,"boost by pay (canceled)");
            finish();
        } else if (paymentSheetResult is PaymentSheetResult.Failed) {
            Log.e("faileddd",paymentSheetResult.error.toString())
            Toast.makeText(this, getString(R.string.please_try_again_later), Toast.LENGTH_SHORT)
                .show()
            callBoostVideo(0,"boost by pay (failed)");
        } else if (paymentSheetResult is PaymentSheetResult.Completed) {
            callBoostVideo(1,"boost by pay");
        }
    }

    /**
     * Only a successful payment shows the loader, so canceled and failed reports are sent without
     * blocking the UI.
     */
    fun callBoostVideo(isSuccess:Int,description:String) {
        if(isSuccess==1) {
            loading.show()
        }

        // The boost start time is taken on the device at report time; the !! throws if the helper
        // returns null.
        val currentDateUTCTime =  AppConstant.getCurrentUTC()!!
        val map = HashMap<String,Any>()
        map.put("boost_type_id", boostListItemModel.id!!);
        map.put("answer_id", submitBoostVideoModel.answer_id)
        map.put("competition_id", submitBoostVideoModel.competition_id)
        map.put("boosted_start_time_utc", currentDateUTCTime)
        map.put("is_success", isSuccess)
        map.put("customer_id", customerConfig.id)
        map.put("description", description)
        map.put("stripe_description", "${boostListItemModel.id}_android_${boostListItemModel.popularity_tag}_" +
                "${boostListItemModel.frontend_desc}_${boostListItemModel.boost_duration_frontend
                }_at ${boostListItemModel.currency_symbol}${boostListItemModel.amount_label_frontend}")

        RestClient.getClient(this).create(RestInterface::class.java)
            .boostVideo(map)
            .enqueue(
                RestCallback(this,
                    object : RestCallback.OnResponseListener<ResponseBoostVideoApi> {
                        override fun onSuccess(body: ResponseBoostVideoApi) {

                            loading.dismiss()
                            // On a success status, a paid boost opens the success dialog with the
                            // server's end time, and any other report just closes the screen. On a
                            // non-success status, the server message is shown whatever isSuccess
                            // was.
                            if (body.status.equals("success", true)) {
                                if(isSuccess==1) {
                                    showDialogBoostSuccess(isSuccess,body.data.boosted_end_datetime!!)
                                } else {
                                    finish()
                                }


                            } else {
                                showErrorDialog(body.message)
                            }
                        }

                        // As in createCustomer, both error callbacks toast and finish without
                        // showing a dialog.
                        override fun onError(error: String) {
                            loading.dismiss()
                            Toast.makeText(
                                this@StripeCheckout,
                                getString(R.string.please_try_again_later),
                                Toast.LENGTH_SHORT
                            ).show()
                            finish();
                        }

                        override fun onUnauthorized(error: String) {
                            loading.dismiss()
                            Toast.makeText(
                                this@StripeCheckout,
                                getString(R.string.please_try_again_later),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            finish()
                        }
                    })
            )


    }
    /**
     * The dialog cannot be dismissed by back or outside taps, so the OK button is the only exit,
     * and it also finishes the activity. The transparent window background lets the layout's own
     * shape show.
     */
    fun showErrorDialog(message: String) {
        val dialog =  Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_error_message)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message

        dialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Uses the same non-cancelable dialog setup as showErrorDialog, but its OK button returns a
     * result to the caller before finishing.
     */
    fun showDialogBoostSuccess(isSuccess: Int, boostedEndDateTime:String) {
        val dialog =  Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_boost_successfully)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        dialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
            val data = Intent()
            // The caller reads the end time from the "boosted_end_datetime" extra of the RESULT_OK
            // intent.
            data.putExtra("boosted_end_datetime",boostedEndDateTime);

            setResult(Activity.RESULT_OK,data);
            finish();
        }
        dialog.show()
    }
}
