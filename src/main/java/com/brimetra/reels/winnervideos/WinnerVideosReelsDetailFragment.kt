/*
 * Shows one reel of the winner feed as a ViewPager2 page. The answer at the "Position" argument in
 * WinnerVideosReelsFragment.reelsVideosAnswers plays through ExoPlayerHelper and is bound to
 * reels_detail_fragment with its counts, author, tags, prize and website link. Like, follow, share
 * and comment taps call RestInterface and write the new values back into that shared list.
 * onViewCreated sets position before loadVideo and init read it. onResume reapplies the shared
 * sound state and plays, onPause and onStop pause, and onDestroy releases. Counted views are
 * queued in viewsIDReelsVideos and sent with the next winner request.
 */
package com.brimetra.reels.winnervideos

import android.content.Intent
import android.content.pm.LabeledIntent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import at.blogc.android.views.ExpandableTextView

import com.bumptech.glide.Glide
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

class WinnerVideosReelsDetailFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    var slideINTop: Animation? = null
    var slideINBottom: Animation? = null
    var slideOutTop: Animation? = null
    var slideOutBottom: Animation? = null

    /**
     * Null until loadVideo runs, and loadVideo needs a non-empty list. The lifecycle methods check
     * it.
     */
    private var mExoPlayerHelper: ExoPlayerHelper? = null
    /**
     * The player taken from the helper after createAndPrepare. It is played at once only when
     * WinnerVideosReelsFragment.ifonCreatecall is set.
     */
    private var mPlayer: SimpleExoPlayer? = null

    private var permissionlistener: PermissionListener? = null
    /**
     * Index into the shared list, from the "Position" argument. It is read in onViewCreated and
     * again in init.
     */
    private var position = 0
    /**
     * Page loader. shareCompetitionResponce shows it, and the request callbacks dismiss it.
     */
    lateinit var loading: BrimetraLoaderDialog

    /**
     * Created in onViewCreated. The request methods use it with !!, so they need that to have run.
     */
    private var restInterface: RestInterface? = null
    /**
     * Activity-scoped, so it is shared with every page that uses the activity's provider.
     */
    private lateinit var sharedViewModel: SharedViewModel

    lateinit var mFirebaseAnalytics: FirebaseAnalytics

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

        // Lets the page take part in the options menu of its toolbar, once that toolbar is the
        // action bar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.reels_detail_fragment, container, false)
        // Sets this page's toolbar as the action bar, without a title. The last page to create its
        // view owns it, and the host must be an AppCompatActivity.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        val actionbar = (activity as AppCompatActivity?)!!.supportActionBar
        actionbar?.setDisplayShowTitleEnabled(false)
        Log.e("onCreateView", " Video Detail Fragment Winner here")
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Observed for the view's lifetime. The latest value arrives on registration, so a new
        // page matches the current hide state.
        sharedViewModel.hideButton.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                Log.e("TAGGG", "okhttp Changes DATA here>>  $t")
                // A true value makes all four overlay parts INVISIBLE, so the layout keeps their
                // space.
                requireView().findViewById<View>(R.id.liRightLay).visibility =
                    if (t) View.INVISIBLE else View.VISIBLE
                requireView().findViewById<View>(R.id.tvUserProfileName).visibility =
                    if (t) View.INVISIBLE else View.VISIBLE
                requireView().findViewById<View>(R.id.llFollow).visibility =
                    if (t) View.INVISIBLE else View.VISIBLE
                requireView().findViewById<View>(R.id.linear_bottom).visibility =
                    if (t) View.INVISIBLE else View.VISIBLE
                // llLoadMore follows the flag only when there is a website_url; otherwise it is
                // INVISIBLE. A failed lookup leaves it unchanged.
                try {
                    if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position).website_url
                            .isNullOrEmpty()
                    ) {
                        requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility =
                            View.INVISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility =
                            if (t) View.INVISIBLE else View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("onViewCreated", "  Video Detail Fragment Winner onViewCreated")
        // Cleared before loadVideo, so the page does not call play there and waits for onResume.
        WinnerVideosReelsFragment.ifonCreatecall = false
        position = requireArguments().getInt("Position")
        // The first page's root view starts GONE. onPlayerPlaying for position 0 dismisses the
        // feed loader and shows clMainReels.
        if (position == 0) {
            view.visibility = View.GONE
        }
        // An empty list leaves the helper null, and the lifecycle methods then skip the player.
        if (WinnerVideosReelsFragment.reelsVideosAnswers.size != 0) {
            loadVideo(false)
        }
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        init()
    }

    /**
     * Adds a one-shot pre-draw listener that runs once the view is measured. It sets maxLines to
     * the whole lines that fit the height and ellipsizes the end. Example: height 200, padding 10
     * top and bottom, and line height 45 give 180 / 45 = 4 lines.
     */
    fun setMaxLinesToEllipsize(expandableTextView: ExpandableTextView): OneShotPreDrawListener {
        // once measured, keep only the lines that fit completely and ellipsize the rest
        val listener = OneShotPreDrawListener.add(expandableTextView) {
            val visibleLines = (expandableTextView.measuredHeight - expandableTextView.paddingTop -
                    expandableTextView.paddingBottom) / expandableTextView.lineHeight
            expandableTextView.maxLines = visibleLines
            expandableTextView.ellipsize = TextUtils.TruncateAt.END
        }
        return listener
    }

    /**
     * Tilt angles in degrees. onDoubleTapReel picks one at random.
     */
    private var arrayRotation =
        floatArrayOf(20f, -20f, 45f, -45f, 30f, -30f, 40f, -40f)

    /**
     * One Bundle for every analytics event here. Each handler clears it first.
     */
    val params = Bundle()
    private fun init() {
        val unmute = AppCompatResources.getDrawable(requireContext(), R.drawable.volumeunmute)
        val mute = AppCompatResources.getDrawable(requireContext(), R.drawable.volumemute)
        requireView().findViewById<ImageView>(R.id.ivMusicVolume).setOnClickListener(object : View.OnClickListener{
            // Toggles the sound state that all reel pages share. Sound on uses the device's
            // current audio level, and sound off uses 0. The value goes to the player, the
            // helper's mTempCurrentVolume, AppConstant.IS_REELS_VOLUME and preferences, which the
            // feed fragments read in onCreate. The !! expects loadVideo to have built the helper.
            override fun onClick(v: View?) {
                if (!AppConstant.IS_REELS_VOLUME) {
                    requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(unmute)
                    AppConstant.currentVol = AppConstant.getCurrentAudioLevelPercentage(requireActivity())
                    mExoPlayerHelper!!.getmPlayer()?.setVolume(AppConstant.currentVol)
                    mExoPlayerHelper?.mTempCurrentVolume = AppConstant.currentVol
                    AppConstant.IS_REELS_VOLUME = true
                    AppPreference(requireContext()).setIsReelsVolume(true)
                } else {
                    requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(mute)
                    AppConstant.currentVol = 0f
                    mExoPlayerHelper!!.getmPlayer()?.setVolume(AppConstant.currentVol)
                    mExoPlayerHelper?.mTempCurrentVolume = AppConstant.currentVol
                    AppConstant.IS_REELS_VOLUME = false
                    AppPreference(requireContext()).setIsReelsVolume(false)
                }
            }

        })

        // Moves the heart to each touch point, then hands the event to the view's own
        // onTouchEvent, so clicks still reach the double-tap listener.
        requireView().findViewById<FrameLayout>(R.id.flDoubletap).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event?.let {
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon).x = it.x
                    requireView().findViewById<ImageView>(R.id.ivDoubletapicon).y = it.y
                }
                return v?.onTouchEvent(event) ?: true;
            }
        })
        // A double tap only likes and never unlikes.
        requireView().findViewById<FrameLayout>(R.id.flDoubletap).setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                onDoubleTapReel()
            }
        })
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onclickImgResponceUpvotes()
            }
        })

        // The avatar and the name both open goToUserProfile.
        requireView().findViewById<CircleImageView>(R.id.iv_user_profile_pic).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                goToUserProfile()
            }
        })

        requireView().findViewById<TextView>(R.id.tvUserProfileName).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                goToUserProfile()
            }

        })
        // Tags animate over 750 ms with an overshoot in both directions, and are capped to the
        // lines that fit before the first draw.
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).apply {
            setAnimationDuration(750L)
            setInterpolator(OvershootInterpolator())
            setExpandInterpolator(OvershootInterpolator())
            setCollapseInterpolator(OvershootInterpolator())
            setMaxLinesToEllipsize(this)
        }
        requireView().findViewById<TextView>(R.id.tvMore).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The label names the next action: "More" after collapsing, and "Less" after
                // expanding.
                if (requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).isExpanded) {
                    requireView().findViewById<TextView>(R.id.tvMore).text =
                        "More"
                    requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).collapse()
                } else {
                    requireView().findViewById<TextView>(R.id.tvMore).text =
                        "Less"
                    requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).expand()
                }
            }

        })
        requireView().findViewById<LinearLayout>(R.id.lySwipeup).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Hides the swipe-up hint and stores that it has been seen.
                requireView().findViewById<LinearLayout>(R.id.lySwipeup).visibility=View.GONE
                AppPreference(requireContext()).setShowSwipeUpDialog(true)
            }

        })
        requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).addOnLayoutChangeListener(object:View.OnLayoutChangeListener{
            override fun onLayoutChange(
                view: View?,
                p1: Int,
                p2: Int,
                p3: Int,
                p4: Int,
                p5: Int,
                p6: Int,
                p7: Int,
                p8: Int
            ) {
                // After each layout, tvMore appears when the laid-out text differs from the full
                // tags. Nothing here hides it again.
                if (isEllipsized(requireView().findViewById<ExpandableTextView>(R.id.tvUserTags),requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text.toString())) {
                    requireView().findViewById<TextView>(R.id.tvMore).visibility = View.VISIBLE
                }
            }

        })
        // The link shows only when the answer has a non-empty website_url.
        if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position).website_url
                .isNullOrEmpty()
        ) {
            requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llLoadMore).visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.llLoadMore)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.e(
                        "TAGGG",
                        "okhttp Check website_url Here :-- " + WinnerVideosReelsFragment.reelsVideosAnswers
                            .get(position).website_url
                    )
                    // Opens the URL with ACTION_VIEW. Any failure, such as no handler, is ignored.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse(WinnerVideosReelsFragment.reelsVideosAnswers.get(position).website_url)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                }

            })
        requireView().findViewById<LinearLayout>(R.id.llFollow)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    FollowUnFollowUser()
                }

            })

        // Binding needs the arguments and a non-empty list. The index is read again here.
        if (arguments != null) {
            position = requireArguments().getInt("Position")
            if (WinnerVideosReelsFragment.reelsVideosAnswers.size != 0) {
                requireView().findViewById<ExpandableTextView>(R.id.tvUserTags).text =
                    WinnerVideosReelsFragment.reelsVideosAnswers.get(position).tags
                // Counts are strings that must hold whole numbers for toLong.
                // AppConstant.withSuffix gives the display text.
                requireView().findViewById<TextView>(R.id.tvVideoViews).text =
                    AppConstant.withSuffix(
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_views.toLong()
                    )
                requireView().findViewById<TextView>(R.id.tvResponse_upvotes).text = AppConstant.withSuffix(
                    WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                        .answer_likes.toLong()
                ) + " votes"
                requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text =
                    AppConstant.withSuffix(
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_comment.toLong()
                    )
                requireView().findViewById<TextView>(R.id.tvUserResponse_share).text =
                    AppConstant.withSuffix(
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_shares.toLong()
                    )

                // Every winner page shows the won badge: an animated GIF and the prize after "$".
                requireView().findViewById<RelativeLayout>(R.id.rlWon).visibility = View.VISIBLE
                Glide.with(requireContext()).load(R.drawable.gifwon).into(requireView().findViewById<ImageView>(R.id.ivWon))
                requireView().findViewById<TextView>(R.id.tvWon).text = "$"+ WinnerVideosReelsFragment.reelsVideosAnswers.get(
                    position).prize_money

                // A status of 1 means the author is already followed, so the button offers to
                // unfollow.
                if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                        .answer_user.user_follow_status == 1
                ) {
                    requireView().findViewById<TextView>(R.id.tvFollow).text =
                        getString(R.string.unfollow)
                } else {
                    requireView().findViewById<TextView>(R.id.tvFollow).text =
                        getString(R.string.follow)
                }
                // No follow button on one's own reel. userId is "0" for a guest.
                if (WinnerVideosReelsFragment.userId == WinnerVideosReelsFragment.reelsVideosAnswers
                        .get(position).user_id
                ) {
                    requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llFollow).visibility =
                        View.VISIBLE
                }
                // A non-empty nickname is shown, and the first name otherwise.
                if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                        .answer_user.nickname.length > 0
                ) {
                    requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_user.nickname
                } else {
                    requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_user.first_name
                }

                // A null or empty picture URL shows the placeholder; otherwise ImageHelper loads
                // the URL with the placeholder passed in.
                if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                        .answer_user.profile_pic != null && WinnerVideosReelsFragment.reelsVideosAnswers
                        .get(position).answer_user.profile_pic != ""
                ) {
                    ImageHelper.load(
                        requireView().findViewById(R.id.iv_user_profile_pic),
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_user.profile_pic,
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_user_placeholder
                        ),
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

                requireView().findViewById<ImageView>(R.id.imgResponse_share).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            shareAnswerID =
                                WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                    .id
                            params.clear()
                            // getInt returns 0 when response_type is absent, which picks the
                            // Image_ event.
                            if (requireArguments().getInt("response_type") == 0) {
                                params.putString(
                                    "Image_fullscreen_sharebt_pressed",
                                    "Image_fullscreen_sharebt_pressed"
                                )
                                mFirebaseAnalytics.logEvent("Image_fullscreen_sharebt_pressed", params)
                            } else {
                                params.putString(
                                    "Video_fullscreen_sharebt_pressed",
                                    "Video_fullscreen_sharebt_pressed"
                                )
                                mFirebaseAnalytics.logEvent("Video_fullscreen_sharebt_pressed", params)
                            }
                            // The share is reported before the chooser opens, so it counts whether
                            // or not an app is picked. answer_shares rises only on a success
                            // reply.
                            shareCompetitionResponce(shareAnswerID)
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                AppConstant.getSharingUrl("", WinnerVideosReelsFragment.reelsVideosAnswers.get(position).id
                                    .toString()) + AppConstant.shartext
                            )
                            intent.type = "text/plain"
                            val sendIntent = Intent(Intent.ACTION_SEND)
                            sendIntent.type = "text/plain"

                            val chooser = Intent.createChooser(
                                intent,
                                resources.getString(R.string.share_chooser_text))

                            // An empty list becomes EXTRA_INITIAL_INTENTS, so the chooser shows
                            // only the apps that handle the text send intent.
                            val intentList = ArrayList<LabeledIntent>()

                            val extraIntents = intentList.toTypedArray()
                            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)

                            startActivity(chooser)
                        }
                    }
                )

                requireView().findViewById<ImageView>(R.id.imgResponse_comments).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // Logs commentsubmit_pressed and opens the comment sheet directly. Its
                            // callback writes the new total to the label and to the shared list,
                            // as a raw number, not through withSuffix.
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
                            val commentFrag = CommentsBottomSheetFragment(
                                WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                    .id.toInt(),
                                false,
                                object : CommentsBottomSheetFragment.CommentCallBackListener {
                                    override fun onCommentCallback(totalComments: Int) {
                                        requireView().findViewById<TextView>(R.id.tvUserResponse_comments).text =
                                            totalComments.toString()
                                        WinnerVideosReelsFragment.reelsVideosAnswers
                                            .get(position).answer_comment = totalComments.toString()
                                    }
                                },
                                6
                            )
                            commentFrag.show(childFragmentManager, "")
                        }
                    }
                )

                requireView().findViewById<ImageView>(R.id.threeDots).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Marks whether the reel is the user's own before the menu opens. Stored
                        // user data must exist because of the !!.
                        val userData = AppPreference(requireActivity()).getUserData()
                        if (userData!!.id != WinnerVideosReelsFragment.reelsVideosAnswers
                                .get(position).user_id
                        ) {
                            AppConstant.IS_OWN_PROFILE_FROM_REEL = false
                        } else {
                            AppConstant.IS_OWN_PROFILE_FROM_REEL = true
                        }
                        val bottomSheetDialog =
                            ReelMenuBottomSheetFragment(
                                WinnerVideosReelsFragment.reelsVideosAnswers
                                    .get(position)
                            )
                        bottomSheetDialog.show(
                            activity?.supportFragmentManager!!,
                            ""                        )
                    }

                })

                // The thumbnail covers the player until onPlayerPlaying hides ivPicture.
                if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                        .video_thumbnail != null
                ) {
                    ImageHelper?.load(
                        requireView().findViewById<View>(R.id.include_video_view)
                            .findViewById(R.id.ivPicture),
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .video_thumbnail,
                        ContextCompat.getDrawable(requireContext(), R.color.colorImagePlaceholder)!!,
                        null
                    )
                }
            }
        }

        // A like status of "0" shows the plain thumb, and any other value shows the blue one.
        val resImgLike: Drawable?
        if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                .user_like_status == "0"
        ) {
            resImgLike =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb)
        } else {
            resImgLike =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb_blue)
        }
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setImageDrawable(resImgLike)
    }

    /**
     * Needs stored user data. One's own reel opens nothing; otherwise the queued views are flushed
     * first and OtherUserProfileScreen opens with the author's id and this page's index.
     */
    private fun goToUserProfile() {
        val userData = AppPreference(requireContext()).getUserData()
        if(userData!!.id != WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                .answer_user.id) {
            AllResponseViews()

            val intent = Intent(requireContext(), OtherUserProfileScreen::class.java)
            intent.putExtra("user_id", WinnerVideosReelsFragment.reelsVideosAnswers.get(position).answer_user.id)
            intent.putExtra("Position", position)
            startActivity(intent)
        }
    }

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
        val commentFrag =
            CommentsBottomSheetFragment(
                WinnerVideosReelsFragment.reelsVideosAnswers.get(position).id
                    .toInt(),
                false,
                object : CommentsBottomSheetFragment.CommentCallBackListener {
                    override fun onCommentCallback(totalComments: Int) {
                        requireView().findViewById<TextView>(R.id.tvUserResponse_comments)
                            .setText(totalComments.toString())
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_comment = (
                                totalComments.toString()
                            )
                    }
                },
                6
            )
        commentFrag.show(childFragmentManager, "")
    }

    /**
     * Any difference between the layout's text and the full text counts as truncated. It runs from
     * onLayoutChange, after textView.layout has been set.
     */
    fun isEllipsized(textView: TextView, text: String): Boolean {
        val layout = textView.layout
        return layout.text.toString() != text
    }

    var IS_SAME_VIDEO: Boolean = false
    var bufferedPercentageInt: Int = 0
    var width: Int = 0
    var height: Int = 0

    /*
    * this one is used for showing Like count and Like icon
    * */
    private fun onLikeClick(isLike: Int) {
        // The change is applied before the request is sent. Liking "12" gives "13" with the blue
        // icon, and unliking gives "11". A failed reply restores "12". answer_likes must hold a
        // whole number for Integer.parseInt.
        if (isLike == 1) {
            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                .user_like_status = "1"
            WinnerVideosReelsFragment.reelsVideosAnswers.get(position).answer_likes = (
                java.lang.String.valueOf(
                    Integer.parseInt(
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_likes
                    ) + 1
                )
            )
            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_like_thumb_blue
                )
            )
        } else {
            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                .user_like_status = "0"
            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                .answer_likes = (
                    java.lang.String.valueOf(
                        Integer.parseInt(
                            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                .answer_likes
                        ) - 1
                    )
                )
            requireView().findViewById<ImageView>(R.id.imgResponce_upvotes)
                .setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_like_thumb
                    )
                )
        }

        requireView().findViewById<TextView>(R.id.tvResponse_upvotes).setText(
            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                .answer_likes + " votes"
        )
        // Blocks another tap while the request runs. onSuccess and onError re-enable it.
        requireView().findViewById<ImageView>(R.id.imgResponce_upvotes).setClickable(false)
        // Body: the answer id, is_like as 1 or 0, and the device id.
        val like_dislike = HashMap<String, Any>()
        like_dislike["answer_id"] =
            WinnerVideosReelsFragment.reelsVideosAnswers.get(position).id
        like_dislike["is_like"] = isLike
        like_dislike["device_number"] = AppConstant.getDeviceId(requireContext())


        val callLikeCompetitionsResponce =
            restInterface!!.doLikeorDislikeResponce(like_dislike)
        callLikeCompetitionsResponce.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)
                            ?.setClickable(true)
                        // A success status only logs an analytics event carrying the server
                        // message. Any other status sets the entry and its count back to their
                        // state before the tap and resets the icon and label.
                        if (body.status.equals("success", true)) {
                            val bundle = Bundle()
                            bundle.putString("entry_linking_inEntry", body.message.toString())
                            mFirebaseAnalytics.logEvent("entry_linking_inEntry", bundle)
                        } else {
                            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                .user_like_status = if (isLike == 1) "0" else "1"
                            WinnerVideosReelsFragment.reelsVideosAnswers
                                .get(position).answer_likes = (
                                    java.lang.String.valueOf(
                                        Integer.parseInt(
                                            WinnerVideosReelsFragment.reelsVideosAnswers
                                                .get(position).answer_likes
                                        ) + (if (isLike == 1) -1 else 1)
                                    )
                                )
                            view?.findViewById<ImageView>(R.id.imgResponce_upvotes)
                                ?.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        requireContext(),
                                        if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                                    )
                                )
                            view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.setText(
                                WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                    .answer_likes + " votes"
                            )

                        }
                    }

                    // A network failure undoes the tap in the same way as a non-success status,
                    // then re-enables the icon.
                    override fun onError(error: String) {
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .user_like_status = if (isLike == 1) "0" else "1"
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_likes = (
                                java.lang.String.valueOf(
                                    Integer.parseInt(
                                        WinnerVideosReelsFragment.reelsVideosAnswers
                                            .get(position).answer_likes
                                    ) + (if (isLike == 1) -1 else 1)
                                )
                            )
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)
                            ?.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    requireContext(),
                                    if (isLike == 1) R.drawable.ic_like_thumb else R.drawable.ic_like_thumb_blue
                                )
                            )
                        view?.findViewById<TextView>(R.id.tvResponse_upvotes)?.setText(
                            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                .answer_likes + " votes"
                        )
                        view?.findViewById<ImageView>(R.id.imgResponce_upvotes)
                            ?.setClickable(true)
                    }

                    // The user is sent through MainActivity.reLogin.
                    override fun onUnauthorized(error: String) {
                        MainActivity().reLogin(requireActivity())
                    }
                })
        )
    }

    /*
    * this method reports a share of the answer to the server and updates the share count
    * */
    private fun shareCompetitionResponce(shareAnswerID: String) {
        if (!loading.isShowing) loading.show()
        val like_dislike = HashMap<String, Any>()
        like_dislike["answer_id"] = shareAnswerID
        if (AppPreference(requireContext()).getUserData() == null) {
            like_dislike["user_id"] = "0"
        } else {
            val userData = AppPreference(requireContext()).getUserData()
            like_dislike["user_id"] = userData!!.id
        }

        val callLikeCompetitionsResponce =
            restInterface!!.doShareCompetitionResponse(like_dislike)
        callLikeCompetitionsResponce.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        // A success adds one, so "9" becomes "10", which is passed to withSuffix
                        // as a Double.
                        if (body.status.equals("success", true)) {
                            WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                .answer_shares = (
                                    java.lang.String.valueOf(
                                        Integer.parseInt(
                                            WinnerVideosReelsFragment.reelsVideosAnswers
                                                .get(position).answer_shares
                                        ) + 1
                                    )
                                )
                            requireView().findViewById<TextView>(R.id.tvUserResponse_share).setText(
                                AppConstant.withSuffix(
                                    WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                        .answer_shares.toDouble()
                                )
                            )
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

    /**
     * Id of the answer last shared, set by the share handler.
     */
    private var shareAnswerID: String = ""

    private fun showCaseView() {
        if (AppPreference(requireContext()).getisAppFirstTimeOpen()) {
            requireView().findViewById<LinearLayout>(R.id.showCaseReels).visibility = View.VISIBLE
        }

        requireView().findViewById<LinearLayout>(R.id.showCaseReels).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                requireView().findViewById<LinearLayout>(R.id.showCaseReels).visibility = View.GONE
                AppPreference(requireContext()).setisAppFirstTimeOpen(false)
                return false
            }

        })
    }

    /**
     * Sends one URL to VideoPreLoadingService. The parameter is compared with the list size, while
     * the companion's targetVideoSize serves as the cursor. With no more answers than the
     * parameter, the cursor resets to 0 and stays there; otherwise it advances after sending.
     * Example: 20 answers, argument 5 and cursor 10 send URL 10 and leave 11.
     */
    fun Newpreload1(targetVideoSize: Int) {
        val videoList = ArrayList<String>()
        if (WinnerVideosReelsFragment.reelsVideosAnswers.size <= targetVideoSize) {
            WinnerVideosReelsFragment.targetVideoSize = 0
        }
        videoList.add(WinnerVideosReelsFragment.reelsVideosAnswers.get(WinnerVideosReelsFragment.targetVideoSize).video_url)
        val intent = Intent(getContext(), VideoPreLoadingService::class.java)
        intent.putStringArrayListExtra("VIDEO_LIST", videoList)
        getContext()?.startService(intent)
        if (WinnerVideosReelsFragment.reelsVideosAnswers.size > targetVideoSize) {
            WinnerVideosReelsFragment.targetVideoSize = WinnerVideosReelsFragment.targetVideoSize + 1

        }
    }

    /**
     * Swaps the label for the spinner and asks the server to toggle following the author, with
     * user_id "0" for a guest.
     */
    private fun FollowUnFollowUser() {
        requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.GONE

        val follow_unfollow = HashMap<String, Any>()
        if (AppPreference(requireContext()).getUserData() == null) {
            follow_unfollow["user_id"] = "0"
        } else {
            follow_unfollow["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        }
        follow_unfollow["follow_id"] =
            WinnerVideosReelsFragment.reelsVideosAnswers.get(position).answer_user.id

        val followUnFollowUser =
            restInterface!!.getFollowUnFollowUser(follow_unfollow)
        followUnFollowUser.enqueue(RestCallback(requireContext(), object :
            RestCallback.OnResponseListener<FollowUnfollowResponse> {

            override fun onSuccess(body: FollowUnfollowResponse) {
                view?.findViewById<ProgressBar>(R.id.pbFollow)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tvFollow)?.visibility = View.VISIBLE
                if (body.status.equals("success", true)) {

                    // On a success status, the exact message "Now you are following this user"
                    // sets the status to 1 and the label to Unfollow. Any other success message
                    // sets 0 and Follow. A non-success status only restores the label.
                    if (body.message == "Now you are following this user") {
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_user
                            .user_follow_status = 1
                        view?.findViewById<TextView>(R.id.tvFollow)?.text =
                            getString(R.string.unfollow)
                    } else {
                        WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                            .answer_user
                            .user_follow_status = 0
                        view?.findViewById<TextView>(R.id.tvFollow)?.text =
                            getString(R.string.follow)
                    }

                }
            }

            // Replies after the view is gone are ignored. Otherwise the label returns and the
            // message shows.
            override fun onError(error: String) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.VISIBLE
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.pbFollow).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.VISIBLE
                Snackbar.make(
                    requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                    error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }

        }))
    }

    /**
     * Clears idFirstTimeLoad once. More than 10 answers preload the window ending at the argument;
     * otherwise the list size is passed, so every URL goes.
     */
    fun startPreLoadingService(targetVideoSize: Int) {
        if (WinnerVideosReelsFragment.idFirstTimeLoad) {
            WinnerVideosReelsFragment.idFirstTimeLoad = false
        }

        if (WinnerVideosReelsFragment.reelsVideosAnswers.size > 10) {
            Newpreload(targetVideoSize)
        } else {
            Newpreload(WinnerVideosReelsFragment.reelsVideosAnswers.size)
        }
    }

    /**
     * Collects URLs from the argument minus 10, clamped to 0, up to the argument inclusive,
     * stopping at the end of the list. Example: 15 with 20 answers sends indexes 5 to 15, and 25
     * with 20 answers sends 15 to 19.
     */
    fun Newpreload(targetVideoSize: Int) {
        val videoList = ArrayList<String>()
        var counter = targetVideoSize - 10
        if (counter < 0) counter = 0
        while (counter <= targetVideoSize) {
            if (counter == WinnerVideosReelsFragment.reelsVideosAnswers.size) break
            videoList.add(WinnerVideosReelsFragment.reelsVideosAnswers.get(counter).video_url)
            if (counter == targetVideoSize) break
            counter++
        }
        val intent = Intent(getContext(), VideoPreLoadingService::class.java)
        intent.putStringArrayListExtra("VIDEO_LIST", videoList)
        getContext()?.startService(intent)
    }

    /**
     * Releases any earlier helper and builds a new one on the vvResponse player view for this
     * answer's URL. The player repeats forever and autoplays only if asked. The listener switches
     * the loading indicator and counts views.
     */
    private fun loadVideo(autoPlay: Boolean) {
        mExoPlayerHelper?.releasePlayer()
        mExoPlayerHelper =
            ExoPlayerHelper.Builder(getContext(), requireView().findViewById<View>(R.id.include_video_view).findViewById(R.id.vvResponse))
                .setVideoUrls(WinnerVideosReelsFragment.reelsVideosAnswers.get(position).video_url)
                .setArraylistPosition(position)
                .setUiControllersVisibility(true)
                .setExoPlayerEventsListener(object : ExoPlayerListener {

                    override fun onVideoResumeDataLoaded(
                        playerCurrentWindow: Int,
                        playerCurrentPosition: Long,
                        isPlayerPlaying: Boolean
                    ) {
                    }

                    override fun onPlayBtnTap(): Boolean {
                        return false
                    }

                    override fun onPauseBtnTap(): Boolean {
                        return false
                    }

                    override fun onVideoTapped() {}
                    override fun onFullScreenBtnTap() {}
                    override fun onPlayerError(error: String) {

                    }

                    override fun onLoadingStatusChanged(
                        isLoading: Boolean,
                        bufferedPosition: Long,
                        bufferedPercentage: Int
                    ) {
                        // Keeps the latest buffered percentage and turns the loading indicator
                        // off.
                        bufferedPercentageInt = bufferedPercentage
                        MainActivity().setLoadingShow(false)
                        Log.e("onLoadingStatusChangedJi","==Winner"+WinnerVideosReelsFragment.reelsVideosAnswers.get(position).id)
                    }

                    override fun onPlayerPlaying(playerCurrentWindow: Int) {
                        Log.e("onplayerplaying","==Winner"+WinnerVideosReelsFragment.reelsVideosAnswers.get(position).id)
                        MainActivity().setLoadingShow(false)
                        // Page 0's first playback dismisses the feed loader and shows clMainReels.
                        if(position==0) {

                            WinnerVideosReelsFragment.loadingForYou.dismiss()
                            requireView().findViewById<ConstraintLayout>(R.id.clMainReels).visibility=View.VISIBLE
                        }

                        // Once frames play, the thumbnail is hidden.
                        requireView().findViewById<View>(R.id.include_video_view).findViewById<ImageView>(R.id.ivPicture)?.visibility =
                            View.GONE
                    }

                    override fun onPlayerPaused(playerCurrentWindow: Int) {
                        MainActivity().setLoadingShow(true)
                    }

                    override fun onPlayerBuffering(playerCurrentWindow: Int) {
                        Log.e("TAGGG", "okhttp onPlayerBuffering ==>> ")
                        MainActivity().setLoadingShow(true)

                    }

                    override fun onPlayerStateEnded(playerCurrentWindow: Int) {
                        Log.e("Reels::", "==onPlayerStateEnded==")

                    }

                    override fun onPlayerStateIdle(playerCurrentWindow: Int) {
                        Log.e("?onPlayerStateIdle", "onPlayerStateIdle")
                    }

                    override fun createExoPlayerCalled(isPreparedCalledWithitsEventListener: Boolean) {
                        Log.e("Reels::", "==createExoPlayerCalled==")
                    }

                    override fun releaseExoPlayerCalled() {
                    }

                    override fun onMuteStateChanged(isPlayerMuted: Boolean) {
                    }

                    override fun onTracksChanged(
                        playerCurrentWindow: Int,
                        vastPlayerCurrentWindow: Int,
                        isExoPlayerReady: Boolean
                    ) {
                        Log.e("ontackChangedWinnerReelsDetail", "==onTrackChange")
                        // A view is counted when both reported indexes are 0. The answer id, with
                        // the current UTC time as "yyyy-MM-dd HH:mm:ss", joins viewsIDReelsVideos,
                        // and the count rises by one, for example "99" to "100".
                        if (playerCurrentWindow == 0 && vastPlayerCurrentWindow == 0) {
                            val formatter: DateTimeFormatter =
                                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                    .withZone(ZoneOffset.UTC)
                            val instant: Instant = Instant.now()
                            WinnerVideosReelsFragment.viewsIDReelsVideos.add(
                                OldAnswers(
                                    WinnerVideosReelsFragment.reelsVideosAnswers
                                        .get(position).id.toInt(), formatter.format(instant)
                                )
                            )

                            WinnerVideosReelsFragment.reelsVideosAnswers
                                .get(position).answer_views = (
                                    java.lang.String.valueOf(
                                        Integer.parseInt(
                                            WinnerVideosReelsFragment.reelsVideosAnswers
                                                .get(position).answer_views
                                        ) + 1
                                    )
                                )

                            requireView().findViewById<TextView>(R.id.tvVideoViews).text =
                                AppConstant.withSuffix(
                                    WinnerVideosReelsFragment.reelsVideosAnswers.get(position)
                                        .answer_views.toLong()
                                )
                        }
                    }

                })
                .setAutoPlayOn(autoPlay)
                .setRepeatModeOn(true)
                .createAndPrepare()
        mPlayer = mExoPlayerHelper!!.getmPlayer()

        // onViewCreated clears this before calling loadVideo, so playback waits for onResume.
        if (WinnerVideosReelsFragment.ifonCreatecall) {
            mPlayer?.play()
        }
    }

    companion object {
        /**
         * Each page carries only "Position", which onViewCreated reads with requireArguments.
         */
        fun newInstance(position: Int): WinnerVideosReelsDetailFragment {
            val args = Bundle().apply {
                putInt("Position", position)
            }
            return WinnerVideosReelsDetailFragment().apply {
                arguments = args
            }
        }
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

    /**
     * Reapplies the shared sound state, which another page may have changed: sound on takes the
     * device's current audio level and sound off takes 0. updateMutedStatus then applies the
     * value, and playback starts.
     */
    fun onPlayerResume() {
        Log.d("onresumeForyou", "===called")
        if (AppConstant.IS_REELS_VOLUME) {
            val unmute =
                AppCompatResources.getDrawable(requireContext(), R.drawable.volumeunmute)
            requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(unmute)
            AppConstant.currentVol = AppConstant.getCurrentAudioLevelPercentage(requireActivity())
            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol
        } else {
            val mute =
                AppCompatResources.getDrawable(requireContext(), R.drawable.volumemute)
            requireView().findViewById<ImageView>(R.id.ivMusicVolume).setImageDrawable(mute)
            AppConstant.currentVol = 0f
            mExoPlayerHelper!!.mTempCurrentVolume = AppConstant.currentVol
        }
        mExoPlayerHelper!!.updateMutedStatus()
        mExoPlayerHelper!!.playerPlay()
    }

    /**
     * Shows the heart at the last touch point, tilted at random, and fades it out. It logs the
     * like event and likes only an unliked reel.
     */
    private fun onDoubleTapReel() {
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon)
            .setRotation(arrayRotation[Random.nextInt(arrayRotation.size)])
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon).visibility = View.VISIBLE
        val animFade =
            AnimationUtils.loadAnimation(requireContext(), R.anim.double_tap_alpha)

        animFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<ImageView>(R.id.ivDoubletapicon).visibility =
                    View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        // Sets up a 350 ms animation to the icon's current position, so the icon does not move.
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon).animate()
            .x(requireView().findViewById<ImageView>(R.id.ivDoubletapicon).x)
            .y(requireView().findViewById<ImageView>(R.id.ivDoubletapicon).y).duration = 350L
        // View.animate() returns the same animator each time, so this end action belongs to the
        // animation set up just above and starts the fade when that animation ends.
        requireView().findViewById<ImageView>(R.id.ivDoubletapicon).animate()
            .withEndAction(Runnable {
                requireView().findViewById<ImageView>(R.id.ivDoubletapicon)
                    .startAnimation(animFade)
            })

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
            mFirebaseAnalytics.logEvent(
                "Video_fullscreen_likebtpressed",
                params
            )
        }

        // A double tap likes only when the status is "0".
        if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position).user_like_status
                .equals("0")
        ) {
            onLikeClick(1)
        }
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
            mFirebaseAnalytics.logEvent(
                "Video_fullscreen_likebtpressed",
                params
            )
        }

        if (WinnerVideosReelsFragment.reelsVideosAnswers.get(position).user_like_status
                .equals("0")
        ) {
            onLikeClick(1)
        } else {
            onLikeClick(0)
        }
    }

    /**
     * Sends the list of answers viewed so far, with the signed-in user's id ("0" when nobody is
     * signed in). The entries sent are removed in onSuccess whatever status comes back. On a network error
     * or unauthorized reply it stays and goes out with the next call.
     */
    private fun AllResponseViews() {
        val answer_views = HashMap<String, Any>()
        if (AppPreference(requireContext()).getUserData() == null) {
            answer_views["loggedin_id"] = "0"
        } else {
            val userData = AppPreference(requireContext()).getUserData()
            answer_views["loggedin_id"] = userData!!.id
        }

        // Snapshot of the queue. Views added while the request runs stay queued, and removal by
        // identity takes only these objects.
        val sentViews = ArrayList(WinnerVideosReelsFragment.viewsIDReelsVideos)
        answer_views["old_answers"] = sentViews
        val showProgress =
            restInterface!!.getWinnerVideos(answer_views)
        showProgress.enqueue(
            RestCallback(requireContext(),
                object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                    override fun onSuccess(body: CompetitionResponseResponce) {
                        loading.dismiss()
                        WinnerVideosReelsFragment.viewsIDReelsVideos.removeAll { v -> sentViews.any { it === v } }
                        if (!body.status.equals("success", true)) {
                            Snackbar.make(
                                requireView().findViewById<ConstraintLayout>(R.id.clMainReels),
                                body.status.toString(),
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
                        MainActivity().reLogin(requireActivity())
                    }
                })
        )
    }
}
