/*
 * Hosts a three-page reels pager (winner videos, following, for you) beneath a competition
 * overlay, and runs a repeating interstitial-ad countdown. Other code posts AnswerData into the
 * companion's answerDataGlobal. Its observer fills the title and "Ends ..." text through
 * onObserveAnsData. The overlay buttons read the same current value, or fall back to
 * latestOngoingComp when that answer's competition is not ongoing. State is shared through
 * companion fields and the AppConstant, Ads and MainActivity statics. The order is: onCreate
 * builds interstitialAd, onViewCreated wires the views, onResume starts startAdTimer, which keeps
 * restarting itself, and onPause and onDestroy cancel it.
 */
package com.brimetra.reels

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.facebook.ads.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.ads.Ads
import com.brimetra.enter_competition.EnterCompetition
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.model.PriceData
import com.brimetra.reels.followingyou.FollowingYouReelsFragment
import com.brimetra.reels.foryou.ForYouReelsFragment
import com.brimetra.reels.winnervideos.WinnerVideosReelsFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import java.text.SimpleDateFormat
import java.util.Date

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The fragment keeps no state of its own beyond its fields and the companion statics, so a
 * recreated view reads back hide state and tab position from AppConstant.
 */
class MainReelsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private val TAG = MainReelsFragment::class.java.simpleName
    /**
     * The pager's createFragment replaces these instances, so the refresh calls always reach the
     * pages the pager actually created.
     */
    var winnerVideosReelsFragment: WinnerVideosReelsFragment = WinnerVideosReelsFragment()
    var followingYouReelsFragment: FollowingYouReelsFragment = FollowingYouReelsFragment()
    var forYouReelsFragment: ForYouReelsFragment = ForYouReelsFragment()
    /**
     * Scoped to the activity in onViewCreated, so other fragments of the same activity share
     * hideButton; hideShowController needs it assigned first.
     */
    private lateinit var sharedViewModel: SharedViewModel

    companion object {

        /**
         * Both strings go into the arguments Bundle and are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MainReelsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }

        /**
         * Never assigned here; onObserveAnsData reads it only inside runCatching, so an unassigned
         * or empty list just leaves no competition chosen.
         */
        lateinit var onGoingCompList: List<CompetitionData>
        /**
         * Fallback competition for overlay text, comments and entry when the current answer's
         * competition is not ongoing; an empty title means none has been chosen yet.
         */
        var latestOngoingComp = CompetitionData()

        /**
         * Reassigned on every view creation, so it always points at the pager of the latest view.
         */
        lateinit var vpager: ViewPager2
        /**
         * Replaced in each onViewCreated, so values posted to an earlier instance never reach the
         * new observer.
         */
        lateinit var answerDataGlobal: MutableLiveData<AnswerData>
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_reels, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance; both params then stay
        // null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // Country and device id are stored globally before any view exists, so the pages can read
        // them as soon as they are created.
        AppConstant.currentCountry = AppConstant.getUserCountry(requireContext())
        AppConstant.deviceNumber = AppConstant.getDeviceId(requireContext())
        // Created once per fragment instance; the ad timer later uses it with !!, so it must be
        // set before onResume.
        interstitialAd = InterstitialAd(requireContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved tab is restored so the pager opens on the page last shown (see setCurrentItem
        // below).
        AppConstant.lastTabPosition = AppPreference(requireContext()).getLastTabPosition()
        Log.e("TAGGG", "okhttp Check POSI> LAST " + AppConstant.lastTabPosition)

        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        answerDataGlobal = MutableLiveData()

        // This observer is bound to this fragment's view lifecycle, and the field is replaced
        // with a fresh LiveData on each view creation.
        answerDataGlobal.observe(viewLifecycleOwner, object : Observer<AnswerData?> {
            // The value is forced non-null, updates the overlay, and then opens comments once when
            // the comment flag is set or the notification answer id is 0.
            override fun onChanged(changedValue: AnswerData?) {
                Log.e("MainReelsFragment==changedValue", "${changedValue!!.id} ${changedValue.competition_id} ${changedValue.competition_status} ${changedValue.competition_end_date}")
                onObserveAnsData(changedValue)
                // Both flags are reset before opening, which makes the ==0 test fail on later
                // changes, so the sheet opens only for the first matching value.
                if (MainActivity.IS_COMPETITION_CMT || MainActivity.ANSWER_ID_FROM_NOTIFICATION == 0) {
                    MainActivity.IS_COMPETITION_CMT = false
                    MainActivity.ANSWER_ID_FROM_NOTIFICATION = 111111111
                    openComments()
                }
            }
        })

        vpager = view.findViewById(R.id.pager)
        // Swiping is off, so pages change only through tab clicks.
        vpager.isUserInputEnabled = false
        vpager.adapter = PlayerTabPagerAdapter(this)

        // Jumps without animation to the restored tab, e.g. 2 opens the for-you page directly.
        vpager.setCurrentItem(AppConstant.lastTabPosition, false)


        // Both flags are cleared so the refresh in onPageSelected cannot fire until something sets
        // them true again.
        WinnerVideosReelsFragment.isWinnerFragmentLoaded = false
        FollowingYouReelsFragment.isFollowingFragmentLoaded = false

        Log.e("TAGGG", "okhttp isHide Check 3.${AppConstant.isHide}")
        // The tag holds the hide state as a Boolean; the hide button's click handler casts it
        // back, so it must always be a Boolean.
        requireView().findViewById<ImageView>(R.id.ivbtnHide).tag =
            AppConstant.isHide

        hideShowController(AppConstant.isHide)


        val tabLayout: TabLayout = view.findViewById(R.id.tabs)
        // autoRefresh and smoothScroll are both false. Position 0 is labelled winner, 1 following,
        // and any other position for you.
        TabLayoutMediator(
            tabLayout,
            requireView().findViewById<ViewPager2>(R.id.pager),
            false,
            false
        ) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.winner_videos_label)
            } else if (position == 1) {
                getString(R.string.following_label)
            } else {
                getString(R.string.for_you_label)
            }
        }.attach()



        requireView().findViewById<ViewPager2>(R.id.pager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Resetting all four Ads ids to "0" means the next ad-timer finish skips the
                // show/no-show decision, because PRE_CURRENT_USER_ID is "0".
                override fun onPageSelected(position: Int) {
                    Ads.CURRENT_USER_ID = "0"
                    Ads.PREVIOUS_USER_ID = "0"

                    Ads.PRE_CURRENT_USER_ID = "0"
                    Ads.PRE_PREVIOUS_USER_ID = "0"

                    Log.d("onPageSelected", " " + position)
                    // Kept only in AppConstant here; nothing in this method saves it to
                    // preferences.
                    AppConstant.lastTabPosition = position
                    when (position) {
                        0 -> {
                            // A page is refreshed only when its list is empty and it has already
                            // loaded, which prevents re-running init before its first load.
                            if (WinnerVideosReelsFragment.reelsVideosAnswers.size <= 0 && WinnerVideosReelsFragment.isWinnerFragmentLoaded) {
                                // refresh
                                (requireView().findViewById<ViewPager2>(R.id.pager).adapter as PlayerTabPagerAdapter).refreshWinnerVideosFragment()
                            }
                        }
                        1 -> {
                            if (FollowingYouReelsFragment.reelsVideosAnswers.size <= 0 && FollowingYouReelsFragment.isFollowingFragmentLoaded) {
                                // refresh
                                (requireView().findViewById<ViewPager2>(R.id.pager).adapter as PlayerTabPagerAdapter).refreshFollowingVideosFragment()
                            }
                        }
                    }
                }
            })


// Compose Video
        requireView().findViewById<RelativeLayout>(R.id.relative_composevideo)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    // While an upload runs, a custom toast shows at the top, 100 px down, and no
                    // entry screen opens.
                    if (MainActivity.isUploadInProgress) {
                        val toastView1 = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout,null)
                        toastView1.findViewById<TextView>(R.id.custom_toast_text).text = "Please wait until your first video is finished uploading."

                        val toast = Toast(context)
                        toast.view = toastView1
                        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 100)
                        toast.show()
                    } else {

                        val intent = Intent(context, EnterCompetition::class.java)
                        // value!! needs an answer posted before the click. The id comes from the
                        // answer when its competition is ongoing, otherwise from
                        // latestOngoingComp.
                        if (answerDataGlobal.value!!.competition_status == "ongoing") {
                            intent.putExtra(
                                "competition_id",
                                answerDataGlobal.value!!.competition_id
                            )
                        } else {
                            intent.putExtra("competition_id", latestOngoingComp.id)
                        }
                        startActivity(intent)
                    }
                }
            })

// Enter Competition
        requireView().findViewById<TextView>(R.id.tv_entercompetition)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Same gate and competition choice as the compose button above.
                    if (MainActivity.isUploadInProgress) {
                        val toastView1 = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout,null)
                        toastView1.findViewById<TextView>(R.id.custom_toast_text).text = "Please wait until your first video is finished uploading."

                        val toast = Toast(context)
                        toast.view = toastView1
                        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 100)
                        toast.show()
                    } else {
                        val intent = Intent(context, EnterCompetition::class.java)
                        if (answerDataGlobal.value!!.competition_status == "ongoing") {
                            intent.putExtra(
                                "competition_id",
                                answerDataGlobal.value!!.competition_id
                            )
                        } else {
                            intent.putExtra("competition_id", latestOngoingComp.id)
                        }
                        startActivity(intent)
                    }
                }
            })

// More Detail Competition
        requireView().findViewById<TextView>(R.id.tvMoreDetails)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The popup text and prize list come from the same source the competition id
                    // would: the ongoing answer, or else latestOngoingComp.
                    if (answerDataGlobal.value!!.competition_status == "ongoing") {
                        openPopupforAboutCompetition(
                            answerDataGlobal.value!!.competition_desc,
                            answerDataGlobal.value!!.prices
                        )
                    } else {
                        openPopupforAboutCompetition(
                            latestOngoingComp.description,
                            latestOngoingComp.prices
                        )
                    }
                }
            })

// Comment Section
        requireView().findViewById<TextView>(R.id.tvComments)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    openComments()
                }
            })


        requireView().findViewById<ImageView>(R.id.ivbtnHide)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The stored tag is flipped, so each click toggles between hidden and shown
                    // overlay.
                    val value = requireView().findViewById<ImageView>(R.id.ivbtnHide).tag
                            as Boolean

                    val showStatus = !value
                    hideShowController(showStatus)
                }
            })

    }

    /**
     * With showStatus true it hides the comment, detail, entry, tabs, title and ends-in views and
     * shows only the compose button; false does the reverse. It keeps the tag, icon, shared view
     * model and AppConstant.isHide in step.
     */
    private fun hideShowController(showStatus: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.relative_comment).visibility =
            if (showStatus) View.GONE else View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.relative_detail).visibility =
            if (showStatus) View.GONE else View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.relative_enterdetail).visibility =
            if (showStatus) View.GONE else View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.tabs).visibility =
            if (showStatus) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvTitle).visibility =
            if (showStatus) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvEndsIn).visibility =
            if (showStatus) View.GONE else View.VISIBLE

        requireView().findViewById<RelativeLayout>(R.id.relative_composevideo).visibility =
            if (showStatus) View.VISIBLE else View.GONE

        // The tag must track the state so the next toggle flips from the right value.
        requireView().findViewById<ImageView>(R.id.ivbtnHide).tag = showStatus

        requireView().findViewById<ImageView>(R.id.ivbtnHide)
            .setImageResource(if (showStatus) R.drawable.view_white else R.drawable.hidden_white)
        sharedViewModel.hideButton.value = showStatus
        // Stored globally so a recreated view restores the same state in onViewCreated.
        AppConstant.isHide = showStatus
        Log.e("TAGGG", "okhttp isHide Check ${showStatus}")
    }


    /**
     * The safe call sends a null answer to the else branch, so comments then open for
     * latestOngoingComp.id.
     */
    private fun openComments() {
        if (answerDataGlobal.value?.competition_status == "ongoing") {
            val sheet =
                AllCompCommentsBottomSheetFragment(answerDataGlobal.value!!.competition_id)
            sheet.show(childFragmentManager, "")
        } else {
            val sheet = AllCompCommentsBottomSheetFragment(latestOngoingComp.id)
            sheet.show(childFragmentManager, "")
        }
    }

    /**
     * Always makes the entry layout visible, then fills title and ends-in either from an ongoing
     * answer or from the fallback competition.
     */
    private fun onObserveAnsData(changedValue: AnswerData?) {
        requireView().findViewById<RelativeLayout>(R.id.layout_enter).visibility =
            View.VISIBLE
        if (changedValue!!.competition_status == "ongoing") {
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                changedValue.competition_title

            // The end date must be yyyy-MM-dd; any other form makes parse throw out of the
            // observer.
            val days = AppConstant.getDaysBetween(
                Date(),
                SimpleDateFormat("yyyy-MM-dd").parse(changedValue.competition_end_date)
            )
            Log.d("remainingdays", days.toString())

            // Days map to text as follows: 45 gives 45/30=1, "in 1 Months"; 20 gives 20/7=2, "in 2
            // Weeks"; 5 gives "in 5 Days"; 2 gives TOMORROW; 1 gives TODAY; 0 or less gives "in
            // FEW HOURS".
            val time = when {
                days > 31 -> "in ${days / 30} Months"
                days > 7 && days <= 31 -> "in ${days / 7} Weeks"
                days > 2 && days <= 7 -> "in $days Days"
                days == 2L -> "TOMORROW"
                days < 2 && days >= 1 -> "TODAY"
                days <= 0 -> "in FEW HOURS"
                else -> ""
            }
            requireView().findViewById<TextView>(R.id.tvEndsIn).text =
                "Ends $time"
        } else {
            // The answer's competition is not ongoing, so the overlay describes latestOngoingComp
            // instead.
            Log.e("TAGGG", "okhttp Check temp data 1>")
            try {
                // Touching the title fails on incomplete data, which resets the holder
                if (latestOngoingComp != null) {
                    latestOngoingComp.title.length
                }

            } catch (e: Exception) {
                Log.e("TAGGG", "okhttp Check temp data 3>" + e.message, e)
                latestOngoingComp = CompetitionData()
            }

            // When the title is empty, the holder is replaced by a random entry from
            // onGoingCompList. random() throws on an empty list, and reading the list throws if it
            // was never assigned; then none is chosen yet.
            if (latestOngoingComp == null || latestOngoingComp.title.isEmpty()) {
                // get ongoing from competition List
                runCatching { onGoingCompList.random() }.onSuccess {
                    latestOngoingComp = it
                }
            }
            // The chosen ongoing competition is shown.
            if (latestOngoingComp.title.isNotEmpty()) {

                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    latestOngoingComp.title


                // The more-details link is made visible only in this branch, never in the ongoing
                // branch above.
                requireView().findViewById<TextView>(R.id.tvMoreDetails).visibility =
                    View.VISIBLE


                // Same day mapping as the ongoing branch, but based on the fallback competition's
                // end_date.
                val days = AppConstant.getDaysBetween(
                    Date(),
                    SimpleDateFormat("yyyy-MM-dd").parse(latestOngoingComp.end_date)
                )
                Log.d("remainingdays", days.toString())

                val time = when {
                    days > 31 -> "in ${days / 30} Months"
                    days > 7 && days <= 31 -> "in ${days / 7} Weeks"
                    days > 2 && days <= 7 -> "in $days Days"
                    days == 2L -> "TOMORROW"
                    days < 2 && days >= 1 -> "TODAY"
                    days <= 0 -> "in FEW HOURS"
                    else -> ""
                }
                requireView().findViewById<TextView>(R.id.tvEndsIn).text =
                    "Ends $time"
            }
        }


    }

    private var interstitialAd: InterstitialAd? = null
    /**
     * Set only in startAdTimer; onDestroy and startAdTimer check isInitialized before cancelling
     * it.
     */
    lateinit var adtimer: CountDownTimer
    /**
     * Cancels any running countdown so only one runs, then counts down Ads.AD_DURATION. On finish
     * it decides whether to show an ad and restarts itself, either at once or after the ad is
     * dismissed.
     */
    internal fun startAdTimer() {

        Log.e("AdTimer::", "==TIMER_CALLED==")
        Log.e("AdTimer::", "==AD_DURATION==" + Ads.AD_DURATION)
        if (this::adtimer.isInitialized) {
            adtimer.cancel()
        }
        adtimer = object : CountDownTimer(Ads.AD_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // The remaining time is kept, so a timer cancelled in onPause resumes from it. For
                // example, 30000 ms with about 12 s elapsed restarts from about 18000.
                Ads.AD_DURATION = millisUntilFinished
            }

            override fun onFinish() {
                // Restored to the full duration so the next cycle starts fresh.
                Ads.AD_DURATION = Ads.FIXED_AD_DURATION
                Log.e("AdTimer::", "==startAdTimeronFinish==" + Ads.AD_DURATION)
                Log.e("AdTimerIds::", "==CURRENT_USER_ID==" + Ads.CURRENT_USER_ID)
                Log.e("AdTimerIds::", "==PRE_CURRENT_USER_ID==" + Ads.PRE_CURRENT_USER_ID)
                Log.e("AdTimerIds::", "==PREVIOUS_USER_ID==" + Ads.PREVIOUS_USER_ID)
                Log.e("AdTimerIds::", "==PRE_PREVIOUS_USER_ID==" + Ads.PRE_PREVIOUS_USER_ID)
                // When PRE_CURRENT_USER_ID is "0", IS_SHOW_AD keeps its old value. Otherwise,
                // CURRENT "7" with PRE_CURRENT "7" shows an ad, while CURRENT "9" with PRE_CURRENT
                // "7" and PRE_PREVIOUS "5" does not.
                if (Ads.PRE_CURRENT_USER_ID != "0") {
                    if (Ads.CURRENT_USER_ID != Ads.PRE_CURRENT_USER_ID && Ads.CURRENT_USER_ID != Ads.PRE_PREVIOUS_USER_ID) {
                        Ads.IS_SHOW_AD = false
                    } else {
                        Ads.IS_SHOW_AD = true
                    }
                }

                // The ids are snapshotted so the next finish compares against this cycle's values.
                Ads.PRE_CURRENT_USER_ID = Ads.CURRENT_USER_ID
                Ads.PRE_PREVIOUS_USER_ID = Ads.PREVIOUS_USER_ID
                if (Ads.IS_SHOW_AD) {
                    // Cleared at once so one decision shows at most one ad.
                    Ads.IS_SHOW_AD = false
                    val adLayout =
                        requireView().findViewById<RelativeLayout>(R.id.adLayout)
                    adLayout?.visibility = View.VISIBLE
                    // A 4 s lead-in with 500 ms ticks shows whole seconds, e.g. 3500 ms remaining
                    // shows 3. The tick uses view?. so it tolerates a missing view.
                    object : CountDownTimer(4000, 500) {
                        override fun onTick(millisUntilFinished: Long) {
                            val adsCount =
                                view?.findViewById<TextView>(R.id.adsInCount)
                            adsCount?.text = "" + (millisUntilFinished / 1000)
                        }

                        override fun onFinish() {
                            // requireView or a null ad throws here; the catch then sets
                            // MainActivity.IS_AD_CONTINUE to true instead of restarting the timer.
                            try {
                                requireView().findViewById<RelativeLayout>(R.id.adLayout).visibility =
                                    View.GONE
                                Ads.showInterstitialAd(requireActivity(),
                                    interstitialAd!!,
                                    object : Ads.OnAdDismissCallback {
                                        override fun onAdDismiss() {
                                            // On this path the cycle continues only through this
                                            // dismissal callback.
                                            startAdTimer()
                                        }
                                    })
                            } catch (e: Exception) {
                                MainActivity.IS_AD_CONTINUE.value = true
                            }
                        }
                    }.start()
                } else {
                    // No ad this cycle, so counting restarts immediately from the fixed duration.
                    startAdTimer()
                }
            }
        }.start()
    }

    /**
     * Builds a non-cancelable, title-less dialog with a transparent background; only the Continue
     * button closes it.
     */
    private fun openPopupforAboutCompetition(detail: String, prices: ArrayList<PriceData>) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_about_competition)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // One text row per prize: indices 0, 1 and 2 get the first, second and third icons, and
        // the rest get the generic winner icon. An empty list adds no rows.
        for (i in prices.indices) {
            val view = LayoutInflater.from(dialog.context)
                .inflate(R.layout.view_textview, null) as TextView

            view.text = prices[i].offer_prize
            view.setCompoundDrawablesWithIntrinsicBounds(
                when (i) {
                    0 -> AppCompatResources.getDrawable(
                        dialog.context,
                        R.drawable.ic_first_winner
                    )
                    1 -> AppCompatResources.getDrawable(
                        dialog.context,
                        R.drawable.ic_second_winner
                    )
                    2 -> AppCompatResources.getDrawable(
                        dialog.context,
                        R.drawable.ic_third_winner
                    )
                    else -> AppCompatResources.getDrawable(
                        dialog.context,
                        R.drawable.ic_winner_start
                    )
                }, null, null, null
            )

            dialog.findViewById<LinearLayout>(R.id.llPrizes).addView(view)
        }

        // The trailing newlines add blank space below the description text.
        dialog.findViewById<TextView>(R.id.tvAboutDetails).text = "${detail}\n\n\n\n"

        dialog.findViewById<TextView>(R.id.tvContinue)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                }
            })

        dialog.show()
    }


    /**
     * Inner class, so createFragment writes the outer fragment's page fields directly.
     */
    private inner class PlayerTabPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Three pages, matching the three tab labels set by the mediator.
            return 3
        }

        /**
         * A new fragment instance is created for each page and kept in this class's fields, so
         * the refresh calls below act on the pages the pager created.
         */
        override fun createFragment(position: Int): Fragment {
            Log.d("TAGG", "okhttp check position >> $position")

            if (position == 0) {
                winnerVideosReelsFragment = WinnerVideosReelsFragment()
                return winnerVideosReelsFragment
            } else if (position == 1) {
                followingYouReelsFragment = FollowingYouReelsFragment()
                return followingYouReelsFragment
            }
            forYouReelsFragment = ForYouReelsFragment()
            return forYouReelsFragment
        }

        fun refreshWinnerVideosFragment() {
            // Calls init on the instance the pager created, which is kept in the outer field.
            winnerVideosReelsFragment.init()
        }

        fun refreshFollowingVideosFragment() {
            followingYouReelsFragment.init()
        }
    }


    override fun onResume() {
        // startAdTimer cancels any earlier countdown, so repeated resumes never stack timers.
        startAdTimer()
        super.onResume()
    }

    override fun onPause() {
        // Stops counting; the remaining time stays in Ads.AD_DURATION for the next onResume.
        adtimer.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        // Guarded because the timer exists only after a start.
        if (this::adtimer.isInitialized) {
            adtimer.cancel()
        }

        super.onDestroy()
    }


}
