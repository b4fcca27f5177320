/*
 * Lists profiles from the paged getLikes endpoint for the user id passed in the "user_id" extra.
 * Page 0 loads in onCreate. Reaching the bottom of the list loads the next page unless a request
 * is still running, which the visible loading overlay marks. Page 0 replaces the adapter's
 * contents and later pages append to it. An empty page, a failure status, an error or an
 * unauthorized reply on a later page steps pageNumber back, so the next scroll asks for that page
 * again.
 */
package com.brimetra.new_profile.likes

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.databinding.ActivityLikesBinding
import com.brimetra.model.ResponseLikes
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface

class Likes : AppCompatActivity() {

    lateinit var binding: ActivityLikesBinding
    lateinit var userId: String

    var pageNumber = 0
    /**
     * The adapter is built with this activity at field initialization, before onCreate runs.
     */
    var adapter = LikesAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_likes)

        // The "user_id" extra is required; if it is missing, the !! fails here.
        userId = intent.getStringExtra("user_id")!!

        binding.rvList.adapter = adapter

        getLikes(0)

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false at the bottom of the list. The overlay check
                // stops a second request while one is still in flight.
                if (!recyclerView.canScrollVertically(1)) {
                    if (binding.layoutLoading.root.visibility != View.VISIBLE) {
                        // pageNumber moves ahead before the request, and the callbacks step it
                        // back when the page brings nothing.
                        pageNumber++
                        getLikes(pageNumber)
                    }
                }
            }
        })

        binding.ibBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Back closes the activity, just like the on-screen back button.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun getLikes(pageStartNumber: Int) {

        // The overlay also serves as the in-flight flag that the scroll listener reads.
        binding.layoutLoading.root.visibility = View.VISIBLE

        val params = HashMap<String, Any>()
        params["user_id"] = userId
        // The page number is sent as a string.
        params["page"] = pageStartNumber.toString()

        val retrofitApi = RestClient.getClient(this).create(RestInterface::class.java)

        retrofitApi.getLikes(params).enqueue(
            RestCallback(this, object : RestCallback.OnResponseListener<ResponseLikes> {
                override fun onSuccess(body: ResponseLikes) {

                    binding.layoutLoading.root.visibility = View.GONE

                    if (body.status.equals("success", true)) {

                        if (body.profiles.size != 0) {

                            // Page 0 replaces the list: the adapter is cleared and the layout
                            // manager's views are removed before the new items are added.
                            if (pageStartNumber == 0) {
                                adapter.clear()
                                binding.rvList.layoutManager?.removeAllViews()
                            }

                            adapter.addItems(body.profiles)
                        } else {
                            // An empty later page undoes the increment. For example, pageNumber 3
                            // goes back to 2, so the next scroll asks for page 3 again.
                            if (pageStartNumber != 0)
                                pageNumber--
                        }
                    } else {
                        // A non-success status clears the list only for the first page.
                        if (pageStartNumber == 0)
                            adapter.clear()

                        if (pageStartNumber != 0)
                            pageNumber--
                    }
                }

                override fun onError(error: String) {
                    binding.layoutLoading.root.visibility = View.GONE
                    // An error on a later page steps the page back the same way; page 0 keeps its
                    // number.
                    if (pageStartNumber != 0)
                        pageNumber--
                }

                override fun onUnauthorized(error: String) {
                    binding.layoutLoading.root.visibility = View.GONE
                    // Same rollback as onError, plus a Snackbar with the message.
                    if (pageStartNumber != 0)
                        pageNumber--
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_SHORT).show()
                }
            }))

    }
}
