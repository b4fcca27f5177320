package com.brimetra

import android.util.Log
import com.brimetra.ads.Ads
import com.brimetra.model.GetAdsDuration
import com.brimetra.network.RestCallback

/**
 * Takes the time between two ads (ms) from get-ads-duration. On an error the defaults stay.
 */
open class AdsDurationResponseListener : RestCallback.OnResponseListener<GetAdsDuration> {
    override fun onSuccess(body: GetAdsDuration) {
        Ads.AD_DURATION = body.data.duration.toLong()
        Ads.FIXED_AD_DURATION = body.data.duration.toLong()
    }

    override fun onError(error: String) {
        Log.e("getAdsDuration", error)
    }

    override fun onUnauthorized(error: String) {
        Log.e("getAdsDuration", error)
    }
}
