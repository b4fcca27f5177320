/*
 * Shows a profile's videos in two switchable grids: the profile's own reels and, for the own
 * profile only, its favourites. Each grid loads more pages as the user scrolls. Own reels are
 * copied from AppConstant.reelsVideos into the shared companion lists, taking the first answer of
 * each competition. Their further pages are requested from the host through onNextPageScroll, and
 * the host sets page state through the update methods. Favourites are fetched here one page at a
 * time with getFavouriteVideos and appended to answerVideosList and favCompetitionList. Both grids
 * report their first row's top offset to the host on scroll and when switching.
 */
package com.brimetra.new_profile.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.model.AnswerData
import com.brimetra.model.GetFavouriteVideosResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.UserProfileReelsFragment
import com.brimetra.new_profile.adapter.MyProfileVideosAdapter
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import unnamed.CompetitionResponse

class MyVideosFregment : Fragment {
    /**
     * Created anew by each setMyVideosAdapter call over the shared companion lists;
     * updateMyVideosAdapter needs that call to have run first, since the field is lateinit.
     */
    lateinit var myProfileVideosAdapter: MyProfileVideosAdapter
    /**
     * Own-reel page state: the scroll listener raises currentPage, and updateCurrentPage,
     * updateTotalPage and updateLoadingPage set these fields from outside.
     */
    private var currentPage = 0
    private var fev_currentPage = 0
    private var totalPages = 0
    /**
     * Stays 0 until a favourites response with at least one item arrives; the favourite click
     * fetches only while it is 0.
     */
    private var fev_totalPages = 0
    private var isLoading = false
    /**
     * Set true when a favourites request starts and false when any of its callbacks runs, so the
     * favourites scroll listener cannot start another page meanwhile.
     */
    private var isFavLoading = false
    /**
     * Favourite competitions in arrival order, appended in step with the answers added to
     * answerVideosList.
     */
    private val favCompetitionList = ArrayList<CompetitionResponse>()
    private var restInterface: RestInterface? = null
    var onRecyclerViewCallBacks: OnRecyclerViewCallBacks? = null
    private var Favorite_PageSize = 1
    /**
     * True until the first favourites response succeeds. It chooses between the in-fragment
     * progress view with a new adapter and the host's progress indicator with an insert
     * notification.
     */
    private var isFirstFevList = true
    /**
     * Set only by the three-argument constructor; the no-argument constructor leaves it unset.
     * Favourite answers are appended to this list, which the caller supplies.
     */
    lateinit var answerVideosList: ArrayList<AnswerData>
    var isOwnProfile = false

    constructor()
    constructor(
        isOwnProfile: Boolean,
        onRecyclerViewCallBacks: OnRecyclerViewCallBacks?,
        answerVideosList: ArrayList<AnswerData>
    ) {
        this.isOwnProfile = isOwnProfile
        this.onRecyclerViewCallBacks = onRecyclerViewCallBacks
        this.answerVideosList = answerVideosList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        if (!isOwnProfile) {
            // Only the own profile offers the favourites tab.
            requireView().findViewById<MaterialCheckBox>(R.id.mcFavourite).visibility = View.GONE
        }

        setMyVideosAdapter(true)

        requireView().findViewById<MaterialCheckBox>(R.id.mcFavourite).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Top of the favourites grid's first attached child, or 0 when nothing is
                // attached, passed to the host before the grids are swapped.
                var offset = if (requireView().findViewById<RecyclerView>(R.id.rvFavVideos) != null) {
                    if (requireView().findViewById<RecyclerView>(R.id.rvFavVideos).childCount != 0) {
                        requireView().findViewById<RecyclerView>(R.id.rvFavVideos).getChildAt(0)!!.top
                    } else {
                        0
                    }

                } else {
                    0
                }

                onRecyclerViewCallBacks!!.onFavouriteRvScroll(offset)

                requireView().findViewById<MaterialCheckBox>(R.id.mvMyVideos).isChecked = false
                requireView().findViewById<RecyclerView>(R.id.rvVideos).visibility = View.GONE
                requireView().findViewById<MaterialCheckBox>(R.id.mcFavourite).isChecked = true
                requireView().findViewById<RecyclerView>(R.id.rvFavVideos).visibility = View.VISIBLE

                // Fetches only while no non-empty favourites page has arrived, so switching back
                // and forth reuses what is loaded. An empty first result leaves this at 0, so the
                // next click asks again.
                if (fev_totalPages == 0) {

                    // On the first click this requests page 1 with isFirst true.
                    setFavVideosAdapter(Favorite_PageSize, isFirstFevList)
                }

            }
        })


        requireView().findViewById<MaterialCheckBox>(R.id.mvMyVideos).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {


                var offset = if (requireView().findViewById<RecyclerView>(R.id.rvVideos) != null) {
                    if (requireView().findViewById<RecyclerView>(R.id.rvVideos).childCount != 0) {
                        requireView().findViewById<RecyclerView>(R.id.rvVideos).getChildAt(0)!!.top
                    } else {
                        0
                    }

                } else {
                    0
                }

                onRecyclerViewCallBacks!!.onMyVideoRvScroll(offset)

                requireView().findViewById<MaterialCheckBox>(R.id.mcFavourite).isChecked = false
                requireView().findViewById<RecyclerView>(R.id.rvFavVideos).visibility = View.GONE

                requireView().findViewById<MaterialCheckBox>(R.id.mvMyVideos).isChecked = true
                requireView().findViewById<RecyclerView>(R.id.rvVideos).visibility = View.VISIBLE

                // Rebuilds the grid over the existing shared lists without clearing them, and the
                // notification check inside runs again too.
                setMyVideosAdapter(false)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvVideos).addOnScrollListener(object : RecyclerView.OnScrollListener() {


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                Log.e(
                    "TAGG",
                    "Test new=>> " + isLoading + " Current " + currentPage + " Total " + totalPages + " SIZE >> " + reelsVideosAnswers.size + " LATESTTT " + answerVideosList.size
                )


                if (onRecyclerViewCallBacks != null) {
                    val scrollY = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                    onRecyclerViewCallBacks!!.onMyVideoRvScroll(scrollY)
                }


                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val currentItems = layoutManager.getChildCount()
                val totalItems = layoutManager.getItemCount()
                // Gives -1 when nothing is visible, which the scrollOutItems >= 0 check below
                // rejects.
                val scrollOutItems = layoutManager.findFirstVisibleItemPosition()

                Log.e("TAGG", "Test 1=>> " + isLoading + " Current " + currentItems + " totalItemCount " + totalItems + " CONDI " + ((currentItems + scrollOutItems) >= totalItems && scrollOutItems >= 0))
                Log.e("TAGG", "Test 2=>> " + isLoading + " currentPage " + currentPage + " totalPages " + totalPages + " CONDI " + (!isLoading && currentPage < totalPages))
                // The end is reached when attached children plus the first visible position cover
                // the item count. Example: with 30 items, 12 attached and first visible at 18, 30
                // >= 30 holds, so with currentPage 2 of 4 the host is asked for page 3. isLoading
                // changes only through updateLoadingPage; this listener does not set it.
                if (!isLoading && currentPage < totalPages && (currentItems + (scrollOutItems) >= totalItems) && scrollOutItems >= 0) {
                    currentPage++
                    if (onRecyclerViewCallBacks != null) {
                        onRecyclerViewCallBacks?.onNextPageScroll(currentPage)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvFavVideos).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (onRecyclerViewCallBacks != null) {
                    val scrollY = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                    onRecyclerViewCallBacks!!.onFavouriteRvScroll(scrollY)
                }

                // Same end-of-list test as the own-reels grid, but guarded by isFavLoading and
                // paged with Favorite_PageSize.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val currentItems = layoutManager.getChildCount()
                val totalItems = layoutManager.getItemCount()
                val scrollOutItems = layoutManager.findFirstVisibleItemPosition()
                Log.e("TAGG", "Test 11 =>> " + isLoading + " Current " + currentItems + "totalItemCount " + totalItems + " CONDI " + ((currentItems + scrollOutItems) >= totalItems && scrollOutItems >= 0))
                Log.e("TAGG", "Test 22 =>> " + isLoading + " currentPage " + Favorite_PageSize + "totalPages " + fev_totalPages + " CONDI " + (!isLoading && Favorite_PageSize < fev_totalPages))
                // Favorite_PageSize holds a page number, not a size. Example: page 3 of 5 loaded,
                // reaching the end requests page 4. Once page 5 is loaded no more pages are
                // requested.
                if (!isFavLoading && Favorite_PageSize < fev_totalPages && (currentItems + scrollOutItems >= totalItems) && scrollOutItems >= 0) {
                    Favorite_PageSize++
                    if (onRecyclerViewCallBacks != null) {
                        // Passes the stored first-load flag. After a successful load it is false,
                        // so later pages use the host's progress indicator and an insert
                        // notification.
                        setFavVideosAdapter(Favorite_PageSize, isFirstFevList)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })
    }

    /**
     * Appends every entry of AppConstant.reelsVideos to the shared lists without clearing them,
     * taking the first answer of each, then redraws the whole grid. A competition whose answers
     * list is empty throws at index 0.
     */
    fun updateMyVideosAdapter() {


        for (i in 0 until AppConstant.reelsVideos.size) {
            reelsVideosAnswers.add(AppConstant.reelsVideos[i].answers!![0])
            allCompitationId.add(AppConstant.reelsVideos[i])
        }
        val startPos = myProfileVideosAdapter.itemCount

        Log.e("TAGG", "Check Data NOTIFY > " + startPos + " POSITIOP " + AppConstant.reelsVideos.size + " start POS> " + startPos)

        myProfileVideosAdapter.notifyDataSetChanged()
    }

    /**
     * With needClear true, the shared lists are reloaded from AppConstant.reelsVideos; with false,
     * their contents are kept. Either way a new 3-column layout manager and adapter are attached.
     * A null or empty AppConstant.reelsVideos shows the empty message instead, worded for the own
     * profile or another profile.
     */
    fun setMyVideosAdapter(needClear: Boolean) {

        if (AppConstant.reelsVideos != null && AppConstant.reelsVideos.isNotEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.GONE
            if (needClear) {
                reelsVideosAnswers.clear()
                allCompitationId.clear()
            }

            if (needClear) {
                for (i in 0 until AppConstant.reelsVideos.size) {
                    reelsVideosAnswers.add(AppConstant.reelsVideos[i].answers!![0])
                    allCompitationId.add(AppConstant.reelsVideos[i])
                }
            }

            Log.e("::JORDAN::", "=allCompitationId==" + allCompitationId)

            val query_gridLayoutManager = GridLayoutManager(context, 3)
            requireView().findViewById<RecyclerView>(R.id.rvVideos).layoutManager = query_gridLayoutManager
            myProfileVideosAdapter = MyProfileVideosAdapter(requireContext(), isOwnProfile, reelsVideosAnswers, allCompitationId)
            requireView().findViewById<RecyclerView>(R.id.rvVideos).adapter = myProfileVideosAdapter
            // When opened from a notification about an own reel, this starts the reel viewer at
            // the answer whose id matches. If no answer matches, indexOfFirst gives -1, and that
            // -1 is sent as Position.
            if (MainActivity.notificationToOwnProfileReel) {
                val position = reelsVideosAnswers.indexOfFirst {
                    it.id.toInt() == MainActivity.ANSWER_ID_FROM_NOTIFICATION_4_OWN_PROFILE_REEL
                }
                startActivity(
                    Intent(context, UserProfileReelsFragment::class.java)
                        .putExtra("profile_videos", allCompitationId)
                        .putExtra("Position", position)
                )

            }
        } else {
            requireView().findViewById<TextView>(R.id.tvNoPublicResponses).text = getString(if (isOwnProfile) R.string.if_no_response_myvideos else R.string.error_responces_not_found)
            requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.VISIBLE
        }

    }

    /**
     * Requests one favourites page for the stored user's id, sending pageNo as the page. isFirst
     * chooses the in-fragment progress view and a new adapter; otherwise the host's indicator and
     * an insert notification are used. restInterface must already be set by init.
     */
    fun setFavVideosAdapter(pageNo: Int, isFirst: Boolean) {
        isFavLoading = true


        if (!isFirst) {
            onRecyclerViewCallBacks?.onProgressShow(true)
        } else {
           requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.VISIBLE
        }

        // getUserData()!! requires a user to be stored in AppPreference.
        restInterface!!.getFavouriteVideos(AppPreference(requireContext()).getUserData()!!.id, pageNo).enqueue(RestCallback(
            requireContext(),
            object : RestCallback.OnResponseListener<GetFavouriteVideosResponse> {
                override fun onSuccess(body: GetFavouriteVideosResponse) {
                    // Cleared before the view check so that a late response still lets paging
                    // resume.
                    isFavLoading = false
                    // The view may already be gone when the response arrives
                    if(view?.findViewById<LinearLayout>(R.id.contextView)==null){
                        return
                    }

                    if (onRecyclerViewCallBacks != null) {
                        onRecyclerViewCallBacks!!.onProgressShow(false)
                    }
                    isFirstFevList = false
                    requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE

                    // A status other than success, in any letter case, leaves the lists and page
                    // state unchanged.
                    if (body.status.equals("success", ignoreCase = true)) {
                        // An empty page shows the no-favourites message and leaves
                        // Favorite_PageSize and fev_totalPages as they were.
                        if (body.data?.data!!.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.tvNoPublicResponses).text = getString(R.string.if_no_response_myfavourite)
                            requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.VISIBLE

                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.GONE
                            // Page numbers come from the server's pagination, so the next scroll
                            // request is current_page + 1, up to last_page.
                            Favorite_PageSize = body.data?.pagination?.current_page!!
                            fev_totalPages = body.data?.pagination?.last_page!!
                            for (i in 0 until body.data.data?.size!!) {
                                favCompetitionList.add(body.data.data[i])
                                // Only the first answer of each competition is shown, and an empty
                                // answers list throws here.
                                answerVideosList.add(body.data.data[i].answers!![0])
                            }

                            Log.e("TAGG", "Test new= Video List Here  >> " + isFirst + " size " + answerVideosList.size)

                            // isFirst is the value captured when the request was made, not the
                            // current isFirstFevList.
                            if (isFirst) {

                                // The adapter shares the competition list, so later pages are
                                // added to it alongside answerVideosList.
                                requireView().findViewById<RecyclerView>(R.id.rvFavVideos).adapter =
                                    MyProfileVideosAdapter(requireContext(), false, answerVideosList, favCompetitionList)




                            } else {
                                val startPos = requireView().findViewById<RecyclerView>(R.id.rvFavVideos).adapter?.itemCount

                                Log.e("TAGG", "Check Data NOTIFY > " + startPos + " POSITIOP " + answerVideosList.size + " start POS> " + startPos)

                                requireView().findViewById<RecyclerView>(R.id.rvFavVideos).adapter?.notifyItemRangeInserted(
                                    startPos!!,
                                    (answerVideosList.size - startPos)
                                )
                            }


                        }

                    }

                }

                // A failure only hides the progress indicators and logs the message; the lists and
                // page counters are left as they are.
                override fun onError(message: String) {
                    isFavLoading = false
                    if(view?.findViewById<LinearLayout>(R.id.contextView)==null){
                        return
                    }

                    if (onRecyclerViewCallBacks != null) {
                        onRecyclerViewCallBacks!!.onProgressShow(false)
                    }
                    requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                    Log.e("setFavVideosAdapter00", "error==" + message)
                }

                // Handled here the same way as onError.
                override fun onUnauthorized(message: String) {
                    isFavLoading = false
                    if(view?.findViewById<LinearLayout>(R.id.contextView)==null){
                        return
                    }

                    if (onRecyclerViewCallBacks != null) {
                        onRecyclerViewCallBacks!!.onProgressShow(false)
                    }
                    requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                    Log.e("setFavVideosAdapter00", "error==" + message)
                }
            }
        ))
    }


    /**
     * Lets the host overwrite the own-reels page that the scroll listener counts from.
     */
    fun updateCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    fun updateLoadingPage(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun updateTotalPage(totalPage: Int) {
        this.totalPages = totalPage
    }

    fun getTotalPage(): Int {
        return totalPages
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * Host-side hooks: the first-row offset of each grid, a request for the next own-reels page,
     * and showing or hiding the host's progress indicator.
     */
    interface OnRecyclerViewCallBacks {
        fun onMyVideoRvScroll(offset: Int)
        fun onFavouriteRvScroll(offset: Int)
        fun onCompRvScroll(offset: Int)
        fun onNextPageScroll(currentPage: Int)
        fun onProgressShow(progressShow: Boolean)
    }

    /**
     * These lists live in the companion object, so every instance of this fragment shares them and
     * they outlive it. setMyVideosAdapter(true) clears and refills them, and they are also sent to
     * the reel viewer as profile_videos.
     */
    companion object {
        var reelsVideosAnswers = ArrayList<AnswerData>()
        var allCompitationId = ArrayList<CompetitionResponse>()
    }
}
