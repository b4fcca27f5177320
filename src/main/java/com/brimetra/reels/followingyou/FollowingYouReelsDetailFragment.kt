/*
 * Shows one reel of the following feed as a ViewPager2 page. The answer at the "Position" argument
 * in FollowingYouReelsFragment.reelsVideosAnswers plays through ExoPlayerHelper, and its counts,
 * author, tags and thumbnail are bound into reels_detail_fragment. Like, follow, share and comment
 * taps call RestInterface and write the new values back into that shared list, so the same answer
 * rebinds correctly later. onViewCreated must set position before loadVideo and init read it. The
 * player is built paused, played from onResume, paused in onPause and onStop, and released in
 * onDestroy. Each counted view is queued in viewsIDReelsVideos for a later server call.
 */
package com.brimetra.reels.followingyou

import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.os.Bundle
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

import com.example.example.OldAnswers
import com.google.android.exoplayer2.SimpleExoPlayer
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
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.model.FollowUnfollowResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.reels.ReelMenuBottomSheetFragment
import com.brimetra.reels.SharedViewModel
import com.brimetra.service.VideoPreLoadingService
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.DoubleClickListener
import com.brimetra.utils.ImageHelper

import de.hdodenhof.circleimageview.CircleImageView

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashMap

import kotlin.random.Random

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FollowingYouReelsDetailFragment : Fragment() {
    var bufferedPercentageInt = 0

    /**
     * Page-level loader, built in onViewCreated. shareCompetitionResponce shows it and the request
     * callbacks dismiss it.
     */
    lateinit var loading: BrimetraLoaderDialog
    private var param1: String? = null
    private var param2: String? = null
    var height = 0
    var width = 0

    /**
     * Index into FollowingYouReelsFragment.reelsVideosAnswers, read from the "Position" argument
     * in onViewCreated. Every lookup and every write-back on this page goes through it.
     */
    private var position = 0
    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so it is the same instance that
     * every page asking that provider receives.
     */
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Null until loadVideo runs, and loadVideo is skipped while the shared list is empty. This is
     * why the lifecycle methods test it before calling into it.
     */
    private var mExoPlayerHelper: ExoPlayerHelper? = null
    /**
     * The player that the helper hands out after createAndPrepare. loadVideo uses it only to call
     * play when FollowingYouReelsFragment.ifonCreatecall is set.
     */
    private var mPlayer: SimpleExoPlayer? = null
    /**
     * Created in onViewCreated. The request methods dereference it with !!, so they rely on that
     * having happened before any tap.
     */
    private var restInterface: RestInterface? = null

    private var permissionlistener: PermissionListener? = null
    private var doubletapXpos = 0F
    private var doubletapYpos = 0F

    var slideINTop: Animation? = null
    var slideINBottom: Animation? = null
    var slideOutTop: Animation? = null
    var slideOutBottom: Animation? = null

    /**
     * Tilt angles in degrees. onDoubleTapReel picks one at random for each double tap, so the
     * heart icon appears at one of eight angles.
     */
    private var arrayRotation = floatArrayOf(20f, -20f, 45f, -45f, 30f, -30f, 40f, -40f)

    /**
     * Set in onViewCreated and used by every tap handler that logs an event.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Id of the answer last shared. The share handler sets it just before shareCompetitionResponce
     * sends it.
     */
    private var shareAnswerID = ""

    /**
     * This single Bundle is reused for every analytics event. It is cleared before each event, so
     * an event carries only its own keys.
     */
    val params: Bundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        slideINTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
        slideINBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)
        slideOutTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom);
        slideOutBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_top);

        slideOutBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        slideINTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        slideOutTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        slideINBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // Lets this page take part in the options menu of the action bar, which onCreateView
        // points at the page's own toolbar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.reels_detail_fragment, container, false)

        // Makes this page's toolbar the activity's action bar, with no title. The host must be an
        // AppCompatActivity or the cast throws. With several pages alive, the last page to create
        // its view owns the action bar.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        Log.e("onCreateView", " Video Detail Fragment")


        // Scoped to the activity, so every page that asks the activity's provider gets the same
        // hideButton LiveData.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Observed with viewLifecycleOwner, so updates stop when this page's view is destroyed.
        // LiveData delivers the latest value when observation starts, so a newly created page
        // takes on the current hide state at once.
        sharedViewModel.hideButton.observe(viewLifecycleOwner,
            Observer<Boolean> { it ->
                Log.e("TAGGG", "okhttp Changes DATA here>>  $it")
                // A true value hides the right-hand action column and the name with GONE. The
                // follow button and the bottom row become INVISIBLE, so they keep their space in
                // the layout.
                requireView().findViewById<LinearLayout>(R.id.liRightLay).visibility =
                    if (it) View.GONE else View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvUserProfileName).visibility = if (!it) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                    if (it) View.INVISIBLE else View.VISIBLE

                requireView().findViewById<LinearLayout>(R.id.linear_bottom).visibility =
                    if (it) View.INVISIBLE else View.VISIBLE

                // llLoadMore stays hidden when the answer has no website_url, and otherwise
                // follows the flag. If the lookup throws, for instance on an empty list, the
                // visibility is left as it was.
                try {
                    if (FollowingYouReelsFragment.reelsVideosAnswers.get(position)
                            .website_url.isNullOrEmpty()
                    ) {
                        requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility =
                            View.INVISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility =
                            if (it) View.INVISIBLE else View.VISIBLE
                    }
                } catch (e: Exception) {

                }
            })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared before loadVideo so that creating a page never calls play. The reel starts in
        // onResume through onPlayerResume.
        FollowingYouReelsFragment.ifonCreatecall = false

        // The index must be read before loadVideo and init, which both look up the answer by it.
        position = requireArguments().getInt("Position")

        // The first page's root view starts GONE. When its player reports playing, onPlayerPlaying
        // dismisses the feed loader and shows clMainReels.
        if (position == 0) {
            view.visibility = View.GONE
        }

        // With an empty shared list there is nothing to play. The helper then stays null, and the
        // lifecycle methods skip the player.
        if (FollowingYouReelsFragment.reelsVideosAnswers.size != 0)
            loadVideo(false)

        RestClient.getClient(requireContext()).create(RestInterface::class.java).also {
            restInterface = it
        }
        loading = BrimetraLoaderDialog(requireContext())


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // Runs last, because it needs the view, the position, restInterface for the action
        // handlers and mFirebaseAnalytics for the events.
        init()
    }

    /**
     * doOnPreDraw runs the block once, before the next draw, when the measured height is known.
     * Integer division drops a partial line: a height of 200 with 10 padding top and bottom and a
     * line height of 45 gives 180 / 45 = 4 lines.
     */
    fun ExpandableTextView.setMaxLinesToEllipsize(): OneShotPreDrawListener = doOnPreDraw {
        // limit the lines to those that fit into the measured height
        maxLines = (measuredHeight - paddingTop - paddingBottom) / lineHeight
    }

    private fun init() {

        // Both drawables are fetched once here and captured by the volume listener, rather than
        // fetched on every tap.
        var drawableUnmute =
            AppCompatResources.getDrawable(requireContext(), R.drawable.volumeunmute)
        var drawableMute = AppCompatResources.getDrawable(requireContext(), R.drawable.volumemute)

        requireView().findViewById<ImageView>(R.id.ivMusicVolume)?.setOnClickListener(object :
            View.OnClickListener {
            // Toggles the sound state that all reel pages share. Turning sound on uses the
            // device's current audio level as the player volume, and turning it off sets 0. The
            // value also goes into the helper's mTempCurrentVolume, into
            // AppConstant.IS_REELS_VOLUME for the other pages, and into preferences, which the
            // feed fragments read back in onCreate. The !! on the helper expects loadVideo to have
            // built it.
            override fun onClick(v: View?) {
                if (!AppConstant.IS_REELS_VOLUME) {
                    requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                        ?.setImageDrawable(drawableUnmute)
                    AppConstant.currentVol =
                        AppConstant.getCurrentAudioLevelPercentage(requireActivity())
                    mExoPlayerHelper!!.getmPlayer()?.setVolume(AppConstant.currentVol)
                    mExoPlayerHelper?.mTempCurrentVolume = AppConstant.currentVol
                    AppConstant.IS_REELS_VOLUME = true

                    AppPreference(requireContext()).setIsReelsVolume(true)


                } else {
                    requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                        ?.setImageDrawable(drawableMute)
                    AppConstant.currentVol = 0f
                    mExoPlayerHelper!!.getmPlayer()?.setVolume(AppConstant.currentVol)
                    mExoPlayerHelper?.mTempCurrentVolume = AppConstant.currentVol
                    AppConstant.IS_REELS_VOLUME = false

                    AppPreference(requireContext()).setIsReelsVolume(false)
                }
            }
        })

        // Moves the heart icon to the touch point on every touch, then passes the event to the
        // view's own onTouchEvent so that the click listener below still receives clicks. By the
        // time a double tap is recognised, the icon already sits where the finger landed.
        requireView().findViewById<FrameLayout>(R.id.flDoubletap)!!
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    event?.apply {
                        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!.x = event.x
                        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!.y = event.y
                    }
                    return v?.onTouchEvent(event) ?: true
                }
            })

        requireView().findViewById<FrameLayout>(R.id.flDoubletap)!!
            .setOnClickListener(object : DoubleClickListener() {
                override fun onDoubleClick() {
                    onDoubleTapReel()
                }
            })

        //imgResponceUpvotes
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onclickImgResponceUpvotes()
                }

            })

        // The avatar and the name open the same profile screen. goToUserProfile decides when the
        // tap does nothing.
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

        // The tag text expands and collapses over 750 ms, with an overshoot in both directions.
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).setAnimationDuration(750L);
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).setInterpolator(
            OvershootInterpolator());

        //set interpolators for both expanding and collapsing animations
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).expandInterpolator =
            OvershootInterpolator();
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).collapseInterpolator =
            OvershootInterpolator();

        // Caps the tag lines to the height the layout gives the view before its first draw.
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).setMaxLinesToEllipsize()

        requireView().findViewById<TextView>(R.id.tvMore)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The label names the next action: collapsing offers "More" again, and expanding
                // offers "Less".
                if (requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).isExpanded) {
                    requireView().findViewById<TextView>(R.id.tvMore).text = "More"
                    requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)?.collapse()

                } else {
                    requireView().findViewById<TextView>(R.id.tvMore).text = "Less"
                    requireView().findViewById<ExpandableTextView>(R.id.tvUserTags)?.expand()
                }
            }

        })

        requireView().findViewById<LinearLayout>(R.id.lySwipeup)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Hides the swipe-up hint and records in preferences that it has been seen.
                // ForYouReelsDetailFragment reads that flag before it shows the hint.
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
                    // After each layout pass, tvMore is shown when isEllipsized finds that the
                    // laid-out text differs from the full tags. Nothing here hides it again.
                    if (isEllipsized(
                            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags),
                            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text.toString()
                        )
                    ) {

                        requireView().findViewById<TextView>(R.id.tvMore)?.visibility =
                            View.VISIBLE
                    }
                }
            })

        // One request per tap. The spinner replaces the label until a reply arrives.
        requireView().findViewById<LinearLayout>(R.id.llFollow)!!.setOnClickListener {
            FollowUnFollowUser()
        }

        // Binding needs both the arguments and a non-empty shared list. When either is missing,
        // the counts, the names and the share, comment and menu handlers are not set.
        if (arguments != null && FollowingYouReelsFragment.reelsVideosAnswers.size != 0) {
            requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text =
                FollowingYouReelsFragment.reelsVideosAnswers[position].tags
            // Counts are stored as strings and must hold whole numbers for toLong.
            // AppConstant.withSuffix turns them into the display text.
            requireView().findViewById<TextView>(R.id.tvVideoViews).text =
                AppConstant.withSuffix(
                    FollowingYouReelsFragment.reelsVideosAnswers[position].answer_views
                        .toLong()
                )
            requireView().findViewById<TextView>(R.id.tvResponse_upvotes).text =
                AppConstant.withSuffix(
                    FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes
                        .toLong()
                ) + " votes"
            requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text =
                AppConstant.withSuffix(FollowingYouReelsFragment.reelsVideosAnswers[position].answer_comment.toLong())
            requireView().findViewById<TextView>(R.id.tvUserResponse_share).text =
                AppConstant.withSuffix(FollowingYouReelsFragment.reelsVideosAnswers[position].answer_shares.toLong())

            // A user_follow_status of 1 means the signed-in user already follows the author, so
            // the button offers to unfollow.
            if (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.user_follow_status == 1) {
                requireView().findViewById<TextView>(R.id.tvFollow).text = getString(R.string.unfollow)
            } else {
                requireView().findViewById<TextView>(R.id.tvFollow).text = getString(R.string.follow)
            }


            // There is no follow button on one's own reel. userId is "0" for a guest and is set
            // from stored user data in FollowingYouReelsFragment.onCreate.
            if (FollowingYouReelsFragment.userId == FollowingYouReelsFragment.reelsVideosAnswers[position].user_id) {
                requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                    View.VISIBLE
            }
            // A non-empty nickname is shown; otherwise the first name is shown.
            if (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.nickname.length > 0) {
                requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                    FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.nickname
            } else {
                requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                    FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.first_name
            }

            // A null or empty picture URL shows the placeholder directly. Otherwise ImageHelper
            // loads the URL, with the placeholder drawable passed in.
            if (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.profile_pic != null && FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.profile_pic != "") {
                ImageHelper.load(
                    requireView().findViewById<CircleImageView>(R.id.iv_user_profile_pic),
                    FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.profile_pic,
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

                        shareAnswerID = FollowingYouReelsFragment.reelsVideosAnswers[position].id
                        params.clear()


                        // getInt returns 0 when response_type is absent from the arguments, which
                        // selects the Image_ event name.
                        if (requireArguments().getInt("response_type") == 0) {
                            params.putString(
                                "Image_fullscreen_sharebt_pressed",
                                "Image_fullscreen_sharebt_pressed"
                            );
                            mFirebaseAnalytics.logEvent(
                                "Image_fullscreen_sharebt_pressed",
                                params
                            )
                        } else {
                            params.putString(
                                "Video_fullscreen_sharebt_pressed",
                                "Video_fullscreen_sharebt_pressed"
                            );
                            mFirebaseAnalytics.logEvent(
                                "Video_fullscreen_sharebt_pressed",
                                params
                            )
                        }


                        // The share is reported before the chooser opens, so it reaches the server
                        // whether or not the user then picks an app. answer_shares rises only when
                        // the server answers success.
                        shareCompetitionResponce(shareAnswerID)

                        val intent = Intent()
                        // Shares plain text: the sharing URL built from the answer id, followed by
                        // AppConstant.shartext.
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            AppConstant.getSharingUrl("", FollowingYouReelsFragment.reelsVideosAnswers[position].id.toString()) + AppConstant.shartext
                        )
                        intent.type = "text/plain"

                        val pm: PackageManager = requireContext().packageManager
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "text/plain"


                        val chooseIntent = Intent.createChooser(
                            intent,
                            resources.getString(R.string.share_chooser_text)
                        )

                        // EXTRA_INITIAL_INTENTS gets an empty array, so the chooser offers only
                        // the apps that handle the text send intent.
                        val extraInfo = arrayListOf<LabeledIntent>()
                        chooseIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraInfo.toTypedArray())

                        startActivity(chooseIntent)

                    }
                })


            requireView().findViewById<ImageView>(R.id.imgResponse_comments)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showComments()
                    }
                })

            requireView().findViewById<ImageView>(R.id.threeDots)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        // Marks whether the reel is the signed-in user's own before the menu
                        // opens, and the menu receives the whole answer object. Stored user data
                        // must exist here because of the !!.
                        var userData = AppPreference(requireActivity()).getUserData()
                        if (userData!!.id != FollowingYouReelsFragment.reelsVideosAnswers[position].user_id) {
                            AppConstant.IS_OWN_PROFILE_FROM_REEL = false
                        } else {
                            AppConstant.IS_OWN_PROFILE_FROM_REEL = true
                        }

                        val reelMenuBottomSheetFragment =
                            ReelMenuBottomSheetFragment(
                                FollowingYouReelsFragment.reelsVideosAnswers[position]
                            )
                        // Shown on the activity's fragment manager, so the menu is not a child of
                        // this page.
                        reelMenuBottomSheetFragment.show(activity?.supportFragmentManager!!, "")
                    }

                })


            // The thumbnail fills the player area until onPlayerPlaying hides ivPicture. With no
            // thumbnail URL, the view keeps its layout default.
            if (FollowingYouReelsFragment.reelsVideosAnswers[position].video_thumbnail != null) {
                ImageHelper.load(
                    requireView().findViewById<View>(R.id.include_video_view)
                        .findViewById(R.id.ivPicture),
                    FollowingYouReelsFragment.reelsVideosAnswers[position].video_thumbnail,
                    ContextCompat.getDrawable(requireContext(), R.color.colorImagePlaceholder)!!,
                    null
                )
            }
        }

        // A user_like_status of "0" shows the plain thumb, and any other value shows the blue one.
        var drawable =
            if (FollowingYouReelsFragment.reelsVideosAnswers[position].user_like_status == "0") AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_like_thumb
            ) else AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb_blue);
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
            .setImageDrawable(drawable)
    }

    /**
     * Opens OtherUserProfileScreen with the author's id and this page's index, after sending the
     * queued views through AllResponseViews. Tapping one's own avatar does nothing. Stored user
     * data must exist because of the !!.
     */
    private fun goToUserProfile() {
        var userData = AppPreference(requireContext()).getUserData()
        if (userData!!.id != FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.id) {
            AllResponseViews()
            startActivity(
                Intent(requireContext(), OtherUserProfileScreen::class.java)
                    .putExtra(
                        "user_id",
                        FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.id
                    )
                    .putExtra("Position", position)
            )
        }
    }

    /**
     * Logs the comment event, then opens the comment sheet for this answer. Its callback writes
     * the new total into the label and into the shared list, so the number survives when the page
     * is rebound. The label gets the raw number, not the withSuffix form.
     */
    private fun showComments() {
        params.clear()
        if (requireArguments().getInt("response_type") == 0) {
            params.putString(
                "Image_fullscreen_commentsubmit_pressed",
                "Image_fullscreen_commentsubmit_pressed"
            );
            mFirebaseAnalytics.logEvent(
                "Image_fullscreen_commentsubmit_pressed",
                params
            )
        } else {
            params.putString(
                "Video_fullscreen_commentsubmit_pressed",
                "Video_fullscreen_commentsubmit_pressed"
            );
            mFirebaseAnalytics.logEvent(
                "Video_fullscreen_commentsubmit_pressed",
                params
            )
        }

        val bottomSheetFragment = CommentsBottomSheetFragment(
            FollowingYouReelsFragment.reelsVideosAnswers[position].id.toInt(),
            false,
            object : CommentsBottomSheetFragment.CommentCallBackListener {
                override fun onCommentCallback(totalComments: Int) {
                    requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text =
                        totalComments.toString()
                    FollowingYouReelsFragment.reelsVideosAnswers.get(position)
                        .answer_comment = totalComments.toString()
                }

            },
            6
        )
        bottomSheetFragment.show(childFragmentManager, "")
    }

   
    /**
     * Treats any difference between the text in the view's current layout and the full text as
     * truncation. It is called from onLayoutChange, after a layout pass has set textView.layout.
     */
    fun isEllipsized(textView: TextView, text: String): Boolean {
        var lay = textView.layout
        return lay.text.toString() != text
    }

    /**
     * Updates the shared entry, the icon and the label before the request is sent. It undoes the
     * change when the server or the network fails. answer_likes must hold a whole number: liking
     * "12" gives "13", and a failed reply brings it back to "12".
     */
    private fun onLikeClick(isLike: Int) {
        if (isLike == 1) {
            FollowingYouReelsFragment.reelsVideosAnswers[position].user_like_status = "1"

            FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes = (
                (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes
                    .toInt() + 1).toString()
            )
            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb_blue)
            )
        } else {
            FollowingYouReelsFragment.reelsVideosAnswers[position].user_like_status = "0"
            FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes = (
                (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes
                    .toInt() - 1).toString()
            )
            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)!!.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb)
            )
        }
        requireView().findViewById<TextView>(R.id.tvResponse_upvotes).text =
            FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes + " votes"
        // Blocks a second tap while this request is in flight. onSuccess and onError make the icon
        // clickable again.
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).isClickable = false


        // Request body: the answer id, is_like as 1 to like or 0 to unlike, and the device id.
        var paramsLike: HashMap<String, Any> = HashMap()
        paramsLike["answer_id"] = FollowingYouReelsFragment.reelsVideosAnswers[position].id
        paramsLike["is_like"] = isLike
        paramsLike["device_number"] = AppConstant.getDeviceId(requireContext())

        restInterface!!.doLikeorDislikeResponce(paramsLike).also {
            it.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(data: APIResponse) {
                    view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.isClickable =
                        true
                    if (data.status.equals("success", ignoreCase = true)) {

                        // A success only logs an analytics event that carries the server's
                        // message. The optimistic change stays.
                        var params = Bundle()
                        params.putString("entry_linking_inEntry", data.message.toString());
                        mFirebaseAnalytics.logEvent("entry_linking_inEntry", params)


                    } else {
                        // On a non-success status, the stored answer and its count are set back to
                        // their state before the tap. The label is then redrawn.
                        FollowingYouReelsFragment.reelsVideosAnswers[position].user_like_status =
                            if (isLike == 1) "0" else "1"
                        FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes = (
                            (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes
                                .toInt() + (if (isLike == 1) -1 else 1)).toString()
                        )
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                            )
                        )
                        view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.text =
                            FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes + " votes"
                    }
                }

                // A network failure undoes the tap in the same way as a non-success status, then
                // makes the icon clickable again.
                override fun onError(errormessage: String) {
                    FollowingYouReelsFragment.reelsVideosAnswers[position].user_like_status =
                        if (isLike == 1) "0" else "1"
                    FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes = (
                        (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes
                            .toInt() + (if (isLike == 1) -1 else 1)).toString()
                    )
                    view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                        )
                    )
                    view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.text =
                        FollowingYouReelsFragment.reelsVideosAnswers[position].answer_likes + " votes"
                    view?.findViewById<ImageView>(R.id.imgResponce_upvotes)?.isClickable =
                        true
                }

                // Sends the user through MainActivity.reLogin.
                override fun onUnauthorized(errormessage: String) {
                    MainActivity().reLogin(requireActivity())
                }

            }))
        }
    }

    /**
     * Reports one share of shareAnswerID behind the page loader, with the signed-in user's id or
     * "0" for a guest. On a success status, answer_shares goes up by one, for example "9" becomes
     * "10", and the label is redrawn through withSuffix. Any other status shows the server message
     * in a Snackbar.
     */
    private fun shareCompetitionResponce(shareAnswerID: String) {
        if (!loading.isShowing) loading.show()
        val params: HashMap<String, Any> = HashMap()
        params["answer_id"] = shareAnswerID
        if (AppPreference(requireContext()).getUserData() == null) {
            params["user_id"] = "0"
        } else {
            params["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        }


        restInterface!!.doShareCompetitionResponse(params).also {
            it.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(data: APIResponse) {
                    loading.dismiss()
                    if (data.status.equals("success", ignoreCase = true)) {
                        FollowingYouReelsFragment.reelsVideosAnswers[position].answer_shares = (
                            (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_shares
                                .toInt() + 1).toString()
                        )
                        requireView().findViewById<TextView>(R.id.tvUserResponse_share).text =
                            AppConstant.withSuffix(
                                FollowingYouReelsFragment.reelsVideosAnswers[position].answer_shares.toLong()
                            )
                    } else {
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            data.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }


                override fun onError(errormessage: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                        errormessage,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }


                override fun onUnauthorized(errormessage: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                        errormessage,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // After the message is shown, the user is sent to log in again.
                    MainActivity().reLogin(requireActivity())
                }

            }))
        }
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


    companion object {

        /**
         * Each page carries only its index, under "Position". onViewCreated reads it with
         * requireArguments, so pages must be made through this method.
         */
        fun newInstance(position: Int): FollowingYouReelsDetailFragment {

            val args = Bundle()
            args.putInt("Position", position)

            val fragment =
                FollowingYouReelsDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Sends one video URL to VideoPreLoadingService, using
     * FollowingYouReelsFragment.targetVideoSize as a cursor. When the list holds no more than
     * targetPosition items, the cursor restarts at 0 and is not advanced. Otherwise the URL at the
     * cursor is sent and the cursor moves on. Example: 20 answers, target 5 and cursor 10 send URL
     * 10 and leave the cursor at 11; 3 answers with target 5 send URL 0 and keep the cursor at 0.
     */
    fun Newpreload1(targetPosition: Int) {
        var targetvideoList: ArrayList<String> = ArrayList<String>()
        if (FollowingYouReelsFragment.reelsVideosAnswers.size <= targetPosition) {
            FollowingYouReelsFragment.targetVideoSize = 0
        }
        targetvideoList.add(FollowingYouReelsFragment.reelsVideosAnswers[FollowingYouReelsFragment.targetVideoSize].video_url)

        val intent = Intent(context, VideoPreLoadingService::class.java)
        intent.putStringArrayListExtra("VIDEO_LIST", targetvideoList)
        context?.startService(intent)
        if (FollowingYouReelsFragment.reelsVideosAnswers.size > targetPosition) {
            FollowingYouReelsFragment.targetVideoSize++

        }
    }

    /**
     * Shows the spinner in place of the label and asks the server to toggle following the answer's
     * author, with user_id "0" for a guest.
     */
    private fun FollowUnFollowUser() {

        requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.GONE

        var param: HashMap<String, Any> = HashMap()
        if (AppPreference(requireContext()).getUserData() == null) {
            param["user_id"] = "0"
        } else {
            param["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        }
        param["follow_id"] =
            FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.id

        restInterface!!.getFollowUnFollowUser(param).also {
            it.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<FollowUnfollowResponse> {
                override fun onSuccess(data: FollowUnfollowResponse) {
                    view?.findViewById<ProgressBar>(R.id.pbFollow)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.tvFollow)?.visibility = View.VISIBLE
                    // Only a success status changes state. The exact message "Now you are
                    // following this user" means the user now follows, so the status becomes 1 and
                    // the label Unfollow. Any other success message is taken as unfollowed. A
                    // non-success status only restores the label.
                    if (data.status.equals("success", ignoreCase = true)) {
                        if (data.message == "Now you are following this user") {
                            FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.user_follow_status = 1
                            view?.findViewById<TextView>(R.id.tvFollow)?.text = getString(R.string.unfollow)
                        } else {
                            FollowingYouReelsFragment.reelsVideosAnswers[position].answer_user.user_follow_status = 0
                            view?.findViewById<TextView>(R.id.tvFollow)?.text = getString(R.string.follow)
                        }
                    }
                }

                override fun onError(errormessage: String) {
                    // A reply that arrives after the view is gone is ignored. Otherwise the
                    // spinner is swapped back for the label and the message is shown.
                    if (view == null) return
                    requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.VISIBLE
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                        errormessage,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(errormessage: String) {
                    if (view == null) return
                    requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.VISIBLE
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                        errormessage,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }))

        }
    }

    /**
     * Clears idFirstTimeLoad on first use. With more than 10 answers it preloads the window that
     * ends at targetPosition. With 10 or fewer it passes the list size, so Newpreload sends every
     * URL in the list.
     */
    fun startPreLoadingService(targetPosition: Int) {
        if (FollowingYouReelsFragment.idFirstTimeLoad) {
            FollowingYouReelsFragment.idFirstTimeLoad = false
        }
        if (FollowingYouReelsFragment.reelsVideosAnswers.size > 10) {
            Newpreload(targetPosition)
        } else {
            Newpreload(FollowingYouReelsFragment.reelsVideosAnswers.size)
        }

    }

    /**
     * Collects URLs from targetPosition - 10, clamped to 0, up to targetPosition inclusive,
     * stopping early at the end of the list, then hands them to VideoPreLoadingService. Examples:
     * target 15 of 20 answers sends indexes 5 to 15, which is 11 URLs; target 25 of 20 sends 15 to
     * 19; target 6 of 6 sends all six. The local position shadows the page's own field.
     */
    fun Newpreload(targetPosition: Int) {
        var targetvideoList: ArrayList<String> = ArrayList<String>()


        var position = targetPosition - 10
        if (position < 0) {
            position = 0
        }
        // Only a negative target skips the loop, because the clamped start of 0 is then past it,
        // and an empty list goes to the service.
        if (position <= targetPosition) {
            while (position != FollowingYouReelsFragment.reelsVideosAnswers.size) {
                var model = FollowingYouReelsFragment.reelsVideosAnswers[position]
                targetvideoList.add(model.video_url)
                if (position == targetPosition) {
                    break
                }
                position++

            }
        }


        val intent = Intent(context, VideoPreLoadingService::class.java)
        intent.putStringArrayListExtra("VIDEO_LIST", targetvideoList)
        context?.startService(intent)
    }

    /**
     * Releases any earlier helper, then builds a new one on the vvResponse player view inside
     * include_video_view. The new player uses this answer's URL, repeats forever, and autoplays
     * only if asked. The listener callbacks drive the shared loading indicator and the view count.
     */
    private fun loadVideo(autoPlay: Boolean) {
        mExoPlayerHelper?.releasePlayer()
        mExoPlayerHelper = ExoPlayerHelper.Builder(
            context,
            requireView().findViewById<View>(R.id.include_video_view)
                .findViewById(R.id.vvResponse)
        )
            .setVideoUrls(FollowingYouReelsFragment.reelsVideosAnswers[position].video_url)
            .setArraylistPosition(position)
            .setUiControllersVisibility(true)
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                // Buffering and pausing turn the loading indicator on through
                // setLoadingShow(true). Loading progress and playing turn it off.
                override fun onPlayerBuffering(currentWindowIndex: Int) {
                    Log.e("TAGGG", "STAGE onPlayerBuffering ==FollowingYou" + currentWindowIndex)
                    MainActivity().setLoadingShow(true)
                }

                override fun onLoadingStatusChanged(
                    isLoading: Boolean,
                    bufferedPosition: Long,
                    bufferedPercentage: Int
                ) {
                    // Keeps the latest buffered percentage that the player reports.
                    bufferedPercentageInt = bufferedPercentage
                    MainActivity().setLoadingShow(false)

                }

                override fun onPlayerPaused(currentWindowIndex: Int) {
                    MainActivity().setLoadingShow(true)

                }

                override fun createExoPlayerCalled(isToPrepare: Boolean) {
                    Log.e("TAGGG", "STAGE createExoPlayerCalled ==FollowingYou" + isToPrepare)

                }

                override fun onPlayerStateIdle(currentWindowIndex: Int) {
                    Log.e("TAGGG", "STAGE onPlayerStateIdle ==FollowingYou" + currentWindowIndex)

                }

                override fun onPlayerStateEnded(currentWindowIndex: Int) {
                    Log.e("TAGGG", "STAGE onPlayerStateEnded ==FollowingYou" + currentWindowIndex)

                }

                override fun onPlayerPlaying(currentWindowIndex: Int) {
                    MainActivity().setLoadingShow(false)

                    // Page 0 is where the feed opens. Its first playback dismisses the feed's
                    // shared loader, which init showed, and reveals clMainReels.
                    if (position == 0) {
                        FollowingYouReelsFragment.loadingForYou.dismiss()
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels).visibility =
                            View.VISIBLE
                    }

                    // Once frames play, the thumbnail over the player is hidden.
                    requireView()!!.findViewById<View>(R.id.include_video_view)
                        .findViewById<ImageView>(R.id.ivPicture)?.let {
                        it.visibility = View.GONE
                    }

                }

                override fun releaseExoPlayerCalled() {
                    Log.e("TAGGG", "STAGE releaseExoPlayerCalled ==FollowingYou")

                }

                override fun onVideoResumeDataLoaded(
                    window: Int,
                    position: Long,
                    isResumeWhenReady: Boolean
                ) {
                    Log.e("TAGGG", "STAGE onVideoResumeDataLoaded ==FollowingYou")

                }

                override fun onTracksChanged(
                    previousPlayWhenIndex: Int,
                    currentPlaybackWindowIndex: Int,
                    isPlayWhenReady: Boolean
                ) {
                    // Both reported indexes must be 0. The queued entry goes out with the next
                    // feed fetch or flush. The count must be a whole-number string: for example
                    // "99" becomes "100" before withSuffix formats it.
                    if (previousPlayWhenIndex == 0 && currentPlaybackWindowIndex == 0) {

                        // remember the viewed answer with a UTC timestamp and count the view
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            .withZone(ZoneOffset.UTC)
                        val instant: Instant = Instant.now()
                        val result: String = formatter.format(instant)

                        FollowingYouReelsFragment.viewsIDReelsVideos.add(
                            OldAnswers(
                                FollowingYouReelsFragment.reelsVideosAnswers[position].id.toInt(),
                                result
                            )
                        )
                        FollowingYouReelsFragment.reelsVideosAnswers[position].answer_views = (
                            (FollowingYouReelsFragment.reelsVideosAnswers[position].answer_views
                                .toInt() + 1).toString()
                        )
                        requireView().findViewById<TextView>(R.id.tvVideoViews).text =
                            AppConstant.withSuffix(FollowingYouReelsFragment.reelsVideosAnswers[position].answer_views.toLong())
                    }

                }

                override fun onFullScreenBtnTap() {

                }

                override fun onPlayBtnTap(): Boolean {
                    return false
                }

                override fun onVideoTapped() {

                }

                override fun onPauseBtnTap(): Boolean {
                    return false
                }

                override fun onMuteStateChanged(isMuted: Boolean) {

                }

                // A playback error dismisses this page's loader, which shareCompetitionResponce
                // may have shown.
                override fun onPlayerError(errorString: String) {
                    Log.e("TAGGG", "STAGE onPlayerError ==FollowingYou" + errorString)
                    loading.dismiss()
                }

            })
            .setAutoPlayOn(autoPlay)
            .setRepeatModeOn(true)
            .createAndPrepare()

        mPlayer = mExoPlayerHelper!!.getmPlayer()
        // onViewCreated clears this flag before calling loadVideo, so from there the player is
        // left for onResume to start.
        if (FollowingYouReelsFragment.ifonCreatecall) {
            mPlayer?.play()
        }
    }

    /**
     * ViewPager2's FragmentStateAdapter keeps only the current page resumed, so only the visible
     * reel plays. The sound state is reapplied first because another page may have changed it.
     */
    override fun onResume() {

        Log.e("mainFunctionsFollowingyouDetails", "onResume")
        if (mExoPlayerHelper != null) {
            onPlayerResume()
        }
        super.onResume()
    }

    /**
     * Pauses the reel as soon as its page stops being the current one.
     */
    override fun onPause() {

        Log.e("mainFunctionsFollowingyouDetails", "onPause")

        if (mExoPlayerHelper != null) {
            mExoPlayerHelper!!.playerPause()
        }
        super.onPause()
    }

    override fun onStop() {

        Log.e("mainFunctionsFollowingyouDetails", "onStop")

        if (mExoPlayerHelper != null) {
            mExoPlayerHelper!!.playerPause()
        }
        super.onStop()
    }

    /**
     * Releases the player. A page that the pager destroys and recreates builds a new player in
     * onViewCreated.
     */
    override fun onDestroy() {
        Log.e("mainFunctionsFollowingyouDetails", "onDestroy")
        if (mExoPlayerHelper != null) {
            mExoPlayerHelper!!.releasePlayer()
        }
        super.onDestroy()
    }

    /**
     * Applies the shared sound state before playing: sound on means full player volume 1f, and
     * sound off means 0. The value goes into mTempCurrentVolume, and updateMutedStatus applies it.
     * The helper must exist, which onResume checks.
     */
    fun onPlayerResume() {
        Log.d("onresumeForyou", "===called")

        if (AppConstant.IS_REELS_VOLUME) {
            var drawable =
                AppCompatResources.getDrawable(requireContext(), R.drawable.volumeunmute)
            requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                ?.setImageDrawable(drawable)
            AppConstant.currentVol = 1f
            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol
        } else {
            var drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.volumemute)
            requireView().findViewById<ImageView>(R.id.ivMusicVolume)
                ?.setImageDrawable(drawable)
            AppConstant.currentVol = 0f
            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol
        }
        mExoPlayerHelper!!.updateMutedStatus()


        mExoPlayerHelper!!.playerPlay()

    }

    /**
     * Shows the heart at the last touch point, tilted by a random angle from arrayRotation. It
     * logs the like event and likes the reel only when it is not liked yet, so a double tap never
     * unlikes.
     */
    private fun onDoubleTapReel() {

        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!
            .setRotation(arrayRotation[Random.nextInt(arrayRotation.size)]);
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!
            .setVisibility(View.VISIBLE)

        val animFade: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.double_tap_alpha)
        animFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!
                    .setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // The 350 ms animation targets the icon's current x and y, so it does not move the icon.
        // It only delays the fade, which starts from the end action and hides the icon when it
        // finishes.
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!.animate()
            .x(requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!.x)
            .y(requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!.y).setDuration(350)
            .withEndAction(object : Runnable {
                override fun run() {
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon)!!
                        .startAnimation(animFade)
                }
            })

        params.clear()
        if (requireArguments().getInt("response_type") == 0) {
            params.putString(
                "Image_fullscreen_likebt_pressed",
                "Image_fullscreen_likebt_pressed"
            );
            mFirebaseAnalytics.logEvent(
                "Image_fullscreen_likebt_pressed",
                params
            )
        } else {
            params.putString(
                "Video_fullscreen_likebtpressed",
                "Video_fullscreen_likebtpressed"
            );
            mFirebaseAnalytics.logEvent(
                "Video_fullscreen_likebtpressed",
                params
            )
        }

        if (FollowingYouReelsFragment.reelsVideosAnswers[position].user_like_status == "0")
            onLikeClick(1)
    }

    /**
     * Logs the like event, then toggles: "0" likes, and any other value unlikes.
     */
    private fun onclickImgResponceUpvotes() {
        params.clear()
        if (requireArguments().getInt("response_type") == 0) {
            params.putString(
                "Image_fullscreen_likebt_pressed",
                "Image_fullscreen_likebt_pressed"
            );
            mFirebaseAnalytics.logEvent(
                "Image_fullscreen_likebt_pressed",
                params
            )
        } else {
            params.putString(
                "Video_fullscreen_likebtpressed",
                "Video_fullscreen_likebtpressed"
            );
            mFirebaseAnalytics.logEvent(
                "Video_fullscreen_likebtpressed",
                params
            )
        }

        if (FollowingYouReelsFragment.reelsVideosAnswers[position].user_like_status == "0")
            onLikeClick(1)
        else onLikeClick(0)
    }


    /**
     * Flushes the queued views through getFollowingVideos before the profile screen opens, with
     * the user's id or "0" for a guest. The feed that this call returns is not used here.
     */
    private fun AllResponseViews() {
        val params: HashMap<String, Any> = HashMap()
        if (AppPreference(requireContext()).getUserData() == null) {

            params["user_id"] = "0"
        } else

            params["user_id"] = AppPreference(requireContext()).getUserData()!!.id


        // Snapshot of the queue. Views recorded while the request is in flight are not in it and
        // stay queued. The removal compares by identity, so only these objects leave.
        val sentViews = ArrayList(FollowingYouReelsFragment.viewsIDReelsVideos)
        params["old_answers"] = sentViews

        restInterface!!.getFollowingVideos(params).also {
            it.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(data: CompetitionResponseResponce) {
                    loading.dismiss()
                    // The records sent leave the queue on any onSuccess, even when the status is
                    // not "success". They stay queued only after onError or onUnauthorized.
                    FollowingYouReelsFragment.viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }

                    if (!data.status.equals("success", ignoreCase = true)) {
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            data.status.toString(),
                            Snackbar.LENGTH_SHORT
                        ).show()

                    }
                }

                override fun onError(errormessage: String) {
                    loading.dismiss()
                    // The page may be gone by the time an error arrives; the message is then only
                    // logged.
                    try {
                        Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                            errormessage,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Log.e("Exception", errormessage)
                    }
                }


                override fun onUnauthorized(errormessage: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                        errormessage,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            }))
        }
    }

}
