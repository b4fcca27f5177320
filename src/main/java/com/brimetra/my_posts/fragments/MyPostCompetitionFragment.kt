/*
 * Shows the user's own competitions in a paged list filtered by three status checkboxes. After the
 * view is created it wires the RecyclerView, scroll paging, the filter checkboxes and a button
 * that opens Step1, then requests page 1. Each request sends the checked statuses as a JSON array
 * through MyPostsFragment().getMyPostsData, with a listener that drops replies to superseded
 * page-1 requests. Replies that get through reach myPosts, which fills the adapter and updates the
 * page count and isLastPage. Any reload must reset currentPage to 1 and clear the adapter before
 * calling doGetMyCompetition.
 */
package com.brimetra.my_posts.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetra.R
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.my_posts.adapters.MyPostCompetitionAdapter
import com.brimetra.post_competition.activities.wizard.Step1
import com.brimetra.utils.AppConstant
import com.brimetra.utils.PaginationListener
import kotlinx.android.synthetic.main.fragment_my_post_competition.view.*
import org.json.JSONArray

class MyPostCompetitionFragment : Fragment(), MyPostsFragment.MyPostsListener {

    private lateinit var myCompetitionAdapter: MyPostCompetitionAdapter
    private var totalPage: Int = 1
    private var recordsPerPage: Int = 10
    private var currentPage = 1
    /**
     * Read by the PaginationListener through its isLastPage override, so a true value stops
     * further scroll loads until a reload resets it.
     */
    var isLastPage = false
    /**
     * Set by the scroll listener before a next-page request and cleared in myPosts, so only one
     * next-page request runs at a time.
     */
    var isLoading = false
    /**
     * Set when Step1 is opened so that onResume reloads the list on return.
     */
    private var isFirstTime: Boolean = false

    // Raised on every page-1 request, so responses to earlier requests are ignored.
    private var requestGeneration = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_post_competition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        myCompetitionAdapter = MyPostCompetitionAdapter(requireContext())

        val layoutManager = LinearLayoutManager(requireContext())

        requireView().rvMyCompetition.layoutManager = layoutManager
        requireView().rvMyCompetition.adapter = myCompetitionAdapter
        requireView().rvMyCompetition.addOnScrollListener(object :
            PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                if (!isLoading) {
                    // The page number is raised before the request, and myPosts lowers it again if
                    // the request fails so the next scroll asks for the same page.
                    currentPage++
                    isLoading = true
                    doGetMyCompetition()
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

        })
        val scale: Float = resources.displayMetrics.density
        // Converts 5 dp to pixels, with the +0.5f rounding to the nearest pixel: at density 2.0
        // this is (10 + 0.5).toInt() = 10.
        val dpAsPixels: Int = (5 * scale + 0.5f).toInt()
        requireView().tvNoData.setPadding(dpAsPixels, 0, dpAsPixels, 0)
        requireView().postCompetition.visibility = View.VISIBLE
        requireView().postCompetition.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                isFirstTime = true
                val intent = Intent(context, Step1::class.java)
                startActivity(intent)
            }

        })
        requireView().mcbOnGoing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A filter change restarts from page 1, so doGetMyCompetition raises
                // requestGeneration and replies still pending for the old filter are ignored.
                currentPage = 1
                isLastPage = false
                myCompetitionAdapter.clear()
                doGetMyCompetition()
            }
        })
        requireView().mcbUnderReview.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                currentPage = 1
                isLastPage = false
                myCompetitionAdapter.clear()
                doGetMyCompetition()
            }
        })
        requireView().mcbFinished.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                currentPage = 1
                isLastPage = false
                myCompetitionAdapter.clear()
                doGetMyCompetition()
            }
        })

        doGetMyCompetition()
    }

    fun doGetMyCompetition() {
        // Only page-1 requests raise the generation, so later pages share the generation of the
        // page-1 request that started the current list.
        if (currentPage == 1) requestGeneration++
        val generation = requestGeneration
        val listener = object : MyPostsFragment.MyPostsListener {
            override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {
                // Forwards the reply only if no newer page-1 request has started since this one
                // was sent.
                if (generation == requestGeneration) this@MyPostCompetitionFragment.myPosts(body, isSuccess)
            }
        }
        // With no box checked the array stays empty and "[]" is sent as the status.
        val status: JSONArray = JSONArray()
        if (requireView().mcbOnGoing.isChecked) {
            status.put("ongoing")
        }
        if (requireView().mcbUnderReview.isChecked) {
            status.put("under review")
        }
        if (requireView().mcbFinished.isChecked) {
            status.put("finished")
        }

        MyPostsFragment().getMyPostsData(
            requireContext(),
            requireView().contextView,
            status.toString(),
            "my_competition",
            listener,
            currentPage == 1,
            recordsPerPage,
            currentPage
        )
    }

    override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {
        // isLoading is cleared before the view check so paging is not left blocked.
        isLoading = false
        // Once the user has left, the view is gone and every view lookup below would throw.
        if (view == null) return
        if (isSuccess) {
            // Only a non-empty page is handled here. An empty or failed reply falls through to the
            // handling below.
            if (body!!.data != null && body.data!!.data != null && body.data!!.data!!.size != 0) {
                if (requireView().tvNoData == null) {
                    return
                }
                requireView().tvNoData.visibility = View.GONE
                requireView().rvMyCompetition.visibility = View.VISIBLE
                // This value is replaced a few lines down by the page count worked out from total.
                totalPage = body.data!!.total
                if (currentPage != 1) myCompetitionAdapter.removeLoading()
                if (currentPage == 1 && body.data!!.total <= 4) {
                    myCompetitionAdapter.removeLoading()
                }
                // Rounds total up to whole pages: total 23 with 10 per page gives 2 pages and a
                // remainder of 3, so totalPage becomes 3.
                val calcPage: Int =
                    body.data!!.total / recordsPerPage
                val remainder = body.data!!.total % recordsPerPage
                myCompetitionAdapter.addItems(body.data!!.data!!)
                totalPage = calcPage

                if (remainder > 0) totalPage++
                if (currentPage < totalPage) {
                    // While more pages remain, a loading footer is appended. For example, page 2
                    // of 3 adds a footer, and page 3 sets isLastPage instead.
                    myCompetitionAdapter.addLoading()
                } else {
                    isLastPage = true
                }
                return
            }
        }

        // A later page keeps the loaded list. A failed one keeps its loading footer, which the
        // retry's reply removes, and is asked for again on the next scroll. An empty one ends
        // paging.
        if (currentPage != 1) {
            // A successful but empty later page means the list has ended, so its footer is removed
            // and paging stops.
            if (isSuccess) {
                myCompetitionAdapter.removeLoading()
                isLastPage = true
            } else currentPage--
            return
        }
        // Reached on failure or an empty first page.
        requireView().tvNoData.visibility = View.VISIBLE
        // Page 1 that failed or came back empty hides the list and shows the empty message.
        requireView().tvNoData.text = getString(R.string.my_comp_empty_msg)
        requireView().rvMyCompetition.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (isFirstTime) {
            // Cleared so only one reload happens per Step1 launch.
            isFirstTime = false
            currentPage = 1
            isLastPage = false
            myCompetitionAdapter.clear()
            doGetMyCompetition()
        }
        // The global flag is reset here, so the full reload it triggers runs once per time it is
        // set.
        if (AppConstant.IS_NOTIFICATION_SETTING_VALUE) {
            AppConstant.IS_NOTIFICATION_SETTING_VALUE = false
            isFirstTime = false
            currentPage = 1
            isLastPage = false
            myCompetitionAdapter.clear()
            doGetMyCompetition()
        }
    }

}
