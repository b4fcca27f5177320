/*
 * Shows the followers of the user whose id arrives in the "user_id" intent extra, loaded page by
 * page into FollowersAdapter. onCreate requests page 0, and a scroll listener asks for the next
 * page once the list cannot scroll further down and the loading layout is hidden. getFollowers
 * shows that loading layout while a request runs and hides it in every callback, so its visibility
 * keeps requests from overlapping. pageNumber is raised before each later request and lowered by
 * one again when that page comes back empty, fails or is unauthorized, so the next scroll retries
 * the same page.
 */
package com.brimetra.new_profile.followers

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.databinding.ActivityFollowersBinding
import com.brimetra.model.ResponseFollowers
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppPreference

class Followers : AppCompatActivity() {

    lateinit var binding: ActivityFollowersBinding
    lateinit var userId : String
    var pageNumber = 0
    var adapter = FollowersAdapter(this@Followers)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers)

        // A "user_id" extra is required; without it the !! throws and the activity cannot start.
        userId = intent.getStringExtra("user_id")!!
        binding.rvList.adapter = adapter

        getFollowers(0)
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the bottom is reached; the check runs only
                // when the scroll state changes, not on every scrolled pixel.
                if (!recyclerView.canScrollVertically(1)) {
                    if (binding.layoutLoading.root.isVisible != true) {
                        pageNumber++
                        getFollowers(pageNumber)
                    }
                }
            }
        })
        
        binding.ibBack.setOnClickListener {
           finish()
        }
    }

    private fun getFollowers(pageStartNumber: Int) {
        binding.layoutLoading.root.visibility = View.VISIBLE
        val params = HashMap<String, Any>()
        params["user_id"] = userId
        // Also needs stored user data; the logged-in id is sent next to the id of the profile
        // being viewed.
        params["loggedin_id"] = AppPreference(this).getUserData()!!.id
        params["page"] = pageStartNumber.toString()

        RestClient.getClient(this).create(RestInterface::class.java).getFollowers(params)
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<ResponseFollowers> {
                override fun onSuccess(body: ResponseFollowers) {
                    binding.layoutLoading.root.visibility = View.GONE
                    val isSuccess = body.status.equals("success", true)
                    if (isSuccess){
                        if (body.profiles.size != 0) {
                            // Page 0 replaces the current rows instead of appending, so reloading
                            // from the start does not duplicate followers.
                            if (pageStartNumber == 0) {
                                adapter.clear()
                                binding.rvList.layoutManager?.removeAllViews()
                            }
                            adapter.addItems(body.profiles)
                        }else{
                            // An empty later page means the end was reached; undoing the increment
                            // makes the next scroll ask for the same page again.
                            if (pageStartNumber != 0) pageNumber -= 1
                        }
                    }else{
                        // A non-success status empties the list only for the first page.
                        if (pageStartNumber == 0) adapter.clear()
                        if (pageStartNumber != 0) pageNumber -= 1
                    }
                }

                override fun onError(error: String) {
                    binding.layoutLoading.root.visibility = View.GONE
                    if (pageStartNumber != 0) pageNumber -= 1
                }

                override fun onUnauthorized(error: String) {
                    binding.layoutLoading.root.visibility = View.GONE
                    if (pageStartNumber != 0) pageNumber -= 1
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_SHORT).show()
                }
            }))
    }

    override fun onBackPressed() {
        finish()
    }
}
