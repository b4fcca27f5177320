/*
 * Sends a follow or unfollow request from the stored user to the user with the given follow id,
 * showing the progress bar while the call runs. On a success status it hands the server message
 * back through the Listener, along with the same button and list position the caller passed in, so
 * the caller can update the matching row.
 */
package com.brimetra.new_profile

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brimetra.model.FollowUnfollowResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppPreference
import java.util.HashMap

class FollowUnfollowUser {
    /**
     * Called only when the server reports success; tvBtn and position are the values given to
     * followUnFollow, passed back unchanged.
     */
    interface Listener {
        fun onFollowUnfollow(
            message: String,
            tvBtn: TextView?,
            position: Int
        )
    }

    fun followUnFollow(
        context: Context,
        followid: Int,
        listener: Listener,
        tvBtn: TextView,
        pbFollow: ProgressBar,
        position: Int
    ) {
        pbFollow.visibility = View.VISIBLE
        val restInterface = RestClient.getClient(context)!!.create(RestInterface::class.java)
        val requestParams = HashMap<String, Any>()
        // With no stored user data the request sends the string "0" as user_id; otherwise it sends
        // the stored user's id.
        requestParams["user_id"] =
            if (AppPreference(context).getUserData() == null) "0" else AppPreference(
                context
            ).getUserData()!!.id
        requestParams["follow_id"] = followid
        // The call is asynchronous, and every callback hides the progress bar; errors and
        // unauthorized replies never reach the listener.
        restInterface!!.getFollowUnFollowUser(requestParams).enqueue(
            RestCallback(
                context,
                object : RestCallback.OnResponseListener<FollowUnfollowResponse> {
                    override fun onSuccess(body: FollowUnfollowResponse) {
                        pbFollow.visibility = View.GONE
                        // The check ignores case, so "SUCCESS" counts; any other status hides the
                        // bar without notifying the listener.
                        if (body.status.equals("success", true)) {
                            listener.onFollowUnfollow(body.message, tvBtn, position)
                        }
                    }

                    override fun onError(error: String) {
                        pbFollow.visibility = View.GONE
                    }

                    override fun onUnauthorized(error: String) {
                        pbFollow.visibility = View.GONE
                    }
                })
        )
    }
}
