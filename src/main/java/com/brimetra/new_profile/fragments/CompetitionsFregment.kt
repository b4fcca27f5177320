/*
 * Shows the user's own competitions, or another user's, as a paged list filtered by three status
 * checkboxes. init() wires up the list, its scroll listener, the post button and the checkboxes,
 * then requests page 1. doGetMyCompetition() builds the status filter and sends the request
 * through getMyPostsData on a new OwnProfileFragment or OtherUserProfileScreen, chosen by
 * AppConstant.IS_OTHERUSER_COMPITATION. The reply comes back through myPosts(), which fills the
 * adapter and updates the paging state. The scroll listener, the checkbox handlers and the reply
 * handler all share currentPage, isLoading, isLastPage and requestGeneration.
 */
package com.brimetra.new_profile.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView
import com.brimetra.R
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.my_posts.adapters.MyPostCompetitionAdapter
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.post_competition.activities.wizard.Step1
import com.brimetra.utils.AppConstant
import com.brimetra.utils.PaginationListener
import org.json.JSONArray

/**
 * The given callbacks go only to the PaginationListener. The MyPostsListener side is the myPosts()
 * override below, which is reached through a wrapper that drops stale replies.
 */
class CompetitionsFregment(var onRecyclerViewCallBacks: MyVideosFregment.OnRecyclerViewCallBacks?) : Fragment(),
    OwnProfileFragment.MyPostsListener {

    private var isFirstTime: Boolean = false

    // Index of the first page (pages start at 1)
    private val PAGE_START = 1
    /**
     * Set when the scroll listener asks for a further page and cleared when an accepted reply
     * reaches myPosts(). While it is set, loadMoreItems does not send another request.
     */
    var isLoading = false
    /**
     * Set once the last page is known or a later page comes back empty; each checkbox click resets
     * it.
     */
    var isLastPage = false

    // Indicates the total number of pages.
    private var totalPage = PAGE_START

    // Indicates the current page which Pagination is fetching.
    private var currentPage = PAGE_START

    // declaring our pagination values
    private var recordsPerPage: Int = 10

    // Raised on every page-1 request, so responses to earlier requests are ignored.
    private var requestGeneration = 0
    private lateinit var myCompetitionAdapter: MyPostCompetitionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_my_post_competition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {

        myCompetitionAdapter = MyPostCompetitionAdapter(requireContext())
        val mLayoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).layoutManager = mLayoutManager
        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).adapter = myCompetitionAdapter

        requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).addOnScrollListener(
            object : PaginationListener(mLayoutManager, onRecyclerViewCallBacks) {
                // currentPage advances before the request, so myPosts() treats the reply as a
                // later page; if that reply fails, myPosts() steps it back.
                override fun loadMoreItems() {
                    if (!isLoading) {
                        currentPage += 1
                        this@CompetitionsFregment.isLoading = true
                        doGetMyCompetition()
                    }
                }

                override fun isLastPage(): Boolean
                    = this@CompetitionsFregment.isLastPage
                override fun isLoading(): Boolean
                    = this@CompetitionsFregment.isLoading
            },
        )

        // With a density of 2.0 this gives 5 * 2.0 + 0.5 = 10.5, which truncates to 10 pixels; the
        // added 0.5 rounds to the nearest pixel.
        val scale: Float = resources.displayMetrics.density
        val dpAsPixels =
            (5 * scale + 0.5f).toInt() // 5dp converted to pixels
        requireView().findViewById<TextView>(R.id.tvNoData).setPadding(dpAsPixels, 0, dpAsPixels, 0)

        requireView().findViewById<FloatingActionButton>(R.id.postCompetition).visibility = View.VISIBLE
        // The button opens the first wizard step for posting a competition.
        requireView().findViewById<FloatingActionButton>(R.id.postCompetition).setOnClickListener {
            isFirstTime = true
            startActivity(
                Intent(context, Step1::class.java),
            )
        }

        // A checkbox has already toggled when its click listener runs, so the request reads the
        // new filter. Paging restarts from page 1 with an empty adapter.
        requireView().findViewById<MaterialCheckBox>(R.id.mcbOnGoing).setOnClickListener {
            currentPage = PAGE_START
            isLastPage = false
            myCompetitionAdapter.clear()
            doGetMyCompetition()

        }
        requireView().findViewById<MaterialCheckBox>(R.id.mcbUnderReview).setOnClickListener {
            currentPage = PAGE_START
            isLastPage = false
            myCompetitionAdapter.clear()
            doGetMyCompetition()

        }
        requireView().findViewById<MaterialCheckBox>(R.id.mcbFinished).setOnClickListener {
            currentPage = PAGE_START
            isLastPage = false
            myCompetitionAdapter.clear()
            doGetMyCompetition()
        }

        doGetMyCompetition()
    }


    // requests the current page of competitions, filtered by the checked statuses
    fun doGetMyCompetition() {
        // Only a page-1 request starts a new generation. Later pages of the same filter share that
        // generation and are accepted, while replies to a query that a checkbox click replaced are
        // dropped in the wrapper below.
        if (currentPage == PAGE_START) requestGeneration++
        val generation = requestGeneration
        val listener = object : OwnProfileFragment.MyPostsListener {
            override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {
                if (generation == requestGeneration) this@CompetitionsFregment.myPosts(body, isSuccess)
            }
        }
        // For example, with ongoing and finished checked, the filter sent is
        // ["ongoing","finished"]; with nothing checked, it is an empty array.
        val jsonArray = JSONArray()

        if (requireView().findViewById<MaterialCheckBox>(R.id.mcbOnGoing).isChecked) {
            jsonArray.put("ongoing")
        }
        if (requireView().findViewById<MaterialCheckBox>(R.id.mcbUnderReview).isChecked) {
            jsonArray.put("under review")
        }
        if (requireView().findViewById<MaterialCheckBox>(R.id.mcbFinished).isChecked) {
            jsonArray.put("finished")
        }

        if(!AppConstant.IS_OTHERUSER_COMPITATION) {
            // The post button is shown only for the user's own competitions and is hidden when
            // viewing another user's.
            requireView().findViewById<FloatingActionButton>(R.id.postCompetition).visibility = View.VISIBLE
            // The boolean argument is true only for page-1 requests.
            OwnProfileFragment().getMyPostsData(
                    requireContext(),
                    requireView().findViewById<RelativeLayout>(R.id.contextView),
                    jsonArray.toString(),
                    "my_competition",
                    listener, currentPage == PAGE_START,
                    recordsPerPage,
                    currentPage
            )
        }else{
            requireView().findViewById<FloatingActionButton>(R.id.postCompetition).visibility = View.GONE
            OtherUserProfileScreen().getMyPostsData(
                requireContext(),
                requireView().findViewById<RelativeLayout>(R.id.contextView),
                jsonArray.toString(),
                "my_competition",
                listener, currentPage == PAGE_START,
                recordsPerPage,
                currentPage
            )
        }
    }

    /**
     * Receives each accepted reply. isLoading is cleared before the view check so paging is not
     * left blocked, and a reply that arrives after the view is gone changes nothing else.
     */
    override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {
        isLoading = false
        if (view == null) return
        if (isSuccess) {

            // An empty or missing list hides the list view and shows the empty message for the own
            // profile or the other user; an empty later page keeps the loaded rows and ends paging.
            if (body!!.data?.data == null || body.data!!.data!!.size == 0) {
                if (currentPage > PAGE_START) {
                    myCompetitionAdapter.removeLoading()
                    isLastPage = true
                    return
                }

                requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
                if(!AppConstant.IS_OTHERUSER_COMPITATION) {
                    requireView().findViewById<TextView>(R.id.tvNoData).text = getString(R.string.my_comp_empty_msg)
                } else {
                    requireView().findViewById<TextView>(R.id.tvNoData).text = getString(R.string.user_comp_empty_msg)
                }
                requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).visibility = View.GONE
                return
            }

            if (requireView().findViewById<TextView>(R.id.tvNoData) == null) {
                return
            }

            requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
            requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).visibility = View.VISIBLE

            // totalCount
            totalPage = body.data!!.total
            // On a later page, the loading row added at the end of the previous page is removed
            // before the new rows are appended.
            if (currentPage != PAGE_START) myCompetitionAdapter.removeLoading()
            else if (currentPage == PAGE_START && body.data!!.total <= 4) myCompetitionAdapter.removeLoading()


            // The count is whole pages plus one for any remainder. For example, a total of 23 with
            // 10 per page gives 23 / 10 = 2 and 23 % 10 = 3, so totalPage becomes 3.
            totalPage = body.data!!.total / recordsPerPage
            val moreItems = body.data!!.total % recordsPerPage
            myCompetitionAdapter.addItems(body.data!!.data)
            if (moreItems > 0) totalPage++


            // check whether it is the last page or not
            if (currentPage < totalPage) {
                // With totalPage 3, pages 1 and 2 each end with a loading row for the scroll
                // listener to reveal, and page 3 marks the list as finished.
                myCompetitionAdapter.addLoading()
            } else {
                isLastPage = true
            }


        }
        else {
            if (currentPage > PAGE_START) {
                // Keep the loaded rows and step back, so the next scroll asks for this page again.
                currentPage -= 1
                return
            }
            // A failed first page shows the same message as an empty result.
            requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE

            if(!AppConstant.IS_OTHERUSER_COMPITATION) {
                requireView().findViewById<TextView>(R.id.tvNoData).text = getString(R.string.my_comp_empty_msg)


            } else {
                requireView().findViewById<TextView>(R.id.tvNoData).text = getString(R.string.user_comp_empty_msg)

            }


            requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyCompetition).visibility = View.GONE
        }


    }



    override fun onResume() {
        super.onResume()

    }

}
