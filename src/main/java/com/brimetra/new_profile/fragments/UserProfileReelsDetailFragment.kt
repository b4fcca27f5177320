/*
 * Shows one reel from the shared list UserProfileReelsFragment.reelsVideosAnswers, picked by the
 * "Position" argument. The screen has an ExoPlayer-backed video, counters, and follow, like,
 * share, comment and boost controls. The handlers read and write the list entry at position, so
 * count changes made here are seen by the list's owner, and several of them set
 * UserProfileReelsFragment.reLoad. Network actions go through RestInterface and RestCallback; a
 * like is applied on screen at once and rolled back on a failure. onCreate registers the boost
 * launcher and animations, onViewCreated builds the player and calls init, and the later lifecycle
 * methods play, pause and release the player.
 */
package com.brimetra.new_profile.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.LabeledIntent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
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

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

import at.blogc.android.views.ExpandableTextView

import com.bumptech.glide.Glide
import com.example.example.OldAnswers
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.PermissionListener
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.boostvideo.BoostVideo
import com.brimetra.model.APIResponse
import com.brimetra.model.FollowUnfollowResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.UserProfileReelsFragment
import com.brimetra.offlinemodels.SubmitBoostVideoModel
import com.brimetra.reels.ReelMenuBottomSheetFragment
import com.brimetra.service.VideoPreLoadingService
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.DoubleClickListener
import com.brimetra.utils.ImageHelper

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashMap

import kotlin.random.Random

import retrofit2.Call

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * newInstance stores the list index under "Position", and onViewCreated reads it through
 * requireArguments. The fragment must therefore be created with an arguments Bundle.
 */
class UserProfileReelsDetailFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var restInterface: RestInterface? = null
    private var permissionlistener: PermissionListener? = null

    /**
     * Set in onViewCreated before init runs. It is public because
     * UserProfileReelsDetailCommentClickListener logs through it.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var shareAnswerID = ""
    /**
     * One Bundle is reused for the analytics events of this fragment and of its comment listener;
     * it is public for that listener.
     */
    val params = Bundle()
    /**
     * Stays null until loadVideo runs, which happens only when the shared answer list is not
     * empty. The volume toggle and onPlayerResume dereference it with !!.
     */
    private var mExoPlayerHelper: ExoPlayerHelper? = null
    private var mPlayer: SimpleExoPlayer? = null
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Tilt angles in degrees; onDoubleTapReel picks one at random for the double-tap icon.
     */
    private var arrayRotation: FloatArray = floatArrayOf(
        20f,
        -20f,
        45f,
        -45f,
        30f,
        -30f,
        40f,
        -40f
    )



    /**
     * Index into UserProfileReelsFragment.reelsVideosAnswers used by the handlers. It is set from
     * the "Position" argument in onViewCreated and again in init, and reset to 0 in onDestroy.
     */
    var position = 0

    /**
     * Each animation loads the resource named for the opposite edge: slideINTop uses
     * slide_in_bottom, slideINBottom uses slide_in_top, and so on. The listeners in onCreate
     * attach to the fields, not the resources, so a field and its listener must be changed
     * together.
     */
    var slideINBottom: Animation? = null
    var slideINTop: Animation? = null
    var slideOutTop: Animation? = null
    var slideOutBottom: Animation? = null

    var height = 0
    var width = 0
    /**
     * Holds the latest buffered percentage reported by the player's onLoadingStatusChanged
     * callback.
     */
    var bufferedPercentageInt = 0

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * is started. showBoostDialog passes it to BoostVideo, and results come back to the handler
     * registered in onCreate.
     */
    lateinit var boostResultLauncher :ActivityResultLauncher<Intent>

    companion object {
        // A companion-level list, so it is shared by every instance of this fragment. Each
        // instance's player appends an (answer id, UTC time) entry in onTracksChanged.
        var viewsVideoID = ArrayList<OldAnswers>()

        // Builds a fragment whose arguments carry the list index that onViewCreated reads.
        fun newInstance(position: Int): UserProfileReelsDetailFragment {
            val bundle = Bundle()
            bundle.putInt("Position", position)
            val fragment = UserProfileReelsDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")

        }

        // On RESULT_OK, copies boosted_end_datetime from the returned intent into the reel at the
        // current position, marks that reel boosted and refreshes the boost buttons. Other result
        // codes change nothing.
        boostResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? =
                    result.data
                // data!! requires a RESULT_OK result to come with an intent; if the extra is
                // missing, null is stored.
                UserProfileReelsFragment.reelsVideosAnswers[position].boosted_end_datetime =
                    data!!.getStringExtra("boosted_end_datetime")
                UserProfileReelsFragment.reelsVideosAnswers[position].is_boosted = 1
                setBoostLayouts()
            }
        }


        // The animations are loaded before the view exists; their listeners look views up only
        // when they fire.
        slideINTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
        slideINBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)
        slideOutTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom)
        slideOutBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_top)

        // When slideOutBottom ends, it hides the upvote/share column. The nullable lookup skips
        // layouts that lack that column.
        slideOutBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                if (requireView().findViewById<View?>(R.id.lUpvoteShareButtons) != null) {
                    requireView().findViewById<View>(R.id.lUpvoteShareButtons).visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // slideINTop makes the toolbar visible as soon as it starts, so the slide-in can be seen.
        slideINTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (requireView().findViewById<Toolbar?>(R.id.toolbar) != null) {
                    requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // slideOutTop hides the toolbar only when its slide-out ends, so the toolbar stays visible
        // while it animates.
        slideOutTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                if (requireView().findViewById<Toolbar?>(R.id.toolbar) != null) {
                    requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // slideINBottom shows the upvote/share column at its start, the mirror of slideOutBottom,
        // which hides the column at its end.
        slideINBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (requireView().findViewById<View?>(R.id.lUpvoteShareButtons) != null) {
                    requireView().findViewById<View>(R.id.lUpvoteShareButtons).visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // Lets this fragment take part in the options menu of the toolbar installed in
        // onCreateView.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(
            R.layout.reels_detail_fragment,
            container,
            false
        )
        // The layout's toolbar becomes the host activity's support action bar, with its title
        // hidden. The cast with !! requires the host to be an AppCompatActivity.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayShowTitleEnabled(false)


        Log.e("onCreateView", " Video Detail Fragment")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing this flag first means that loadVideo, called just below, does not start
        // playback through it. Playback begins when onResume calls onPlayerResume.
        UserProfileReelsFragment.ifonCreatecall = false


        position = requireArguments().getInt("Position")

        // The player is built only when the shared list has entries. The later lookups in this
        // method index the list directly.
        if (UserProfileReelsFragment.reelsVideosAnswers.isNotEmpty()) {
            loadVideo(false)
        }


        // prize_money!! requires a non-null value. Any non-zero amount shows the won banner with
        // an animated GIF and the amount after a dollar sign; for example, 50 shows "$50".
        if ((UserProfileReelsFragment.reelsVideosAnswers[position]).prize_money!! != 0) {
            requireView().findViewById<RelativeLayout>(R.id.rlWon).visibility = View.VISIBLE
            Glide.with(requireContext()).load(R.drawable.gifwon)
                .into(requireView().findViewById<ImageView>(R.id.ivWon))
            requireView().findViewById<TextView>(R.id.tvWon).text =
                "$" + UserProfileReelsFragment.reelsVideosAnswers[position].prize_money
        }


        // restInterface, loading and mFirebaseAnalytics are created here, before init, because the
        // handlers that init wires use them.
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())


        init()

    }

    /**
     * Registers a one-time pre-draw callback, so the height is read after layout. Example: height
     * 130, padding 10 and 10, lineHeight 36 gives maxLines 110 / 36 = 3. The lineHeight check
     * avoids a division by zero. The returned listener can be used to remove the callback.
     */
    fun setMaxLinesToEllipsize(textView: ExpandableTextView): OneShotPreDrawListener {
        // Limit the text to the lines that fit completely in the view's height
        return textView.doOnPreDraw {
            if (textView.lineHeight > 0) {
                textView.maxLines =
                    (textView.height - textView.paddingTop - textView.paddingBottom) / textView.lineHeight
            }
        }
    }

    /**
     * Wires the reel screen's controls and fills its labels from the reel at position. The
     * listeners read position and the shared list when they fire, not when they are attached, so
     * they see later changes to that entry.
     */
    private fun init() {

        // Toggles sound for all reels. AppConstant.IS_REELS_VOLUME is the shared on/off flag and
        // is saved to AppPreference so onPlayerResume can reapply it. Turning sound on uses the
        // device's current audio level percentage as the player volume; turning it off sets the
        // volume to 0.
        requireView().findViewById<ImageView>(R.id.ivMusicVolume).setOnClickListener {

            if (!AppConstant.IS_REELS_VOLUME) {
                val drawable = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.volumeunmute
                )

                requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(drawable)

                AppConstant.currentVol =
                    AppConstant.getCurrentAudioLevelPercentage(requireActivity())

                // The volume is applied to the live player and is also stored in the helper's
                // mTempCurrentVolume.
                mExoPlayerHelper!!.getmPlayer()?.volume = AppConstant.currentVol

                if (mExoPlayerHelper != null) {

                    mExoPlayerHelper!!.mTempCurrentVolume =
                        AppConstant.currentVol
                }

                AppConstant.IS_REELS_VOLUME = true
                AppPreference(requireContext()).setIsReelsVolume(true)

            } else {

                val drawable = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.volumemute
                )

                requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(drawable)

                AppConstant.currentVol = 0f

                mExoPlayerHelper!!.getmPlayer()?.volume = AppConstant.currentVol


                if (mExoPlayerHelper != null) {

                    mExoPlayerHelper!!.mTempCurrentVolume =
                        AppConstant.currentVol
                }

                AppConstant.IS_REELS_VOLUME = false
                AppPreference(requireContext()).setIsReelsVolume(false)
            }
        }

        // Double taps on the overlay run onDoubleTapReel.
        requireView().findViewById<FrameLayout>(R.id.flDoubletap)
            .setOnClickListener(object : DoubleClickListener() {
                override fun onDoubleClick() {
                    onDoubleTapReel()
                }
            })
        // Moves the double-tap icon to the touch point, in the overlay's coordinates, on each
        // touch event. It then passes the event to the view's own onTouchEvent, so the
        // double-click listener above still receives the taps.
        requireView().findViewById<FrameLayout>(R.id.flDoubletap)
            .setOnTouchListener { v, event ->
                if (event != null) {
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon).x = event.x
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon).y = event.y
                }

                // v is non-null here, so this returns onTouchEvent's result; the elvis branch
                // would apply only if v were null.
                v?.onTouchEvent(event) ?: true
            }

        // Expanding and collapsing both animate over 750 ms with an overshoot.
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).setAnimationDuration(750L)

        // set interpolators for both expanding and collapsing animations
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).setInterpolator(
            OvershootInterpolator())

        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).expandInterpolator =
            OvershootInterpolator()
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).collapseInterpolator =
            OvershootInterpolator()

        // Set before the tag text is filled in further down. Because the callback waits for the
        // next pre-draw, it reads the view's height after this method has finished.
        setMaxLinesToEllipsize(requireView().findViewById<ExpandableTextView>(R.id.tvUserTags))

        // Toggles the tags between expanded and collapsed and switches the link text between
        // "More" and "Less" to match.
        requireView().findViewById<TextView>(R.id.tvMore).setOnClickListener {
            if (requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).isExpanded) {
                requireView().findViewById<TextView>(R.id.tvMore).text = "More"
                requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).collapse()
            } else {
                requireView().findViewById<TextView>(R.id.tvMore).text = "Less"
                requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).expand()
            }
        }

        // Dismissing the swipe-up hint also records that in preferences through
        // setShowSwipeUpDialog(true).
        requireView().findViewById<LinearLayout>(R.id.lySwipeup).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.lySwipeup).visibility =
                View.GONE
            AppPreference(requireContext()).setShowSwipeUpDialog(true)
        }

        // On each layout change, the "More" link is made visible when the laid-out text differs
        // from the full tags. This listener only ever shows the link; it never hides it.
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)
            .addOnLayoutChangeListener(
                View.OnLayoutChangeListener { v, left, top, right,
                                              bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    if (isEllipsized(
                            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags),
                            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text.toString()
                        )
                    ) {
                        requireView().findViewById<TextView>(R.id.tvMore).visibility =
                            View.VISIBLE
                    }
                })

        requireView().findViewById<LinearLayout>(R.id.llFollow).setOnClickListener {
            FollowUnFollowUser()
        }

        requireView().findViewById<RelativeLayout>(R.id.rlBoost).setOnClickListener {
            showBoostDialog()
        }

        // Reached when rlBoosted is showing, which setBoostLayouts allows only when is_boosted is
        // 1. boosted_end_datetime!! must then be set.
        requireView().findViewById<RelativeLayout>(R.id.rlBoosted).setOnClickListener {
           BoostVideo(requireActivity() as Activity).showBoostedDialog(UserProfileReelsFragment.reelsVideosAnswers[position].boosted_end_datetime!!)
        }

        // Reads the index from the arguments again; it matches the value set in onViewCreated.
        if (arguments != null) {
            position = requireArguments().getInt("Position")
        }

        // The counter fields are strings in the model and are parsed with toLong before
        // formatting, so each must hold a whole number.
        if (UserProfileReelsFragment.reelsVideosAnswers.isNotEmpty()) {
            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text =
                UserProfileReelsFragment.reelsVideosAnswers[position].tags

            requireView().findViewById<TextView>(R.id.tvVideoViews).text = AppConstant.withSuffix(
                UserProfileReelsFragment.reelsVideosAnswers[position].answer_views.toLong()
            )

            // The upvote label is the formatted like count followed by " votes".
            requireView().findViewById<TextView>(R.id.tvResponse_upvotes).text =
                AppConstant.withSuffix(
                    UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes.toLong()
                ) + " votes"

            requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text =
                AppConstant.withSuffix(
                    UserProfileReelsFragment.reelsVideosAnswers[position].answer_comment.toLong()
                )

            requireView().findViewById<TextView>(R.id.tvUserResponse_share).text =
                AppConstant.withSuffix(
                    UserProfileReelsFragment.reelsVideosAnswers[position].answer_shares.toLong()
                )

            val followStatus =
                UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.user_follow_status

            // A follow status of 1 means the viewer already follows the author, so the button
            // offers unfollow; any other value offers follow.
            if (followStatus == 1) {
                requireView().findViewById<TextView>(R.id.tvFollow).text =
                    getString(R.string.unfollow)
            } else {
                requireView().findViewById<TextView>(R.id.tvFollow).text =
                    getString(R.string.follow)
            }

            // On the viewer's own reel, the follow button is hidden and the boost controls are
            // shown; on anyone else's reel it is the other way round.
            if(UserProfileReelsFragment.userId == UserProfileReelsFragment.reelsVideosAnswers[position].user_id){
                requireView().findViewById<LinearLayout>(R.id.llFollow).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llBooostLayouts).visibility = View.VISIBLE
            }else{
                requireView().findViewById<LinearLayout>(R.id.llFollow).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llBooostLayouts).visibility = View.GONE
            }

            // The "load more" link appears only when the reel has a non-empty website_url.
            if (!(UserProfileReelsFragment.reelsVideosAnswers[position].website_url.isNullOrEmpty())) {
                requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility = View.GONE
            }


            val nickname =
                UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.nickname
            // An empty nickname falls back to the author's first name.
            if (nickname.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                    UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.nickname
            } else {
                requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                    UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.first_name
            }

            requireView().findViewById<LinearLayout>(R.id.llLoadMore).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.e(
                        "TAGGG",
                        "okhttp Check website_url Here :-- " + UserProfileReelsFragment.reelsVideosAnswers[position].website_url
                    )
                    // Opens the URL with ACTION_VIEW. Any exception, such as no app being able to
                    // handle the URL, is caught and ignored, so the tap then does nothing.
                    try {

                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(UserProfileReelsFragment.reelsVideosAnswers[position].website_url)
                        startActivity(i)
                    } catch (e: Exception) {
                    }

                }
            })

            // The author's picture is loaded only when profile_pic is set, with a placeholder
            // drawable.
            if (UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.profile_pic !=
                null
            ) {
                ImageHelper.load(
                    requireView().findViewById(R.id.iv_user_profile_pic),
                    UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.profile_pic,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder)!!,
                    null
                )
            }

            // A missing "response_type" argument reads as 0, which picks the image event names.
            // params is one Bundle for the fragment's life; it is cleared before each event, so
            // an event carries only its own key.
            requireView().findViewById<ImageView>(R.id.imgResponse_share)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Log.e("::TESTER::", "==CALL")
                        // The id is kept in a field and passed on to shareCompetitionResponce.
                        shareAnswerID = UserProfileReelsFragment.reelsVideosAnswers[position].id
                        params.clear()
                        if (requireArguments().getInt("response_type") == 0) {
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
                        // The share is reported to the server before the chooser opens, so a
                        // success status raises the count even if the user leaves the chooser
                        // without sharing.
                        shareCompetitionResponce(shareAnswerID)

                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        // The shared text is the reel's sharing URL followed by
                        // AppConstant.shartext.
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            AppConstant.getSharingUrl(
                                "",
                                UserProfileReelsFragment.reelsVideosAnswers[position].id.toString()
                            ) +
                                    AppConstant.shartext
                        )
                        shareIntent.type = "text/plain"
                        val pm = requireContext().packageManager
                        val shintent = Intent(Intent.ACTION_SEND).setType("text/plain")
                        val chooser =
                            Intent.createChooser(shareIntent, resources.getString(R.string.share_chooser_text))
                        // An empty EXTRA_INITIAL_INTENTS array adds no extra targets to the
                        // chooser.
                        chooser.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            arrayListOf<LabeledIntent>().toTypedArray()
                        )
                        startActivity(chooser)
                    }
                })



            // After logging, the tap toggles the like: a status of "0" sends a like (1), and any
            // other status sends an unlike (0).
            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setOnClickListener {
                params.clear()
                if (requireArguments().getInt("response_type") == 0) {
                    params.putString(
                        "Image_fullscreen_likebt_pressed",
                        "Image_fullscreen_likebt_pressed"
                    )
                    mFirebaseAnalytics.logEvent(
                        "Image_fullscreen_likebt_pressed",
                        params
                    )
                } else {
                    params.putString(
                        "Video_fullscreen_likebtpressed",
                        "Video_fullscreen_likebtpressed"
                    )
                    mFirebaseAnalytics.logEvent(
                        "Video_fullscreen_likebtpressed",
                        params
                    )
                }

                if (UserProfileReelsFragment.reelsVideosAnswers[position].user_like_status == "0") {
                    onLikeClick(1)
                } else {
                    onLikeClick(0)
                }
            }


            // Comment taps are handled by UserProfileReelsDetailCommentClickListener, which reads
            // position, params and the analytics instance from this fragment.
            requireView().findViewById<ImageView>(R.id.imgResponse_comments)
                .setOnClickListener(UserProfileReelsDetailCommentClickListener(this))

            requireView().findViewById<ImageView>(R.id.threeDots).setOnClickListener {
                // The menu sheet receives the reel entry itself and is shown on the activity's
                // fragment manager rather than this fragment's.
                val modalBottomSheet = ReelMenuBottomSheetFragment(UserProfileReelsFragment.reelsVideosAnswers[position])
                modalBottomSheet.show(activity!!.supportFragmentManager, "")
            }


            // The thumbnail stays in ivPicture until the player reports playing, when
            // onPlayerPlaying hides it.
            if (UserProfileReelsFragment.reelsVideosAnswers[position].video_thumbnail !=
                null
            ) {
                ImageHelper.load(
                    requireView().findViewById<View>(R.id.include_video_view)
                        .findViewById(R.id.ivPicture),
                    UserProfileReelsFragment.reelsVideosAnswers[position].video_thumbnail,
                    ContextCompat.getDrawable(requireContext(), R.color.colorImagePlaceholder)!!,
                    null
                )
            }

            // Called last in the filled branch; it may open the boost dialog if an own-reel
            // notification flag is pending.
            setBoostLayouts()
        }

        // The like icon is chosen outside the non-empty check. A status of "0" shows the plain
        // thumb, and any other value shows the blue one.
        val drawable: Drawable?
        if (UserProfileReelsFragment.reelsVideosAnswers[position].user_like_status == "0") {
            drawable = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_like_thumb
            )
        } else {
            drawable = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_like_thumb_blue
            )
        }

        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setImageDrawable(drawable)

    }


    /**
     * Shows either the boost button or the boosted badge, based on is_boosted. When the reel is
     * not boosted and MainActivity has a pending own-profile-reel notification flag, the flag and
     * its answer id are reset before the dialog opens, so one flag opens the dialog at most once.
     */
    private fun setBoostLayouts(){
        if(UserProfileReelsFragment.reelsVideosAnswers[position].is_boosted == 1){
            requireView().findViewById<RelativeLayout>(R.id.rlBoost).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rlBoosted).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.rlBoost).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rlBoosted).visibility = View.GONE

            if(MainActivity.notificationToOwnProfileReel){
                MainActivity.notificationToOwnProfileReel = false
                MainActivity.ANSWER_ID_FROM_NOTIFICATION_4_OWN_PROFILE_REEL = 0
                showBoostDialog()
            }
        }
    }


    /**
     * Opens the boost dialog for this reel's id and competition. When the callback reports a
     * success code of 1, the reel is marked boosted with the returned end time and the buttons are
     * refreshed. The launcher passed along lets results from a started activity reach the handler
     * registered in onCreate.
     */
    private fun showBoostDialog(){
        val back = object : BoostVideo.OnCallBack {
            override fun onBoostCallback(isSuccess:Int,boostedEndDateTime: String) {
                if (isSuccess == 1) {
                    UserProfileReelsFragment.reelsVideosAnswers[position].boosted_end_datetime = boostedEndDateTime
                    UserProfileReelsFragment.reelsVideosAnswers[position].is_boosted = 1
                    setBoostLayouts()
                }
            }
        }

        val boostVideo = BoostVideo(requireActivity() as Activity,back,boostResultLauncher)
        // The reel id string is converted with toInt, so it must be numeric.
        val model = SubmitBoostVideoModel(UserProfileReelsFragment.reelsVideosAnswers[position].id.toInt(),
            UserProfileReelsFragment.reelsVideosAnswers[position].competition_id)
        boostVideo.showBoostDialog(model)
    }

    /**
     * Plays the double-tap animation and logs the like event. It sends a like only when the reel
     * is not liked yet, so a double tap never unlikes.
     */
    private fun onDoubleTapReel() {
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon).rotation =
            arrayRotation[Random.nextInt(arrayRotation.size)]

        requireView().findViewById<ImageView>(R.id.ivDoubletapicon).visibility = View.VISIBLE
        val animFade = AnimationUtils.loadAnimation(requireContext(), R.anim.double_tap_alpha)
        animFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<ImageView>(R.id.ivDoubletapicon).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // Animating to the icon's current x and y moves nothing; it only delays the fade by 350
        // ms. The fade then runs, and its end hides the icon again.
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon).animate()
            .x(requireView().findViewById<ImageView>(R.id.ivDoubletapicon).x)
            .y(requireView().findViewById<ImageView>(R.id.ivDoubletapicon).y)
            .setDuration(350).withEndAction(object : Runnable {
                override fun run() {
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon)
                        .startAnimation(animFade)
                }
            })

        // params is cleared so this event carries only its own key.
        params.clear()
        if (requireArguments().getInt("response_type") == 0) {
            params.putString(
                "Image_fullscreen_likebt_pressed",
                "Image_fullscreen_likebt_pressed"
            )
            mFirebaseAnalytics.logEvent(
                "Image_fullscreen_likebt_pressed",
                params
            )
        } else {
            params.putString(
                "Video_fullscreen_likebtpressed",
                "Video_fullscreen_likebtpressed"
            )
            mFirebaseAnalytics.logEvent(
                "Video_fullscreen_likebtpressed",
                params
            )
        }

        if (UserProfileReelsFragment.reelsVideosAnswers[position].user_like_status == "0") {
            onLikeClick(1)
        }


    }

    /**
     * Compares the text held by the view's current Layout with the given text and returns true
     * when they differ. textView.layout is null before the first layout, so this must be called
     * after layout, as the layout-change listener does.
     */
    fun isEllipsized(textView: TextView, text: String?): Boolean {
        val layout: Layout = textView.layout
        return layout.text.toString() != text
    }

    /**
     * Applies a like (1) or an unlike (0) on screen before the request is sent: the shared entry's
     * status and count, the icon and the label all change first. For likes "12" and isLike 1, the
     * screen shows "13 votes"; a failure status or an error puts back "12" and status "0".
     * answer_likes must parse as an Int.
     */
    private fun onLikeClick(isLike: Int) {

        if (isLike == 1) {
            UserProfileReelsFragment.reelsVideosAnswers[position].user_like_status = "1"
            val like: String = UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes
            val likeNum = like.toInt()
            UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes =
                (likeNum + 1).toString()
            try {
                requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_like_thumb_blue
                    )
                )
            } catch (e: Exception) {
            }

        } else {
            UserProfileReelsFragment.reelsVideosAnswers[position].user_like_status = "0"
            val like: String = UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes
            val likeNum = like.toInt()
            UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes =
                (likeNum - 1).toString()
            try {
                requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_like_thumb
                    )
                )
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<TextView>(R.id.tvResponse_upvotes).text =
            UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes +
                    " votes"

        // The upvote button stays unclickable until a success or error callback re-enables it. The
        // double-tap path calls this method directly, so that flag does not block it.
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).isClickable = false
        // The request carries the answer id, the like flag and the device id.
        val map: HashMap<String, Any> = HashMap()
        map["answer_id"] = UserProfileReelsFragment.reelsVideosAnswers[position].id
        map["is_like"] = isLike
        map["device_number"] = AppConstant.getDeviceId(requireContext())
        val call = restInterface!!.doLikeorDislikeResponce(map)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        try {
                            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).isClickable =
                                true
                        } catch (e: Exception) {
                        }

                        // On a success status, an analytics event records the server message and
                        // UserProfileReelsFragment.reLoad is set.
                        if (body.status.equals("success", true)) {
                            val bundle = Bundle()
                            bundle.putString(
                                "entry_linking_inEntry", body.message
                            )
                            mFirebaseAnalytics.logEvent(
                                "entry_linking_inEntry", bundle
                            )
                            UserProfileReelsFragment.reLoad = true
                        } else {
                            // A failure status undoes the change by applying the opposite step to
                            // the status, the count, the icon and the label.
                            UserProfileReelsFragment.reelsVideosAnswers[position].user_like_status =
                                if (isLike == 1) "0" else "1"
                            val like: String =
                                UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes
                            val likeNum = like.toInt()
                            UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes =
                                (if (isLike == 1) likeNum - 1 else likeNum + 1).toString()
                            // Using view?. lets the model rollback happen even when the view has
                            // been destroyed; only the UI part is skipped.
                            view?.findViewById<ImageView>(R.id.imgResponce_upvotes)
                                ?.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        requireContext(),
                                        if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                                    )
                                )
                            view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.text =
                                UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes +
                                        " votes"
                        }
                    }

                    // A transport error rolls back the same way and also re-enables the button.
                    override fun onError(error: String) {

                        UserProfileReelsFragment.reelsVideosAnswers[position].user_like_status = if (isLike == 1) "0" else "1"
                        val like: String = UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes
                        val likeNum = like.toInt()
                        UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes =
                            (if (isLike == 1) likeNum - 1 else likeNum + 1).toString()
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                            )
                        )
                        view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.text =
                            UserProfileReelsFragment.reelsVideosAnswers[position].answer_likes +
                                    " votes"
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.isClickable =
                            true
                    }

                    // Hands off to MainActivity.reLogin with the current activity.
                    override fun onUnauthorized(error: String) {
                        MainActivity().reLogin(requireActivity() as Activity)
                    }
                })
        )
    }

    /**
     * Reports a share of the given answer with the stored user id, or "0" when no user is saved.
     * On a success status, the shared entry's share count goes up by one and the label is
     * refreshed. Otherwise, the message shows in a Snackbar if the view still exists.
     */
    private fun shareCompetitionResponce(shareAnswerID: String) {
        if (!loading.isShowing)
            loading.show()

        val map: HashMap<String, Any> = HashMap()

        map["answer_id"] = shareAnswerID
        if (AppPreference(requireContext()).getUserData() == null) {
            map["user_id"] = "0"
        } else {
            val user = AppPreference(requireContext()).getUserData()
            map["user_id"] = user!!.id
        }
        val call = restInterface!!.doShareCompetitionResponse(map)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            UserProfileReelsFragment.reelsVideosAnswers[position].answer_shares =
                                (UserProfileReelsFragment.reelsVideosAnswers[position].answer_shares.toInt() + 1).toString()
                            view?.findViewById<TextView>(R.id.tvUserResponse_share)?.text =
                                AppConstant.withSuffix(
                                    UserProfileReelsFragment.reelsVideosAnswers[position].answer_shares.toLong()
                                )
                        } else {
                            if (view != null) Snackbar.make(
                                requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                                body.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()

                        if (view != null) Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        if (view != null) Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // After the message is shown, MainActivity.reLogin runs with this
                        // activity.
                        MainActivity().reLogin(requireActivity() as Activity)
                    }
                })
        )
    }

    /**
     * Shows the reels showcase overlay on the first app open. The first touch on the overlay hides
     * it and clears the first-open preference. Returning false leaves the touch unconsumed by this
     * listener.
     */
    private fun showCaseView() {
        if (AppPreference(requireContext()).getisAppFirstTimeOpen()) {
            requireView().findViewById<LinearLayout>(R.id.showCaseReels).visibility = View.VISIBLE
        }

        requireView().findViewById<LinearLayout>(R.id.showCaseReels)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    v.visibility = View.GONE
                    AppPreference(requireContext()).setisAppFirstTimeOpen(false)
                    return false
                }

            })

    }


    /**
     * Sends one video URL to VideoPreLoadingService, stepping through the list with the shared
     * UserProfileReelsFragment.targetVideoSize counter rather than the argument. With 5 answers
     * and argument 3, the URL at the counter is sent and the counter then increases. With 3
     * answers and argument 3, the counter is reset to 0, URL 0 is sent and the counter stays at 0.
     * The counter must index an existing entry.
     */
    fun Newpreload1(targetVideoSize: Int) {
        val arrayList = ArrayList<String?>()
        if (UserProfileReelsFragment.reelsVideosAnswers.size <= targetVideoSize) {
            UserProfileReelsFragment.targetVideoSize = 0
        }
        arrayList.add(
            UserProfileReelsFragment.reelsVideosAnswers[UserProfileReelsFragment.targetVideoSize].video_url
        )
        val intent = Intent(context, VideoPreLoadingService::class.java)
        intent.putStringArrayListExtra("VIDEO_LIST", arrayList)
        context?.startService(intent)
        if (UserProfileReelsFragment.reelsVideosAnswers.size > targetVideoSize) {
            UserProfileReelsFragment.targetVideoSize++
        }
    }

    /**
     * Reports a view of the reel at position, with the stored user id or "0". On a success status,
     * the local view count goes up by one if position still indexes the list; a failure status
     * shows a Snackbar. onError falls back to a log line when the Snackbar cannot be shown.
     */
    private fun viewCompetitionResponseAnswer() {
        val map: HashMap<String, Any> = HashMap()
        map["answer_id"] = UserProfileReelsFragment.reelsVideosAnswers.get(position).id
        if (AppPreference(requireContext()).getUserData() == null) {
            map["user_id"] = "0"
        } else {
            val user = AppPreference(requireContext()).getUserData()
            map["user_id"] = user!!.id
        }
        val call = restInterface!!.doViewCompetitionResponseAnswer(map)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            if (position < UserProfileReelsFragment.reelsVideosAnswers.size) {
                                UserProfileReelsFragment.reelsVideosAnswers[position].answer_views =
                                    (UserProfileReelsFragment.reelsVideosAnswers[position].answer_views.toInt() + 1).toString()
                            }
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
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity() as Activity)
                    }
                })
        )
    }

    /**
     * Toggles following the reel's author, with a spinner replacing the label while the request
     * runs. On a success status, the new state is taken from the message text. Only the exact
     * message "Now you are following this user" counts as following; any other success message
     * counts as unfollowed. reLoad is then set.
     */
    private fun FollowUnFollowUser() {
        requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.GONE
        val map: HashMap<String, Any> = java.util.HashMap()

        map["user_id"] = if (AppPreference(requireContext()).getUserData() == null) {
            "0"
        } else {
            val user = AppPreference(requireContext()).getUserData()
            user!!.id
        }
        map["follow_id"] = (UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.id)


        val call: Call<FollowUnfollowResponse> = restInterface!!.getFollowUnFollowUser(
            map
        )
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<FollowUnfollowResponse>{
                override fun onSuccess(body: FollowUnfollowResponse) {
                    view?.findViewById<ProgressBar>(R.id.pbFollow)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.tvFollow)?.visibility = View.VISIBLE
                    if (body.status.equals("success", true)) {
                        if (body.message == "Now you are following this user") {
                            UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.user_follow_status = 1
                            view?.findViewById<TextView>(R.id.tvFollow)?.text = getString(R.string.unfollow)
                        } else {
                            UserProfileReelsFragment.reelsVideosAnswers[position].answer_user.user_follow_status = 0
                            view?.findViewById<TextView>(R.id.tvFollow)?.text = getString(R.string.follow)
                        }
                        UserProfileReelsFragment.reLoad = true

                    }
                }

                override fun onError(error: String) {
                    view?.findViewById<ProgressBar>(R.id.pbFollow)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.tvFollow)?.visibility = View.VISIBLE
                    if (view != null) Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    view?.findViewById<ProgressBar>(R.id.pbFollow)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.tvFollow)?.visibility = View.VISIBLE
                    if (view != null) Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }))
    }

    /**
     * Clears the first-load flag. With more than 10 answers it preloads around targetVideoSize;
     * otherwise it passes the list size, so Newpreload queues every entry.
     */
    fun startPreLoadingService(targetVideoSize: Int) {
        if (UserProfileReelsFragment.idFirstTimeLoad) UserProfileReelsFragment.idFirstTimeLoad = false
        if (UserProfileReelsFragment.reelsVideosAnswers.size > 10) Newpreload(targetVideoSize) else Newpreload(
            UserProfileReelsFragment.reelsVideosAnswers.size
        )
    }

    // Hands the videos from up to ten before targetVideoSize through targetVideoSize to the preloading service
    fun Newpreload(targetVideoSize: Int) {
        val arrayList = ArrayList<String?>()
        // With 20 answers and targetVideoSize 15, start is 5 and URLs 5 through 15 are sent, 11 in
        // all. With 6 answers and a target of 6, start is 0 and the loop stops at the end of the
        // list, sending all 6.
        var start = targetVideoSize - 10
        if (start < 0) start = 0
        if (start <= targetVideoSize) {
            while (start != UserProfileReelsFragment.reelsVideosAnswers.size) {
                arrayList.add(UserProfileReelsFragment.reelsVideosAnswers[start].video_url)
                if (start == targetVideoSize) break
                start++
            }
        }
        val intent = Intent(context, VideoPreLoadingService::class.java)
        intent.putStringArrayListExtra("VIDEO_LIST", arrayList)
        context?.startService(intent)
    }


    /**
     * Opens a comments sheet for the reel. With zero comments, an AnswerCommentLikeDislikeFragment
     * gets "Answer_id" and an Int "User_id". Otherwise, a CommentBottomSheetFragment gets
     * "answer_id", a String "id" and is_from_question. Both use 0 for a missing user and are shown
     * on childFragmentManager.
     */
    private inner class ResponseCommentsClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val responseID = UserProfileReelsFragment.reelsVideosAnswers[position].id
            val fragmentManager = childFragmentManager
            if (UserProfileReelsFragment.reelsVideosAnswers[position].answer_comment.toInt() == 0) {
                val args = Bundle()
                args.putString("Answer_id", responseID)
                if (AppPreference(requireContext()).getUserData() != null) {
                    args.putInt(
                        "User_id",
                        AppPreference(requireContext()).getUserData()!!.id.toInt()
                    )
                } else {
                    args.putInt("User_id", 0)
                }
                val answerCommentLikeDislikeFragment = AnswerCommentLikeDislikeFragment()
                answerCommentLikeDislikeFragment.setArguments(args)
                answerCommentLikeDislikeFragment.show(fragmentManager, "Answer Comment Like")
            } else {
                val args = Bundle()
                args.putString("answer_id", responseID)
                if (AppPreference(requireContext()).getUserData() != null) {
                    args.putString(
                        "id",
                        AppPreference(requireContext()).getUserData()!!.id.toString()
                    )
                } else {
                    args.putString("id", "0")
                }
                args.putBoolean("is_from_question", true)
                val commentBottomSheetFragment = CommentBottomSheetFragment()
                commentBottomSheetFragment.setArguments(args)
                commentBottomSheetFragment.show(fragmentManager, "newcomments")
            }
        }
    }

    /**
     * Builds the ExoPlayer helper for this reel's URL with controls shown, repeat mode on and the
     * given autoplay flag, and keeps its player in mPlayer. The listener callbacks record views,
     * swap the thumbnail for the video once it plays, and track buffering.
     */
    private fun loadVideo(autoPlay: Boolean) {
        mExoPlayerHelper = ExoPlayerHelper.Builder(
            context,
            requireView().findViewById<View>(R.id.include_video_view)
                .findViewById<View>(R.id.vvResponse) as PlayerView
        )
            .setVideoUrls(UserProfileReelsFragment.reelsVideosAnswers[position].video_url)
            .setUiControllersVisibility(true)
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                override fun onTracksChanged(
                    currentWindowIndex: Int, nextWindowIndex: Int,
                    isPlayBackStateReady: Boolean
                ) {
                    // When both window indexes are 0, a view is recorded locally: an (answer id,
                    // UTC time) entry goes into viewsVideoID, and answer_views rises by one on
                    // screen.
                    if (currentWindowIndex == 0 && nextWindowIndex == 0) {
                        // An Instant has no date fields of its own, so the formatter needs a zone,
                        // here UTC, to format it as yyyy-MM-dd HH:mm:ss.
                        val formatter = DateTimeFormatter
                            .ofPattern("yyyy-MM-dd HH:mm:ss")
                            .withZone(ZoneOffset.UTC)
                        val formattedVideo =
                            formatter.format(Instant.now())
                        viewsVideoID.add(
                            OldAnswers(
                                UserProfileReelsFragment.reelsVideosAnswers[position].id.toInt(),
                                formattedVideo
                            )
                        )



                        UserProfileReelsFragment.reelsVideosAnswers[position].answer_views =
                            (UserProfileReelsFragment.reelsVideosAnswers[position].answer_views.toInt() + 1).toString()


                        requireView().findViewById<TextView>(R.id.tvVideoViews).text =
                            AppConstant.withSuffix(
                                UserProfileReelsFragment.reelsVideosAnswers[position].answer_views.toLong()
                            )

                    }
                }

                override fun onPlayerStateEnded(currentWindowIndex: Int) {
                }

                override fun onPlayerStateIdle(currentWindowIndex: Int) {
                    Log.e("?onPlayerStateIdle", "onPlayerStateIdle")
                }

                override fun onPlayerBuffering(currentWindowIndex: Int) {
                    // Starts a one-second countdown whose callbacks are empty.
                    val timerBanner1 = object : CountDownTimer(1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {}
                    }.start()
                }

                // Once playback starts, the PlayerView is shown and the thumbnail image is hidden.
                override fun onPlayerPlaying(currentWindowIndex: Int) {
                    requireView().findViewById<View>(R.id.include_video_view)
                        .findViewById<PlayerView>(R.id.vvResponse)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.include_video_view)
                        .findViewById<ImageView>(R.id.ivPicture)?.visibility =
                        View.GONE
                }

                override fun onPlayerPaused(currentWindowIndex: Int) {}
                override fun onPlayBtnTap(): Boolean {
                    return false
                }

                override fun onPauseBtnTap(): Boolean {
                    return false
                }

                override fun onVideoTapped() {

                }

                override fun onFullScreenBtnTap() {
                }

                override fun onMuteStateChanged(isMuted: Boolean) {}

                override fun createExoPlayerCalled(isToPrepare: Boolean) {}

                override fun onVideoResumeDataLoaded(
                    window: Int,
                    position: Long,
                    isResumeWhenReady: Boolean
                ) {
                }

                override fun onPlayerError(errorString: String?) {}

                override fun releaseExoPlayerCalled() {}

                override fun onLoadingStatusChanged(
                    isLoading: Boolean,
                    bufferedPosition: Long,
                    bufferedPercentage: Int
                ) {
                    bufferedPercentageInt = bufferedPercentage
                }
            })
            .setAutoPlayOn(autoPlay)
            .setRepeatModeOn(true)
            .createAndPrepare()
        mPlayer = mExoPlayerHelper!!.getmPlayer()

        // Plays at once only when UserProfileReelsFragment.ifonCreatecall is true; onViewCreated
        // clears that flag before calling this method.
        if (UserProfileReelsFragment.ifonCreatecall) {
            mPlayer?.play()
        }
    }

    /**
     * Reapplies the shared sound setting to the icon and to the helper's stored volume, updates
     * the muted state, then plays. mExoPlayerHelper must be non-null, which onResume checks.
     */
    fun onPlayerResume() {
        Log.d("onresumeProfileReelsDetail", "===called")
        if (AppConstant.IS_REELS_VOLUME) {

            val drawable =
                AppCompatResources.getDrawable(requireContext(), R.drawable.volumeunmute)
            requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(drawable)
            AppConstant.currentVol = AppConstant.getCurrentAudioLevelPercentage(requireActivity())

            mExoPlayerHelper!!.mTempCurrentVolume =
                AppConstant.currentVol
        } else {
            val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.volumemute)
            requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(drawable)
            AppConstant.currentVol = 0f

            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol

        }

        mExoPlayerHelper!!.updateMutedStatus()
        mExoPlayerHelper!!.playerPlay()
    }



    /**
     * Resumes only when loadVideo has built the helper, that is, when the shared list had entries
     * at view creation.
     */
    override fun onResume() {
        Log.e("mainFunctionsProfileReelsDetails", "onResume")
        if (mExoPlayerHelper != null) {
            onPlayerResume()
        }
        super.onResume()
    }

    override fun onPause() {
        Log.e("mainFunctionsProfileReelsDetails", "onPause")
        // Playback pauses both when the fragment pauses and when it stops.
        mExoPlayerHelper?.playerPause()
        super.onPause()
    }

    override fun onStop() {
        Log.e("mainFunctionsProfileReelsDetails", "onStop")
        mExoPlayerHelper?.playerPause()
        super.onStop()
    }

    override fun onDestroy() {
        Log.e("mainFunctionsProfileReelsDetails", "onDestroy")

        // Releases the player and resets position to 0.
        mExoPlayerHelper?.releasePlayer()
        position = 0
        super.onDestroy()
    }
}
