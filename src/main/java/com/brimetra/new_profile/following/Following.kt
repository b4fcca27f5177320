/*
 * Shows the users that a given user follows, loading them page by page from the server into a
 * FollowingAdapter. The target user id comes from the launching intent under user_id and must be
 * present. Page 0 loads in onCreate, and reaching the bottom of the list asks for the next page.
 * The visibility of the loading layout works as an in-flight flag, so a new page is not requested
 * while one is pending. pageNumber is advanced before each request and moved back when a later
 * page fails or comes back empty, so the next scroll retries the same page.
 */
package com.brimetra.new_profile.following

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.databinding.ActivityFollowingBinding
import com.brimetra.model.ResponseFollowing
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppPreference

class Following : AppCompatActivity() {

    lateinit var binding: ActivityFollowingBinding
    var pageNumber = 0
    lateinit var userId : String

    /**
     * This is built when the activity is constructed, with the activity as its context, before
     * onCreate runs.
     */
    var adapter: FollowingAdapter = FollowingAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_following)
        userId = intent.getStringExtra("user_id")!!
        binding.rvList.adapter = adapter
        getFollowing(0)

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list can move no further down, so this
                // runs when scrolling stops at the end.
                if (!recyclerView.canScrollVertically(1)) {
                    if (binding.layoutLoading.root.visibility !=View.VISIBLE) {
                        pageNumber += 1
                        getFollowing(pageNumber)
                    }
                }
            }
        })

        binding.ibBack.setOnClickListener {
            finish()
        }
    }

    private fun getFollowing(pageStartNumber: Int) {
        binding.layoutLoading.root.visibility = View.VISIBLE
        val map = HashMap<String, Any>()
        map["user_id"] = userId
        // The signed-in user's id from preferences goes with the viewed user_id, and the page
        // number is sent as text.
        map["loggedin_id"] = AppPreference(this).getUserData()?.id!!
        map["page"] = pageStartNumber.toString()
        RestClient.getClient(this).create(RestInterface::class.java)
            .getFollowing(map)
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<ResponseFollowing> {
                override fun onSuccess(body: ResponseFollowing) {
                    binding.layoutLoading.root.visibility = View.GONE
                    if (body.status.equals("success", true)) {
                        if (body.profiles.size != 0) {
                            // A fresh first page replaces every row and drops the views the layout
                            // manager holds.
                            if (pageStartNumber == 0) {
                                adapter.clear()
                                binding.rvList.layoutManager?.removeAllViews()
                            }
                            adapter.addItems(body.profiles)
                        } else {
                            // For example, moving from page 2 to page 3 and getting no profiles
                            // sets pageNumber back to 2, so the next bottom scroll asks for page 3
                            // again.
                            if (pageStartNumber != 0) {
                                pageNumber -= 1
                            }
                        }
                    } else {
                        // A non-success status on page 0 clears every row; a later page keeps
                        // the rows already loaded.
                        if (pageStartNumber == 0) {
                            adapter.clear()
                        } else {
                            pageNumber -= 1
                        }
                    }
                }

                override fun onError(error: String) {
                    binding.layoutLoading.root.visibility = View.GONE
                    if (pageStartNumber != 0) {
                        pageNumber -= 1
                    }
                }

                override fun onUnauthorized(error: String) {
                    binding.layoutLoading.root.visibility = View.GONE
                    if (pageStartNumber != 0) {
                        pageNumber -= 1
                    }
                    // Only the unauthorized case shows its error text to the user.
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_SHORT).show()
                }

            }))
    }

    override fun onBackPressed() {
        finish()
    }
}
