/*
 * Hosts the for-you feed. vpDetailsFregment pages through ForYouReelsDetailFragment instances over
 * the companion reelsVideosAnswers, which the detail pages import directly. init picks the source.
 * After the watch-videos screen it uses answers from the stored competition data. After a
 * notification or deep link it uses a shared reel, followed by the regular feed. Otherwise it uses
 * the cached AppConstant.tempReelsVideos or a server fetch. Page callbacks save the position,
 * track the swipe direction for Ads and fetch more near the end. Each successful fetch also
 * prefetches the winner and following feeds while their caches are empty.
 */
package com.brimetra.reels.foryou

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.example.example.OldAnswers
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.Splash
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.ads.Ads
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.model.getSharesReelsData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.reels.MainReelsFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import java.util.HashMap

import unnamed.CompetitionResponse

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ForYouReelsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Stored competition data, parsed in init. Only the watch-videos source uses it.
     */
    var competitionList: CompetitionData? = null
    /**
     * The page whose selection fetches more: the list size minus AppConstant.remainingPosition.
     */
    var lastPageIndex = 0
    /**
     * The last selected page. onResume restores Ads.CURRENT_USER_ID from it.
     */
    var mCurrentPosition = 0
    var reelsVideoPagerAdapter: ForYouReelsVideoPagerAdapter? = null
    private var restInterface: RestInterface? = null
    /**
     * The previous position + positionOffset, compared with the new value to tell the swipe
     * direction.
     */
    var sumPositionAndpositionOffset = 0.0f
    /**
     * "0" before any scroll, "-1" when the scroll position grew, and "1" otherwise.
     */
    var isSwipeDown = "0"
    /**
     * The batch being added from the server, the cache or a shared reel.
     */
    var tempReelVideos = ArrayList<CompetitionResponse>()
    lateinit var adtimer: CountDownTimer

    private val MIN_SCALE = 0.75f
    private val MIN_ALPHA = 0.75f

    override fun onCreate(savedInstanceState: Bundle?, ) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Restores the saved page index. The check below uses the list as it stands before init
        // clears it, so an empty list resets any index to 0.
        AppConstant.currentReelPosition = AppPreference(requireContext()).getReelPosition()

        Log.e("TAGGG","Check POSITION START POS -->> "+AppConstant.currentReelPosition+" Total "
                +reelsVideosAnswers.size+" Candy "+(AppConstant.currentReelPosition
                <0|| AppConstant.currentReelPosition>=reelsVideosAnswers.size))
        if ((AppConstant.currentReelPosition<0)||(AppConstant.currentReelPosition>=reelsVideosAnswers.size)) {
            AppConstant.currentReelPosition =0
        }
        // Restores the shared sound state for the pages.
        AppConstant.IS_REELS_VOLUME = AppPreference(requireContext()).getIsReelsVolume()
        // Feed loader shared with the pages. Page 0 dismisses it once it plays.
        loadingForYou = BrimetraLoaderDialog(requireContext())

        if (AppPreference(requireContext()).getIsLogin()) {
            // Stored user data must exist when the login flag is set.
            userId = AppPreference(requireContext()).getUserData()!!.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.for_you_reels_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // The loader is shown only when nothing is cached, because cached reels appear at once.
        if (!loadingForYou.isShowing && AppConstant.tempReelsVideos.size == 0) {
            loadingForYou.show()
        }
        AppPreference(requireContext()).clearDefaultImagePath()
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)

        // Empties the shared list before a source refills it.
        reelsVideosAnswers.clear()

        val layoutParams1 = requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams1.setMargins(0, 0, 0, 150)
        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).setLayoutParams(layoutParams1)

        // Parsed on every init. The watch-videos branch reads its first competition.
        competitionList = Gson().fromJson(AppPreference(requireContext()).getCompitationData(), CompetitionData::class.java)
        Log.d("firstReelUrl",Splash.isSplash.toString())
        Splash.isSplash = false
        if (Splash.isSplash){
            callGetSharedReel(MainActivity.isDeepLinkAnswerID)
            Splash.isSplash = false
        }else {
            Log.d("TAGGG", "okhttp Test DATA 1>> " + AppConstant.IS_FROM_WATCHVIDEOS)
            // After the watch-videos screen, the pages are the answers of the first competition.
            // They are used only if its is_public is "true" in any letter case; otherwise the list
            // stays empty. The flag is cleared so this happens once.
            if (AppConstant.IS_FROM_WATCHVIDEOS) {
                AppConstant.IS_FROM_WATCHVIDEOS = false
                reelsVideosAnswers.clear()
                Log.d("TAGGG", "okhttp Test DATA 2>> ${competitionList?.competitionResponce}")

                val iterator = competitionList?.competitionResponce!!.iterator()
                if (iterator.hasNext()) {
                    val publicAnswers = iterator.next()
                    if (publicAnswers.is_public.equals("true", true)) {
                        // This replaces the companion list object rather than its contents. The
                        // adapter below is built afterwards and takes the new object.
                        reelsVideosAnswers = publicAnswers.answers!!
                    }
                }
                Log.d("TAGGG", "okhttp Test DATA 2>> ${reelsVideosAnswers.firstOrNull()?.video_url}")

            }
            else if (AppConstant.REEL_FROM_NOTIFICATION) {
                // A reel opened from a notification: its answer id is fetched, then reset to 0 so
                // that it is used once.
                AppConstant.REEL_FROM_NOTIFICATION = false
                reelsVideosAnswers.clear()
                callGetSharedReel(MainActivity.ANSWER_ID_FROM_NOTIFICATION_4_FOR_YOU.toString())
                MainActivity.ANSWER_ID_FROM_NOTIFICATION_4_FOR_YOU = 0
            }
            else if(MainActivity.isDeepLinkAnswerID!="") {
                // A deep-link answer id is fetched as the first page, with the regular feed after
                // it.
                callGetSharedReel(MainActivity.isDeepLinkAnswerID)
            }
            else {
                Log.e("TAGGG", "okhttp Calling List : " + AppConstant.tempReelsVideos.size)
                // With at most one cached reel the server is asked; otherwise the cache is shown.
                if (AppConstant.tempReelsVideos.size <= 1) {
                    loadMoreData(isFromShare = false)
                } else {
                    loadLocalData()
                }
            }
        }
        // Built after the source is chosen, so it holds whichever list object reelsVideosAnswers
        // now refers to.
        reelsVideoPagerAdapter = ForYouReelsVideoPagerAdapter(this, reelsVideosAnswers)
        // Four pages on each side stay created. Only the resumed page plays.
        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).offscreenPageLimit=4
        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).adapter = reelsVideoPagerAdapter

        // Trigger page for the next fetch. For example, 10 answers and a remainingPosition of 4
        // give 6. A negative result falls back to size - 3.
        lastPageIndex = reelsVideosAnswers.size - AppConstant.remainingPosition
        if (lastPageIndex < 0) {
            lastPageIndex = reelsVideosAnswers.size - 3
        }

        // Starts a fresh view queue. Unsent entries are dropped.
        viewsIDReelsVideos.clear()

        // Add Page Change Callback to get call on scrolling of every View Page
        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The local value shadows the field, and the comparison uses the field from the
                // previous callback. A growing value means "-1", and anything else means "1".
                val sumPositionAndpositionOffset = position + positionOffset
                if (sumPositionAndpositionOffset > this@ForYouReelsFragment.sumPositionAndpositionOffset) {
                    this@ForYouReelsFragment.isSwipeDown = "-1"
                }
                else {
                    this@ForYouReelsFragment.isSwipeDown="1"
                }
                this@ForYouReelsFragment.sumPositionAndpositionOffset = sumPositionAndpositionOffset
                Log.e("TAGGG","Check position Here --------->> "+this@ForYouReelsFragment.sumPositionAndpositionOffset+" POS "+position+" updatePosition "+updatePosition)
                // Saves the page under scroll as the one to restore, except for the one callback
                // skipped after loadLocalData.
                if(updatePosition) {
                    AppConstant.currentReelPosition = position
                }
                else {
                    updatePosition = true
                }
            }

            @SuppressLint("LogNotTimber", "SuspiciousIndentation")
            override fun onPageSelected(position: Int) {
                Log.e("TAGGG","Check position onPageSelected >> "+this@ForYouReelsFragment.sumPositionAndpositionOffset+" POS "+position+" UPDATE_POS "+updatePosition)
                mCurrentPosition = position

                // Publishes the selected answer through MainReelsFragment.answerDataGlobal.
                MainReelsFragment.answerDataGlobal.value = reelsVideosAnswers[position]
                Log.d("DevTag::","OnPageSelected==current"+reelsVideosAnswers[position].user_id)
                Log.e("TAGGG","okhttp onPageScrollStateChanged CURRENT.. >> POSS "+position+
                        "/"+reelsVideosAnswers.size+" .ID. "+reelsVideosAnswers[position].id+" VIDEO.. "+reelsVideosAnswers[position].video_url+
                        " UID.. "+reelsVideosAnswers[position].user_id)

                // The current author for the ad check. PREVIOUS_USER_ID below holds the author of
                // the page the swipe left.
                Ads.CURRENT_USER_ID = reelsVideosAnswers[position].user_id

                if(isSwipeDown =="-1") {
                    Log.d("DevTag::","OnPageSelected==previous"+reelsVideosAnswers[position -1].user_id)
                    Ads.PREVIOUS_USER_ID = reelsVideosAnswers[position -1].user_id
                }
                else if(isSwipeDown =="1") {
                    // Moving back, the page left is position + 1. On the last page that index
                    // throws, and the current author is used.
                    try {
                        Log.e("TAGGG","okhttp Check position onPageScrollStateChanged NEXT position + 1>> "+reelsVideosAnswers[position +1].user_id+" VIDEOID "+reelsVideosAnswers[position +1].video_url)
                        Ads.PREVIOUS_USER_ID = reelsVideosAnswers[position +1].user_id
                    }catch (e:Exception) {
                        Log.e("TAGGG","okhttp Check position onPageScrollStateChanged Exception + 1>> "+reelsVideosAnswers[position].user_id+" VIDEOID "+reelsVideosAnswers[position].video_url)
                        Ads.PREVIOUS_USER_ID = reelsVideosAnswers[position].user_id
                    }
                }

                // Fetches once the trigger page is selected. APICalling blocks a second fetch
                // while one runs.
                if (position == lastPageIndex && !AppConstant.APICalling) {
                    loadMoreData(isFromShare = false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.e("TAGGG","okhttp Check position onPageScrollStateChanged >> "+this@ForYouReelsFragment.sumPositionAndpositionOffset+" state "+AppConstant.tempReelsVideos.size)
                // When the truncated scroll position equals the index of the last cached reel, the
                // loading indicator turns on. With 12 cached reels, page 11 does this.
                if((this@ForYouReelsFragment.sumPositionAndpositionOffset).toInt()==(AppConstant.tempReelsVideos.size-1)) {
                    MainActivity().setLoadingShow(true)
                }
            }
        })



    }

    override fun onResume() {
        try {
            // An empty list throws, and Ads.CURRENT_USER_ID keeps its value.
            Ads.CURRENT_USER_ID = reelsVideosAnswers[mCurrentPosition].user_id
        }catch (e:Exception) {
            Log.d("ForYouReelsFragment==onResume","onresume catchy")
        }
        super.onResume()
    }
    // Loads more Reels/Cards from the server
    fun loadMoreData(isFromShare: Boolean) {
        tempReelVideos.clear()
        // isFromShare shows the loader. callGetSharedReel passes true after putting the shared
        // reel first. The request sends a snapshot of the view queue, with the user's id or "0".
        if (isFromShare) {
            loadingForYou.show()
        }
        Log.d("TAGG", "Next loadMoreDataCalls")
        var userID = "0"
        if (AppPreference(requireContext()).getIsLogin()) {
            userID = AppPreference(requireContext()).getUserData()!!.id
        }
        val data: HashMap<String, Any> = HashMap()
        data["user_id"] = userID
        val sentViews = ArrayList(viewsIDReelsVideos)
        data["old_answers"] = sentViews
        Log.e("TAGGG","okhttp onPageScrollStateChanged CURRENT OLD..."+Gson().toJson(viewsIDReelsVideos).toString())

        // The flag is cleared in every callback, so a later page can be fetched.
        AppConstant.APICalling = true
        restInterface!!.getReelsVideos(data).enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(mResponses : CompetitionResponseResponce){
                    if (loadingForYou.isShowing){
                        loadingForYou.dismiss()
                    }
                    AppConstant.APICalling = false
                    // If the view is gone, the result is dropped: nothing is added and the queue
                    // is kept.
                    if (view?.findViewById<RelativeLayout>(R.id.mainRoot) == null){
                        loadingForYou.dismiss()
                        return
                    }
                    var check = mResponses.status
                    if (check.equals("success",true)) {
                        // The viewed ids sent are removed only on success, so after a failure they
                        // are sent again with the next request.
                        viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                        mResponses.data?.let {
                            // A detached fragment ignores the data.
                            if (isDetached) {
                                return
                            }
                            else {
                                view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.GONE
                                if (mResponses.data != null) {
                                    tempReelVideos = mResponses.data as ArrayList<CompetitionResponse>
                                    AppConstant.tempReelsVideos.addAll(tempReelVideos)
                                    if (tempReelVideos.isNotEmpty()) {
                                        for (pos in 0 until tempReelVideos.size) {
                                            // Each entry contributes only its first answer, so
                                            // every entry needs at least one.
                                            reelsVideosAnswers.add(tempReelVideos[pos].answers!![0])
                                            Log.e("TAGGG","okhttp Test DATA CURRENT NEW..."+tempReelVideos[pos].answers!![0].id)

                                        }
                                        lastPageIndex = reelsVideosAnswers.size - AppConstant.remainingPosition
                                        // Refreshes all pages, because items were appended to the
                                        // list the adapter holds.
                                        if (view?.findViewById<ViewPager2>(R.id.vpDetailsFregment)!!.adapter != null) {
                                            view?.findViewById<ViewPager2>(R.id.vpDetailsFregment)?.adapter?.notifyDataSetChanged()
                                        }
                                    } else {
                                        loadingForYou.dismiss()
                                        view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.VISIBLE
                                    }
                                    // Prefetches the winner and following feeds while their caches
                                    // are empty, so those tabs can start from cache.
                                    if (AppConstant.tempWinnerReelVideos.size == 0) {
                                        loadWinnerData()
                                    }

                                    if (AppConstant.tempFollowingReelVideos.size == 0) {
                                        loadFollowersData()
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // A non-success status shows rlNoData and the status string.
                        loadingForYou.dismiss()
                        view?.findViewById<RelativeLayout>(R.id.rlNoData)!!.visibility = View.VISIBLE
                        Snackbar.make(requireView().findViewById(R.id.mainRoot),mResponses.status.toString(), Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onError(error : String) {
                    loadingForYou.dismiss()
                    AppConstant.APICalling = false
                    if (view?.findViewById<RelativeLayout>(R.id.mainRoot) == null){
                        return
                    }
                    view?.findViewById<RelativeLayout>(R.id.rlNoData)!!.visibility = View.VISIBLE
                    Snackbar.make(requireView().findViewById(R.id.mainRoot),error, Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error : String) {
                    loadingForYou.dismiss()
                    AppConstant.APICalling = false
                    if (view?.findViewById<RelativeLayout>(R.id.mainRoot) == null){
                        return
                    }
                    view?.findViewById<RelativeLayout>(R.id.rlNoData)!!.visibility = View.VISIBLE
                    Snackbar.make(requireView().findViewById(R.id.mainRoot),error, Snackbar.LENGTH_SHORT).show()
                    MainActivity().reLogin(requireActivity())
                }
            }
        ))
    }

    // Loads Reels data cached locally
    private fun loadLocalData() {
        // Rebuilds the batch from the cache and appends the first answer of each cached entry. The
        // pager then jumps without animation to the saved page, 100 ms later.
        tempReelVideos.clear()
        tempReelVideos.addAll(AppConstant.tempReelsVideos)
        Log.e("TAGGG","Check POSITION START POS tempReelVideos "+tempReelVideos.isEmpty()+" " +
                "reelsVideosAnswers.SIZE ${reelsVideosAnswers.size}")
        if (tempReelVideos.isNotEmpty()) {
            for (pos in 0 until tempReelVideos.size) {
                reelsVideosAnswers.add(tempReelVideos[pos].answers!![0])
            }
            lastPageIndex = reelsVideosAnswers.size - AppConstant.remainingPosition
            if (view?.findViewById<ViewPager2>(R.id.vpDetailsFregment)!!.adapter != null) {
                view?.findViewById<ViewPager2>(R.id.vpDetailsFregment)?.adapter?.notifyDataSetChanged()
            }
                // Skips one onPageScrolled so it cannot overwrite currentReelPosition before the
                // delayed jump reads it.
                updatePosition = false
                Log.e("TAGGG","Check POSITION START POS lastPageIndex "+lastPageIndex+" SIZE "+
                        "${reelsVideosAnswers.size} ...currentReelPosition...>> ${AppConstant.currentReelPosition}")
                try {
                    Handler().postDelayed({
                        if (view?.findViewById<ViewPager2>(R.id.vpDetailsFregment) != null) {
                            Log.e("TAGGG", "okhttp Calling POSITION HERE -->> "+ AppConstant.currentReelPosition)
                            view?.findViewById<ViewPager2>(R.id.vpDetailsFregment)!!.setCurrentItem(AppConstant.currentReelPosition,false)
                        }
                    }, 100)
                }catch (e:java.lang.Exception){

                }

        }
    }

    /**
     * Fetches one shared answer by id. On success its first answer is appended, which makes it the
     * first page when the list was just cleared. loadMoreData(true) then adds the regular feed
     * after it, behind the loader. A non-success status or a failure shows rlNoData and the
     * message.
     */
    fun callGetSharedReel(answerId: String) {
        tempReelVideos.clear()
        var userID = "0"
        if (AppPreference(requireContext()).getIsLogin()) {
            userID = AppPreference(requireContext()).getUserData()!!.id
        }
        val data: HashMap<String, Any> = HashMap()
        data["user_id"] = userID
        data["answer_id"] = answerId
        restInterface!!.getSharedReelsVideos(data).enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<getSharesReelsData> {
                override fun onSuccess(mResponses : getSharesReelsData){
                    view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.GONE
                    if (mResponses.status.equals("success",true)) {
                            if (mResponses.data != null) {
                                view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.GONE
                        tempReelVideos.add(mResponses.data!!)
                                    if (tempReelVideos.isNotEmpty()) {
                                        for (pos in 0 until tempReelVideos.size) {
                                            reelsVideosAnswers.add(tempReelVideos.first().answer!!.first())
                                        }
                                    } else {
                                        loadingForYou.dismiss()
                                        view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.VISIBLE
                            }
                            // Runs only when the shared reel came back, so the feed is appended
                            // after it.
                            loadMoreData(true)
                    }
                        }
                        else {
                        loadingForYou.dismiss()
                        view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.VISIBLE
                        Snackbar.make(requireView().findViewById(R.id.mainRoot),mResponses.status.toString(), Snackbar.LENGTH_SHORT).show()
                    }

                }
                override fun onError(error : String) {
                    loadingForYou.dismiss()
                    view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.VISIBLE
                    Snackbar.make(requireView().findViewById(R.id.mainRoot),error, Snackbar.LENGTH_SHORT).show()
                    }

                override fun onUnauthorized(error: String) {
                    loadingForYou.dismiss()
                    view?.findViewById<RelativeLayout>(R.id.rlNoData)?.visibility = View.VISIBLE
                    Snackbar.make(requireView().findViewById(R.id.mainRoot),error, Snackbar.LENGTH_SHORT).show()
                }
                }
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Sends the viewed reel cards to the server, then loads more reels
    private fun AllResponseViews() {
        val data : HashMap<String,Any> = HashMap()
        if (AppPreference(requireContext()).getUserData() == null){
            data["user_id"] = "0"
        }
        else{
            data["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        }
        val sentViews = ArrayList(viewsIDReelsVideos)
        data["answer_id"] = sentViews
        RestClient.getClient(requireContext()).create(RestInterface::class.java).doAllViewResponseAnswer(data).enqueue(
            RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(apiResponse: APIResponse) {

                    viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                    this@ForYouReelsFragment.loadMoreData(isFromShare = false)

                }
                override fun onError(error: String) {
                }
                override fun onUnauthorized(error: String) {
                }
            }))
    }

    /**
     * Prefetches the winner feed into AppConstant.tempWinnerReelVideos, with the user's id as
     * loggedin_id, and shows nothing. The view queue is sent but not trimmed here.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadWinnerData() {
        var userID = "0"
        if (AppPreference(requireContext()).getIsLogin()) {
            userID = AppPreference(requireContext()).getUserData()!!.id
        }
        val data = HashMap<String, Any>()
        data["loggedin_id"] = userID
        data["old_answers"] = viewsIDReelsVideos
        restInterface!!.getWinnerVideos(data).enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(mResponses : CompetitionResponseResponce){
                    if (mResponses.status.equals("success",true)) {
                        mResponses.data?.let {
                            if (isDetached) {
                                return
                            }
                            if (mResponses.data != null && mResponses.data!!.isNotEmpty()) {
                                AppConstant.tempWinnerReelVideos.addAll(mResponses.data!!)
                            }
                        }
                    }
                    else {
                        view?.findViewById<View>(R.id.mainRoot)?.let { Snackbar.make(it,mResponses.status.toString(), Snackbar.LENGTH_SHORT).show() }
                    }

                }
                override fun onError(error : String) {
                    view?.findViewById<View>(R.id.mainRoot)?.let { Snackbar.make(it,error, Snackbar.LENGTH_SHORT).show() }
                    }

                override fun onUnauthorized(error: String) {
                    view?.findViewById<View>(R.id.mainRoot)?.let { Snackbar.make(it,error, Snackbar.LENGTH_SHORT).show() }
                }
                }
        ))
    }

    /**
     * Prefetches the following feed into AppConstant.tempFollowingReelVideos. When it returns no
     * videos, any suggested profiles go into tempProfilesList, which makes
     * FollowingYouReelsFragment.init show the follow sheet.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadFollowersData() {
        var userID = "0"
        if (AppPreference(requireContext()).getIsLogin()) {
            userID = AppPreference(requireContext()).getUserData()!!.id
        }
        val data = HashMap<String, Any>()
        data["user_id"] = userID
        data["old_answers"] = viewsIDReelsVideos
        restInterface!!.getFollowingVideos(data).enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(mResponses : CompetitionResponseResponce) {
                    if (mResponses.status.equals("success",true)) {
                        mResponses.data?.let {
                            if (isDetached) {
                                return
                            }
                            if (mResponses.data != null && mResponses.data!!.isNotEmpty()) {
                                AppConstant.tempFollowingReelVideos.addAll(mResponses.data!!)
                            } else {
                                if(mResponses.profiles != null && mResponses.profiles!!.isNotEmpty()) {
                                    AppConstant.tempProfilesList.addAll(mResponses.profiles!!)
                                }
                            }
                        }
                    }
                    else {
                        view?.findViewById<View>(R.id.mainRoot)?.let { Snackbar.make(it,mResponses.status.toString(), Snackbar.LENGTH_SHORT).show() }
                    }
                }
                override fun onError(error : String) {
                    view?.findViewById<View>(R.id.mainRoot)?.let { Snackbar.make(it,error, Snackbar.LENGTH_SHORT).show() }
                }
                override fun onUnauthorized(error: String) {
                    view?.findViewById<View>(R.id.mainRoot)?.let { Snackbar.make(it,error, Snackbar.LENGTH_SHORT).show() }
                }
                }
        ))
    }

    companion object {
        /**
         * Each detail page clears this in onViewCreated.
         */
        var ifonCreatecall : Boolean =false
        /**
         * The list that the adapter and all detail pages index into. init may replace it with a
         * competition's answer list.
         */
        var reelsVideosAnswers = ArrayList<AnswerData>()
        /**
         * Feed loader. Page 0 dismisses it when it plays.
         */
        lateinit var loadingForYou: BrimetraLoaderDialog

        var idFirstTimeLoad : Boolean = true
        /**
         * Cursor for Newpreload1. It starts at 10 and wraps to 0.
         */
        var targetVideoSize = 10
        /**
         * Viewed answers with UTC timestamps. They are sent with the next feed request and trimmed
         * when it succeeds.
         */
        var viewsIDReelsVideos = ArrayList<OldAnswers>()
        /**
         * "0" for a guest. It is compared with answer owners to hide the follow button.
         */
        var userId = "0"
    }

    /**
     * When false, the next onPageScrolled skips saving its position and sets this back to true.
     */
    var updatePosition = true
}
