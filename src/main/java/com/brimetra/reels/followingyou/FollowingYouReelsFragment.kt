/*
 * Hosts the following feed. vpDetails_Fregment pages through FollowingYouReelsDetailFragment
 * instances, built by FollowingYouReelsVideoPagerAdapter over the companion reelsVideosAnswers.
 * The companion holds what the pages share with this host: the answer list, the feed loader, the
 * queued views, the user id and the play flag. init empties the list and refills it from
 * AppConstant.tempFollowingReelVideos or the server, or first shows FollowMoreBottomSheet when
 * only suggested profiles are cached. Page callbacks save the position, track the swipe direction
 * for Ads and fetch the next batch near the end. onDestroy flushes the queued views.
 */
package com.brimetra.reels.followingyou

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

import kotlinx.android.synthetic.main.following_you_reels_fragment.*

import unnamed.CompetitionResponse

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FollowingYouReelsFragment : Fragment() {

    /**
     * The last selected page. onResume uses it to restore Ads.CURRENT_USER_ID.
     */
    var mCurrentPosition= 0
    /**
     * When false, the next onPageScrolled skips saving its position and sets this back to true.
     * loadLocalData clears it so that callback cannot overwrite the saved position before the
     * delayed jump reads it.
     */
    var updatePosition= true
    private var param1: String? = null
    private var param2: String? = null
    var reelsVideoPagerAdapter: FollowingYouReelsVideoPagerAdapter? = null
    private var restInterface: RestInterface? = null
    /**
     * The page whose selection fetches the next batch: the list size minus
     * AppConstant.remainingPosition.
     */
    var lastPageIndex = 0
    private var page_id = 1
    /**
     * The position + positionOffset from the previous onPageScrolled. It is compared with the new
     * value to tell the swipe direction.
     */
    var sumPositionAndpositionOffset = 0F
    /**
     * "0" before any scroll in this run of init, "-1" when the scroll position grew, and "1"
     * otherwise.
     */
    var isSwipeDown = "0"
    /**
     * The batch being added: the server's data in loadMoreData, or the cached entries in
     * loadLocalData.
     */
    var tempReelVideos: ArrayList<CompetitionResponse> = ArrayList()
    /**
     * The interstitial that startAdTimer shows through Ads.showInterstitialAd.
     */
    var interstitialAd: InterstitialAd? = null
    private val MIN_SCALE = 0.75f
    private val MIN_ALPHA = 0.75f

    companion object
    {
        // Checked by the detail pages in loadVideo to call play. Each page clears it in
        // onViewCreated.
        var ifonCreatecall = false
        var isFollowingFragmentLoaded = false
        // Feed-wide loader, created in onCreate. Page 0 dismisses it once it plays, so it must
        // exist before any page view is created.
        lateinit var loadingForYou: BrimetraLoaderDialog
        // The one list that the adapter and all detail pages index into. The adapter holds this
        // same object, so it is cleared and refilled in place and never replaced.
        var reelsVideosAnswers : ArrayList<AnswerData> = ArrayList()
        var idFirstTimeLoad = true
        // Cursor for Newpreload1 in the detail pages. It starts at 10 and wraps to 0.
        var targetVideoSize = 10
        // Viewed answers with UTC timestamps. Detail pages fill it, and it is sent with the next
        // feed request or flush.
        var viewsIDReelsVideos: ArrayList<OldAnswers> = ArrayList()
        // "0" for a guest. It is set from stored user data in onCreate and compared with answer
        // owners to hide the follow button.
        var userId = "0"
    }

    lateinit var adtimer:CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // Restores the saved page index. The range check below uses the list as it stands before
        // init clears and refills it, so with an empty list any saved index becomes 0.
        AppConstant.tempFollowingReelPosition = AppPreference(requireContext()).getFollowReelPosition()
        Log.e("TAGGG","okhttp Check POSI Calling LOCAL Following 77.. "+AppConstant.tempFollowingReelPosition+" Size "+AppConstant.tempFollowingReelVideos.size)
        if (AppConstant.tempFollowingReelPosition < 0 || AppConstant.tempFollowingReelPosition >= reelsVideosAnswers.size)
        {
                AppConstant.tempFollowingReelPosition = 0
        }

        interstitialAd = InterstitialAd(requireContext(), "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID")
        // Restores the shared sound state from preferences for all pages of this feed.
        AppConstant.IS_REELS_VOLUME = AppPreference(requireContext()).getIsReelsVolume()
        loadingForYou = BrimetraLoaderDialog(requireContext())
        if (AppPreference(requireContext()).getIsLogin())
        {
            // Stored user data is required whenever the login flag is set.
            userId = AppPreference(requireContext()).getUserData()!!.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.following_you_reels_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        isFollowingFragmentLoaded = true
        Log.e("TAGGG","okhttp Check POSI> Following "+AppConstant.tempFollowingReelVideos.size)
        // init sets the adapter and starts loading. The page callback below is registered
        // afterwards.
        init()
        vpDetails_Fregment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback()
        {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
            {
                val ps = position + positionOffset

                // Swipe direction: "-1" when the scroll position grows, "1" otherwise
                if(ps > sumPositionAndpositionOffset)
                {
                    isSwipeDown = "-1"
                }
                else
                {
                    isSwipeDown = "1"
                }
                sumPositionAndpositionOffset = ps

                // Saves the page under scroll as the one to restore next time. The exception is
                // just after loadLocalData cleared updatePosition, when one callback is skipped.
                if (updatePosition)
                {
                    AppConstant.tempFollowingReelPosition = position
                }
                else updatePosition = true
            }

            override fun onPageSelected(position: Int)
            {
                mCurrentPosition = position
                // Publishes the selected answer through MainReelsFragment.answerDataGlobal.
                MainReelsFragment.answerDataGlobal.value = reelsVideosAnswers[position]
                Log.d("DevUser::","OnPageSelected==current"+reelsVideosAnswers[position].user_id)
                    // Ads.CURRENT_USER_ID holds the selected page's author, and PREVIOUS_USER_ID
                    // holds the author of the page the swipe came from. startAdTimer compares
                    // them.
                    Ads.CURRENT_USER_ID = reelsVideosAnswers[position].user_id
                    // Moving forward, the page left behind is position - 1.
                    if (isSwipeDown == "-1")
                    {
                        Log.d("DevUser::","OnPageSelected==previous"+reelsVideosAnswers[position-1].user_id)
                        Ads.PREVIOUS_USER_ID = reelsVideosAnswers[position-1].user_id
                    }
                    else if(isSwipeDown == "1")
                    {
                        // Moving back, the page left is position + 1. On the last page that index
                        // is out of range, and the current author is used instead.
                        try
                        {
                            Log.d("DevUser::","OnPageSelected==previous"+reelsVideosAnswers[position+1].user_id)
                            Ads.PREVIOUS_USER_ID = reelsVideosAnswers[position+1].user_id
                        }
                        catch (e:Exception)
                        {
                            Log.d("DevUser::","OnPageSelected==previous"+reelsVideosAnswers[position].user_id)
                            Ads.PREVIOUS_USER_ID = reelsVideosAnswers[position].user_id
                        }
                    }

                // Fetch the next batch once the trigger position is reached
                if (position == lastPageIndex && !AppConstant.APICalling)
                {
                    // APICalling, which every callback of loadMoreData clears, keeps a second
                    // fetch from starting while one is in flight. Example: with 20 answers and a
                    // remainingPosition of 5, selecting page 15 fetches.
                    page_id++
                    loadMoreData()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
    fun init()
    {
        isSwipeDown = "0"
        // The loader is skipped when suggested profiles are cached, because init then shows either
        // the cached videos or the follow sheet and makes no fetch.
        if (!loadingForYou.isShowing && AppConstant.tempProfilesList.size == 0)
        {
            loadingForYou.show()
        }

        AppPreference(requireContext()).clearDefaultImagePath()

        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        // Empties the shared list in place before it is refilled.
        reelsVideosAnswers.clear()


        val params: ViewGroup.MarginLayoutParams = vpDetails_Fregment.layoutParams as ViewGroup.MarginLayoutParams
        // Leaves a 150 px bottom margin below the pager.
        params.setMargins(0, 0, 0, 150)
        vpDetails_Fregment.layoutParams = params

        // Cached videos always win: if tempFollowingReelVideos has items, they are shown and the
        // loader is closed. Without them, an empty profile cache fetches from the server, and
        // cached profiles show the follow sheet first.
        if (AppConstant.tempProfilesList.size == 0)
        {
            if (AppConstant.tempFollowingReelVideos.size == 0)
            {
                loadMoreData()
            }
            else
            {
                loadingForYou.dismiss()
                loadLocalData()
            }
        }
        else
        {
            if (AppConstant.tempFollowingReelVideos.size == 0)
            {
                loadProfileData()
            }
            else
            {
                loadingForYou.dismiss()
                loadLocalData()
            }
        }

        // The adapter keeps this same list, so items that loadMoreData adds appear after
        // notifyDataSetChanged.
        reelsVideoPagerAdapter = FollowingYouReelsFragment.reelsVideosAnswers.let {
            FollowingYouReelsVideoPagerAdapter(this,
                it
            )
        }

        // Four pages on each side stay created, so their players are built ahead. Only the resumed
        // page plays.
        vpDetails_Fregment.offscreenPageLimit = 4
        vpDetails_Fregment.adapter = reelsVideoPagerAdapter
        // For example, 10 answers and a remainingPosition of 4 make page 6 the trigger. A negative
        // result falls back to size - 3. While a fetch is still pending the list is empty here,
        // and loadMoreData sets the index again on success.
        lastPageIndex = reelsVideosAnswers.size - AppConstant.remainingPosition
        if (lastPageIndex < 0)
        {
            lastPageIndex = reelsVideosAnswers.size-3
        }

        // Starts a fresh view queue. Entries not yet sent are dropped.
        viewsIDReelsVideos.clear()
    }

    /**
     * Shows the follow sheet with the cached suggested profiles. When the sheet closes, following
     * at least one of them (user_follow_status 1) resets the list and fetches the feed. Following
     * none moves the outer pager to page 2 without animation.
     */
    private fun loadProfileData() {
        FollowMoreBottomSheet(AppConstant.tempProfilesList, object:FollowMoreBottomSheet.onCallBack
        {
            override fun onDismiss() {
                var flag = false

                for (i in AppConstant.tempProfilesList)
                {
                    if (i.user_follow_status ==1)
                    {
                        flag = true
                        break
                    }
                }
                if (flag)
                {
                    isSwipeDown = "0"

                    if (!loadingForYou.isShowing) {
                        loadingForYou.show()
                    }

                    AppPreference(requireContext()).clearDefaultImagePath()

                    restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
                    tempReelVideos.clear()
                    reelsVideosAnswers.clear()


                    val params: ViewGroup.MarginLayoutParams = vpDetails_Fregment.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 150)
                    vpDetails_Fregment.layoutParams = params
                    loadMoreData()


                } else {
                    MainReelsFragment.vpager.setCurrentItem(2, false)
                }
            }

        }).show(childFragmentManager, "")
    }

    /**
     * Appends the first answer of each cached entry to the shared list, so every cached entry must
     * have at least one answer. It then jumps to the saved page without animation.
     */
    private fun loadLocalData() {
        tempReelVideos.addAll(AppConstant.tempFollowingReelVideos)
        if (tempReelVideos.isNotEmpty())
        {
            for (i in tempReelVideos.indices)
            {
                reelsVideosAnswers.add(tempReelVideos[i].answers!![0])
            }


            lastPageIndex = reelsVideosAnswers.size- AppConstant.remainingPosition

            if (vpDetails_Fregment.adapter != null)
            {
                vpDetails_Fregment.adapter?.notifyItemChanged(AppConstant.tempFollowingReelPosition)
            }
            // Skips the next onPageScrolled so it cannot overwrite tempFollowingReelPosition
            // before the posted jump reads it.
            updatePosition = false
            // Posted on the current thread's looper to run 100 ms later. The check covers a view
            // destroyed in the meantime.
            Handler().postDelayed(Runnable {
                if (vpDetails_Fregment != null)
                {
                    Log.e("TAGGG","Check POSITION HERE== -->> "+AppConstant.tempFollowingReelPosition)
                    vpDetails_Fregment?.setCurrentItem(AppConstant.tempFollowingReelPosition, false)
                }
            },100)
        }
    }

    override fun onResume() {
        try {
            // With an empty list the lookup throws, and Ads.CURRENT_USER_ID keeps its value.
            Ads.CURRENT_USER_ID = reelsVideosAnswers[mCurrentPosition].user_id
        }
        catch (e:Exception){}
        super.onResume()
    }

    /**
     * Runs the ad cycle. The countdown starts from Ads.AD_DURATION and stores the remaining time
     * each second, so a cycle restarted later resumes from that value. When it finishes, the
     * duration is reset to FIXED_AD_DURATION. An ad is then due when a previous cycle stored a
     * user and the current author equals the current or previous author stored then. If
     * PRE_CURRENT_USER_ID is still "0", IS_SHOW_AD keeps its last value. Example: with u1 and u2
     * stored, a current author of u2 shows an ad.
     */
    fun startAdTimer() {
        Log.e("Dev::","==TIMER_CALLED==")
        Log.e("Dev::","==AD_DURATION=="+Ads.AD_DURATION)
        // Only one cycle runs at a time: an earlier timer is cancelled before a new one starts.
        if(::adtimer.isInitialized) {
            adtimer.cancel()

        }
        adtimer = object : CountDownTimer(Ads.AD_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Ads.AD_DURATION = millisUntilFinished
            }

            override fun onFinish() {
                Ads.AD_DURATION = Ads.FIXED_AD_DURATION
                Log.e("Dev::","==startAdTimeronFinish=="+Ads.AD_DURATION)
                Log.e("DevUser::","==CURRENT_USER_ID=="+Ads.CURRENT_USER_ID)
                Log.e("DevUser::","==PRE_CURRENT_USER_ID=="+Ads.PRE_CURRENT_USER_ID)
                Log.e("DevUser::","==PREVIOUS_USER_ID=="+Ads.PREVIOUS_USER_ID)
                Log.e("DevUser::","==PRE_PREVIOUS_USER_ID=="+Ads.PRE_PREVIOUS_USER_ID)
            // Show an ad only if the current user matches one seen in the last cycle
            if(Ads.PRE_CURRENT_USER_ID!="0"){
                if(Ads.CURRENT_USER_ID==Ads.PRE_CURRENT_USER_ID || Ads.CURRENT_USER_ID==Ads.PRE_PREVIOUS_USER_ID ){
                    Ads.IS_SHOW_AD = true

                }else{
                    Ads.IS_SHOW_AD = false
                }
            }

                // The authors seen now become the reference for the next cycle.
                Ads.PRE_CURRENT_USER_ID = Ads.CURRENT_USER_ID
                Ads.PRE_PREVIOUS_USER_ID = Ads.PREVIOUS_USER_ID

                // A due ad shows adLayout with a 4 s countdown in 500 ms steps, then the
                // interstitial, whose dismissal starts the next cycle. Without an ad, the next
                // cycle starts at once.
                if (Ads.IS_SHOW_AD) {
                Ads.IS_SHOW_AD = false
                view?.findViewById<RelativeLayout>(R.id.adLayout)?.visibility = View.VISIBLE

                object :
                    CountDownTimer(4000, 500) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Shows the remaining whole seconds.
                        view?.findViewById<TextView>(R.id.adsInCount)?.text = "" + millisUntilFinished / 1000
                    }

                    override fun onFinish() {
                        try
                        {
                            requireView().findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE
                            Ads.showInterstitialAd(requireActivity(), interstitialAd!!, object : Ads.OnAdDismissCallback {
                                override fun onAdDismiss() {
                                    startAdTimer()

                                }

                            })
                        }
                        catch (e:Exception)
                        {
                            // If the view or the ad cannot be reached, MainActivity.IS_AD_CONTINUE
                            // is set to true instead.
                            MainActivity.IS_AD_CONTINUE.value = true
                        }
                    }
                }.start()

            }else{
                startAdTimer()
            }

            }
        }.start()
    }

    /**
     * Fetches the next batch of following videos and sends a snapshot of the view queue. With
     * data, the first answer of each entry is appended to the shared list, and the batch is also
     * cached in tempFollowingReelVideos. An empty batch that comes with suggested profiles caches
     * them and shows the follow sheet.
     */
    fun loadMoreData()
    {
        tempReelVideos.clear()
        val userId = if (AppPreference(requireContext()).getIsLogin()) AppPreference(requireContext()).getUserData()!!.id else "0"
        val jsonObject = HashMap<String, Any>()

        jsonObject["user_id"] = userId
        val sentViews = ArrayList(viewsIDReelsVideos)
        jsonObject["old_answers"] = sentViews
        // Guards the trigger in onPageSelected. Every callback clears it.
        AppConstant.APICalling = true
        val friendVideos = restInterface!!.getFollowingVideos(jsonObject)
        friendVideos.enqueue(RestCallback(
            requireContext(), object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
            override fun onSuccess(response: CompetitionResponseResponce) {
                AppConstant.APICalling = false
                if (response.status.equals("success", true))
                {
                    // The viewed ids sent have been reported, so they leave the list; ids viewed
                    // meanwhile go with the next request.
                    viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                    // A null data list changes nothing on screen after the queue trim.
                    if (response.data != null)
                    {
                        // A reply after the view is gone stops here, after the queue trim.
                        if (view == null) return
                        if (requireView().findViewById<RelativeLayout>(R.id.rlNoData) != null)
                        {
                            requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.GONE
                        }
                        if (response.data == null || response.data.size == 0)
                        {
                            loadingForYou.dismiss()
                            if (response.profiles != null && response.profiles.size != 0)
                            {
                                AppConstant.tempProfilesList.addAll(response.profiles!!)
                                // If showing through the child fragment manager throws, the same
                                // sheet is shown through the parent fragment manager.
                                try {
                                    FollowMoreBottomSheet(response.profiles!!, object : FollowMoreBottomSheet.onCallBack {
                                        override fun onDismiss() {
                                            var flag = false

                                            for (i in response.profiles!!) {
                                                if (i.user_follow_status == 1) {
                                                    flag = true
                                                    break
                                                }
                                            }
                                            // Following anyone reruns init, which clears the list
                                            // and fetches again. Otherwise the outer pager moves
                                            // to page 2.
                                            if (flag) {


                                                init()

                                            } else {
                                                MainReelsFragment.vpager.setCurrentItem(2, false)
                                            }
                                        }

                                    }).show(childFragmentManager, "")
                                } catch (e: Exception) {
                                    FollowMoreBottomSheet(
                                        response.profiles!!,
                                        object : FollowMoreBottomSheet.onCallBack {
                                            override fun onDismiss() {
                                                var flag = false

                                                for (i in response.profiles) {
                                                    if (i.user_follow_status == 1) {
                                                        flag = true
                                                        break
                                                    }
                                                }
                                                if (flag) {


                                                    init()

                                                } else {
                                                    MainReelsFragment.vpager.setCurrentItem(2, false)
                                                }
                                            }

                                        }).show(parentFragmentManager, "")
                                }
                            }
                        }
                        else
                        {
                            tempReelVideos = response.data
                            AppConstant.tempFollowingReelVideos.addAll(tempReelVideos)
                            if (tempReelVideos.isNotEmpty())
                            {
                                for (i in tempReelVideos.indices) {
                                    reelsVideosAnswers.add(tempReelVideos[i].answers!![0])
                                }
                                // Moves the fetch trigger to the new end: with 30 answers and a
                                // remainingPosition of 5, it becomes 25.
                                lastPageIndex = reelsVideosAnswers.size-AppConstant.remainingPosition
                                if (vpDetails_Fregment != null) {
                                    if (vpDetails_Fregment.adapter != null) {
                                        vpDetails_Fregment.adapter?.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                loadingForYou.dismiss()

                                if (requireView().findViewById<RelativeLayout>(R.id.rlNoData) != null)
                                {
                                    requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.VISIBLE
                                }

                            }

                        }


                    }
                }else {
                    // A non-success status shows rlNoData and uses the status string as the
                    // message.
                    loadingForYou.dismiss()
                    if (view == null) return
                    if (requireView().findViewById<RelativeLayout>(R.id.rlNoData) != null)
                    {
                        requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.VISIBLE
                    }
                    Snackbar.make(
                        requireView().findViewById<RelativeLayout>(
                            R.id.mainRoot
                        ), response.status.toString(), Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(message: String) {
                AppConstant.APICalling = false
                loadingForYou.dismiss()
                if (view == null) return
                if (requireView().findViewById<RelativeLayout>(R.id.rlNoData) != null)
                {
                    requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.VISIBLE
                }
               Snackbar.make(
                   requireView().findViewById<RelativeLayout>(
                       R.id.mainRoot
                   ), message, Snackbar.LENGTH_SHORT
               ).show()
            }

            override fun onUnauthorized(message: String) {
                AppConstant.APICalling = false
                loadingForYou.dismiss()
                if (view == null) return
                if (requireView().findViewById<RelativeLayout>(R.id.rlNoData) != null)
                {
                    requireView().findViewById<RelativeLayout>(R.id.rlNoData).visibility = View.VISIBLE
                }
               Snackbar.make(
                   requireView().findViewById<RelativeLayout>(
                       R.id.mainRoot
                   ), message, Snackbar.LENGTH_SHORT
               ).show()
            }
        }
        ))
    }

    override fun onDestroy() {
        // Flushes the queued views before the fragment goes, then stops the ad cycle.
        AllResponseViews()
        if (::adtimer.isInitialized) adtimer.cancel()
        super.onDestroy()
    }

    private fun AllResponseViews()
    {
        // Taken now, while the fragment is attached. reLogin in onUnauthorized may run after
        // detachment, when requireActivity would throw.
        val hostActivity = requireActivity()
        val jsonObject = HashMap<String, Any>()
        if (AppPreference(requireContext()).getUserData() == null)
        {
            jsonObject["user_id"] = "0"
        }
        else
        {
            jsonObject["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        }
        // Snapshot of the queue. In onSuccess, only these objects leave it, compared by identity,
        // whatever status is returned.
        val sentViews = ArrayList(viewsIDReelsVideos)
        jsonObject["old_answers"] = sentViews
        val friendVideos = RestClient.getClient(requireContext()).create(RestInterface::class.java).getFollowingVideos(jsonObject)
        friendVideos.enqueue(RestCallback(
            requireContext(), object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(response: CompetitionResponseResponce) {
                    viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                    // A non-success status is shown only while the view still exists.
                    if (!response.status.equals("success", true) && view != null)
                    {
                        Snackbar.make(
                            requireView().findViewById<RelativeLayout>(
                                R.id.mainRoot
                            ), response.status, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(message: String) {
                    try {
                        Snackbar.make(
                            requireView().findViewById<RelativeLayout>(
                                R.id.mainRoot
                            ), message, Snackbar.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Log.e("Exception", message)
                    }
                }

                override fun onUnauthorized(message: String) {
                    try {
                        Snackbar.make(
                            requireView().findViewById<RelativeLayout>(
                                R.id.mainRoot
                            ), message, Snackbar.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Log.e("Exception", message)
                    }
                    MainActivity().reLogin(hostActivity)
                }
            }
        ))
    }
}
