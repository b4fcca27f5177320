package com.brimetra

import android.util.Log
import com.brimetra.model.GetOnGoingCompetitions
import com.brimetra.network.RestCallback
import com.brimetra.reels.MainReelsFragment

/**
 * Keeps the competitions running now, from get-ongoing-competitions, for the reels screen's
 * banner. A null list counts as none.
 */
open class OnGoingCompetitionListener : RestCallback.OnResponseListener<GetOnGoingCompetitions> {
    override fun onSuccess(body: GetOnGoingCompetitions) {
        if (body.status.equals("success", true)) {
            MainReelsFragment.onGoingCompList = body.data ?: emptyList()
        }
    }

    override fun onError(error: String) {
        Log.e("getOnGoingCompetition", error)
    }

    override fun onUnauthorized(error: String) {
        Log.e("getOnGoingCompetition", error)
    }
}
