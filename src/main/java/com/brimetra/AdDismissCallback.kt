package com.brimetra

import com.brimetra.ads.Ads

/**
 * After the ad that MainActivity shows, the next ad waits a whole interval again.
 */
class AdDismissCallback : Ads.OnAdDismissCallback {
    override fun onAdDismiss() {
        Ads.AD_DURATION = Ads.FIXED_AD_DURATION
    }
}
