/*
 * Shows the home feed of competitions as a paged list of auto-playing video rows, with
 * pull-to-refresh, a country/state filter, QR scanning and like, bookmark and share actions.
 * Paging state lives in static fields on Splash (currentPage, totalPage, isLoading, isLastPage,
 * recordsPerPage). The scroll listener, doGetCompetition and the deep-link search all read and
 * write those fields, while the filter tree, adapter and feed list sit in the companion object.
 * onRefresh resets paging and then either loads the country/state tree first or goes straight to
 * doGetCompetition. Each successful page is appended to the adapter, its record total is turned
 * into a page count, and sendDeeplinkIntentScreen is called. That method looks for a linked
 * competition, fetching further pages one at a time until it finds it or reaches the last page,
 * and then opens a detail screen.
 */
package com.brimetra.home.fragments

import android.content.Intent
import android.content.pm.LabeledIntent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.Splash
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.adapters.CompetitionAdapter
import com.brimetra.home.filters.FilterBottomSheetFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.model.CountryData
import com.brimetra.model.CountryStateResponce
import com.brimetra.model.GetCompetitionsResponce
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.model.StateData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.scanqrcode.ScanQRCodeFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.PaginationListener
import com.brimetra.utils.RecyclerViewScrollListener

class HomeFragment : Fragment(), CompetitionAdapter.OnCompetitionItemClickListener,
    SwipeRefreshLayout.OnRefreshListener, FilterBottomSheetFragment.CustomPagerAdapter.OnCountryStateSelectListener {

    /**
     * Index of the linked answer inside its competitionResponce entry's answers list; VideoDetails
     * receives it as both Position and top_position.
     */
    var ansPositionDeeplink = 0
    var isShareCompetition = false
    /**
     * One loader dialog is reused by every request. Callers check isShowing first, so overlapping
     * requests show it once, and the first callback that dismisses it hides it for all of them.
     */
    lateinit var loading: BrimetraLoaderDialog
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Created in onCreate. Every request dereferences it with !!, so no request may run before
     * onCreate.
     */
    private var restInterface: RestInterface? = null
    var runnable: Runnable? = null
    private lateinit var scrollListener: RecyclerViewScrollListener
    lateinit var searchView: SearchView
    var handler: Handler = Handler(Looper.getMainLooper())
    var query: String = ""
    /**
     * The share id and row position are kept in fields because shareCompetition's callback reads
     * them after the calling method has returned.
     */
    private var shareCompetetionID: String = ""
    private var shareCompetetionPosition: Int = -1
    /**
     * -1 means no linked row has been found yet, -2 means a further page was requested for the
     * deep-link search, and zero or more is the row index in competitionList.
     */
    var positionDeeplink: Int = -1
    /**
     * answer_type of the linked answer; sendDeeplinkPageorCompitation picks the destination screen
     * from it.
     */
    var anstypeDeeplink: String = ""

    /**
     * Builds the API interface, analytics and loader once per fragment instance, before any view
     * exists. setHasOptionsMenu makes the host call onCreateOptionsMenu, which supplies the scan
     * and filter items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restInterface = RestClient.getClient(requireContext()).create(
            RestInterface::class.java
        )
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        loading = BrimetraLoaderDialog(requireContext())
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val root: View = inflater.inflate(R.layout.fragment_home, container, false)
        // The adapter lives in the companion object and outlives this fragment instance, so it is
        // cleared here and rebuilt in init once the view exists.
        competitionAdapter = null;
        val navBar = root.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(navBar)
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayShowTitleEnabled(false)
        return root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Wires up the list, its two scroll listeners and pull-to-refresh, and takes the filter tree.
     * It shows any feed the splash screen preloaded and then always calls onRefresh, which fetches
     * page 1 again.
     */
    private fun init() {
        competitionAdapter = CompetitionAdapter(childFragmentManager, context)
        val rvLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).setLayoutManager(rvLayoutManager)
        requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).setAdapter(competitionAdapter)
        competitionAdapter!!.setOnCommentItemClickListener(this)
        requireView().findViewById<SwipeRefreshLayout>(com.brimetra.R.id.swipeto_refresh).setOnRefreshListener(this)
        // The paging listener works only through Splash's static flags, so it shares one page
        // counter with the splash preload and the deep-link search.
        requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).addOnScrollListener(object : PaginationListener(rvLayoutManager) {
            override fun isLastPage(): Boolean
                = Splash.isLastPage

            // The page counter and isLoading change before the request is sent, so scroll events
            // during the request trigger nothing. Every doGetCompetition callback clears isLoading
            // again.
            override fun loadMoreItems() {
                if (!Splash.isLoading) {
                    Splash.currentPage = Splash.currentPage + 1
                    Splash.isLoading = true
                    doGetCompetition()
                }
            }

            override fun isLoading(): Boolean
                = Splash.isLoading
        })
        scrollListener = object : RecyclerViewScrollListener(){
            // Plays the first visible row and pauses the one that played before. An index of -1
            // (no visible row) falls back to row 0.
            override fun onItemIsFirstVisibleItem(index: Int) {
                Log.e("visible_index","" + index)
                if (index != -1) {
                    competitionAdapter?.playIndexThenPausePreviousPlayer(index);
                }
                else {
                    competitionAdapter?.playIndexThenPausePreviousPlayer(0);
                }
            }
        }
        requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).addOnScrollListener(scrollListener)
        // Assigns the same list object, so ticking entries on countryStateModel also changes
        // AppConstant.countryState.
        countryStateModel = AppConstant.countryState;
        // Preloaded splash data is shown at most once, because isSplash is cleared after use. In
        // every other case isSplashtoHomeFragment is reset to false.
        if (Splash.isSplash && !Splash.isSplashtoHomeFragment) {
            Log.d("shareTest","153")
            dataComeFromSplashScreen()
            Splash.isSplash = false
        }
        else {
            Log.e("::ROBIN::","==CALL ELSE")
            Splash.isSplashtoHomeFragment = false
        }
        // Runs even after the splash data has been shown, so page 1 is requested from the server
        // again.
        onRefresh()
    }

    /**
     * Clears the MainActivity comment flag, jumps the list to pos and asks the adapter to open
     * that row's comment box.
     */
    fun scrollToPosAndOpenCommentBox(pos: Int) {
        MainActivity.IS_COMPETITION_CMT = false
        requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).scrollToPosition(pos)
        competitionAdapter?.openCommentBoxHalfway(pos)
    }

    /**
     * Adds Splash.competitionList to the adapter the same way doGetCompetition adds a fetched
     * page. Here Splash.totalPage is treated as a record count and is turned into a page count in
     * place.
     */
    private fun dataComeFromSplashScreen() {
        // Stops when the current layout has no no-data view.
        if (requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData) == null) {
            return
        }
        requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData).setVisibility(View.GONE)
        requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).setVisibility(View.VISIBLE)
        competitionAdapter?.releaseAllPlayers()
        // After page 1, removeLoading runs before the new rows go in. On page 1 with four records
        // or fewer, it runs only when the adapter list is still empty.
        if (Splash.currentPage != 1) {
            competitionAdapter!!.removeLoading()
        } else if (Splash.currentPage == 1 && Splash.totalPage <= 4) {
            if (competitionAdapter!!.getList().size < 1) {
                competitionAdapter!!.removeLoading()
            }
        }
        // Ceiling division: 10 records at 4 per page gives 10 / 4 = 2 with a remainder of 2, so 3
        // pages.
        var total_pages = Splash.totalPage / Splash.recordsPerPage
        val pending_rec = Splash.totalPage % Splash.recordsPerPage
        competitionAdapter!!.addItems(Splash.competitionList)
        if (pending_rec > 0) {
            total_pages +=  1
        }
        Splash.totalPage = total_pages
        // addLoading is called only while pages remain. Otherwise isLastPage stops the paging
        // listener from asking for more.
        if (Splash.currentPage < Splash.totalPage) {
            competitionAdapter!!.addLoading()
        } else {
            Splash.isLastPage = true
        }
        sendDeeplinkIntentScreen()
    }

    /**
     * Position of the first visible row, or -1 (RecyclerView.NO_POSITION) when no row is visible.
     */
    private val currentItem: Int
        private get() = (requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /**
     * Loads the country/state tree, caches it in AppConstant.countryState and then loads
     * competitions. The success path moves on to doGetCompetition whatever the status is, but
     * onError stops without loading any competitions.
     */
    private fun doGetCountryAndState() {
        if (!loading.isShowing) {
            loading.show()
        }
        val call = restInterface!!.doGetCountryAndState()
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<CountryStateResponce> {
                    override fun onSuccess(body: CountryStateResponce) {
                        // Returns without dismissing the loader when the fragment has been
                        // detached.
                        if (isDetached) return
                        loading.dismiss()
                        if (body?.status.equals("success", ignoreCase = true)) {
                            // A missing or empty list leaves the cached tree as it was. The
                            // competitions are still requested with the older selections.
                            if (body?.data != null && body?.data!!.size != 0) {
                                AppConstant.countryState = body?.data!!
                                countryStateModel = AppConstant.countryState!!
                            }
                            doGetCompetition()
                        } else {
                            Snackbar.make(requireView().findViewById(com.brimetra.R.id.contextView),
                                body!!.message,
                                Snackbar.LENGTH_SHORT).show()
                            doGetCompetition()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        if (error.isNotEmpty())
                            Snackbar.make(requireView().findViewById(com.brimetra.R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById(com.brimetra.R.id.contextView),
                            error,
                            Snackbar.LENGTH_SHORT).show()
                        // Shows the server message and passes the host activity to
                        // MainActivity.reLogin.
                        val mainActivity = MainActivity()
                        mainActivity.reLogin(requireActivity())
                    }
                }))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Replaces the activity's rel_fragment container and adds the change to the back stack, so
        // Back returns to this feed.
        if (item.itemId == R.id.navigation_scan_qr_code) {
            val scanQRCodeFragment: Fragment = ScanQRCodeFragment()

            val fragmentTransaction = activity?.supportFragmentManager!!.beginTransaction()
            fragmentTransaction.replace(R.id.rel_fragment, scanQRCodeFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        // The sheet ticks countries in countryStateModel itself, which doGetCompetition sends.
        if (item.itemId == R.id.navigation_filter) {
            FilterBottomSheetFragment(countryStateModel, this).show(childFragmentManager, "")
        }
        // Falls through to super for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Listener callback from the filter sheet, which was given this fragment. onRefresh resets
     * paging, so the new selections apply from page 1.
     */
    override fun onCountryState(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
        onRefresh()
    }

    /**
     * Sends the filter, paging and search body for the current Splash.currentPage and appends the
     * returned page. Callers set currentPage, and for later pages also isLoading, before calling.
     */
    private fun doGetCompetition() {
        if (Splash.currentPage == 1) {
            if (!loading.isShowing) {
                loading.show()
            }
        }
        // -2 is set by sendDeeplinkIntentScreen. The loader then also covers the later pages
        // fetched for a deep link, and resetting to -1 lets the search run again when the new page
        // arrives.
        if (positionDeeplink == -2) {
            positionDeeplink = -1
            if (!loading.isShowing)
                loading.show()
        }
        // Only ticked countries count, and states count only inside them. For example, country A
        // ticked with state s1 ticked and s2 not, plus country B unticked with s3 ticked, sends
        // country [A] and state [s1]. Each name is added once.
        val country: ArrayList<String> = ArrayList()
        val state: ArrayList<String> = ArrayList()
        for (item: CountryData in countryStateModel) {
            if (item.isCountrySelected) {
                if (!country.contains(item.name)) {
                    country.add(item.name)
                }
                for (stateData: StateData in item.states) {
                    if (stateData.isStateSelected) {
                        if (!state.contains(stateData.name)) {
                            state.add(stateData.name)
                        }
                    }
                }
            }
        }
        val map: HashMap<String, Any> = HashMap()
        map["country"] = country
        map["state"] = state
        map["row_per_page"] = Splash.recordsPerPage
        map["current_page"] = Splash.currentPage
        map["search"] = query
        // A logged-out user sends user_id 0. A logged-in user with no stored profile sends no
        // user_id key at all.
        if (!AppPreference(requireContext()).getIsLogin()) map["user_id"] = 0
        else if (AppPreference(requireContext()).getUserData() != null) {
            val userData = AppPreference(requireContext()).getUserData()
            map["user_id"] = userData!!.id
        }
        Log.d("getCompetitionsCalls===","getCompetitionsCalls==HomeFragment")
        val call = restInterface!!.getCompetitions(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<GetCompetitionsResponce> {
                override fun onSuccess(body: GetCompetitionsResponce) {
                    loading.dismiss()
                    // isLoading is cleared before the view check, so paging is not left blocked
                    // when the reply arrives after the view is gone.
                    Splash.isLoading = false
                    if (view == null) return
                    // Page 1 clears the companion competitionList before any rows are added.
                    if (Splash.currentPage == 1) {
                        competitionList.clear()
                    }
                    if (body?.status.equals("success", ignoreCase = true)) {
                        if (body?.data != null) {
                            if (body.data!!.data != null && body.data!!.data!!.size != 0) {
                                if (requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData) == null) {
                                    return
                                }
                                requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData).setVisibility(View.GONE)
                                requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).setVisibility(View.VISIBLE)
                                competitionAdapter?.releaseAllPlayers()
                                // totalPage holds the raw record count only briefly; it is
                                // replaced by the page count below.
                                Splash.totalPage = body.data!!.total
                                if (Splash.currentPage != 1) {
                                    competitionAdapter!!.removeLoading()
                                } else if (Splash.currentPage == 1 && body.data!!.total <= 4) {
                                    if (competitionAdapter!!.getList().size < 1) {
                                        competitionAdapter!!.removeLoading()
                                    }
                                }
                                // 9 records at 4 per page gives 9 / 4 = 2 with a remainder of 1,
                                // so 3 pages. On page 3 the test 3 < 3 fails and isLastPage is
                                // set.
                                var total_pages = body.data!!.total/ Splash.recordsPerPage
                                val pending_rec: Int =
                                    body.data!!.total % Splash.recordsPerPage
                                competitionAdapter!!.addItems(body.data!!.data!!)
                                if (pending_rec > 0) {
                                    total_pages += 1
                                }
                                Splash.totalPage = total_pages
                                if (Splash.currentPage < Splash.totalPage) {
                                    competitionAdapter!!.addLoading()
                                } else {
                                    Splash.isLastPage = true
                                }
                                // Runs after each appended page, so a pending deep link is
                                // searched for again in the newly loaded rows.
                                sendDeeplinkIntentScreen()
                            }
                            else{
                                // Any empty result, on any page, swaps the list for the no-data
                                // text.
                                requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData).visibility = View.VISIBLE
                                requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).visibility = View.GONE
                            }
                        }
                        else{
                            requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData).visibility = View.VISIBLE
                            requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).visibility = View.GONE
                        }
                    } else {
                        // A non-success status shows the no-data text and the server message but
                        // leaves the list's visibility unchanged.
                        requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData).visibility = View.VISIBLE
                        Snackbar.make(requireView().findViewById(com.brimetra.R.id.contextView),
                            body!!.message,
                            Snackbar.LENGTH_SHORT).show()
                    }
                }

                // A failed page hides the whole list, including rows already loaded, and clears
                // isLoading so scrolling can request again.
                override fun onError(error: String) {
                    loading.dismiss()
                    requireView().findViewById<TextView>(com.brimetra.R.id.tvNoData).visibility = View.VISIBLE
                    requireView().findViewById<AutoPlayVideoRecyclerView>(com.brimetra.R.id.rvCompetitions).visibility = View.GONE
                    Splash.isLoading = false
                    if (error.isNotEmpty()) Snackbar.make(requireView().findViewById(com.brimetra.R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Splash.isLoading = false
                    Snackbar.make(requireView().findViewById(com.brimetra.R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT).show()
                    val mainActivity = MainActivity()
                    mainActivity.reLogin(requireActivity())
                }
            }))
    }

    /**
     * Both adapter callbacks use request code 100, so any screen they start that returns RESULT_OK
     * reloads the feed in onActivityResult.
     */
    override fun setFullScreen(intent: Intent) {
        startActivityForResult(intent, 100)
    }

    override fun itemClick(intent: Intent) {
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Goes back to page 1, empties the adapter and the search text, keeps the filter
        // selections and fetches again.
        if (requestCode == 100) {
            if (AppCompatActivity.RESULT_OK == resultCode) {
                Splash.currentPage = 1
                Splash.isLastPage = false
                competitionAdapter!!.clear()
                query = ""
                doGetCompetition()
            }
        }
    }

    override fun setCompetitionLike(competitionData: CompetitionData, isLike: Boolean, position: Int) {
        doLikeorDislikeCompetition(competitionData, isLike, position)
    }

    override fun setCompetitionBookmark(competitionData: CompetitionData, isBookmark: Boolean, position: Int) {
        doSetCompetitionBookmark(competitionData, isBookmark, position)
    }

    /**
     * Logs analytics, asks the server to count the share, and opens the system share sheet with
     * the competition's link. The count request is sent before the user picks a target.
     */
    override fun setCompetitionShare(competitionData: CompetitionData, position: Int) {

        val params = Bundle()
        params.putString("competition_share_inCompetition", "competition_share_inCompetition")
        mFirebaseAnalytics.logEvent("competition_share_inCompetition", params)

        // The short-video event reuses params, so its bundle also carries the first event's key.
        competitionData.top_voted_answer?.answer_type?.let {
            if (it==QuestionTypes.SHORT_VIDEO.ansTypeName) {
                this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                params.putString("Video_mainscreen_sharedbt_pressed", "Video_mainscreen_sharedbt_pressed")
                this.mFirebaseAnalytics.logEvent("Video_mainscreen_sharedbt_pressed", params)
            }
        }

        // Stored before shareCompetition is called, because its reply reads both values.
        shareCompetetionPosition = position
        shareCompetetionID = competitionData.id.toString()
        isShareCompetition = true
        shareCompetition()

        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, AppConstant.getSharingUrl(shareCompetetionID))
        share.type = "text/plain"
        val manager = requireContext().packageManager
        val list = manager.queryIntentActivities(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            0
        )
        val chooserTitle = resources.getString(R.string.share_chooser_text)
        // EXTRA_INITIAL_INTENTS gets an empty array, so the chooser adds no extra entries to the
        // apps that handle the text/plain send intent.
        val chooserIntent = Intent.createChooser(share, chooserTitle)
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            ArrayList<LabeledIntent>().toTypedArray()
        )
        startActivity(chooserIntent)
    }

    /**
     * Toggles the user's like on the row's top-voted answer. is_like is 1 when the stored status
     * is "0" and 0 otherwise, so the request carries the new state, along with the device id.
     */
    override fun setTopVotedClickListener(competitionData: CompetitionData, position: Int) {
        if (!loading.isShowing) loading.show()
        val map: HashMap<String, Any> = HashMap()

        map["answer_id"] = competitionData.top_voted_answer!!.id
        map["is_like"] = if (competitionData.top_voted_answer.user_like_status.equals("0")) 1 else 0
        map["device_number"] = AppConstant.getDeviceId(requireContext())!!

        val call = restInterface!!.doLikeorDislikeResponce(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse>{
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body?.status.equals("success", ignoreCase = true)) {
                    // On success the adapter row's status flips and total_vote moves by one:
                    // status "0" with 5 votes becomes "1" with 6. The same answer is then updated
                    // in competitionList[position], but only inside the first public
                    // competitionResponce entry, and the loop stops there whether or not the
                    // answer was found. position must be valid in both lists.
                    if (competitionData.top_voted_answer.user_like_status.equals("0")) {
                        competitionAdapter!!.getList()[position].top_voted_answer!!.user_like_status = "1"
                        competitionAdapter!!.getList()[position].top_voted_answer!!.total_vote++
                        for (item in competitionList[position].competitionResponce!!) {
                            if (item.is_public.equals("true", ignoreCase = true)) {
                                if (item.answers != null && item.answers!!.size > 0) {
                                    for (i in item.answers!!.indices) {
                                        if (item.answers!![i].id == competitionList[position].top_voted_answer!!.id.toString()) {
                                            item.answers!![i].user_like_status = "1"
                                            // answer_likes becomes the new total_vote as text, for
                                            // example "6".
                                            item.answers!![i].answer_likes = competitionList[position].top_voted_answer!!.total_vote.toString()
                                            break
                                        }
                                    }
                                }
                                break
                            }
                        }
                    } else {
                        competitionAdapter!!.getList()[position].top_voted_answer!!.user_like_status = "0"
                        competitionAdapter!!.getList()[position].top_voted_answer!!.total_vote--
                        for (item in competitionList[position].competitionResponce!!) {
                            if (item.is_public.equals("true", ignoreCase = true)) {
                                if (item.answers != null && item.answers!!.size > 0) {
                                    for (i in item.answers!!.indices) {
                                        if (item.answers!![i].id == competitionList[position].top_voted_answer!!.id.toString()) {
                                            item.answers!![i].user_like_status = "0"
                                            item.answers!![i].answer_likes = competitionList[position].top_voted_answer!!.total_vote.toString()
                                            break
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                    // Redraws only that row's like icon and count.
                    competitionAdapter?.updateItemOfLikeAndIcon(position, activity!!)
                } else {
                    Snackbar.make(
                        requireView().findViewById(com.brimetra.R.id.contextView),
                        body!!.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                if (error.isNotEmpty()) Snackbar.make(
                    requireView().findViewById(com.brimetra.R.id.contextView),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById(com.brimetra.R.id.contextView),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
                val mainActivity = MainActivity()
                mainActivity.reLogin(requireActivity())
            }
        }))
    }

    /**
     * Posts the share for shareCompetetionID. On success it adds one to total_share of the row at
     * shareCompetetionPosition, then releases the players before rebinding every row.
     */
    private fun shareCompetition() {
        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["competition_id"] = shareCompetetionID
        val call = restInterface!!.doShareCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body!!.status.equals("success", ignoreCase = true)) {
                    competitionAdapter!!.getList()[shareCompetetionPosition].total_share++
                    competitionAdapter?.releaseAllPlayers()
                    competitionAdapter!!.notifyDataSetChanged()
                } else {
                    Snackbar.make(
                        requireView().findViewById(com.brimetra.R.id.contextView),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                if (error.isNotEmpty())
                    Snackbar.make(
                        requireView().findViewById(com.brimetra.R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById(com.brimetra.R.id.contextView),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
                val mainActivity = MainActivity()
                mainActivity.reLogin(requireActivity())
            }
        }))
    }


    /**
     * Sends is_like as the string "1" or "0" for the whole competition. On success it logs
     * analytics, sets like_status and moves total_likes by one (3 likes become 4 on a like, 2 on
     * an unlike), then redraws only that row.
     */
    private fun doLikeorDislikeCompetition(competitionData: CompetitionData, isLike: Boolean, position: Int) {
        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["competition_id"] = competitionData.id
        map["is_like"] = if (isLike) "1" else "0"
        val call = restInterface!!.doLikeorDislikeCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body?.status.equals("success", ignoreCase = true)) {

                    val mFirebaseAnalyticsVA = Bundle()
                    mFirebaseAnalyticsVA.putString("competition_linking_inCompetition", body?.message.toString())
                    mFirebaseAnalytics.logEvent("competition_linking_inCompetition", mFirebaseAnalyticsVA)

                    // Short-video top answers log one extra event with the same bundle.
                    competitionData.top_voted_answer?.answer_type?.let {
                        if (competitionData.top_voted_answer!!.answer_type==QuestionTypes.SHORT_VIDEO.ansTypeName) {
                            mFirebaseAnalyticsVA.putString("Video_mainscreen_likedbt_pressed", "Video_mainscreen_likedbt_pressed")
                            mFirebaseAnalytics.logEvent("Video_mainscreen_likedbt_pressed", mFirebaseAnalyticsVA)
                        }
                    }

                    if (isLike) {
                        competitionAdapter!!.getList()[position].like_status = 1
                        competitionAdapter!!.getList()[position].total_likes = competitionAdapter!!.getList()[position].total_likes + 1
                    }
                    else {
                        competitionAdapter!!.getList()[position].like_status = 0
                        competitionAdapter!!.getList()[position].total_likes = competitionAdapter!!.getList()[position].total_likes - 1
                    }

                    competitionAdapter?.updateItemOfLikeAndIconForLike(position, activity!!)
                } else {
                    Snackbar.make(
                        requireView().findViewById(com.brimetra.R.id.contextView),
                        body!!.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                if (error.isNotEmpty())
                    Snackbar.make(
                        requireView().findViewById(com.brimetra.R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById(com.brimetra.R.id.contextView),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
                val mainActivity = MainActivity()
                mainActivity.reLogin(requireActivity())
            }
        }))
    }

    /**
     * Sends is_favorite as "1" or "0". On success it stores 1 or 0 in the row's is_favorite and,
     * unlike the like path, releases the players and rebinds every row.
     */
    private fun doSetCompetitionBookmark(competitionData: CompetitionData, isBookmark: Boolean, position: Int) {
        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["competition_id"] = competitionData.id
        map["is_favorite"] = if (isBookmark) "1" else "0"
        val call = restInterface!!.doSetFavoriteCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse>{
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body?.status.equals("success", ignoreCase = true)) {

                    val mFirebaseAnalyticsVA = Bundle()
                    mFirebaseAnalyticsVA.putString("competition_bookmark_inCompetition", body?.message.toString())
                    mFirebaseAnalytics.logEvent("competition_bookmark_inCompetition", mFirebaseAnalyticsVA)

                    if (isBookmark) competitionAdapter!!.getList()[position].is_favorite = 1
                    else competitionAdapter!!.getList()[position].is_favorite = 0
                    competitionAdapter?.releaseAllPlayers()
                    competitionAdapter!!.notifyDataSetChanged()
                } else {
                    Snackbar.make(
                        requireView().findViewById(com.brimetra.R.id.contextView),
                        body!!.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                if (error.isNotEmpty())
                    Snackbar.make(
                        requireView().findViewById(com.brimetra.R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    requireView().findViewById(com.brimetra.R.id.contextView),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
                val mainActivity = MainActivity()
                mainActivity.reLogin(requireActivity())
            }
        }))
    }

    /**
     * Releases the adapter's players and rebinds all rows before super.onStart. onStop calls
     * releaseAllPlayers again each time the fragment stops.
     */
    override fun onStart() {
        competitionAdapter?.releaseAllPlayers()
        competitionAdapter?.notifyDataSetChanged()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        competitionAdapter?.releaseAllPlayers()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Acts only while MainActivity.isComefromIntent is set and competitionList has rows. It looks
     * for the linked competition id in competitionList and, inside that competition, for the
     * linked answer id across every competitionResponce entry.
     */
    fun sendDeeplinkIntentScreen(){
        if (MainActivity.isComefromIntent){
            if (competitionList.size!=0){

                Log.d("shareTest","928")
                if (MainActivity.isDeepLinkCompitationID != "" ){
                    for (i in competitionList.indices) {
                        if (competitionList[i].id.toString() == MainActivity.isDeepLinkCompitationID) {
                            positionDeeplink = i
                            for (k in competitionList[i].competitionResponce!!.indices) {
                                for (j in competitionList[i].competitionResponce!![k].answers!!.indices) {
                                    // break leaves only the answers loop. Later entries are still
                                    // scanned, so a match found there replaces the earlier one.
                                    if (competitionList[i].competitionResponce!![k].answers!![j].id ==
                                        MainActivity.isDeepLinkAnswerID) {
                                        anstypeDeeplink = competitionList[i].competitionResponce!![k].answers!![j].answer_type
                                        ansPositionDeeplink = j
                                        break
                                    }
                                }
                            }
                            break
                        }
                    }
                }
                // -2 means the linked competition is not among the loaded pages. The page counter
                // advances, isLoading blocks the scroll listener and that page is fetched at once;
                // doGetCompetition shows the loader and resets the marker to -1. isComefromIntent
                // stays set, so the search repeats once that page arrives. It stops after the last
                // page.
                if (positionDeeplink == -1) {
                    // Linked competition not loaded yet: move on to the next page
                    Log.e("testShare","956")
                    if (Splash.isLastPage) return
                    positionDeeplink =-2
                    Splash.currentPage = Splash.currentPage + 1
                    Splash.isLoading = true
                    doGetCompetition()
                }
                else{
                    Log.d("testShare","966")
                    // Opens the destination and then clears isComefromIntent, so later pages no
                    // longer trigger the search.
                    sendDeeplinkPageorCompitation()
                    MainActivity.isComefromIntent = false
                }
            }
        }

    }

    /**
     * Chooses the destination by the linked answer's type. IMAGE_GIF opens VideoDetails with the
     * competition saved to AppPreference as JSON, SHORT_VIDEO opens nothing, and any other type
     * opens CompetitionDetails for the row index.
     */
    private fun sendDeeplinkPageorCompitation(){
        if (QuestionTypes.IMAGE_GIF.ansTypeName == anstypeDeeplink) {
            Log.e("::ROBIN::","==111===")
            val intent = Intent(context, VideoDetails::class.java)
            intent.putExtra("response_type", 1)
            intent.putExtra("Position", ansPositionDeeplink)
            context?.let { AppPreference(it).setCompitationData(Gson().toJson(competitionList[positionDeeplink])) }
            // top_position is the answer index written as JSON, so index 2 is sent as the string
            // "2".
            intent.putExtra("top_position", Gson().toJson(ansPositionDeeplink))
            startActivity(intent)
        }
        else if (QuestionTypes.SHORT_VIDEO.ansTypeName != anstypeDeeplink) {
            val intent = Intent(context, CompetitionDetails::class.java)
            // The row index goes into both AppConstant.POSITION1 and the Position extra, and
            // SCREEN_COMES is set to 1 before the activity starts.
            AppConstant.POSITION1 = positionDeeplink
            intent.putExtra("Position", positionDeeplink)
            AppConstant.SCREEN_COMES = 1
            startActivity(intent)
        }
    }

    /**
     * Stops the swipe spinner at once rather than when the fetch ends, and clears the companion
     * list. With a cached country tree it resets paging to page 1 with 4 rows per page and
     * fetches. Without one it loads the tree first and leaves the paging fields as they were.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(com.brimetra.R.id.swipeto_refresh).setRefreshing(false)
        competitionList.clear()
        if (AppConstant.countryState.size != 0) {
            countryStateModel = AppConstant.countryState
            Splash.isLoading = false
            Splash.isLastPage = false
            Splash.totalPage = 1
            Splash.currentPage = 1
            Splash.recordsPerPage = 4
            doGetCompetition()
        } else {
            doGetCountryAndState()
        }
    }


    /**
     * Fetches one competition's detail, with the signed-in user's id or "0" when logged out or
     * without a context. It inserts the result into competitionList ahead of the entry with the
     * same id, resolves the linked answer as sendDeeplinkIntentScreen does, and opens its screen.
     */
    private fun getCompetitionComments(competitionId: Int) {
        Log.e("competition", "competitionId:- $competitionId")
        if (!loading.isShowing) loading.show()
        var userId = "0"
        if (context != null) {
            if (AppPreference(context!!).getIsLogin()) {
                userId = AppPreference((context)!!).getUserData()!!.id
            }
        }
        val call = restInterface!!.getCompetitionDetail(competitionId.toString(), userId)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                override fun onSuccess(body: SingleCompetitionDataMode) {
                    loading.dismiss()
                    if (body?.status.equals("success", ignoreCase = true)) {
                        if (body != null && body.data != null) {
                            val data = body.data
                            for (i in competitionList.indices) {
                                if (competitionList[i].id == competitionId) {
                                    // add(i, …) inserts rather than replaces, so the old entry
                                    // moves to i + 1 and both stay in the list.
                                    competitionList.add(i, data!!)
                                    positionDeeplink = i
                                    for (k in competitionList[i].competitionResponce!!.indices) {
                                        for (j in competitionList[i].competitionResponce!![k].answers!!.indices) {
                                        if (competitionList[i].competitionResponce!![k].answers!![j].id == MainActivity.isDeepLinkAnswerID) {
                                            anstypeDeeplink = competitionList[i].competitionResponce!![k].answers!![j]
                                                .answer_type
                                            ansPositionDeeplink = j
                                            break
                                        }
                                    }
                                    }
                                    break
                                } else {
                                    // Runs for each entry checked before the match, so one lookup
                                    // can show several toasts.
                                    Toast.makeText(context, "Not Found ", Toast.LENGTH_SHORT).show()
                                }

                            }
                            // Called whether or not a match was found, using positionDeeplink and
                            // anstypeDeeplink as they were last set.
                            sendDeeplinkPageorCompitation()
                        }
                        else{
                            loading.dismiss()
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                body!!.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            body!!.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // Re-login runs only while an activity is still attached.
                    val activity = activity
                    if (activity != null) {
                        val mainActivity = MainActivity()
                        mainActivity.reLogin(activity)
                    }
                }
            }))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Shared by all instances of this fragment. onCreateView nulls the adapter and init creates a
     * new one. countryStateModel is the same object the filter sheet edits, and competitionList is
     * the list the deep-link search walks.
     */
    companion object {
        var competitionAdapter: CompetitionAdapter? = null
        var selectedCompetition: CompetitionData? = null
        var countryStateModel = ArrayList<CountryData>()
        var competitionList = ArrayList<CompetitionData>()
    }

}
