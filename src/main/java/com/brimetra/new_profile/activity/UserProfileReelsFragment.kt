/*
 * An activity that shows a swipeable pager of one profile's videos and times interstitial ads
 * while they play. onCreate resets the shared static lists and loads the user id and volume
 * setting. init then reads the video list from the intent, builds the pager from each entry's
 * first answer, and registers a page callback that writes the current and neighbouring user ids
 * into Ads. startAdTimer runs a repeating countdown whose finish decides from those ids whether to
 * show a short warning and then an interstitial. onDestroy cancels the timers and sends the viewed
 * answer ids to the server.
 */
package com.brimetra.new_profile.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.facebook.ads.InterstitialAd
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.ads.Ads
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.adapter.VideoPlayPagerAdapter
import com.brimetra.new_profile.fragments.OwnProfileFragment
import com.brimetra.new_profile.fragments.UserProfileReelsDetailFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import retrofit2.Call
import unnamed.CompetitionResponse

class UserProfileReelsFragment : AppCompatActivity() {

    lateinit var loading : BrimetraLoaderDialog
    /**
     * Set in init to the list size minus one, so it is -1 when the intent list is empty.
     */
    var lastPageIndex = 0
    /**
     * Holds the selected page minus one, so it indexes the page before the selection and
     * mCurrentPosition + 2 indexes the page after it.
     */
    var mCurrentPosition = 0
    var position = 0

    internal var reelsVideoPagerAdapter: VideoPlayPagerAdapter? = null
    /**
     * Static state that other screens can read; onCreate and onResume clear both lists before init
     * refills them, so a second instance resets what the first one showed.
     */
    companion object {
        var reelsVideosAnswers: ArrayList<AnswerData> = ArrayList()
        var userDataResponse: ArrayList<CompetitionResponse> = ArrayList()
        var idFirstTimeLoad = true
        var ifonCreatecall = false
        /**
         * When set, the next onResume clears the lists and runs init again to rebuild the pager.
         */
        var reLoad = false
        var targetVideoSize = 10
        var userId = "0"
    }

    lateinit var adtimer: CountDownTimer

    /**
     * "-1" takes the previous user id from the page before the selection and "1" from the page
     * after it; any other value, including the initial "0", leaves Ads.PREVIOUS_USER_ID unchanged.
     */
    var isSwipeDown = "0"
    private var interstitialAd : InterstitialAd? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * The warning countdown shown before an interstitial, kept in a field so onDestroy can cancel
     * it.
     */
    private var adCountdownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_profile_reels_fragment)
        interstitialAd = InterstitialAd(this@UserProfileReelsFragment, "YOUR_PLACEMENT_ID")
        // Cleared here so the view report sent from onDestroy covers only videos seen in this
        // activity.
        UserProfileReelsDetailFragment.viewsVideoID.clear()
        if (AppPreference(this@UserProfileReelsFragment).getIsLogin()) {
            // Replaced only when logged in; otherwise the static keeps its earlier value, which is
            // "0" before any login.
            UserProfileReelsFragment.userId = AppPreference(this@UserProfileReelsFragment).getUserData()!!.id
        }
        AppConstant.IS_REELS_VOLUME = AppPreference(this@UserProfileReelsFragment).getIsReelsVolume()
        reelsVideosAnswers.clear()
        userDataResponse.clear()
        init()
        startAdTimer()
        findViewById<ImageButton>(R.id.ibBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Log.e("TAGGG", "okhttp OwnProfileFragment.reLoad 1 True.. " + OwnProfileFragment.reLoad)
                if (AppConstant.tempUserProfileData != null) {
                    OwnProfileFragment.reLoad = true
                }
                // The back button asks other screens to reload, but OwnProfileFragment only when
                // tempUserProfileData is set.
                AppConstant.forceReLoad = true
                OtherUserProfileScreen.reLoad = false
                finish()
            }

        })

    }

    override fun onResume() {
        super.onResume()
        if (reLoad) {
            reLoad = false
            reelsVideosAnswers.clear()
            userDataResponse.clear()
            init()
        }
    }

    fun init() {
        loading = BrimetraLoaderDialog(this@UserProfileReelsFragment)
        var args: Bundle? = intent.extras
        if (args != null) {
            // A missing extra or one of another type makes the safe cast yield null, and the !!
            // then throws.
            userDataResponse = (args.getSerializable(
                "profile_videos"
            ) as? ArrayList<CompetitionResponse>)!!
            position = args.getInt("Position")

            for (i in userDataResponse.indices) {
                // Takes only the first answer of each response, so a null answers list throws and
                // an empty one throws an index error.
                reelsVideosAnswers.add(userDataResponse[i].answers!![0])
            }

            if (reelsVideosAnswers != null) {
                reelsVideoPagerAdapter =
                    VideoPlayPagerAdapter(this@UserProfileReelsFragment, reelsVideosAnswers)
            }
            // Keeps four pages on each side of the current one created, so nearby videos are ready
            // before a swipe.
            findViewById<ViewPager2>(R.id.vpDetailsFregment).setOffscreenPageLimit(4)
            findViewById<ViewPager2>(R.id.vpDetailsFregment).adapter = (reelsVideoPagerAdapter as VideoPlayPagerAdapter?)
            lastPageIndex = reelsVideosAnswers.size - 1
            findViewById<ViewPager2>(R.id.vpDetailsFregment).setCurrentItem(position, false)

            // Removes the callback from an earlier init call, so rebuilding from onResume does not
            // leave two callbacks firing on each swipe.
            pageChangeCallback?.let { findViewById<ViewPager2>(R.id.vpDetailsFregment).unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // For example, selecting page 5 sets this to 4, so "-1" reads page 4 and "1"
                    // reads page 6.
                    mCurrentPosition = position - 1

                    Log.d("DevAds::", "OnPageSelected==current" + reelsVideosAnswers[position].user_id)
                    // Read by the ad timer's onFinish to decide whether the viewer stayed on the
                    // same user.
                    Ads.CURRENT_USER_ID = reelsVideosAnswers[position].user_id

                    if (isSwipeDown == "-1") {
                        Log.d("DevAds::", "OnPageSelected==previous" + reelsVideosAnswers[mCurrentPosition].user_id)
                        Ads.PREVIOUS_USER_ID = reelsVideosAnswers[mCurrentPosition].user_id
                    } else if (isSwipeDown == "1") {
                        Log.d("DevAds::", "OnPageSelected==previous" + reelsVideosAnswers[mCurrentPosition + 2].user_id)
                        Ads.PREVIOUS_USER_ID = reelsVideosAnswers[mCurrentPosition + 2].user_id
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            findViewById<ViewPager2>(R.id.vpDetailsFregment).registerOnPageChangeCallback(pageChangeCallback!!)
        }
    }

    override fun onDestroy() {
        adCountdownTimer?.cancel()
        if (adtimer != null) {
            adtimer!!.cancel()
        }
        AllResponseViews()
        super.onDestroy()
    }

    /**
     * Sends the stored user id, or "0" without stored user data, together with every answer id
     * collected in viewsVideoID in one request; all three callback outcomes are ignored, so a
     * failed report is silent.
     */
    private fun AllResponseViews() {
        val input = HashMap<String, Any?>()
        if (AppPreference(this@UserProfileReelsFragment).getUserData()  == null) {
            input["user_id"] = "0"
        } else {
            input["user_id"] = AppPreference(this@UserProfileReelsFragment).getUserData()!!.id
        }
        input["answer_id"] = UserProfileReelsDetailFragment.viewsVideoID
        val call: Call<APIResponse> = RestClient.getClient(this@UserProfileReelsFragment).create(
            RestInterface::class
                .java
        ).doAllViewResponseAnswer(input as HashMap<String, Any>)
        call.enqueue(
            RestCallback( this@UserProfileReelsFragment,
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {

                    }
                    override fun onError(error: String) {

                    }

                    override fun onUnauthorized(error: String) {

                    }
                })
        )
    }

    /**
     * Cancels any running timer first, then counts down from Ads.AD_DURATION in one-second ticks.
     * Because onTick writes the remaining time back, a later start resumes rather than restarts:
     * with 30000 ms and a viewer leaving after about 12 seconds, the next start counts from about
     * 18000 ms.
     */
    internal fun startAdTimer() {
        Log.e("Dev::", "==TIMER_CALLED==")
        Log.e("Dev::", "==AD_DURATION==" + Ads.AD_DURATION)
        if (this::adtimer.isInitialized) {
            if (adtimer != null)
                adtimer!!.cancel()
        }
        adtimer = object : CountDownTimer(Ads.AD_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Ads.AD_DURATION = millisUntilFinished
            }

            override fun onFinish() {
                // Resets to the full length so the next cycle counts the whole interval again.
                Ads.AD_DURATION = Ads.FIXED_AD_DURATION

                Log.e("Dev::", "==startAdTimeronFinish==" + Ads.AD_DURATION)
                Log.e("DevAds::", "==CURRENT_USER_ID==" + Ads.CURRENT_USER_ID)
                Log.e("DevAds::", "==PRE_CURRENT_USER_ID==" + Ads.PRE_CURRENT_USER_ID)
                Log.e("DevAds::", "==PREVIOUS_USER_ID==" + Ads.PREVIOUS_USER_ID)
                Log.e("DevAds::", "==PRE_PREVIOUS_USER_ID==" + Ads.PRE_PREVIOUS_USER_ID)

                // Show an ad only while the viewer stays on the same user's videos
                if (Ads.PRE_CURRENT_USER_ID != "0") {
                    // Compares the user on screen now with the ids saved at the end of the last
                    // cycle: with A saved as current, staying on A shows an ad, while moving to B
                    // shows one only if B was saved as previous.
                    if (Ads.CURRENT_USER_ID == Ads.PRE_CURRENT_USER_ID || Ads.CURRENT_USER_ID == Ads.PRE_PREVIOUS_USER_ID) {
                        Ads.IS_SHOW_AD = true
                    } else {
                        Ads.IS_SHOW_AD = false
                    }
                }
                // Saved after the check so the next cycle compares against them; while
                // PRE_CURRENT_USER_ID is "0" the check above is skipped and IS_SHOW_AD keeps its
                // earlier value.
                Ads.PRE_CURRENT_USER_ID = Ads.CURRENT_USER_ID
                Ads.PRE_PREVIOUS_USER_ID = Ads.PREVIOUS_USER_ID

                if (Ads.IS_SHOW_AD) {
                    // Cleared at once so one true result leads to one ad.
                    Ads.IS_SHOW_AD = false
                    val adLayout = findViewById<RelativeLayout>(R.id.adLayout)
                    if (adLayout != null)
                        adLayout.visibility = View.VISIBLE

                    // A four-second warning ticking every 500 ms; the label uses whole seconds by
                    // integer division, so 2600 ms left shows 2.
                    adCountdownTimer = object : CountDownTimer(4 * 1000, 500) {
                        override fun onTick(millisUntilFinished: Long) {
                            val adsInCount = findViewById<TextView>(R.id.adsInCount)
                            if (adsInCount != null) {
                                adsInCount.setText("" + millisUntilFinished / 1000)
                            }
                        }

                        override fun onFinish() {
                            findViewById<RelativeLayout>(R.id.adLayout).visibility = View.GONE

                            Ads.showInterstitialAd(
                                this@UserProfileReelsFragment,
                                interstitialAd!!,
                                object : Ads.OnAdDismissCallback {
                                    override fun onAdDismiss() {
                                        // Avoids starting a new timer after onDestroy has already
                                        // cancelled the old ones.
                                        if (!isDestroyed)
                                            startAdTimer()
                                    }
                                })

                        }
                    }.start()
                } else
                    startAdTimer()
            }
        }.start()
    }
    /**
     * Back navigation either sets IS_FROM_VIDEOPOST_OVERLAY or clears IS_FROM_REELS_USERPROFILE;
     * unlike the on-screen back button, it always sets OwnProfileFragment.reLoad.
     */
    override fun onBackPressed() {
        Log.d("TAGGG", "okhttp Check POSI Calling onbackpresed")
        if (!AppConstant.IS_FROM_REELS_USERPROFILE) {
            AppConstant.IS_FROM_VIDEOPOST_OVERLAY = true
        } else {
            AppConstant.IS_FROM_REELS_USERPROFILE = false
        }
        OtherUserProfileScreen.reLoad = false
        Log.e("TAGGG", "okhttp OwnProfileFragment.reLoad 2 True.. " + OwnProfileFragment.reLoad)
        OwnProfileFragment.reLoad = true
        AppConstant.forceReLoad = true
        // Stops the ad cycle before leaving; onDestroy cancels it again together with the warning
        // countdown.
        if (adtimer != null) {
            adtimer!!.cancel()
        }

        super.onBackPressed()
    }
}
