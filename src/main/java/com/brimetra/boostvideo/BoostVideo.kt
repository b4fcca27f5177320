/*
 * Runs the boost flow for a submitted video answer from an Activity. A dialog asks the server for
 * boost options for the answer and the device's network country, shows them in a horizontal list
 * that snaps to one item, and routes the user's pick. The cancel item and ad-based items end in
 * callBoostVideo, which reports the outcome to the server; paid items hand off to StripeCheckout
 * with both models as JSON. A boost reported as successful opens a success dialog whose OK button
 * calls the optional OnCallBack; other helpers show an error, a live countdown for an already
 * boosted video, and a moderation notice.
 */
package com.brimetra.boostvideo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.telephony.TelephonyManager
import android.text.Html
import android.util.Log
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.facebook.ads.InterstitialAd
import com.google.gson.Gson
import com.landavo.facebookadsconfiguration.helpers.koin.DIComponent
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.ads.Ads
import com.brimetra.model.boost.BoostListItemModel
import com.brimetra.model.boost.ResponseBoostList
import com.brimetra.model.boost.ResponseBoostVideoApi
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.fragments.OwnProfileFragment
import com.brimetra.offlinemodels.SubmitBoostVideoModel
import com.brimetra.stripe.StripeCheckout
import com.brimetra.utils.AppConstant
import com.brimetra.utils.TextViewClickMovement
import com.brimetra.widgets.CenterZoomLinearLayoutManager

import java.util.concurrent.TimeUnit

/**
 * The context must be an Activity because every dialog and every startActivity call here uses it.
 * When onCallBack is null, a successful boost is not reported to the caller. When resultLauncher
 * is null, checkout is started with no path for a result back.
 */
class BoostVideo(
    val context: Activity,
    val onCallBack: OnCallBack? = null,
    val resultLauncher: ActivityResultLauncher<Intent>? = null
) {
    /**
     * Reassigned each time showBoostDialog runs.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Shared between callBoostVideo and its response handlers. It is shown only for an ad boost
     * reported as successful, and every response path dismisses it.
     */
    var loading: BrimetraLoaderDialog = BrimetraLoaderDialog(context)
    /**
     * Built on first access, which happens when a reward ad is requested; it is passed to
     * Ads.showRewardAd.
     */
    protected val diComponent: DIComponent by lazy { DIComponent() }
    /**
     * Builds and shows the dialog at once, then fills it when the enqueued list request answers.
     * The layoutLoading layer covers the list until a callback hides it.
     */
    fun showBoostDialog(submitBoostVideoModel: SubmitBoostVideoModel) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither back nor an outside touch closes this dialog. Only an item choice or a failed
        // list request dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_boost)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        interstitialAd = InterstitialAd(context, "YOUR_PLACEMENT_ID")

        val adapter =
            AdapterBoostItem(context, object : AdapterBoostItem.OnItemClickListener {
                override fun onItemClick(boostListItemModel: BoostListItemModel) {

                    // An id of 0 marks the cancel item. It is reported with flag 0, so
                    // callBoostVideo shows no loader and no success dialog for it.
                    if (boostListItemModel.id == 0) {
                        dialog.dismiss()
                        callBoostVideo(submitBoostVideoModel, boostListItemModel, 0, "cancel")
                    } else {
                        // Ad items need a rewarded ad first. The dialog stays open while the ad
                        // plays and closes only when the ad callback fires, whatever the outcome.
                        if (boostListItemModel.is_ads == 1) {
                            Ads.showRewardAd(
                                context,
                                diComponent,
                                object : Ads.OnRewardAdDismissCallback {
                                    override fun onAdDismiss(isSuccess: Boolean, reason: String) {
                                        dialog.dismiss()
                                        if (isSuccess) {
                                            Log.d(
                                                "boostdata",
                                                ": ${submitBoostVideoModel.answer_id} " +
                                                        "${submitBoostVideoModel.competition_id} "
                                            )
                                            callBoostVideo(
                                                submitBoostVideoModel,
                                                boostListItemModel,
                                                1,
                                                "boost by ads"
                                            )
                                        } else {
                                            // On ad failure the user sees the reason, and the
                                            // attempt is still reported with flag 0. A flag of 0
                                            // skips the loader and the success dialog, but a
                                            // non-success server status would still open a second
                                            // error dialog.
                                            showErrorDialog(
                                                context.getString(R.string.ads_not_available) +
                                                        " Reason $reason"
                                            )

                                            callBoostVideo(
                                                submitBoostVideoModel,
                                                boostListItemModel,
                                                0,
                                                "boost by ads"
                                            )
                                        }
                                    }

                                })
                        } else {
                            // Paid items carry both models to checkout as JSON strings under these
                            // two extra keys.
                            dialog.dismiss()
                            val intent = Intent(context, StripeCheckout::class.java)
                            intent.putExtra("boostlist_item_model", Gson().toJson(boostListItemModel))
                            intent.putExtra(
                                "submit_boost_video_model",
                                Gson().toJson(submitBoostVideoModel)
                            )
                            // With a launcher, the caller's registered result callback receives
                            // the checkout result. Without one, the activity is started plainly
                            // and nothing comes back here.
                            if (resultLauncher != null) {
                                resultLauncher.launch(intent);
                            } else {
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            })
        // PagerSnapHelper settles the horizontal list on a single item after each fling.
        val snapHelper: SnapHelper = PagerSnapHelper()

        dialog.findViewById<RecyclerView>(R.id.rvList).layoutManager =
            CenterZoomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(dialog.findViewById<RecyclerView>(R.id.rvList))
        dialog.findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        // The request body holds the network country code from TelephonyManager, a fixed platform
        // value and the answer being boosted.
        val hashMap = HashMap<String, Any>()
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val iso = telephonyManager.getNetworkCountryIso()
        hashMap["country"] = iso
        hashMap["platform"] = "android"
        hashMap["answer_id"] = submitBoostVideoModel.answer_id

        RestClient.getClient(context).create(RestInterface::class.java)
            .getBoostList(hashMap)
            .enqueue(RestCallback(context, object :
                RestCallback.OnResponseListener<ResponseBoostList> {
                override fun onSuccess(body: ResponseBoostList) {
                    dialog.findViewById<RelativeLayout>(R.id.layoutLoading).visibility =
                        View.GONE

                    // After loading, the list scrolls to the middle item, (size - 1) / 2. With 5
                    // items that is index 2, the third item; with 4 items it is index 1. An empty
                    // list only shows a toast, and the dialog stays open with the loading layer
                    // hidden.
                    if (body.data.boost_items.size > 0) {
                        adapter.addItems(body.data.boost_items)
                        dialog.findViewById<TextView>(R.id.tvTitle).text =
                            body.data.boost_dialog_title
                        dialog.findViewById<RecyclerView>(R.id.rvList)
                            .scrollToPosition((body.data.boost_items.size - 1) / 2)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.please_try_again_later),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // onError and onUnauthorized are handled the same way: hide the loading layer,
                // close the dialog and show a toast.
                override fun onError(error: String) {
                    dialog.findViewById<RelativeLayout>(R.id.layoutLoading).visibility =
                        View.GONE
                    dialog.dismiss()
                    Toast.makeText(
                        context,
                        context.getString(R.string.please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    dialog.findViewById<RelativeLayout>(R.id.layoutLoading).visibility =
                        View.GONE
                    dialog.dismiss()
                    Toast.makeText(
                        context,
                        context.getString(R.string.please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }))

        //for policy
        val agreeText =
            "<font color=#ffffff>${context.getString(R.string.by_taping_on_payment_option)} </font>" +
                    " <font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms of Services</a></font>" +
                    " <font color=#ffffff>and </font>" +
                    "<font color=#007fff><a href=\"https://Google.privacypolicy.com\">Privacy Policy.</a></font>"

        // The terms text is HTML with two anchors. Html.fromHtml in compact mode turns them into
        // link spans that the movement method below can report.
        dialog.findViewById<TextView>(R.id.tvTerms).text =
            Html.fromHtml(agreeText, Html.FROM_HTML_MODE_COMPACT)


        // Links are routed by their exact anchor text, including the trailing period of "Privacy
        // Policy.". If the anchor wording in agreeText changes, the matching here must change too.
        // Both links open WebViewActivity with id "1"; the agreefor extra tells it which document
        // to show.
        dialog.findViewById<TextView>(R.id.tvTerms).movementMethod =
            TextViewClickMovement(object : TextViewClickMovement.OnTextViewClickMovementListener {
                override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
                    if (linkText != null) {
                        if (linkText == "Terms of Services") {
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("title", linkText)
                            intent.putExtra("id", "1")
                            intent.putExtra(
                                "agreefor",
                                "termsOfServices"
                            )
                            context.startActivity(intent)
                        } else if (linkText != null && linkText == "Privacy Policy.") {
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("title", linkText)
                            intent.putExtra("id", "1")
                            intent.putExtra(
                                "agreefor",
                                "privacyPolicy"
                            )
                            context.startActivity(intent)
                        }
                    }
                }

                // Long clicks on the terms text are ignored.
                override fun onLongClick(text: String?) {
                }
            }, context)

        // The list request was already enqueued above. Its callbacks run after this call and
        // update the views of the dialog being shown.
        dialog.show()
    }


    /**
     * The flag is 1 for a boost earned by an ad and 0 for cancel or ad failure. Only 1 shows the
     * loader and, when the server reports success, the success dialog. If
     * AppConstant.getCurrentUTC() or the item id is null, the !! operators throw before any
     * request is sent.
     */
    fun callBoostVideo(
        submitBoostVideoModel: SubmitBoostVideoModel,
        boostListItemModel: BoostListItemModel,
        isSuccess: Int,
        description: String
    ) {
        if (isSuccess == 1) {
            loading.show()
        }
        val dateUTC = AppConstant.getCurrentUTC()!!
        val hashMap = java.util.HashMap<String, Any>()
        hashMap["boost_type_id"] = boostListItemModel.id!!
        hashMap["answer_id"] = submitBoostVideoModel.answer_id
        hashMap["competition_id"] = submitBoostVideoModel.competition_id
        // The start time is the device's current UTC time at the moment of reporting, not the
        // moment the item was chosen.
        hashMap["boosted_start_time_utc"] = dateUTC
        hashMap["is_success"] = isSuccess
        hashMap["description"] = description

        RestClient.getClient(context).create(RestInterface::class.java)
            .boostVideo(hashMap)
            .enqueue(
                RestCallback(
                    context,
                    object : RestCallback.OnResponseListener<ResponseBoostVideoApi> {
                        override fun onSuccess(body: ResponseBoostVideoApi) {
                            loading.dismiss()
                            // The status is compared ignoring case. Any other status shows the
                            // server message, whatever the flag was. For a successful flag-1
                            // boost, boosted_end_datetime must be present, or the !! throws.
                            if (body.status.equals("success", true)) {
                                if (isSuccess == 1) {
                                    showDialogBoostSuccess(
                                        isSuccess,
                                        body.data.boosted_end_datetime!!
                                    )
                                }
                            } else {
                                showErrorDialog(body.message)
                            }
                        }

                        // A network failure or an unauthorized response shows only a toast. The
                        // request is not retried and onCallBack is not called.
                        override fun onError(error: String) {
                            loading.dismiss()
                            Toast.makeText(
                                context,
                                context.getString(R.string.please_try_again_later),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onUnauthorized(error: String) {
                            loading.dismiss()
                            Toast.makeText(
                                context,
                                context.getString(R.string.please_try_again_later),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }))
    }

    /**
     * Back does not close this dialog; only OK does. It is used for ad failures and for server
     * rejections.
     */
    fun showErrorDialog(message: String) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_error_message)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tvMessage).text = message
        dialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * OK closes the dialog and then passes the flag and the server end time to onCallBack. The
     * dismiss listener runs on every way the dialog closes and sets OwnProfileFragment.isSwipe's
     * value to true.
     */
    fun showDialogBoostSuccess(
        isSuccess: Int,
        boostedEndDateTime: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_boost_successfully)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
            onCallBack?.onBoostCallback(isSuccess, boostedEndDateTime)
        }
        dialog.setOnDismissListener {
            OwnProfileFragment.isSwipe.value = true
        }
        dialog.show()
    }

    /**
     * On the path shown, isSuccess is always 1, and boostEndDate is the server's
     * boosted_end_datetime string.
     */
    interface OnCallBack {
        fun onBoostCallback(isSuccess: Int, boostEndDate: String)
    }

    /**
     * The countdown lasts from now until the parsed end time, in milliseconds, and ticks every
     * 1000 ms. The timer starts only after show(), because onTick looks up tvCounter inside the
     * dialog's content view.
     */
    fun showBoostedDialog(endtime: String) {
        val currentTimeMiles = AppConstant.getCurrentUTCMilis()
        val endTimeMiles = AppConstant.getUTCMilisFromDate(endtime)

        val dialog = Dialog(context)
        val countDownTimer = object : CountDownTimer(endTimeMiles - currentTimeMiles, 1000) {
            override fun onTick(l: Long) {
                // The remaining time is split into hours, minutes and seconds by taking off each
                // whole unit in turn. For example, l = 3,725,000 ms gives 1 hour, leaving 125,000
                // ms, which gives 2 minutes, leaving 5,000 ms, which gives 5 seconds. The text
                // reads "01:02:05 Remaining". Hours do not wrap at 24, so 100 hours prints as
                // "100".
                val hours: Long = TimeUnit.MILLISECONDS.toHours(l)
                val minuteMiles = l - TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(minuteMiles)
                val minuteMiles2 = minuteMiles - TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(minuteMiles2)

                var hourText = hours.toString()
                var minuteText = minutes.toString()
                var secondText = seconds.toString()
                // Each value of 9 or less gets a leading zero, so every field shows at least two
                // digits.
                if (hours <= 9) {
                    hourText = "0$hourText"
                }
                if (minutes <= 9) {
                    minuteText = "0$minuteText"
                }
                if (seconds <= 9) {
                    secondText = "0$seconds"
                }
                dialog.findViewById<TextView>(R.id.tvCounter).text =
                    "$hourText:$minuteText:$secondText Remaining"
            }

            // When the countdown ends, the dialog closes itself; its dismiss listener then cancels
            // the timer, which has already finished.
            override fun onFinish() {
                dialog.dismiss()
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_boosted_video)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }
        // The timer is cancelled on every dismissal, whether from OK or from onFinish, so that no
        // tick updates a closed dialog.
        dialog.setOnDismissListener {
            countDownTimer.cancel()
        }
        dialog.show()
        countDownTimer.start()

    }


    /**
     * Shows a fixed notice that back cannot close; only OK closes it.
     */
    fun showModeratedDialog() {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_moderated)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
