/*
 * Hosts the winner feed. vpDetailsFregment pages through WinnerVideosReelsDetailFragment instances
 * over the companion reelsVideosAnswers, which those pages index into. init clears the list and
 * refills it from AppConstant.tempWinnerReelVideos when that holds more than one entry, or else
 * from getWinnerVideos. Page callbacks save the position in AppConstant.winnerReelPosition, track
 * the swipe direction for Ads and fetch more near the end. startAdTimer runs the ad cycle, and
 * onDestroy flushes the queued views before cancelling it.
 */
package com.brimetra.reels.winnervideos

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.example.example.OldAnswers
import com.facebook.ads.InterstitialAd
import com.google.android.material.snackbar.Snackbar
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.ads.Ads
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.reels.MainReelsFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import unnamed.CompetitionResponse

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class WinnerVideosReelsFragment : Fragment() {
    /**
     * "0" before any scroll, "-1" when the scroll position grew, and "1" otherwise.
     */
    var isSwipeDown = "0"
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The last selected page. onResume restores Ads.CURRENT_USER_ID from it.
     */
    var mCurrentPosition = 0
    /**
     * The page whose selection fetches more: the list size minus AppConstant.remainingPosition.
     */
    var lastPageIndex = 0

    private val MIN_SCALE = 0.75f
    private val MIN_ALPHA = 0.75f
    /**
     * When false, the next onPageScrolled skips saving its position and sets this back to true.
     */
    var updatePosition = true


    /**
     * The batch being added, from the server or the cache.
     */
    var tempReelVideos: ArrayList<CompetitionResponse> = ArrayList()
    var reelsVideoPagerAdapter: WinnerVideosReelsPagerAdapter? = null
    private var restInterface: RestInterface? = null

    companion object {
        /**
         * Feed loader. Page 0 dismisses it when it plays, so it must exist before any page view.
         */
        lateinit var loadingForYou: BrimetraLoaderDialog
        /**
         * When true, detail pages call play in loadVideo. Each page clears it in onViewCreated.
         */
        var ifonCreatecall = false
        /**
         * The list that the adapter and all detail pages index into. It is cleared and refilled in
         * place.
         */
        var reelsVideosAnswers = ArrayList<AnswerData>()
        var idFirstTimeLoad = true
        /**
         * Cursor for Newpreload1. It starts at 10 and wraps to 0.
         */
        var targetVideoSize = 10
        var isWinnerFragmentLoaded = false
        /**
         * Viewed answers with UTC timestamps. They are sent with the next winner request and
         * trimmed on success.
         */
        var viewsIDReelsVideos: ArrayList<OldAnswers> = ArrayList()
        /**
         * "0" for a guest. It is compared with answer owners to hide the follow button.
         */
        var userId = "0"
    }


    private var page_id = 1
    lateinit var adtimer: CountDownTimer
    /**
     * The interstitial that startAdTimer shows through Ads.showInterstitialAd.
     */
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // Restores the saved index. The check uses the list as it stands before init clears it, so
        // an empty list resets any index to 0.
        AppConstant.winnerReelPosition = AppPreference(requireContext()).getWinnerReelPosition()
        if (AppConstant.winnerReelPosition < 0 || AppConstant.winnerReelPosition >= reelsVideosAnswers.size) {
            AppConstant.winnerReelPosition = 0
        }

        // Restores the shared sound state for the pages.
        AppConstant.IS_REELS_VOLUME = AppPreference(requireContext()).getIsReelsVolume()
        loadingForYou = BrimetraLoaderDialog(requireContext())
        if (AppPreference(requireContext()).getIsLogin()) {
            val nextUser = AppPreference(requireContext()).getUserData()
            // Stored user data must exist when the login flag is set.
            userId = nextUser!!.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.winner_videos_reels_fragment, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isWinnerFragmentLoaded = true
        // A new interstitial is created each time the view is created.
        interstitialAd =
            InterstitialAd(requireContext(), "YOUR_FB_PLACEMENT_ID")


        // init sets the adapter and starts loading before the page callback is registered.
        init()

        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                    // "-1" while moving to a higher page, "1" while moving back
                    val currentOffset = position + positionOffset
                    if (currentOffset > sumPositionAndpositionOffset) {
                        isSwipeDown = "-1"
                    } else {
                        isSwipeDown = "1"
                    }
                    this@WinnerVideosReelsFragment.sumPositionAndpositionOffset =
                        currentOffset



                    // Saves the page under scroll as the one to restore, except for the one
                    // callback skipped after loadLocalData.
                    if (updatePosition) {
                        AppConstant.winnerReelPosition = position
                    } else {
                        updatePosition = true
                    }


                }

                override fun onPageSelected(position: Int) {

                    mCurrentPosition = position
                    // Publishes the selected answer through MainReelsFragment.answerDataGlobal.
                    MainReelsFragment.answerDataGlobal.value = reelsVideosAnswers[position]

                    Log.d("Miraji::",
                        "OnPageSelected==current${reelsVideosAnswers[position].user_id}")
                    // The current author for the ad check in startAdTimer.
                    Ads.CURRENT_USER_ID = reelsVideosAnswers[position].user_id

                    // Remember the user of the page the swipe came from
                    if (isSwipeDown == "-1") {
                        Log.d("Miraji::",
                            "OnPageSelected==previous${reelsVideosAnswers[position - 1].user_id}")
                        Ads.PREVIOUS_USER_ID = reelsVideosAnswers[position - 1].user_id
                    } else if (isSwipeDown == "1") {

                        // Moving back, the page left is position + 1. On the last page that
                        // throws, and the current author is used.
                        try {
                            Log.d("Miraji::",
                                "OnPageSelected==previous${reelsVideosAnswers[position + 1].user_id}")
                            Ads.PREVIOUS_USER_ID =
                                reelsVideosAnswers[position + 1].user_id

                        } catch (e: Exception) {
                            Log.d("Miraji::",
                                "OnPageSelected==previous${reelsVideosAnswers[position].user_id}")
                            Ads.PREVIOUS_USER_ID =
                                reelsVideosAnswers[position].user_id

                        }
                    }

                    // APICalling keeps a second fetch from starting while one runs. Example: 20
                    // answers and a remainingPosition of 5 fetch on page 15.
                    if (position == lastPageIndex && !AppConstant.APICalling) {
                        page_id += 1
                        // display load more data
                        loadMoreData()
                    }


                }

                override fun onPageScrollStateChanged(state: Int) {
                    Log.e("TAGGG",
                        "okhttp Check position onPageScrollStateChanged WINNER>> $sumPositionAndpositionOffset state ${AppConstant.tempWinnerReelVideos.size}")

                    // When the truncated scroll position equals the index of the last cached
                    // winner reel, the loading indicator turns on.
                    if (sumPositionAndpositionOffset.toInt() ==
                        AppConstant.tempWinnerReelVideos.size - 1) {
                        MainActivity().setLoadingShow(true)
                    }
                }
            })


    }

    /**
     * The previous position + positionOffset, used to tell the swipe direction.
     */
    var sumPositionAndpositionOffset = 0f
    fun init() {
        // The loader shows only when there is no cache to display at once.
        if (!loadingForYou.isShowing && AppConstant.tempWinnerReelVideos.size == 0)
            loadingForYou.show()

        AppPreference(requireContext()).clearDefaultImagePath()
        restInterface =
            RestClient.getClient(requireContext()).create(RestInterface::class.java)

        reelsVideosAnswers.clear()

        val params: ViewGroup.MarginLayoutParams = requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment)!!.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 150)
        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).layoutParams = params

        // The cache needs more than one entry to be used; one entry or none fetches from the
        // server.
        if (AppConstant.tempWinnerReelVideos.size > 1) {
            loadLocalData()
        } else {
            loadMoreData()
        }


        // The adapter holds this same list, so appended items appear after notifyDataSetChanged.
        reelsVideoPagerAdapter = WinnerVideosReelsPagerAdapter(this, reelsVideosAnswers)
        // Four pages on each side stay created. Only the resumed page plays.
        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).offscreenPageLimit = 4
        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).adapter =
            reelsVideoPagerAdapter
        // For example, 10 answers and a remainingPosition of 4 give 6. A negative result falls
        // back to size - 3.
        lastPageIndex = reelsVideosAnswers.size - AppConstant.remainingPosition
        if (lastPageIndex < 0) {
            lastPageIndex = reelsVideosAnswers.size - 3
        }
        // Starts a fresh view queue. Unsent entries are dropped.
        viewsIDReelsVideos.clear()
    }

    /**
     * Appends the first answer of each cached entry, so each needs at least one answer, then jumps
     * to the saved page without animation.
     */
    private fun loadLocalData() {

        tempReelVideos.addAll(AppConstant.tempWinnerReelVideos)

        if (tempReelVideos.isNotEmpty()) {
            for (i in tempReelVideos.indices) {
                reelsVideosAnswers.add(tempReelVideos[i].answers!![0])
            }

            lastPageIndex = reelsVideosAnswers.size - AppConstant.remainingPosition

            if (requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).adapter != null) {
                requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).adapter!!.notifyItemChanged(
                    AppConstant.winnerReelPosition)

            }

            // Skips one onPageScrolled so it cannot overwrite winnerReelPosition before the
            // delayed jump reads it.
            updatePosition = false
            // Posted to run 100 ms later on the current thread's looper.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment) != null) {
                        Log.e("TAGGG",
                            "Check POSITION HERE -->> " + AppConstant.winnerReelPosition)

                        requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment)
                            .setCurrentItem(AppConstant.winnerReelPosition,
                                false)
                    }
                }
            }, 100)
        }
    }


    override fun onResume() {

        try {
            // An empty list throws, and Ads.CURRENT_USER_ID keeps its value.
            Ads.CURRENT_USER_ID = reelsVideosAnswers[mCurrentPosition].user_id
        } catch (e: Exception) {

        }

        super.onResume()
    }

    /**
     * Runs the ad cycle. The countdown starts from Ads.AD_DURATION and stores the remaining time
     * every second, so a later restart resumes from it. At the end, the duration is reset to
     * FIXED_AD_DURATION. An ad is due when a stored previous user exists and the current author
     * equals the current or previous author stored last time; while PRE_CURRENT_USER_ID is "0",
     * IS_SHOW_AD keeps its value.
     */
    fun startAdTimer() {
        if (::adtimer.isInitialized) {
            adtimer.cancel()
        }
        adtimer = object : CountDownTimer(Ads.AD_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                Ads.AD_DURATION = millisUntilFinished
            }

            override fun onFinish() {
                Ads.AD_DURATION = Ads.FIXED_AD_DURATION
                Log.e("Mira::", "==startAdTimeronFinish==${Ads.AD_DURATION}")
                Log.e("Miraji::", "==CURRENT_USER_ID==${Ads.CURRENT_USER_ID}")
                Log.e("Miraji::", "==PRE_CURRENT_USER_ID==${Ads.PRE_CURRENT_USER_ID}")
                Log.e("Miraji::", "==PREVIOUS_USER_ID==${Ads.PREVIOUS_USER_ID}")
                Log.e("Miraji::", "==PRE_PREVIOUS_USER_ID==${Ads.PRE_PREVIOUS_USER_ID}")

                if (Ads.PRE_CURRENT_USER_ID != "0") {
                    if (Ads.CURRENT_USER_ID == Ads.PRE_CURRENT_USER_ID ||
                        Ads.CURRENT_USER_ID == Ads.PRE_PREVIOUS_USER_ID
                    ) {
                        Ads.IS_SHOW_AD = true

                    } else {
                        Ads.IS_SHOW_AD = false

                    }
                }
                // The authors seen now become the reference for the next cycle.
                Ads.PRE_CURRENT_USER_ID = Ads.CURRENT_USER_ID
                Ads.PRE_PREVIOUS_USER_ID = Ads.PREVIOUS_USER_ID

                if (Ads.IS_SHOW_AD) {
                    // Count down on the ad layout, then show the interstitial ad
                    Ads.IS_SHOW_AD = false
                    requireView().findViewById<RelativeLayout>(R.id.adLayout)?.visibility = View.VISIBLE
                    val adTimer =
                        object : CountDownTimer((4).times(1000).toLong(), 500) {
                            override fun onTick(millisUntilFinished: Long) {
                                view?.findViewById<TextView>(R.id.adsInCount)
                                    ?.text = "${millisUntilFinished / 1000}"
                            }

                            override fun onFinish() {
                                try {
                                    requireView().findViewById<RelativeLayout>(R.id.adLayout)
                                        .visibility = View.GONE

                                    Ads.showInterstitialAd(requireActivity(),
                                        interstitialAd!!,
                                        object : Ads.OnAdDismissCallback {
                                            override fun onAdDismiss() {
                                                // The next cycle starts only while the view still
                                                // exists.
                                                if (view != null) startAdTimer()
                                            }

                                        })
                                } catch (e: Exception) {
                                    MainActivity.IS_AD_CONTINUE.value = true
                                }
                            }

                        }
                    // A due ad shows adLayout counting down for 4 s in 500 ms steps, then the
                    // interstitial. Without an ad, the next cycle starts at once.
                    adTimer.start()


                } else {
                    startAdTimer()
                }
            }
        }
        adtimer.start()
    }

    fun loadMoreData() {

        // Fetches the next batch of winner videos, with the user's id as loggedin_id or "0" for a
        // guest.
        tempReelVideos.clear()
        val userID: String = if (AppPreference(requireContext()).getIsLogin()) {
            AppPreference(requireContext()).getUserData()!!.id
        } else "0"

        val map: HashMap<String, Any> = HashMap()
        map["loggedin_id"] = userID
        // These are the answers viewed so far; those sent leave the list once the server
        // reports success.
        val sentViews = ArrayList(viewsIDReelsVideos)
        map["old_answers"] = sentViews
        // Guards the trigger in onPageSelected. Every callback clears it.
        AppConstant.APICalling = true
        val call = restInterface!!.getWinnerVideos(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(res: CompetitionResponseResponce) {
                    AppConstant.APICalling = false
                    // If the view is gone, the loader is dismissed and the result is dropped, so
                    // the queue is kept.
                    if (view?.findViewById<RelativeLayout>(R.id.mainRoot) != null) {
                        if (res.status.equals("success", true)) {
                            viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                            val competitions = res.data
                            if (competitions != null) {
                                // A detached fragment ignores the data.
                                if (isDetached) {
                                    return
                                }
                                requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility =
                                    View.GONE
                                loadingForYou.dismiss()
                                // An empty result only hides rlNoData and dismisses the loader;
                                // the pages are left as they are.
                                if (competitions.size != 0) {
                                    tempReelVideos = competitions
                                    AppConstant.tempWinnerReelVideos.addAll(tempReelVideos)
                                    if (tempReelVideos.isNotEmpty()) {
                                        for (i in tempReelVideos.indices) {
                                            // Each entry contributes only its first answer.
                                            reelsVideosAnswers.add(tempReelVideos[i].answers!![0])
                                        }
                                        lastPageIndex =
                                            reelsVideosAnswers.size - AppConstant.remainingPosition
                                        // Refreshes all pages, because items were appended to the
                                        // list the adapter holds.
                                        if (requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).adapter != null) {
                                            requireView().findViewById<ViewPager2>(R.id.vpDetailsFregment).adapter!!.notifyDataSetChanged()
                                        }
                                    } else {
                                        loadingForYou.dismiss()
                                        requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility =
                                            View.VISIBLE
                                    }
                                }
                            }
                        } else {
                            // A non-success status shows rlNoData and the status string.
                            loadingForYou.dismiss()
                            requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility =
                                View.VISIBLE
                            Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.mainRoot),
                                res.status,
                                Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        loadingForYou.dismiss()
                    }
                }

                override fun onError(error: String) {
                    AppConstant.APICalling = false
                    loadingForYou.dismiss()
                    if (view == null) return
                    requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility =
                        View.VISIBLE
                    Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.mainRoot),
                        error,
                        Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(unauth: String) {
                    AppConstant.APICalling = false
                    loadingForYou.dismiss()
                    if (view == null) return
                    requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility =
                        View.VISIBLE
                    Snackbar.make(requireView().findViewById<RelativeLayout>(R.id.mainRoot),
                        unauth,
                        Snackbar.LENGTH_SHORT).show()
                }
            }))
    }

    override fun onDestroy() {
        // Flushes the queued views before the fragment goes, then stops the ad cycle.
        AllResponseViews()
        if (::adtimer.isInitialized) {
            adtimer.cancel()
        }
        super.onDestroy()
    }

    // Sends the viewed answers to the server when the fragment is destroyed
    private fun AllResponseViews() {
        // Taken now, while the fragment is attached. reLogin in onUnauthorized may run after
        // detachment, when requireActivity would throw.
        val hostActivity = requireActivity()
        val myMap: HashMap<String, Any> = HashMap()
        if (AppPreference(requireContext()).getUserData() == null) {
            myMap["loggedin_id"] = "0"
        } else {
            myMap["loggedin_id"] = AppPreference(requireContext()).getUserData()!!.id
        }
        // Snapshot of the queue. Removal by identity takes only these objects, so views added
        // while the request runs stay queued.
        val sentViews = ArrayList(viewsIDReelsVideos)
        myMap["old_answers"] = sentViews
        val call =
            RestClient.getClient(requireContext()).create(RestInterface::class.java).getWinnerVideos(
                myMap
            )
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(res: CompetitionResponseResponce) {
                    // The viewed answers sent leave the list whatever status comes back.
                    viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                    if (res.status.equals("success", true)) {

                    } else {
                        view?.let {
                            Snackbar.make(it.findViewById(R.id.mainRoot),
                                res.status,
                                Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onError(error: String) {
                    try {
                        Snackbar.make(requireView().findViewById(R.id.mainRoot),
                            error,
                            Snackbar.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Log.e("Exception", error)
                    }
                }

                override fun onUnauthorized(unauth: String) {
                    view?.let {
                        Snackbar.make(it.findViewById(R.id.mainRoot),
                            unauth,
                            Snackbar.LENGTH_SHORT).show()
                    }
                    MainActivity().reLogin(hostActivity)
                }
            }))
    }
}
