/*
 * Shows the user's favorite competitions as a paged list that loads more rows on scroll, filtered
 * by the ongoing and finished checkboxes, and sends like, favorite and share actions for single
 * rows. doGetFavoriteCompetition asks a new MyPostsFragment for one page and gets the reply in
 * myPosts through a wrapper listener that drops replies from superseded loads. The paging fields
 * currentPage, isLoading and isLastPage are shared by the scroll listener, the filter clicks,
 * onResume and myPosts, and every filter click or onResume reload resets them to page 1 before
 * fetching. Row actions change the adapter's list in place at the clicked position and set
 * MyPostsFragment.isChangeLoad once the server replies.
 */
package com.brimetra.my_posts.fragments

import android.content.Intent
import android.content.pm.LabeledIntent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.my_posts.adapters.FavoriteCompetitionAdapter
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import org.json.JSONArray
import retrofit2.Call

class FavoriteCompetitionsFragment : Fragment(), MyPostsFragment.MyPostsListener, FavoriteCompetitionAdapter.OnFavoriteCompetitionItemClickListener{

    private lateinit var favoriteCompetitionAdapter: FavoriteCompetitionAdapter
    private var restInterface: RestInterface? = null
    /**
     * Set in myPosts when the loaded page is the last one or a later page comes back empty; while
     * true the scroll listener requests no more pages.
     */
    private var isLastPage = false
    /**
     * Set by the scroll listener just before it asks for the next page and cleared when myPosts
     * runs, so one scroll burst cannot request the same page twice.
     */
    private var isLoading = false
    private var totalPage = 1
    private var currentPage = 1
    /**
     * Page size sent with every request and the divisor used in myPosts to work out how many pages
     * exist.
     */
    private var recordsPerPage = 10

    // Raised on every page-1 request, so responses to earlier requests are ignored.
    private var requestGeneration = 0
    /**
     * Saved by setCompetitionShare so the reply to shareCompetition can update the right row after
     * the chooser has opened.
     */
    private var shareCompetetionID = ""
    private var shareCompetetionPosition = -1

     /**
      * Created in onViewCreated and shared by the like, favorite and share requests; each shows it
      * only if it is not already showing, and every callback dismisses it.
      */
     lateinit var loading: BrimetraLoaderDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_post_competition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // restInterface is read with !! by the row actions, so they depend on this having run
        // first.
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
        // init calls requireView, so it can only run once the view exists, which is why it runs
        // here rather than in onCreateView.
        init()
    }

    private fun init() {

        favoriteCompetitionAdapter = FavoriteCompetitionAdapter(
            requireContext(),
            childFragmentManager
        )
        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).adapter = favoriteCompetitionAdapter
        favoriteCompetitionAdapter.setOnFavoriteCommentItemClickListener(this)
        // A next page is requested only while scrolling down and when the last visible position
        // reaches the adapter's final item, which may be the loading footer. With 10 rows plus a
        // footer, itemCount is 11, so a last visible position of 10 triggers the load of page 2.
        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (dy > 0 && !isLoading && !isLastPage && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    isLoading = true
                    currentPage++
                    doGetFavoriteCompetition()
                }
            }
        })

        // doGetFavoriteCompetition reads only the ongoing and finished checkboxes, so the third
        // filter is hidden.
        requireView().findViewById<MaterialCheckBox>(R.id.mcbUnderReview).visibility = View.GONE

        // A filter change clears the shown rows and reloads from page 1; that page-1 request
        // raises requestGeneration, so a reply still pending under the old filter is dropped.
        requireView().findViewById<MaterialCheckBox>(R.id.mcbOnGoing).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currentPage = 1
                isLastPage = false
                favoriteCompetitionAdapter.clear()
                doGetFavoriteCompetition()
            }
        })

        // Same reset and reload as the ongoing filter, so both checkboxes rebuild the list from
        // page 1.
        requireView().findViewById<MaterialCheckBox>(R.id.mcbFinished).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currentPage = 1
                isLastPage = false
                favoriteCompetitionAdapter.clear()
                doGetFavoriteCompetition()
            }
        })

        // First load with the default state: page 1 and isLastPage false.
        doGetFavoriteCompetition()
    }

    fun doGetFavoriteCompetition() {
        // Only page 1 starts a new generation, so later pages carry the number of the load they
        // continue and their replies are still accepted.
        if (currentPage == 1) requestGeneration++
        val generation = requestGeneration
        val listener = object : MyPostsFragment.MyPostsListener {
            override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {
                if (generation == requestGeneration) this@FavoriteCompetitionsFragment.myPosts(body, isSuccess)
            }
        }
        // The selected statuses are sent as a JSON array string: both boxes checked gives
        // ["ongoing","finished"], and neither checked gives [].
        val jsonArray = JSONArray()
        if (requireView().findViewById<MaterialCheckBox>(R.id.mcbOnGoing).isChecked) {
            jsonArray.put("ongoing")
        }
        if (requireView().findViewById<MaterialCheckBox>(R.id.mcbFinished).isChecked) {
            jsonArray.put("finished")
        }

        // A fresh MyPostsFragment is used only to call getMyPostsData; its reply comes back
        // through the generation-checking listener, and the boolean argument is true only for page
        // 1.
        val homeFragment = MyPostsFragment()
        homeFragment.getMyPostsData(
            requireContext(),
            requireView().findViewById<RelativeLayout>(R.id.contextView),
            jsonArray.toString(),
            "favorite_competition",
            listener,
            currentPage == 1,
            recordsPerPage,
            currentPage
        )
    }

    /**
     * On page 1, any failure, missing data or empty page falls through to the empty-state block at
     * the end. A success with a null body throws on the !!.
     */
    override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {
        // Cleared before the view check, so paging is unblocked for whatever reply arrives.
        isLoading = false
        // Once the user has left, the view is gone and every view lookup below would throw.
        if (view == null) return
        if (isSuccess) {
            if (body!!.data != null) {
                if (body.data!!.data != null) {
                    // Only a non-empty page reaches the list-update branch; an empty page drops
                    // through to the handling below.
                    if (body.data!!.data!!.size != 0 && requireView().findViewById<TextView>(R.id.tvNoData) != null) {
                        requireView().findViewById<TextView>(R.id.tvNoData).visibility =
                            View.GONE
                        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).visibility =
                            View.VISIBLE
                        totalPage = body.data!!.total
                        // A later page removes the footer added after the previous page; on page 1
                        // the footer is removed only when the total is 4 or less.
                        if (currentPage != 1) {
                            favoriteCompetitionAdapter.removeLoading()
                        } else if (currentPage == 1 && body.data!!.total <= 4) {
                            favoriteCompetitionAdapter.removeLoading()
                        }
                        // Page count is the total divided by the page size, rounded up
                        var pageCount = body.data!!.total / recordsPerPage
                        val remainder = body.data!!.total % recordsPerPage
                        // Page 1 replaces the list rather than appending, so a reload does not
                        // duplicate rows. addItems replaces the list, so later pages pass the
                        // rows already shown plus the new ones.
                        if (currentPage == 1) {
                            favoriteCompetitionAdapter.clear()
                        }
                        favoriteCompetitionAdapter.addItems(ArrayList(favoriteCompetitionAdapter.list + body.data!!.data!!))
                        // Rounds the page count up: with a total of 23 and 10 per page, 23 / 10 is
                        // 2 with remainder 3, so pageCount becomes 3.
                        if (remainder > 0) {
                            pageCount++
                        }
                        totalPage = pageCount
                        // With pages left, a loading footer is added so the scroll listener can
                        // reach it; on page 3 of 3 this is skipped and isLastPage is set instead.
                        if (currentPage < pageCount) {
                            favoriteCompetitionAdapter.addLoading()
                            return
                        }
                        isLastPage = true
                        return
                    }
                }
            }
        }
        // A later page keeps the rows already shown: a failed one keeps its loading footer and is
        // asked for again on the next scroll, an empty one ends paging.
        if (currentPage != 1) {
            if (isSuccess) {
                favoriteCompetitionAdapter.removeLoading()
                isLastPage = true
            } else currentPage--
            return
        }
        // Page 1 reaches this block on a failed request, null data or an empty list, so the list
        // is hidden and the favorites empty message is shown.
        requireView().findViewById<TextView>(R.id.tvNoData)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvNoData)?.text = getString(R.string.my_fav_empty_msg)
        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition)?.visibility = View.GONE
    }

    /**
     * Sends a like or unlike and, only when the reply's status is success, changes like_status and
     * total_likes on the row at position in place, then redraws that row.
     */
    override fun setCompetitionLike(competitionData: CompetitionData, isLike: Boolean, position: Int) {
        if (!loading.isShowing) {
            loading.show()
        }
        val map = HashMap<String, Any>()
        map["competition_id"] = competitionData.id
        // The flag goes to the server as the string "1" or "0", not as a number.
        map["is_like"] = if (isLike) "1" else "0"
        val call: Call<APIResponse> = restInterface!!.doLikeorDislikeCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                // The status is compared without regard to case, so "Success" also counts.
                if (body.status.equals("success", true)) {
                    if (isLike) {
                        favoriteCompetitionAdapter.list[position].like_status = 1
                        val data = favoriteCompetitionAdapter.list[position]
                        data.total_likes = data.total_likes + 1
                    } else {
                        favoriteCompetitionAdapter.list[position].like_status = 0
                        val data = favoriteCompetitionAdapter.list[position]
                        data.total_likes = data.total_likes - 1
                    }
                    favoriteCompetitionAdapter.notifyItemChanged(position)
                    MyPostsFragment.isChangeLoad = true
                } else {
                    Snackbar.make(
                        requireView().findViewById<RelativeLayout>(R.id.contextView),
                        body.message, Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<RelativeLayout>(R.id.contextView),
                    error, Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<RelativeLayout>(R.id.contextView),
                    error, Snackbar.LENGTH_SHORT
                ).show()
                // Besides the snackbar shown by every error path, an unauthorized reply also calls
                // reLogin with the current activity.
                MainActivity().reLogin(requireActivity())
            }
        }))
    }

    /**
     * Sends a favorite or unfavorite. Since this list shows favorites, a successful unfavorite
     * removes the row, and an emptied list switches to the no-data view.
     */
    override fun setCompetitionBookmark(competitionData: CompetitionData, isBookmark: Boolean, position: Int) {
        if (!loading.isShowing) {
            loading.show()
        }
        val map = HashMap<String, Any>()
        map["competition_id"] = competitionData.id
        map["is_favorite"] = if (isBookmark) "1" else "0"
        val call: Call<APIResponse> = restInterface!!.doSetFavoriteCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body.status.equals("success", true)) {
                    if (isBookmark) {
                        favoriteCompetitionAdapter.list[position].is_favorite = 1
                        favoriteCompetitionAdapter.notifyItemChanged(position)
                    } else {
                        // Removing a row shifts the positions of all rows after it, so the whole
                        // list is redrawn rather than one item.
                        favoriteCompetitionAdapter.list.removeAt(position)
                        favoriteCompetitionAdapter.notifyDataSetChanged()
                        // When the last favorite is removed, the no-data text keeps whatever text
                        // it had before; only the visibility changes here.
                        if (favoriteCompetitionAdapter.list.size == 0) {
                            requireView().findViewById<TextView>(R.id.tvNoData).visibility =
                                View.VISIBLE
                            requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).visibility =
                                View.GONE
                        }
                    }
                    MyPostsFragment.isChangeLoad = true
                } else {
                    Snackbar.make(
                        requireView().findViewById<RelativeLayout>(R.id.contextView),
                        body.message, Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<RelativeLayout>(R.id.contextView),
                    error, Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<RelativeLayout>(R.id.contextView),
                    error, Snackbar.LENGTH_SHORT
                ).show()
                MainActivity().reLogin(requireActivity())
            }
        }))
    }

    /**
     * Opens a share chooser carrying the competition's sharing URL as plain text, then reports the
     * share to the server.
     */
    override fun setCompetitionShare(competitionData: CompetitionData, position: Int) {
        shareCompetetionPosition = position
        shareCompetetionID = competitionData.id.toString()
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, AppConstant.getSharingUrl(shareCompetetionID))
        intent.type = "text/plain"
        val pm = requireContext().packageManager
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        // The chooser wraps intent, the one carrying the sharing URL.
        val openInChooser = Intent.createChooser(intent, resources.getString(R.string.share_chooser_text))
        pm.queryIntentActivities(sendIntent, 0)
        val intentList: MutableList<LabeledIntent> = ArrayList()
        val extraIntents = intentList.toTypedArray()
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
        startActivity(openInChooser)
        // The share count is sent as soon as the chooser starts; whether the user finishes sharing
        // is not checked.
        shareCompetition()
    }

    private fun shareCompetition() {
        if (!loading.isShowing) {
            loading.show()
        }
        val map = HashMap<String, Any>()
        map["competition_id"] = shareCompetetionID
        val call: Call<APIResponse> = restInterface!!.doShareCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body.status.equals("success", true)) {
                    // Uses the position saved by setCompetitionShare, not a value passed into this
                    // callback.
                    val data = favoriteCompetitionAdapter.list[shareCompetetionPosition]
                    data.total_share = data.total_share + 1
                    favoriteCompetitionAdapter.notifyItemChanged(shareCompetetionPosition)
                } else {
                    Snackbar.make(
                        requireView().findViewById<RelativeLayout>(R.id.contextView),
                        body.message, Snackbar.LENGTH_SHORT
                    ).show()
                }
                // Unlike the like and favorite replies, this flag is set on any reply that reaches
                // onSuccess, even when the status is not success.
                MyPostsFragment.isChangeLoad = true
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<RelativeLayout>(R.id.contextView),
                    error, Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById<RelativeLayout>(R.id.contextView),
                    error, Snackbar.LENGTH_SHORT
                ).show()
                MainActivity().reLogin(requireActivity())
            }
        }))
    }

    override fun onResume() {
        super.onResume()
        // The global flag triggers one reload from page 1 and is cleared first, so later resumes
        // do not reload again until it is set elsewhere.
        if (AppConstant.IS_NOTIFICATION_SETTING_VALUE) {
            AppConstant.IS_NOTIFICATION_SETTING_VALUE = false
            currentPage = 1
            isLastPage = false
            favoriteCompetitionAdapter.clear()
            doGetFavoriteCompetition()
        }
    }

}
