package com.brimetra.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Loads an Audience Network interstitial and shows it as soon as it has loaded.
 */
class FbInterstitialAds {

    /**
     * onDone gets true once the ad has been shown and closed, or false and the network's reason
     * when no ad could be loaded.
     */
    fun show(interstitialAd: InterstitialAd, onDone: (isShown: Boolean, reason: String) -> Unit) {
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                override fun onAdLoaded(ad: Ad) {
                    interstitialAd.show()
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    onDone(true, "")
                }

                override fun onError(ad: Ad, adError: AdError) {
                    onDone(false, adError.errorMessage)
                }

                override fun onInterstitialDisplayed(ad: Ad) {
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }
            }).build()
        )
    }
}
