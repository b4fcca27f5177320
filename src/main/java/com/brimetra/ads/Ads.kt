package com.brimetra.ads

import android.content.Context
import com.facebook.ads.InterstitialAd
import com.landavo.facebookadsconfiguration.helpers.koin.DIComponent

/**
 * Interstitial timing shared by the reel screens, and the two ways an ad is shown.
 */
object Ads {

    /**
     * Time between two ads in ms. AD_DURATION is the running value of the ad timer and goes back
     * to FIXED_AD_DURATION when an ad cycle ends.
     */
    var AD_DURATION: Long = 60000
    var FIXED_AD_DURATION: Long = 60000
    var IS_SHOW_AD = false

    // Owners of the reels being watched ("0" when none), and their copies from the last cycle.
    var CURRENT_USER_ID = "0"
    var PREVIOUS_USER_ID = "0"
    var PRE_CURRENT_USER_ID = "0"
    var PRE_PREVIOUS_USER_ID = "0"

    /**
     * Loads and shows interstitialAd. The callback runs when the ad is closed, or at once when
     * none could be loaded, so the caller's ad timer always goes on.
     */
    fun showInterstitialAd(context: Context, interstitialAd: InterstitialAd, callback: OnAdDismissCallback) {
        DIComponent().fbInterstitialAds.show(interstitialAd) { _, _ -> callback.onAdDismiss() }
    }

    /**
     * Shows an ad in return for a boost. isSuccess is true once the ad has been shown and closed;
     * otherwise reason says why no ad was shown.
     */
    fun showRewardAd(context: Context, diComponent: DIComponent, callback: OnRewardAdDismissCallback) {
        diComponent.fbInterstitialAds.show(InterstitialAd(context, "YOUR_PLACEMENT_ID")) { isShown, reason ->
            callback.onAdDismiss(isShown, reason)
        }
    }

    interface OnAdDismissCallback {
        fun onAdDismiss()
    }

    interface OnRewardAdDismissCallback {
        fun onAdDismiss(isSuccess: Boolean, reason: String)
    }
}
