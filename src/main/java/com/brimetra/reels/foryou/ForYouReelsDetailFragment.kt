/*
 * Shows one reel of the for-you feed as a ViewPager2 page, reading ForYouReelsFragment's companion
 * state through direct imports. The answer at the "Position" argument in reelsVideosAnswers plays
 * through ExoPlayerHelper and is bound to reels_detail_fragment with its counts, author, tags,
 * prize badge and website link. Like, follow, share and comment taps call RestInterface and write
 * new counts back into that shared list. onViewCreated sets position before loadVideo and init use
 * it. onResume applies the shared sound state and plays, onPause and onStop pause, and onDestroy
 * releases. Counted views are queued in viewsIDReelsVideos for the next request.
 */
package com.brimetra.reels.foryou

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import at.blogc.android.views.ExpandableTextView

import com.bumptech.glide.Glide
import com.example.example.OldAnswers
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.PermissionListener
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.model.FollowUnfollowResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.reels.ReelMenuBottomSheetFragment
import com.brimetra.reels.SharedViewModel
import com.brimetra.reels.foryou.ForYouReelsFragment.Companion.idFirstTimeLoad
import com.brimetra.reels.foryou.ForYouReelsFragment.Companion.ifonCreatecall
import com.brimetra.reels.foryou.ForYouReelsFragment.Companion.loadingForYou
import com.brimetra.reels.foryou.ForYouReelsFragment.Companion.reelsVideosAnswers
import com.brimetra.reels.foryou.ForYouReelsFragment.Companion.userId
import com.brimetra.reels.foryou.ForYouReelsFragment.Companion.viewsIDReelsVideos
import com.brimetra.service.VideoPreLoadingService
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.DoubleClickListener
import com.brimetra.utils.ImageHelper

import de.hdodenhof.circleimageview.CircleImageView

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import kotlin.random.Random

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ForYouReelsDetailFragment : Fragment() {

    var slideINTop: Animation? = null
    var slideINBottom: Animation? = null
    var slideOutTop: Animation? = null
    var slideOutBottom: Animation? = null
    /**
     * Tilt angles in degrees. onDoubleTapReel picks one at random for the heart icon.
     */
    private val arrayRotation = floatArrayOf(20f, -20f, 45f, -45f, 30f, -30f, 40f, -40f)
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Index into reelsVideosAnswers, taken from the "Position" argument. It is internal, so code
     * elsewhere in the module can read which answer this page shows.
     */
    internal var position = 0

    /**
     * Latest buffered percentage from the player listener, written through
     * setBufferedPercentageInt.
     */
    private var bufferedPercentageInt: Int = 0
    fun getBufferedPercentageInt(): Int {
        return bufferedPercentageInt
    }

    fun setBufferedPercentageInt(bufferedPercentageInt: Int) {
        this.bufferedPercentageInt = bufferedPercentageInt
    }

    /**
     * Null until loadVideo runs, and loadVideo needs a non-empty list. The lifecycle methods check
     * it.
     */
    private var mExoPlayerHelper: ExoPlayerHelper? = null
    /**
     * Answer id that the share handler sets before shareCompetitionResponce reports it.
     */
    private var shareAnswerID = ""
    /**
     * Page loader, built in onViewCreated. shareCompetitionResponce shows it and its callbacks
     * dismiss it.
     */
    lateinit var loading: BrimetraLoaderDialog
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * One Bundle for all analytics events on this page. Each handler clears it before putting its
     * own key.
     */
    val params = Bundle()
    private var permissionlistener: PermissionListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        slideINTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
        slideINBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)
        slideOutTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom)
        slideOutBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_top)
        slideOutBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        slideINTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        slideOutTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        slideINBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // Lets the page take part in the options menu of the toolbar that onCreateView makes the
        // action bar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.reels_detail_fragment, container, false)
        // Each page makes its own toolbar the activity's action bar, so the page that created its
        // view last owns it. The host must be an AppCompatActivity.
        var toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        Log.e("onCreateView", " Video Detail Fragment ForYou Video")
        // Activity-scoped, so this page shares hideButton with every other user of the activity's
        // provider.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Bound to viewLifecycleOwner, so updates stop with the view. The latest value is
        // delivered on registration, so a new page matches the current hide state.
        sharedViewModel.hideButton.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                Log.e("TAGGG", "okhttp Changes DATA here>>  " + t)
                // A true value hides the action column and the name with GONE. The follow button
                // and the bottom row become INVISIBLE and keep their space.
                if (t!!) {
                    requireView().findViewById<LinearLayout>(R.id.liRightLay).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tvUserProfileName).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                        View.INVISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linear_bottom).visibility =
                        View.INVISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.liRightLay).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvUserProfileName).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linear_bottom).visibility =
                        View.VISIBLE
                }
                // llLoadMore follows the flag only when the answer has a website_url; otherwise it
                // stays INVISIBLE. If the lookup throws, the visibility is left unchanged.
                try {
                    if (reelsVideosAnswers[position].website_url != null && !reelsVideosAnswers[position].website_url.isEmpty()) {
                        if (t!!) {
                            requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility =
                                View.INVISIBLE
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility =
                                View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility =
                            View.INVISIBLE
                    }
                } catch (e: Exception) {

                }
            }
        })
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared on each page creation. The player here starts in onResume, not in loadVideo.
        ifonCreatecall = false
        position = requireArguments().getInt("Position")
        // The first page's root view starts GONE. Its onPlayerPlaying dismisses the feed loader
        // and shows clMainReels.
        if (position == 0) {
            view.visibility = View.GONE
        }
        Log.e(
            "TAGGG",
            "Check POSITION START POS NOTHING " + position + " SIZE " + reelsVideosAnswers.size
        )

        // An empty list leaves mExoPlayerHelper null, and the lifecycle methods then skip the
        // player.
        if (reelsVideosAnswers.size != 0) {
            loadVideo(false)
        }

        try {
            if (reelsVideosAnswers.size != 0) {
                // A non-zero prize_money shows the won badge with an animated GIF and the amount
                // after a "$". A null prize_money throws inside the try, and the badge keeps its
                // layout visibility.
                if (reelsVideosAnswers[this.position].prize_money!! != 0) {
                    requireView().findViewById<RelativeLayout>(R.id.rlWon).visibility = View.VISIBLE
                    Glide.with(requireContext()).load(R.drawable.gifwon)
                        .into(requireView().findViewById<ImageView>(R.id.ivWon))
                    requireView().findViewById<TextView>(R.id.tvWon).text =
                        "$" + reelsVideosAnswers[this.position].prize_money
                }
            }
        } catch (e: Exception) {
        }

        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // init runs last, once the view, the position, restInterface and analytics all exist.
        init()
    }


    fun ExpandableTextView.setMaxLinesToEllipsize(): OneShotPreDrawListener = doOnPreDraw {
        // Limit the visible lines to those that are not ellipsized
        if (lineCount > 0) {
            // If the last line has ellipsized characters, it is dropped, keeping at least one
            // line; otherwise every current line stays. Example: 4 lines with the fourth
            // ellipsized give maxLines 3, and a single ellipsized line keeps 1. With no lines yet,
            // maxLines is left alone.
            maxLines = if (layout.getEllipsisCount(lineCount - 1) > 0) (lineCount - 1).coerceAtLeast(1) else lineCount
        }
    }

    private fun init() {
        Log.d("init201", "==initcalled")
        // Fetched once and captured by the volume listener.
        val drawableUnmute = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.volumeunmute
        )
        val drawableMute = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.volumemute
        )

        requireView().findViewById<ImageView>(R.id.ivMusicVolume)
            .setOnClickListener(object : View.OnClickListener {
                // Toggles the sound state that all reel pages share. Sound on takes the device's
                // current audio level as the player volume, and sound off sets 0. The value also
                // goes to the helper's mTempCurrentVolume, to AppConstant.IS_REELS_VOLUME for the
                // other pages, and to preferences, which the feed fragments read in onCreate. The
                // !! on the helper expects loadVideo to have run.
                override fun onClick(v: View?) {
                    if (!AppConstant.IS_REELS_VOLUME) {
                        requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                            .setImageDrawable(drawableUnmute)
                        AppConstant.currentVol =
                            AppConstant.getCurrentAudioLevelPercentage(
                                requireActivity()
                            )
                        mExoPlayerHelper!!.getmPlayer()?.setVolume(AppConstant.currentVol)
                        if (mExoPlayerHelper != null) {
                            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol
                        }
                        AppConstant.IS_REELS_VOLUME = true
                        AppPreference(requireContext()).setIsReelsVolume(true)
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                            .setImageDrawable(drawableMute)
                        AppConstant.currentVol = 0F
                        mExoPlayerHelper!!.getmPlayer()?.setVolume(AppConstant.currentVol)
                        if (mExoPlayerHelper != null) {
                            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol
                        }
                        AppConstant.IS_REELS_VOLUME = false
                        AppPreference(requireContext()).setIsReelsVolume(false)
                    }

                }

            })


        // The load-more link shows only when the answer carries a non-empty website_url.
        if (reelsVideosAnswers[position].website_url != null && !reelsVideosAnswers[position].website_url.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility = View.GONE
        }

        requireView().findViewById<LinearLayout>(R.id.llLoadMore).setOnClickListener {
            Log.e(
                "TAGGG",
                "okhttp Check website_url Here :-- " + reelsVideosAnswers[position].website_url
            )
            // Opens website_url in whatever app handles ACTION_VIEW. A failure, such as no handler
            // or a malformed URL, is ignored.
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(reelsVideosAnswers[position].website_url)
                startActivity(i)
            } catch (e: Exception) {

            }
        }

        // Moves the heart to the touch point on every touch, then hands the event to the view's
        // own onTouchEvent. Clicks still reach the double-tap listener, with the icon already in
        // place.
        this.requireView().findViewById<FrameLayout>(R.id.flDoubletap)
            .setOnTouchListener { v, event ->
                if (event != null) {
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon).setX(event.x)
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon).setY(event.y)
                }
                return@setOnTouchListener v?.onTouchEvent(event) ?: true
            }
        requireView().findViewById<FrameLayout>(R.id.flDoubletap)
            .setOnClickListener(object : DoubleClickListener() {
                // onDoubleTapReel likes only and never unlikes.
                override fun onDoubleClick() {
                    onDoubleTapReel()
                }

            })

        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onclickImgResponceUpvotes()
                }

            })

        // The avatar and the name both lead to goToUserProfile, which does nothing for guests or
        // on one's own reel.
        requireView().findViewById<CircleImageView>(R.id.iv_user_profile_pic)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    goToUserProfile()
                }

            })

        requireView().findViewById<TextView>(R.id.tvUserProfileName)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    goToUserProfile()
                }

            })

        // Tags expand and collapse over 750 ms with an overshoot in both directions.
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)
            .setAnimationDuration(750L);
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)
            .setInterpolator(OvershootInterpolator());
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)
            .setExpandInterpolator(OvershootInterpolator());
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)
            .setCollapseInterpolator(OvershootInterpolator());

        // Trims the tag lines to the ones that are not ellipsized, before the first draw.
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).setMaxLinesToEllipsize()
        requireView().findViewById<TextView>(R.id.tvMore)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The label names the next action: after collapsing it says "More", and after
                    // expanding it says "Less".
                    if (requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)
                            .isExpanded
                    ) {
                        requireView().findViewById<TextView>(R.id.tvMore).text = "More"
                        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).collapse()
                    } else {
                        requireView().findViewById<TextView>(R.id.tvMore).text = "Less"
                        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).expand()
                    }

                }

            })
        requireView().findViewById<LinearLayout>(R.id.lySwipeup)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Hides the hint and stores that it has been seen. The position 0 check in
                    // init reads that flag.
                    requireView().findViewById<LinearLayout>(R.id.lySwipeup).visibility = View.GONE
                    AppPreference(requireContext()).setShowSwipeUpDialog(true)
                }

            })
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Shows tvMore when the laid-out text differs from the full tags. Nothing here
                    // hides it again.
                    if (isEllipsized(
                            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags),
                            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text.toString()
                        )
                    ) {
                        requireView().findViewById<TextView>(R.id.tvMore).visibility = View.VISIBLE
                    }
                }

            })


        requireView().findViewById<LinearLayout>(R.id.llFollow)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    FollowUnFollowUser()
                }



            })

        // Binding needs the arguments and a non-empty list. Without them, the counts, the names
        // and the share, comment and menu handlers stay unset.
        if (arguments != null) {
            if (reelsVideosAnswers.size != 0) {
                requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text =
                    reelsVideosAnswers[position].tags

                // Each count string must parse as a whole number once its commas become dots.
                // AppConstant.withSuffix gives the display text.
                requireView().findViewById<TextView>(R.id.tvVideoViews).text =
                    AppConstant.withSuffix(
                        reelsVideosAnswers[position].answer_views.replace(
                            ",",
                            "."
                        ).toLong()
                    )

                requireView().findViewById<TextView>(R.id.tvResponse_upvotes).text =
                    (AppConstant.withSuffix(
                        reelsVideosAnswers[position].answer_likes.replace(
                            ",",
                            "."
                        ).toLong()
                    )) + " votes"

                requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text =
                    AppConstant.withSuffix(
                        reelsVideosAnswers[position].answer_comment.replace(
                            ",",
                            "."
                        ).toLong()
                    )

                requireView().findViewById<TextView>(R.id.tvUserResponse_share).text =
                    AppConstant.withSuffix(
                        reelsVideosAnswers[position].answer_shares.replace(
                            ",",
                            "."
                        ).toLong()
                    )
                // A status of 1 means the author is already followed, so the button offers to
                // unfollow.
                if (reelsVideosAnswers[position].answer_user.user_follow_status == 1) requireView().findViewById<TextView>(
                    R.id.tvFollow
                ).text =
                    getString(R.string.unfollow) else requireView().findViewById<TextView>(R.id.tvFollow).text =
                    getString(R.string.follow)
                // The follow button is hidden on one's own reel. userId is "0" for a guest.
                if (userId == reelsVideosAnswers[position].user_id) requireView().findViewById<LinearLayout>(
                    R.id.llFollow
                ).visibility = View.GONE else requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                    View.VISIBLE


                // A non-empty nickname is shown first, with the first name as the fallback.
                if (reelsVideosAnswers[position].answer_user.nickname.length > 0) {
                    requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                        reelsVideosAnswers[position].answer_user.nickname
                } else {
                    requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                        reelsVideosAnswers[position].answer_user.first_name
                }

                val userPic = reelsVideosAnswers[position].answer_user.profile_pic
                // A null or empty picture URL shows the placeholder directly.
                if (userPic != null && userPic != "") {
                    ImageHelper.load(
                        requireView().findViewById<CircleImageView>(R.id.iv_user_profile_pic),
                        userPic,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder)!!,
                        null
                    )
                } else {
                    requireView().findViewById<CircleImageView>(R.id.iv_user_profile_pic)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_user_placeholder
                            )
                        )
                }
                requireView().findViewById<ImageView>(R.id.imgResponse_share)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            shareAnswerID = reelsVideosAnswers[position].id




                            params.clear()
                            // getInt returns 0 when response_type is absent, which picks the
                            // Image_ event.
                            if (requireArguments().getInt("response_type") == 0) {
                                // params is the fragment-wide Bundle, cleared above, so the event
                                // carries only its own key.
                                params.putString(
                                    "Image_fullscreen_sharebt_pressed",
                                    "Image_fullscreen_sharebt_pressed"
                                )
                                mFirebaseAnalytics.logEvent(
                                    "Image_fullscreen_sharebt_pressed",
                                    params
                                )
                            } else {
                                params.putString(
                                    "Video_fullscreen_sharebt_pressed",
                                    "Video_fullscreen_sharebt_pressed"
                                )
                                mFirebaseAnalytics.logEvent(
                                    "Video_fullscreen_sharebt_pressed",
                                    params
                                )
                            }
                            // The share is reported before the chooser opens, so it counts whether
                            // or not an app is picked. answer_shares rises only on a success
                            // reply.
                            shareCompetitionResponce(shareAnswerID)
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            // Plain-text share: the sharing URL for the answer id, followed by
                            // AppConstant.shartext.
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                AppConstant.getSharingUrl("", reelsVideosAnswers[position].id.toString()) + AppConstant.shartext
                            )
                            intent.type = "text/plain"
                            val pm = requireContext().packageManager
                            val shareIntent = Intent.createChooser(
                                intent,
                                requireContext().resources.getString(R.string.share_chooser_text)
                            )
                            val resInfo = Intent(Intent.ACTION_SEND).setType("text/plain")
                            // An empty array goes in as EXTRA_INITIAL_INTENTS, so the chooser
                            // lists only the apps that handle the text send intent.
                            var otherApps: Array<LabeledIntent> = arrayListOf<LabeledIntent>().toTypedArray()
                            shareIntent.putExtra(
                                Intent.EXTRA_INITIAL_INTENTS,
                                otherApps as Array<Parcelable>
                            )
                            startActivity(shareIntent)
                        }

                    })

                requireView().findViewById<ImageView>(R.id.imgResponse_comments)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Marks whether the reel is the user's own before the comment sheet
                            // opens. A guest has no user data and is never the owner.
                            if (AppPreference(requireActivity()).getUserData()?.id == reelsVideosAnswers[position].user_id) {
                                AppConstant.IS_OWN_PROFILE_FROM_REEL = true
                            } else {
                                AppConstant.IS_OWN_PROFILE_FROM_REEL = false
                            }
                            // This tap logs commentbt_pressed here, and showComments then logs
                            // commentsubmit_pressed, so one tap yields two events.
                            params.clear()
                            if (requireArguments().getInt("response_type") == 0) {
                                params.putString(
                                    "Image_fullscreen_commentbt_pressed",
                                    "Image_fullscreen_commentbt_pressed"
                                )
                                mFirebaseAnalytics.logEvent(
                                    "Image_fullscreen_commentbt_pressed",
                                    params
                                )
                            } else {
                                params.putString(
                                    "Video_fullscreen_commentbt_pressed",
                                    "Video_fullscreen_commentbt_pressed"
                                )
                                mFirebaseAnalytics.logEvent(
                                    "Video_fullscreen_commentbt_pressed",
                                    params
                                )
                            }

                            showComments()
                        }
                    })
                requireView().findViewById<ImageView>(R.id.threeDots)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The same ownership check as the comment button. The menu sheet then
                            // gets the whole answer, on the activity's fragment manager.
                            if (AppPreference(requireActivity()).getUserData()?.id == reelsVideosAnswers[position].user_id) {
                                AppConstant.IS_OWN_PROFILE_FROM_REEL = true
                            } else {
                                AppConstant.IS_OWN_PROFILE_FROM_REEL = false
                            }
                            val bottomsheet =
                                ReelMenuBottomSheetFragment(reelsVideosAnswers[position])
                            bottomsheet.show(activity?.supportFragmentManager!!, "")
                        }
                    })
                val imageUrl = reelsVideosAnswers[position].video_thumbnail


                // Only the first page can show the swipe-up hint, and only until the flag is
                // stored. The flag is stored as soon as the hint appears, so the hint is seen
                // once.
                if (position == 0) {
                    val context: Context = requireContext()
                    if (AppPreference(context).isShowSwipeUpDialog()) {
                        requireView().findViewById<LinearLayout>(R.id.lySwipeup).visibility = View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.lySwipeup).visibility = View.VISIBLE
                        AppPreference(context).setShowSwipeUpDialog(true)
                    }
                }
            }
        }

        // "0" shows the plain thumb, and any other like status shows the blue one.
        val doubletapIcon = if (reelsVideosAnswers[position].user_like_status == "0") {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb)
        } else {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb_blue)
        }
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
            .setImageDrawable(doubletapIcon)

        // When MainActivity.IS_REEL_CMT is set, the first page to reach this point clears it and
        // opens the comment sheet, so only one sheet opens.
        if (MainActivity.IS_REEL_CMT) {
            MainActivity.IS_REEL_CMT = false
            showComments()
        }
    }

    /**
     * Guests cannot open profiles, and one's own reel opens nothing. Otherwise the queued views
     * are flushed first, then OtherUserProfileScreen opens with the author's id and this page's
     * index.
     */
    private fun goToUserProfile() {
        if (AppPreference(requireContext()).getIsLogin()) {
            if (AppPreference(requireContext()).getUserData()!!.id != reelsVideosAnswers[position].answer_user.id) {
                AllResponseViews()

                val intent = Intent(requireContext(), OtherUserProfileScreen::class.java)
                intent.putExtra("user_id", reelsVideosAnswers[position].answer_user.id)
                intent.putExtra("Position", position)
                startActivity(intent)
            }
        }

    }

    /**
     * Logs the comment event, then opens the comment sheet. Its callback writes the new total to
     * the label and to the shared list, so a rebound page shows it. The label gets the raw number,
     * not the withSuffix form.
     */
    private fun showComments() {
        params.clear()
        if (requireArguments().getInt("response_type") == 0) {
            params.putString(
                "Image_fullscreen_commentsubmit_pressed",
                "Image_fullscreen_commentsubmit_pressed"
            )
            mFirebaseAnalytics.logEvent("Image_fullscreen_commentsubmit_pressed", params)
        } else {
            params.putString(
                "Video_fullscreen_commentsubmit_pressed",
                "Video_fullscreen_commentsubmit_pressed"
            )
            mFirebaseAnalytics.logEvent("Video_fullscreen_commentsubmit_pressed", params)
        }

        CommentsBottomSheetFragment(
            reelsVideosAnswers[position].id.toInt(),
            false,
            object : CommentsBottomSheetFragment.CommentCallBackListener {
                override fun onCommentCallback(totalComments: Int) {
                    requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text =
                        totalComments.toString()
                    reelsVideosAnswers[position].answer_comment = totalComments.toString()
                }

            },
            6
        ).show(childFragmentManager, "")
    }

    /**
     * Any difference between the layout's text and the full text counts as truncated. It runs from
     * onLayoutChange, when textView.layout has been set.
     */
    fun isEllipsized(textView: TextView, text: String?): Boolean {
        val layout: Layout = textView.layout
        return layout.text.toString() != text
    }

    /**
     * Updates the shared item, the icon and the label before the request is sent. On a non-success
     * status or an error, the tap is undone, so "12" liked becomes "13" and goes back to "12",
     * and unliked becomes "11" and goes back to "12". answer_likes must hold a plain integer string
     * for toInt. The label here shows the raw count, not the withSuffix form used when binding.
     */
    private fun onLikeClick(isLike: Int) {
        if (isLike == 1) {
            reelsVideosAnswers[position].user_like_status = "1"
            reelsVideosAnswers[position].answer_likes =
                (reelsVideosAnswers[position].answer_likes.toInt() + 1).toString()
            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
                .setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_like_thumb_blue
                    )
                )
        } else {
            reelsVideosAnswers[position].user_like_status = "0"
            reelsVideosAnswers[position].answer_likes =
                (reelsVideosAnswers[position].answer_likes.toInt() - 1).toString()
            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
                .setImageDrawable(
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb)
                )
        }

        requireView().findViewById<TextView>(R.id.tvResponse_upvotes).text =
            reelsVideosAnswers[position].answer_likes + " votes"

        // No second tap is possible while the request is in flight. onSuccess and onError turn
        // clicks back on.
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).isClickable = false
        // Body: the answer id, is_like as 1 or 0, and the device id.
        val params = HashMap<String, Any>()
        params["answer_id"] = reelsVideosAnswers[position].id
        params["is_like"] = isLike
        params["device_number"] = AppConstant.getDeviceId(requireContext())
        val call = restInterface!!.doLikeorDislikeResponce(params)

        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.isClickable =
                            true
                        // A success only logs the server's message to analytics. The optimistic
                        // change stays.
                        if (body.status.equals("success", true)) {
                            val bundle2 = Bundle()
                            bundle2.putString("entry_linking_inEntry", body.message.toString())
                            mFirebaseAnalytics.logEvent("entry_linking_inEntry", bundle2)
                        } else {
                            reelsVideosAnswers[position].user_like_status = if (isLike == 1) "0" else "1"
                            reelsVideosAnswers[position].answer_likes =
                                (reelsVideosAnswers[position].answer_likes.toInt() + (if (isLike == 1) -1 else 1)).toString()
                            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
                                .setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        requireContext(),
                                        if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                                    )
                                )
                            view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.text =
                                reelsVideosAnswers[position].answer_likes + " votes"
                        }
                    }

                    override fun onError(error: String) {
                        reelsVideosAnswers[position].user_like_status = if (isLike == 1) "0" else "1"
                        reelsVideosAnswers[position].answer_likes =
                            (reelsVideosAnswers[position].answer_likes.toInt() + (if (isLike == 1) -1 else 1)).toString()
                        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
                            .setImageDrawable(
                                AppCompatResources.getDrawable(
                                    requireContext(),
                                    if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                                )
                            )
                        view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.text =
                            reelsVideosAnswers[position].answer_likes + " votes"
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.isClickable =
                            true
                    }

                    // The user is sent through MainActivity.reLogin.
                    override fun onUnauthorized(error: String) {
                        MainActivity().reLogin(requireActivity())
                    }
                })
        )

    }

    /**
     * Reports one share of the answer behind the page loader, with the user's id or "0" for a
     * guest. A success adds one to answer_shares, for example "9" to "10", shown through
     * withSuffix. Any other status shows the server message.
     */
    private fun shareCompetitionResponce(shareAnswerID: String) {
        if (!loading.isShowing) loading.show()
        val params = java.util.HashMap<String, Any>()
        params["answer_id"] = shareAnswerID
        if (AppPreference(requireContext()).getUserData() == null)
            params["user_id"] = "0"
        else
            params["user_id"] = AppPreference(requireContext()).getUserData()!!.id

        val call = restInterface!!.doShareCompetitionResponse(params)

        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            reelsVideosAnswers[position].answer_shares =
                                (reelsVideosAnswers[position].answer_shares.toInt() + 1).toString()
                            requireView().findViewById<TextView>(R.id.tvUserResponse_share).text =
                                AppConstant.withSuffix(reelsVideosAnswers[position].answer_shares.toLong())

                        } else {
                            Snackbar.make(
                                requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                                body.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }
                })
        )

    }

    private fun showCaseView() {
        if (AppPreference(requireContext()).getisAppFirstTimeOpen()) {
            requireView().findViewById<LinearLayout>(R.id.showCaseReels).visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.showCaseReels)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    requireView().findViewById<LinearLayout>(R.id.showCaseReels).visibility =
                        View.GONE
                    AppPreference(requireContext()).setisAppFirstTimeOpen(false)
                    return false
                }

            })
    }


    private var doubletapXpos = 0F
    private var doubletapYpos = 0F

    /**
     * Sends one URL to VideoPreLoadingService, using ForYouReelsFragment.targetVideoSize as a
     * cursor. With no more than TargetPosition answers, the cursor resets to 0 and stays there.
     * Otherwise the URL at the cursor goes out and the cursor moves on. Example: 20 answers,
     * target 5 and cursor 10 send URL 10 and leave the cursor at 11.
     */
    fun Newpreload1(TargetPosition: Int) {
        var listUrl: ArrayList<String> = ArrayList()
        if (reelsVideosAnswers.size <= TargetPosition) {
            ForYouReelsFragment.targetVideoSize = 0
        }
        listUrl.add(reelsVideosAnswers[ForYouReelsFragment.targetVideoSize].video_url)
        val intent = Intent(context, VideoPreLoadingService::class.java).putStringArrayListExtra(
            "VIDEO_LIST", listUrl
        )
        context?.startService(intent)
        if (reelsVideosAnswers.size > TargetPosition) {
            ForYouReelsFragment.targetVideoSize += 1
        }
    }

    /**
     * Swaps the label for the spinner and asks the server to toggle following the author, with
     * user_id "0" for a guest.
     */
    private fun FollowUnFollowUser() {
        requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.GONE
        val params = java.util.HashMap<String, Any>()
        if (AppPreference(requireContext()).getUserData() == null)
            params.put("user_id", "0")
        else
            params["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        params["follow_id"] = reelsVideosAnswers[position].answer_user.id

        val call = restInterface!!.getFollowUnFollowUser(params)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<FollowUnfollowResponse> {
                    override fun onSuccess(body: FollowUnfollowResponse) {
                        view?.findViewById<ProgressBar>(R.id.pbFollow)?.visibility =
                            View.GONE
                        view?.findViewById<TextView>(R.id.tvFollow)?.visibility =
                            View.VISIBLE
                        // Only a success status changes state. The exact message "Now you are
                        // following this user" means following, so the status becomes 1 and the
                        // label Unfollow. Any other success message means not following, so the
                        // status becomes 0 and the label Follow.
                        if (body.status.equals("success", true)) {
                            if (body.message == "Now you are following this user") {
                                reelsVideosAnswers[position].answer_user.user_follow_status = 1
                                view?.findViewById<TextView>(R.id.tvFollow)?.text =
                                    getString(R.string.unfollow)
                            } else {
                                reelsVideosAnswers[position].answer_user.user_follow_status = 0
                                view?.findViewById<TextView>(R.id.tvFollow)?.text =
                                    getString(R.string.follow)
                            }
                        }
                    }

                    // Replies that arrive after the view is gone are ignored. Otherwise the label
                    // returns and the message shows.
                    override fun onError(error: String) {
                        if (view == null) return
                        requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvFollow).visibility =
                            View.VISIBLE
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        if (view == null) return
                        requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvFollow).visibility =
                            View.VISIBLE
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                })
        )
    }


    /**
     * Clears idFirstTimeLoad once. More than 10 answers preload the window that ends at
     * TargetPosition. Otherwise the list size is passed, so every URL goes.
     */
    fun startPreLoadingService(TargetPosition: Int) {
        if (idFirstTimeLoad) {
            idFirstTimeLoad = false
        }
        if (reelsVideosAnswers.size > 10) {
            Newpreload(TargetPosition)
        } else {
            Newpreload(reelsVideosAnswers.size)
        }
    }

    /**
     * Sends URLs from TargetPosition - 10, clamped to 0, up to TargetPosition inclusive, stopping
     * at the end of the list. Example: target 15 with 12 answers sends indexes 5 to 11, and target
     * 3 sends 0 to 3. A negative target leaves the range empty.
     */
    fun Newpreload(TargetPosition: Int) {
        var listUrl: ArrayList<String> = ArrayList()
        var startpos = TargetPosition - 10
        if (startpos < 0) {
            startpos = 0
        }
        for (i in startpos..TargetPosition) {
            if (i == reelsVideosAnswers.size)
                break
            else
                listUrl.add(reelsVideosAnswers[i].video_url)
        }
        val intent = Intent(context, VideoPreLoadingService::class.java)
        intent.putStringArrayListExtra("VIDEO_LIST", listUrl)
        context?.startService(intent)
    }

    /**
     * Created in onViewCreated. The request methods use it with !!, so they need that to have run.
     */
    private var restInterface: RestInterface? = null

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Releases any previous helper and builds a new one on the vvResponse player view for this
     * answer's URL. The player repeats forever and autoplays only if asked. The listener turns the
     * loading indicator on for buffering and pause, and off while loading or playing.
     */
    private fun loadVideo(autoPlay: Boolean) {
        mExoPlayerHelper?.releasePlayer()
        Log.e(
            "TAGGG",
            "Check POSITION START POS position " + position + " SIZE " + reelsVideosAnswers.size + " autoPlay " + autoPlay
        )

        mExoPlayerHelper = ExoPlayerHelper.Builder(
            context,
            requireView().findViewById<View>(R.id.include_video_view)
                .findViewById<PlayerView>(R.id.vvResponse)
        )
            .setVideoUrls(reelsVideosAnswers[position].video_url)
            .setArraylistPosition(position)
            .setUiControllersVisibility(true)
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                override fun onTracksChanged(
                    currentIndex: Int,
                    prevIndex: Int,
                    tracksChanged: Boolean
                ) {
                    Log.e("TAGGG", "okhttp onTracksChanged ==>> ")
                    // A view is counted when both reported indexes are 0. The answer id, with the
                    // current UTC time as "yyyy-MM-dd HH:mm:ss", joins viewsIDReelsVideos, and the
                    // count rises by one, for example "99" to "100". The count must be a
                    // whole-number string.
                    if (currentIndex == 0 && prevIndex == 0) {
                        Log.e("onTracksChangedJi", "" + reelsVideosAnswers[position].id)
                        val timestamp: String = DateTimeFormatter
                            .ofPattern("yyyy-MM-dd HH:mm:ss")
                            .withZone(ZoneOffset.UTC)
                            .format(Instant.now())

                        viewsIDReelsVideos.add(
                            OldAnswers(
                                reelsVideosAnswers[position].id.toInt(),
                                timestamp
                            )
                        )

                        reelsVideosAnswers[position].answer_views =
                            (reelsVideosAnswers[position].answer_views.toInt() + 1).toString()
                        requireView().findViewById<TextView>(R.id.tvVideoViews).text =
                            AppConstant.withSuffix(reelsVideosAnswers[position].answer_views.toLong())
                    }
                }

                override fun onVideoResumeDataLoaded(
                    savedCurrWindow: Int,
                    savedPlaybackPosition: Long,
                    playWhenReady: Boolean
                ) {
                    Log.e("TAGGG", "okhttp onVideoResumeDataLoaded ==>> ")
                }

                override fun onPlayerStateIdle(currentWindowIndex: Int) {
                    Log.e("?onPlayerStateIdle", "onPlayerStateIdle")
                }

                override fun onPlayerStateEnded(currentWindowIndex: Int) {
                    Log.e("TAGGG", "okhttp PlayerStateEnded ==>> ")
                }

                override fun onLoadingStatusChanged(
                    isLoading: Boolean,
                    bufferedPosition: Long,
                    bufferedPercentage: Int
                ) {
                    setBufferedPercentageInt(bufferedPercentage)
                    MainActivity().setLoadingShow(false)
                }

                override fun onPlayerError(error: String) {
                    Log.e("TAGGG", "okhttp onPlayerError ==>> ")
                }

                override fun onPlayerBuffering(currentWindowIndex: Int) {
                    MainActivity().setLoadingShow(true)
                    Log.e("TAGGG", "okhttp onPlayerBuffering ==>> ")
                }

                override fun onPlayerPlaying(currentWindowIndex: Int) {
                    MainActivity().setLoadingShow(false)
                    Log.e(
                        "onplayerplaying",
                        "==ForYou" + reelsVideosAnswers[position].id
                    )
                    Log.e("TAGGG", "okhttp onPlayerPlaying ==>> " + currentWindowIndex)
                    // Page 0's first playback dismisses the feed loader and shows clMainReels.
                    if (position == 0) {
                        loadingForYou.dismiss()
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels).visibility =
                            View.VISIBLE
                    }

                    (requireView()
                        .findViewById<View>(R.id.include_video_view)
                        .findViewById(R.id.ivPicture) as? ImageView)?.visibility =
                        View.GONE

                }

                override fun onPlayerPaused(currentWindowIndex: Int) {
                    MainActivity().setLoadingShow(true)
                    Log.e("TAGGG", "okhttp onPlayerPaused ==>> ")
                }

                override fun onVideoTapped() {
                    Log.e("TAGGG", "okhttp onVideoTapped ==>> ")
                }

                override fun onMuteStateChanged(isMuted: Boolean) {
                    Log.e("TAGGG", "okhttp onMuteStateChanged ==>> ")
                }

                override fun onPlayBtnTap(): Boolean {
                    return false
                }

                override fun onPauseBtnTap(): Boolean {
                    return false
                }

                override fun createExoPlayerCalled(isToPrepare: Boolean) {
                    Log.e("TAGGG", "okhttp createExoPlayerCalled ==>> ")
                }

                override fun releaseExoPlayerCalled() {
                    Log.e("TAGGG", "okhttp releaseExoPlayerCalled ==>> ")
                }

                override fun onFullScreenBtnTap() {
                }


            })
            .setAutoPlayOn(autoPlay)
            .setRepeatModeOn(true)
            .createAndPrepare()
    }

    /**
     * Reapplies the shared sound state before playing, since another page may have changed it.
     * Sound on takes the device's current audio level, sound off takes 0, and updateMutedStatus
     * applies the value in mTempCurrentVolume. The helper must exist, which onResume checks.
     */
    fun onPlayerResume() {
        Log.d("onresumeForyou", "===called")


        if (AppConstant.IS_REELS_VOLUME) {
            val drawableUnmute = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.volumeunmute
            )
            requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                .setImageDrawable(drawableUnmute)
            AppConstant.currentVol =
                AppConstant.getCurrentAudioLevelPercentage(
                    requireActivity()
                )
            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol
        } else {
            val drawableMute = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.volumemute
            )
            requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                .setImageDrawable(drawableMute)
            AppConstant.currentVol = 0F
            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol

        }
        mExoPlayerHelper!!.updateMutedStatus()

        mExoPlayerHelper!!.playerPlay()
    }

    /**
     * ViewPager2's FragmentStateAdapter resumes only the current page, so only the visible reel
     * plays.
     */
    override fun onResume() {
        Log.e("mainFunctionsForyouDetails", "onResume")
        if (mExoPlayerHelper != null) {
            onPlayerResume()
        }
        super.onResume()
    }

    /**
     * Pauses when the page stops being current.
     */
    override fun onPause() {
        Log.e("mainFunctionsForyouDetails", "onPause")
        if (mExoPlayerHelper != null) {
            mExoPlayerHelper!!.playerPause()
        }
        super.onPause()
    }

    override fun onStop() {
        Log.e("mainFunctionsForyouDetails", "onStop")
        if (mExoPlayerHelper != null) {
            mExoPlayerHelper!!.playerPause()

        }
        super.onStop()
    }

    /**
     * Releases the player. A recreated page builds a new one.
     */
    override fun onDestroy() {
        Log.e("mainFunctionsForyouDetails", "onDestroy")
        if (mExoPlayerHelper != null) {
            mExoPlayerHelper!!.releasePlayer()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Each page carries only "Position", which onViewCreated reads with requireArguments, so
         * pages are built here.
         */
        fun newInstance(position: Int) = ForYouReelsDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("Position", position)
            }
        }
    }

    /**
     * Puts the heart at the last touch point, tilted at random, and fades it out. It logs the like
     * event and likes only an unliked reel.
     */
    private fun onDoubleTapReel() {

        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)
            .setRotation(arrayRotation[Random.nextInt(arrayRotation.size)])
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon).visibility = View.VISIBLE
        val animFade: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.double_tap_alpha)
        animFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<ImageView>(R.id.ivDoubletapicon).visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })

        // The animation targets the icon's current position, so nothing moves during the 350 ms.
        // It only delays the fade, which starts in the end action.
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)
            .animate().x(requireView().findViewById<ImageView>(R.id.ivDoubletapicon).getX())
            .y(requireView().findViewById<ImageView>(R.id.ivDoubletapicon).getY())
            .setDuration(350)
            .withEndAction {
                requireView().findViewById<ImageView>(R.id.ivDoubletapicon).startAnimation(animFade)
            }
        params.clear()
        if (requireArguments().getInt("response_type") == 0) {
            params.putString(
                "Image_fullscreen_likebt_pressed",
                "Image_fullscreen_likebt_pressed"
            )
            mFirebaseAnalytics.logEvent("Image_fullscreen_likebt_pressed", params)
        } else {
            params.putString(
                "Video_fullscreen_likebtpressed",
                "Video_fullscreen_likebtpressed"
            )
            mFirebaseAnalytics.logEvent("Video_fullscreen_likebtpressed", params)
        }
        if (reelsVideosAnswers[position].user_like_status == "0")
            onLikeClick(1)
    }

    /**
     * Logs the like event, then toggles: "0" likes, and anything else unlikes.
     */
    private fun onclickImgResponceUpvotes() {
        params.clear()
        if (requireArguments().getInt("response_type") == 0) {
            params.putString(
                "Image_fullscreen_likebt_pressed",
                "Image_fullscreen_likebt_pressed"
            )
            mFirebaseAnalytics.logEvent("Image_fullscreen_likebt_pressed", params)
        } else {
            params.putString(
                "Video_fullscreen_likebtpressed",
                "Video_fullscreen_likebtpressed"
            )
            mFirebaseAnalytics.logEvent("Video_fullscreen_likebtpressed", params)
        }
        if (reelsVideosAnswers[position].user_like_status == "0") onLikeClick(1) else onLikeClick(
            0
        )
    }


    /**
     * Sends the queued viewed answers (viewsIDReelsVideos) through getReelsVideos, with "0" as
     * user_id for a guest. The answers sent leave the queue on any success callback, whatever the body status.
     * It is kept on error, so those views go out with the next call.
     */
    private fun AllResponseViews() {
        val params = HashMap<String, Any>()
        if (AppPreference(requireContext()).getUserData() == null)
            params["user_id"] = "0"
        else
            params["user_id"] = AppPreference(requireContext()).getUserData()!!.id

        // Snapshot of the queue. Views added while the request runs stay queued, and removal by
        // identity takes only these objects.
        val sentViews = ArrayList(viewsIDReelsVideos)
        params["old_answers"] = sentViews
        Log.e("TAGGG", "okhttp Calling loadMoreDataCalls 2...")
        val call = restInterface!!.getReelsVideos(params)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                    override fun onSuccess(body: CompetitionResponseResponce) {
                        viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                        if (!body.status.equals("success", true)) {
                            Snackbar.make(
                                requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                                body.status,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                    }

                    override fun onError(error: String) {
                        try {
                            Snackbar.make(
                                requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                                error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                            Log.e("Exception", error)
                        }

                    }

                    override fun onUnauthorized(error: String) {
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }
                })
        )

    }
}
