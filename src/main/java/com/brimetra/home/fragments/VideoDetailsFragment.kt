/*
 * Shows one contest entry, taken from VideoDetails.answersList at index position, as a full-screen
 * image or looping video. The entry comes with its author, tags, counters and like, comment,
 * share, report, save and notification actions. newInstance packs the arguments; onViewCreated
 * then creates the REST interface, loader dialog and analytics before calling showCaseView, init
 * and checkNotificationCOmmentORNot in that order, because init reads the arguments that the later
 * steps and the network calls depend on. On a success status each network callback writes the new
 * value back into the shared answersList entry before refreshing its label. onResume rebuilds the
 * player, setViewVisible slides the toolbar and button bar in and out on a four-second timer, and
 * Newpreload and Newpreload1 send upcoming video URLs to VideoPreLoadingService while advancing
 * the shared VideoDetails.targetVideoSize.
 */
package com.brimetra.home.fragments

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import android.gesture.GestureOverlayView
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.activities.VideoDetails.Companion.answersList
import com.brimetra.home.activities.VideoDetails.Companion.countingPoints
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.service.VideoPreLoadingService
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper
import com.brimetra.utils.Permission
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.DataInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * One page per entry: every per-entry value is read through answersList[position], so position
 * must be set by init before any handler, menu action or network callback touches the list.
 */
class VideoDetailsFragment : Fragment() {
    /**
     * Created in onViewCreated; the network methods show it only if it is not already showing, and
     * each of their callbacks dismisses it. save and saveForAbove11 build their own local dialog
     * with the same name instead of using this one.
     */
    lateinit var loading: BrimetraLoaderDialog
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned in init, from VideoDetails.competitionList or, when AppConstant.IS_MY_FILE is set,
     * from AppConstant.competitionData. One of the two must be available before init reaches its
     * turn_off_comment check, because reading an unassigned lateinit property throws.
     */
    lateinit var competitionData: CompetitionData
    /**
     * Only the hasPermissions checks in saveImage and saveVideo use this array; checkPermission
     * requests its own lists.
     */
    private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private var restInterface: RestInterface? = null
    /**
     * The four slide animations are loaded in onCreate, and their listeners change visibility:
     * slideINTop shows the toolbar when it starts, slideOutTop hides it when it ends,
     * slideINBottom shows lUpvoteShareButtons when it starts and slideOutBottom hides them when it
     * ends.
     */
    var slideINTop: Animation? = null
    var slideINBottom: Animation? = null
    var slideOutTop: Animation? = null
    var slideOutBottom: Animation? = null


    /**
     * Auto-hide timer for the toolbar and button bar; setViewVisible creates and starts it, its
     * onFinish sets it back to null, and onDestroyView cancels it.
     */
    var timer: CountDownTimer? = null
    /**
     * Index of this page's entry in answersList, read from the "Position" argument in init; it
     * stays 0 until init has run.
     */
    var position: Int = 0
    var bufferedPercentageInt = 0
    var width = 0
    var height = 0
    /**
     * Held from onCreateOptionsMenu so init and the notification toggle can retitle action_notify
     * later; it is null until the menu has been created, hence the ?.let guards.
     */
    var optionMenu: Menu? = null
    /**
     * Together with selectedPosition, decides in checkNotificationCOmmentORNot whether this page
     * opens the comments sheet by itself.
     */
    private var isNewComment = false
    private var shareAnswerID = ""
    private var selectedPosition = 0
    val params = Bundle()
    /**
     * mExoPlayerHelper is replaced by each loadVideo call, and mPlayer is the player taken from
     * the newest helper.
     */
    private var mPlayer: SimpleExoPlayer? = null
    private var mExoPlayerHelper: ExoPlayerHelper? = null

    /**
     * Host activity cast in onViewCreated; the like handler calls its setResult before sending the
     * like request.
     */
    var videoActivity: VideoDetails? = null

    companion object {
        /**
         * The bundle keys written here must match the ones init, onCreateOptionsMenu and the
         * lifecycle methods read back, for example "response_type", where 1 means a video entry
         * and 0 an image entry.
         */
        fun newInstance(responseType: Int, position: Int, mainposition: Int, isNewComment: Boolean, selectedPosition: Int): VideoDetailsFragment {
            val bundle = Bundle()
            bundle.putInt("response_type", responseType)
            bundle.putInt("Position", position)
            bundle.putInt("CompetetionData", mainposition)
            bundle.putInt("selectedPosition", selectedPosition)
            bundle.putBoolean("is_new_comment", isNewComment)
            val fragment = VideoDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs before any view exists, so the animation listeners look their views up with
     * requireView() only when an animation starts or ends. setHasOptionsMenu(true) is needed for
     * onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("onCreate", "Video Detail Fragment")

        slideINTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
        slideINBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)

        slideOutTop = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_bottom)
        slideOutBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_top)

        // Whether hidden or shown, the views stay hidden for as long as an animation is in
        // progress or shown from its first frame, because visibility changes on end for the
        // slide-outs and on start for the slide-ins.
        slideOutBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<View>(R.id.lUpvoteShareButtons)?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideINTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                requireView().findViewById<Toolbar>(R.id.toolbar)?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOutTop!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<Toolbar>(R.id.toolbar)?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideINBottom!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                requireView().findViewById<View>(R.id.lUpvoteShareButtons)?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        setHasOptionsMenu(true)
    }

    /**
     * Routes the four menu actions to their handlers and then returns whatever the superclass
     * returns for the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_report) {
            // The report sheet gets the current entry's id and is shown through the activity's
            // fragment manager, not this fragment's child manager.
            ReportBottomSheetFragment(false, answersList[position].id, false).show(activity?.supportFragmentManager!!, "")
        } else if (item.itemId == R.id.save_video) {
            saveVideo()
        } else if (item.itemId == R.id.save_image) {
            saveImage()
        } else if (item.itemId == R.id.action_notify) {
            doTurnOnOfNotificaiton()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks the server for the opposite of the entry's current notification flag: a flag of true
     * sends on_or_off 0, and false sends 1. The local flag is flipped only after a success status,
     * so a failed request leaves both the flag and the menu title unchanged.
     */
    private fun doTurnOnOfNotificaiton() {
        if (!loading.isShowing) {
            loading.show()
        }
        val data = HashMap<String, Any>()
        data["answer_id"] = answersList[position].id

        if (answersList[position].entry_notification_on) {
            data["on_or_off"] = 0
        } else {
            data["on_or_off"] = 1
        }
        restInterface!!.doTurnOnNotificationForEntry(data).enqueue(
                RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(response: APIResponse) {
                        loading.dismiss()
                        if (response.status.equals("success", true)) {
                            // Example: the flag is true, 0 is sent, and on success the flag
                            // becomes false, so showTurnOfMessage runs and the item is retitled
                            // turn_on_notifications.
                            answersList[position].entry_notification_on = !answersList[position].entry_notification_on
                            optionMenu?.let {
                                val item = it.findItem(R.id.action_notify)
                                if (answersList[position].entry_notification_on) {
                                    showTurnOnMessage()
                                    item.title = getString(R.string.turn_off_notifications)
                                } else {
                                    showTurnOfMessage()
                                    item.title = getString(R.string.turn_on_notifications)
                                }
                            }
                        } else {
                            // A reply whose status is not "success" shows the server's own
                            // message, and nothing local changes.
                            Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), response.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(errorMessage: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(errorMessage: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                        // For an unauthorized reply the message is shown first, then reLogin is
                        // called on a new MainActivity instance with this fragment's activity.
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    /**
     * Confirmation shown after notifications for the entry have been turned off, tinted
     * colorAccent.
     */
    private fun showTurnOfMessage() {
        val snackbar = Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView),
                getString(R.string.notification_turn_off_entry_message), Snackbar.LENGTH_SHORT)
        snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
        snackbar.show()
    }

    /**
     * Either response_type branch shows notification_turn_on_entry_message on a colorAccent
     * background.
     */
    private fun showTurnOnMessage() {
        if (requireArguments().getInt("response_type") == 1) {
            val snackbar = Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView),
                    getString(R.string.notification_turn_on_entry_message), Snackbar.LENGTH_SHORT)
            snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
            snackbar.show()

        } else {
            val snackbar = Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView),
                    getString(R.string.notification_turn_on_entry_message), Snackbar.LENGTH_SHORT)
            snackbar.setBackgroundTint(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
            snackbar.show()

        }
    }

    /**
     * The saved file name is the last path segment of the URL, taken through File(url).name; for
     * example ".../media/pic1.png" gives "pic1.png". With the permissions in place, API 30 and up
     * goes through saveForAbove11 and older releases through save.
     */
    private fun saveImage() {
        if (Permission.hasPermissions(requireContext(), PERMISSIONS)) {
            val file = File(answersList[position].image_url)
            if (Build.VERSION.SDK_INT >= 30) {
                saveForAbove11(answersList[position].image_url, isVideo = false, file.name)
            } else {
                save(answersList[position].image_url, isVideo = false, file.name)
            }
        } else {
            // The listener is assigned before checkPermission because that method hands the
            // lateinit permissionlistener to TedPermission; each request replaces the listener
            // from the previous one.
            permissionlistener = object : PermissionListener {
                override fun onPermissionGranted() {
                    val file = File(answersList[position].image_url)
                    if (Build.VERSION.SDK_INT >= 30) {
                        saveForAbove11(answersList[position].image_url, isVideo = false, file.name)

                    } else {
                        save(answersList[position].image_url, isVideo = false, file.name)
                    }
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    Toast.makeText(requireContext(),
                            getString(R.string.error_permission_denied),
                            Toast.LENGTH_SHORT)
                            .show()
                }

            }
            checkPermission()

        }
    }

    /**
     * Same flow as saveImage, using video_url both as the download source and, through its last
     * path segment, as the file name.
     */
    private fun saveVideo() {
        if (Permission.hasPermissions(requireContext(), PERMISSIONS)) {
            val file = File(answersList[position].video_url)
            if (Build.VERSION.SDK_INT >= 30) {
                saveForAbove11(answersList[position].video_url, isVideo = true, file.name)

            } else {
                save(answersList[position].video_url, isVideo = true, file.name)
            }
        } else {
            permissionlistener = object : PermissionListener {
                override fun onPermissionGranted() {
                    val file = File(answersList[position].video_url)
                    if (Build.VERSION.SDK_INT >= 30) {
                        saveForAbove11(answersList[position].video_url, isVideo = true, file.name)

                    } else {
                        save(answersList[position].video_url, isVideo = true, file.name)
                    }
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                    Toast.makeText(requireContext(),
                            getString(R.string.error_permission_denied),
                            Toast.LENGTH_SHORT)
                            .show()
                }

            }
            checkPermission()

        }
    }

    /**
     * The cast makes this fragment's toolbar the activity's action bar, so the host must be an
     * AppCompatActivity; the title is turned off so only the toolbar's own views show.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_video_details, container, false)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        Log.e("onCreateView", " Video Detail Fragment")

        return view
    }

    /**
     * A response_type of 1 loads the video menu, and any other value loads the image menu. Both
     * are expected to contain action_notify, whose title is then set from the entry's current
     * notification flag.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        when (requireArguments().getInt("response_type")) {
            1 -> {
                inflater.inflate(R.menu.competition_popup_menu_video, menu)
            }
            else -> {
                inflater.inflate(R.menu.competition_popup_menu_image, menu)
            }
        }
        optionMenu = menu
        menu?.let {
            val item = it.findItem(R.id.action_notify)
            if (answersList[position].entry_notification_on) {
                item.title = getString(R.string.turn_off_notifications)
            } else {
                item.title = getString(R.string.turn_on_notifications)
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The REST interface, loader and analytics must exist before init runs, because init can show
     * or dismiss the loader and its click handlers send requests. checkNotificationCOmmentORNot
     * comes last because it reads isNewComment, selectedPosition, position and competitionData,
     * all of which init sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("onViewCreated", "  Video Detail Fragment")
        videoActivity = activity as VideoDetails?

        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        showCaseView()
        init()
        checkNotificationCOmmentORNot()


    }


    /**
     * The overlay is made visible only while the first-open preference is set. Any touch on it
     * hides it and clears that preference, and the listener returns false so it does not consume
     * the event.
     */
    private fun showCaseView() {
        if (AppPreference(requireContext()).getisAppFirstTimeOpen()) {
            val gb: GestureOverlayView = requireView().findViewById(R.id.showCase)
            gb.visibility = View.VISIBLE
        }
        requireView().findViewById<GestureOverlayView>(R.id.showCase)
                .setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        val gb: GestureOverlayView = requireView().findViewById(R.id.showCase)
                        gb.visibility = View.GONE
                        AppPreference(requireContext()).setisAppFirstTimeOpen(false)
                        return false
                    }
                })
    }

    /**
     * Opens the comments sheet only on the page right after the selected one: with
     * selectedPosition 4 the sheet opens on the page whose position is 5, and on no other. If
     * comments are turned off for the competition, a snackbar appears instead.
     */
    private fun checkNotificationCOmmentORNot() {
        if (isNewComment) {
            if (selectedPosition + 1 == position) {
                if (competitionData.turn_off_comment != 1) {
                    // The entry id is stored as text and converted with toInt, so it must be
                    // numeric. The callback writes the new total both to the label and to
                    // answer_comment, which keeps the list in step with the sheet.
                    CommentsBottomSheetFragment(answersList[position].id.toInt(), false, object : CommentsBottomSheetFragment.CommentCallBackListener {
                        override fun onCommentCallback(totalComments: Int) {
                            requireView().findViewById<TextView>(R.id.tvResponseComments).text = totalComments.toString()
                            answersList[position].answer_comment = totalComments.toString()
                        }
                    }).show(childFragmentManager, "")
                } else {
                    val snackbar = Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView),
                            getString(R.string.Commenting_is_disabled),
                            Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorBlue))
                    snackbar.show()
                }
            }
        }
    }

    /**
     * Reads the arguments, picks the competition data, binds the entry's details, and wires the
     * click handlers for the current entry. It also starts or continues video preloading.
     */
    private fun init() {
        if (arguments != null) {
            Log.e("init", "  Video Detail Fragment")
            isNewComment = requireArguments().getBoolean("is_new_comment")
            selectedPosition = requireArguments().getInt("selectedPosition")
            requireArguments().getInt("CompetetionData")
            position = requireArguments().getInt("Position")
            Log.e(":::DEV::", "===position===" + position)
            Log.e(":::DEV::", "===position===" + selectedPosition)
            if (VideoDetails.competitionList != null) {
                competitionData = VideoDetails.competitionList!!
            }
            // AppConstant's data takes priority, and the flag is cleared right after, so only the
            // first init after the flag is set uses it; later pages fall back to
            // VideoDetails.competitionList.
            if (AppConstant.IS_MY_FILE) {
                competitionData = AppConstant.competitionData!!
                AppConstant.IS_MY_FILE = false
            }
            // The preloading, the detail binding and the like, comment and share handlers inside
            // this block run only when the shared list has entries.
            if (answersList.size != 0) {


                // The first page loaded sets the target to position + 10 and starts a batch
                // preload, which clears idFirstTimeLoad. Later pages call Newpreload1 to add one
                // URL and advance the target. For example, a first page at position 3 gives a
                // target of 13, and the next page calls Newpreload1(14).
                if (VideoDetails.idFirstTimeLoad) {
                    VideoDetails.targetVideoSize = position + 10
                    startPreLoadingService(VideoDetails.targetVideoSize)
                    // Shows the preload target against the list size, for example "13/20" for a
                    // target of 13 in a 20-entry list.
                    requireView().findViewById<TextView>(R.id.test123)?.text = "" + VideoDetails.targetVideoSize + "/" + answersList.size
                } else {
                    Newpreload1(VideoDetails.targetVideoSize + 1)
                    requireView().findViewById<TextView>(R.id.test123)?.text = "" + VideoDetails.targetVideoSize + "/" + answersList.size
                }
                // An empty or null nickname falls back to first_name.
                if (answersList[position].answer_user.nickname.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvProfileName).text = answersList[position].answer_user.first_name
                } else {
                    requireView().findViewById<TextView>(R.id.tvProfileName).text = answersList[position].answer_user.nickname
                }

                requireView().findViewById<TextView>(R.id.tvTags).text = answersList[position].tags
                // The count fields are strings, so each is converted with toLong before withSuffix
                // formats it; a value that is not numeric would throw here.
                requireView().findViewById<TextView>(R.id.tvResponseUpvotes).text = AppConstant.withSuffix(answersList[position].answer_likes.toLong())
                requireView().findViewById<TextView>(R.id.tvResponseViews).text = AppConstant.withSuffix(answersList[position].answer_views.toLong())
                requireView().findViewById<TextView>(R.id.tvResponseShare).text = AppConstant.withSuffix(answersList[position].answer_shares.toLong())
                // added_date arrives as a 24-hour "yyyy-MM-dd HH:mm:ss" string and is rewritten to
                // the 12-hour pattern with AM/PM, because dateDifference parses only that second
                // pattern.
                requireView().findViewById<TextView>(R.id.tvResponseTime).text = dateDifference(AppConstant.toCustomDate(answersList[position].added_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", "").toString())
                // A like status of "0" shows the plain thumb, and any other value shows the blue
                // one.
                val drawable = if (answersList[position].user_like_status == "0") {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb)
                } else {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb_blue)
                }
                requireView().findViewById<ImageView>(R.id.imgResponceUpvotes).setImageDrawable(drawable)


                if (answersList[position].answer_user.profile_pic != null) {
                    ImageHelper.load(requireView().findViewById<CircleImageView>(R.id.ivProfilePic),
                            answersList[position].answer_user.profile_pic,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder)!!,
                            null)
                }

                // A response_type of 0 selects image mode: the player is hidden, the picture is
                // shown, and tapping the picture toggles the toolbar and button bar.
                if (requireArguments().getInt("response_type") == 0) {
                    requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<PlayerView>(R.id.vvResponse)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<ImageView>(R.id.ivPicture)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<ImageView>(R.id.ivPicture)?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    setViewVisible()
                                }
                            })

                    if (answersList[position].image_url != null) {
                        ImageHelper.load(requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                                .findViewById<ImageView>(R.id.ivPicture),
                                answersList[position].image_url,
                                ContextCompat.getDrawable(requireContext(), R.color.colorImagePlaceholder),
                                null)
                    }
                    // params is a field; it is cleared first, so each event carries only its own
                    // key.
                    params.clear()
                    // Whether the user is logged in or logged off decides which fullscreen-watched
                    // event name is logged, for images here and for videos in the branch below.
                    if (!context?.let { AppPreference(it).getIsLogin() }!!) {
                        params.putString("Loggedoff_Image_fullscreen_watched", "Loggedoff_Image_fullscreen_watched")
                        mFirebaseAnalytics.logEvent("Loggedoff_Image_fullscreen_watched", params)
                    } else {
                        params.putString("Loggedin_Image_fullscreen_watched", "Loggedin_Image_fullscreen_watched")
                        mFirebaseAnalytics.logEvent("Loggedin_Image_fullscreen_watched", params)
                    }
                } else {
                    params.clear()
                    if (!context?.let { AppPreference(it).getIsLogin() }!!) {
                        params.putString("Loggedoff_Video_fullscreen_watched", "Loggedoff_Video_fullscreen_watched")
                        mFirebaseAnalytics.logEvent("Loggedoff_Video_fullscreen_watched", params)
                    } else {
                        params.putString("Loggedin_Video_fullscreen_watched", "Loggedin_Video_fullscreen_watched")
                        mFirebaseAnalytics.logEvent("Loggedin_Video_fullscreen_watched", params)
                    }

                    requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<PlayerView>(R.id.vvResponse)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<ImageView>(R.id.ivPicture)?.visibility = View.GONE

                    Log.e("::DEV::", "VIDEO DETAISLS FRAGMENT====" + answersList[position].video_url)
                    // An empty URL or the bare API base address means the entry has no video
                    if (answersList[position].video_url.isNullOrEmpty() || answersList[position].video_url == "https://api.videoapp.example/") {
                        requireView().findViewById<View>(R.id.includeVideoVieworImageView).findViewById<TextView>(R.id.tvUrlNotFound).visibility = View.VISIBLE
                        loading.show()
                    } else {
                        requireView().findViewById<View>(R.id.includeVideoVieworImageView).findViewById<TextView>(R.id.tvUrlNotFound)?.visibility = View.GONE
                        loading.dismiss()
                    }
                }

                // The menu may already exist when init runs, so the notification title is
                // refreshed here as well as in onCreateOptionsMenu.
                optionMenu?.let {
                    val item = it.findItem(R.id.action_notify)
                    if (answersList[position].entry_notification_on) {
                        item.title = getString(R.string.turn_off_notifications)
                    } else {
                        item.title = getString(R.string.turn_on_notifications)
                    }
                }

                // The like, comment and share icons get handlers only when countingPoints is true;
                // otherwise this method sets no listener on them.
                if (countingPoints) {
                    requireView().findViewById<ImageView>(R.id.imgResponceUpvotes).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            params.clear()
                            if (requireArguments().getInt("response_type") == 0) {
                                params.putString("Image_fullscreen_likebt_pressed", "Image_fullscreen_likebt_pressed")
                                mFirebaseAnalytics.logEvent("Image_fullscreen_likebt_pressed", params)
                            } else {
                                params.putString("Video_fullscreen_likebtpressed", "Video_fullscreen_likebtpressed")
                                mFirebaseAnalytics.logEvent("Video_fullscreen_likebtpressed", params)
                            }

                            // A status of "0" sends a like (1), and any other status sends an
                            // unlike (0); the local status and count change only in onLikeClick's
                            // success callback.
                            if (answersList[position].user_like_status == "0") {
                                videoActivity?.setResult()
                                onLikeClick(1)
                            } else {
                                videoActivity?.setResult()
                                onLikeClick(0)

                            }
                        }

                    })
                    requireView().findViewById<ImageView>(R.id.imgResponseComments).setOnClickListener(CommentClickListener(this))

                    requireView().findViewById<ImageView>(R.id.imgResponseShare).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            VideoDetails.videoDetailPagePouse = true
                            shareAnswerID = answersList[position].id
                            params.clear()
                            if (requireArguments().getInt("response_type") == 0) {
                                params.putString("Image_fullscreen_sharebt_pressed", "Image_fullscreen_sharebt_pressed")
                                mFirebaseAnalytics.logEvent("Image_fullscreen_sharebt_pressed", params)
                            } else {
                                params.putString("Video_fullscreen_sharebt_pressed", "Video_fullscreen_sharebt_pressed")
                                mFirebaseAnalytics.logEvent("Video_fullscreen_sharebt_pressed", params)
                            }
                            // The share is counted on the server before the chooser opens, so it
                            // is counted whether or not the user completes the share.
                            shareCompetitionResponce(shareAnswerID)
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            // Image entries share only the sharing URL, while video entries share
                            // the URL followed by AppConstant.shartext.
                            if (requireArguments().getInt("response_type") == 0) {
                                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.getSharingUrl("", answersList[position].id))

                            } else {
                                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.getSharingUrl("", answersList[position].id) + AppConstant.shartext)
                            }
                            shareIntent.type = "text/plain"
                            val packageManager = requireContext().packageManager
                            val shareIntentForChooserExclude = Intent(Intent.ACTION_SEND)
                            shareIntentForChooserExclude.type = "text/plain"

                            var shareChooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_chooser_text))


                            val resInfo: List<ResolveInfo> = packageManager.queryIntentActivities(shareIntentForChooserExclude, 0)

                            val intentExcludingFB = ArrayList<LabeledIntent>()
                            val ar: Array<LabeledIntent?> = intentExcludingFB.toTypedArray()
                            shareChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, ar)

                            // The chooser is titled share_chooser_text and opens with the
                            // plain-text share intent.
                            startActivity(shareChooser)

                        }

                    })
                }
            }
            // The back button delegates to the activity's back handling.
            requireView().findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    requireActivity().onBackPressed()
                }

            })

            Log.e("competitionData.turn_off_comment", competitionData.turn_off_comment.toString())
            // When turn_off_comment is 1, the comment icon is dimmed to 0.24 alpha and its count
            // cleared; any other value shows it at full alpha with the formatted count.
            if (competitionData.turn_off_comment == 1) {
                requireView().findViewById<ImageView>(R.id.imgResponseComments).alpha = 0.24F
                requireView().findViewById<TextView>(R.id.tvResponseComments).text = ""

            } else {
                requireView().findViewById<ImageView>(R.id.imgResponseComments).alpha = 1.0F
                requireView().findViewById<TextView>(R.id.tvResponseComments).text = AppConstant.withSuffix(answersList[position].answer_comment.toLong())
            }

            requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                    .findViewById<PlayerView>(R.id.vvResponse)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                    .findViewById<ImageView>(R.id.ivPicture)?.visibility = View.VISIBLE

            // A thumbnail, when present, is loaded into ivPicture with the same placeholder colour
            // as image entries.
            if (answersList[position].video_thumbnail != null) {

                Log.e("answersList[position].video_thumbnail  " + position, answersList[position].video_thumbnail)
                Log.e("answersList[position].video  " + position, answersList[position].video_url)
                ImageHelper.load(requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                        .findViewById<ImageView>(R.id.ivPicture), answersList[position].video_thumbnail,
                        ContextCompat.getDrawable(requireContext(), R.color.colorImagePlaceholder)!!,
                        null)
            }
        }
        // Tapping the swipe-up hint hides it and stores the preference, so onResume keeps it
        // hidden afterwards.
        requireView().findViewById<LinearLayout>(R.id.lySwipeupVideos).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<LinearLayout>(R.id.lySwipeupVideos).visibility = View.GONE
                AppPreference(requireContext()).setWatchVideosShowSwipeUpDialog(true)
            }

        })

    }

    /**
     * The hint's visibility follows the stored preference, and setViewVisible then toggles the
     * toolbar and button bar on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (AppPreference(requireContext()).isWatchVideosShowSwipeUpDialog()) {
            requireView().findViewById<LinearLayout>(R.id.lySwipeupVideos).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lySwipeupVideos).visibility = View.VISIBLE
        }

        setViewVisible()
        // A new player helper is built on every resume, so the one from an earlier resume is
        // released first. onPause and onStop release it for videos, and onDestroy for all types.
        mExoPlayerHelper?.releasePlayer()
        loadVideo(true)
        // This is set after loadVideo because loadVideo replaces the helper, so a value set on the
        // earlier helper would be lost.
        mExoPlayerHelper?.mTempCurrentVolume = 1F
    }

    /**
     * Clearing idFirstTimeLoad sends every later init down the Newpreload1 path. Lists of more
     * than ten entries preload up to the given target; shorter ones pass the list size, so all
     * their URLs are sent.
     */
    fun startPreLoadingService(targetVideoSize: Int) {
        if (VideoDetails.idFirstTimeLoad) {
            VideoDetails.idFirstTimeLoad = false
        }
        if (VideoDetails.answersList.size > 10) {
            Newpreload(targetVideoSize)
        } else {
            Newpreload(VideoDetails.answersList.size)
        }

    }

    // Hands the video URLs from up to ten entries before targetVideoSize through targetVideoSize to the preloading service
    fun Newpreload(targetVideoSize: Int) {
        // Example: with a target of 13 and a list of 20, startvideo is 3 and the loop adds indices
        // 3 through 13, eleven URLs in all. With a target of 6 and a list of 6, startvideo is 0,
        // the index never reaches 6, and all six URLs are added.
        Log.e("::::DEV CHECK:::", "==NewPreLoad===111===")
        var preVideos = arrayListOf<String>()
        // Clamped at 0, so targets below 10 start from the first entry.
        var startvideo = if (targetVideoSize - 10 < 0) 0 else targetVideoSize - 10
        if (startvideo <= targetVideoSize) {
            // The loop also ends at the last list index, so a target at or beyond the list size
            // sends everything from startvideo to the end.
            for (index in startvideo until answersList.size) {
                preVideos.add(answersList[index].video_url)
                if (index == targetVideoSize) break
            }
        }
        Log.e("::::DEV CHECK:::", "==NewPreLoad===222===$preVideos")

        val serviceIntent = Intent(context, VideoPreLoadingService::class.java).apply {
            putStringArrayListExtra("VIDEO_LIST", preVideos)
        }
        context?.startService(serviceIntent)
    }

    /**
     * Sends one URL, the one at the current shared target, then moves the target on by one.
     * Example: with a target of 13 and 20 entries, the call with 14 sends index 13 and sets the
     * target to 14. When the argument reaches the list size, the target resets to 0, index 0 is
     * sent, and the increment is skipped for that call.
     */
    fun Newpreload1(targetVideoSize: Int) {
        var preVideos = arrayListOf<String>()
        Log.e("::::DEV CHECK:::", "==Newpreload1===" + answersList.size)
        if (answersList.size <= targetVideoSize) VideoDetails.targetVideoSize = 0
        preVideos.add(answersList[VideoDetails.targetVideoSize].video_url)
        val serviceIntent = Intent(context, VideoPreLoadingService::class.java).apply {
            putStringArrayListExtra("VIDEO_LIST", preVideos)
        }
        context?.startService(serviceIntent)
        if (answersList.size > targetVideoSize) VideoDetails.targetVideoSize += 1

    }

    /**
     * Marks the swipe-up hint as seen whenever a player is built. The helper is created on
     * vvResponse with the entry's video URL, the UI controllers visible, repeat mode on, autoplay
     * taken from the argument and VideoPlayerListener(this) for events; play() is then called on
     * its player directly.
     */
    private fun loadVideo(autoPlay: Boolean) {

        if (!AppPreference(requireContext()).isWatchVideosShowSwipeUpDialog()) {
            AppPreference(requireContext()).setWatchVideosShowSwipeUpDialog(true)
        }
        mExoPlayerHelper = ExoPlayerHelper.Builder(context,
                requireView().findViewById<View>(R.id.includeVideoVieworImageView)
                        .findViewById<PlayerView>(R.id.vvResponse))
                .setVideoUrls(answersList[position].video_url)
                .setUiControllersVisibility(true)
                .setExoPlayerEventsListener(VideoPlayerListener(this))
                .setAutoPlayOn(autoPlay).setRepeatModeOn(true).createAndPrepare()



        mPlayer = mExoPlayerHelper!!.getmPlayer()
        Log.e(":::DEV::", "===VIDEO PLAY====" + answersList[position].video_url)
        mPlayer?.play()

    }

    /**
     * Toggles the toolbar and button bar. If the toolbar is not visible, both slide in and a new
     * four-second timer is created to slide them out again; if it is visible, both slide out at
     * once. Any pending timer is cancelled first.
     */
    internal fun setViewVisible() {
        timer?.cancel()

        //start or clear animation of Top menu
        if (requireView().findViewById<Toolbar>(R.id.toolbar).visibility != View.VISIBLE) {
            //start animation
            requireView().findViewById<Toolbar>(R.id.toolbar).clearAnimation()
            requireView().findViewById<Toolbar>(R.id.toolbar).startAnimation(slideINTop)

            requireView().findViewById<View>(R.id.lUpvoteShareButtons).clearAnimation()
            requireView().findViewById<View>(R.id.lUpvoteShareButtons).startAnimation(slideINBottom)

            //  set a count down timer to hide the menu after 4 sec
            timer = object : CountDownTimer(4000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    if (requireView().findViewById<Toolbar>(R.id.toolbar) != null) {
                        //hide upper menu after 4 sec
                        requireView().findViewById<Toolbar>(R.id.toolbar).clearAnimation()
                        requireView().findViewById<Toolbar>(R.id.toolbar).startAnimation(slideOutTop)

                        requireView().findViewById<View>(R.id.lUpvoteShareButtons).clearAnimation()
                        requireView().findViewById<View>(R.id.lUpvoteShareButtons).startAnimation(slideOutBottom)
                        // Auto-hiding also hides the tag label and tags, which the end of
                        // setViewVisible shows again on the next call when there are tags.
                        requireView().findViewById<TextView>(R.id.tvTagLabel).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvTags).visibility = View.GONE
                        timer = null
                    }
                }

            }
        } else {
            //hide(clear animation) upper menu immediately
            requireView().findViewById<Toolbar>(R.id.toolbar)?.clearAnimation()
            requireView().findViewById<Toolbar>(R.id.toolbar)?.startAnimation(slideOutTop)

            requireView().findViewById<View>(R.id.lUpvoteShareButtons)?.clearAnimation()
            requireView().findViewById<View>(R.id.lUpvoteShareButtons)?.startAnimation(slideOutBottom)
        }
        // Tags are shown on each call whenever their text is not empty.
        if (requireView().findViewById<TextView>(R.id.tvTags).text.toString().isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvTags).visibility = View.VISIBLE
        }
        // It starts the timer created above; after an auto-hide, timer is null here and nothing
        // starts.
        timer?.start()
    }

    /**
     * Sends the answer id, the like flag and the device id. On a success status it logs an
     * analytics event carrying the server's message, then updates the status, the count by one and
     * the icon. The label gets the raw count string rather than the withSuffix form, so "41" liked
     * becomes "42".
     */
    private fun onLikeClick(isLike: Int) {
        if (!loading.isShowing) {
            loading.show()
        }
        val data = HashMap<String, Any>()
        data["answer_id"] = answersList[position].id
        data["is_like"] = isLike
        data["device_number"] = AppConstant.getDeviceId(requireContext())
        restInterface!!.doLikeorDislikeResponce(data).enqueue(
                RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(response: APIResponse) {
                        loading.dismiss()
                        if (response.status.equals("success", true)) {
                            val bundle = Bundle()
                            bundle.putString("entry_linking_inEntry", response.message.toString())
                            mFirebaseAnalytics.logEvent("entry_linking_inEntry", bundle)
                            if (isLike == 1) {
                                answersList[position].user_like_status = "1"
                                answersList[position].answer_likes = (answersList[position].answer_likes.toInt() + 1).toString()
                                requireView().findViewById<ImageView>(R.id.imgResponceUpvotes).setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb_blue))
                            } else {
                                answersList[position].user_like_status = "0"
                                answersList[position].answer_likes = (answersList[position].answer_likes.toInt() - 1).toString()
                                requireView().findViewById<ImageView>(R.id.imgResponceUpvotes).setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_thumb))
                            }
                            requireView().findViewById<TextView>(R.id.tvResponseUpvotes).text = answersList[position].answer_likes

                        } else {
                            Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), response.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(errorMessage: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(errorMessage: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    /**
     * Only video entries (response_type 1) release the player on pause and stop; onDestroy
     * releases it for every type.
     */
    override fun onPause() {
        Log.e("onPause", "Video Detail Fragment")

        if (requireArguments().getInt("response_type") == 1) {
            mExoPlayerHelper?.releasePlayer()
        }
        super.onPause()
    }

    override fun onStop() {
        if (requireArguments().getInt("response_type") == 1) {
            mExoPlayerHelper?.releasePlayer()
        }
        super.onStop()
    }

    /**
     * Cancelling here keeps onFinish from calling requireView() after the view is gone, which
     * would throw an IllegalStateException.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.e("okhttp", "onDestroy Video Detail Fragment")
        mExoPlayerHelper?.releasePlayer()
        super.onDestroy()
    }

    /**
     * user_id is "0" when no user data is stored. On success the local share count goes up by one
     * and its label is reformatted with withSuffix.
     */
    private fun shareCompetitionResponce(shareAnswerID: String) {
        if (!loading.isShowing) {
            loading.show()
        }
        val data = HashMap<String, Any>()
        data["answer_id"] = shareAnswerID
        if (AppPreference(requireContext()).getUserData() == null) {
            data["user_id"] = "0"
        } else
            data["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        restInterface!!.doShareCompetitionResponse(data).enqueue(
                RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(response: APIResponse) {
                        loading.dismiss()
                        if (!response.status.equals("success", true)) {
                            Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), response.message, Snackbar.LENGTH_SHORT).show()
                        } else {
                            answersList[position].answer_shares = (answersList[position].answer_shares.toInt() + 1).toString()
                            requireView().findViewById<TextView>(R.id.tvResponseShare).text = AppConstant.withSuffix(answersList[position].answer_shares.toLong())
                        }
                    }

                    override fun onError(errorMessage: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(errorMessage: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    /**
     * Reports a view of the current entry. It does not show the loader but dismisses it in every
     * callback. On success it increments answer_views only while position is still inside the
     * list.
     */
    fun viewCompetitionResponseAnswer() {
        val data = HashMap<String, Any>()
        data["answer_id"] = answersList[position].id
        if (AppPreference(requireContext()).getUserData() == null) {
            data["user_id"] = "0"
        } else {
            data["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        }
        restInterface!!.doViewCompetitionResponseAnswer(data).enqueue(
                RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(response: APIResponse) {
                        loading.dismiss()
                        if (!response.status.equals("success", true)) {
                            Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), response.message, Snackbar.LENGTH_SHORT).show()
                        } else {
                            if (position < answersList.size) {
                                answersList[position].answer_views = (answersList.get(position).answer_views.toInt() + 1).toString()
                                if (requireView().findViewById<TextView>(R.id.tvResponseViews) != null) {
                                    requireView().findViewById<TextView>(R.id.tvResponseViews).text = AppConstant.withSuffix(answersList.get(position).answer_views.toLong())
                                }
                            }

                        }
                    }

                    override fun onError(errorMessage: String) {
                        loading.dismiss()
                        // The snackbar needs the view, so any exception while showing it is caught
                        // and the message is logged instead.
                        try {
                            Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Log.e("Exception", errorMessage)
                        }
                    }

                    override fun onUnauthorized(errorMessage: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), errorMessage, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    /**
     * Used below API 30: it inserts a MediaStore row with the display name, MIME type and
     * DATE_ADDED, then copies the download into that row's output stream. launchWhenStarted keeps
     * the block suspended until the fragment is at least started.
     */
    private fun save(fileUrl: String, isVideo: Boolean, fileName: String) {
        lifecycleScope.launchWhenStarted {
            val loading = BrimetraLoaderDialog(requireActivity())
            loading.show()

            withContext(Dispatchers.IO) {

                val values = ContentValues()

                // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000; for
                // example 5000 ms is stored as 5.
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName")
                // Videos are labelled video/mp4 and images image/png, whatever the URL's
                // extension.
                if (isVideo) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                } else {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                }


                val output: OutputStream?
                var uri: Uri?

                if (isVideo) {
                    uri = requireActivity().contentResolver.insert(MediaStore.Files.getContentUri("external"), values)

                } else {
                    uri = requireActivity().contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
                }

                try {
                    val string = "$fileName"
                    output = requireActivity().contentResolver.openOutputStream(uri!!)

                    val url = URL(fileUrl)
                    try {
                        output!!.use { out ->
                            DataInputStream(url.openStream()).use { dataInputStream ->
                                val buffer = ByteArray(1024)
                                var length: Int
                                // read returns the number of bytes read, or -1 at the end of the
                                // stream, so the loop stops at the first read that returns no
                                // bytes.
                                while (dataInputStream.read(buffer).also { length = it } > 0) {
                                    out.write(buffer, 0, length)
                                }
                            }
                        }
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), getString(R.string.save_message), Snackbar.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), e.message.toString(), Snackbar.LENGTH_LONG).show()
                    }
                } catch (e: FileNotFoundException) {
                    loading.dismiss()
                    Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), e.message.toString(), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Used on API 30 and up. Videos go under Movies/<app name> and images under DCIM/<app
     * name>. Missing directories and the target file are created before the copy.
     */
    private fun saveForAbove11(fileUrl: String, isVideo: Boolean, fileName: String) {
        lifecycleScope.launchWhenStarted {
            val loading = BrimetraLoaderDialog(requireContext())
            loading.show()
            withContext(Dispatchers.IO)
            {
                var dir: String = ""
                if (isVideo) {
                    dir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MOVIES).path + "/" + getString(R.string.app_name)
                } else {
                    dir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM).path + "/" + getString(R.string.app_name)
                }
                // Missing parent directories are created first, then the empty target file if it
                // does not exist yet.
                val file = File(dir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val newfile = File(file, fileName)
                if (!newfile.exists()) {
                    newfile.createNewFile()

                }

                try {
                    val url = URL(fileUrl)
                    // copyTo streams the whole download into the file at the same path as newfile,
                    // overwriting any earlier content.
                    url.openStream().use { input ->
                        FileOutputStream("$file/$fileName").use { output ->
                            input.copyTo(output)
                        }
                    }
                    loading.dismiss()
                    // The toast is posted to the UI thread because this block runs on the IO
                    // dispatcher.
                    requireActivity().runOnUiThread {
                        Toast.makeText(requireContext(), "" + getString(R.string.save_message), Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    loading.dismiss()

                    Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.contextView), e.message.toString(), Snackbar.LENGTH_LONG).show()
                }

            }
        }
    }

    /**
     * Counts a share for the current entry on the server, then opens the chooser with a sharing
     * URL built from the competition id and the entry id.
     */
    internal fun shareImage(uri: Uri?) {
        shareAnswerID = answersList[position].id
        shareCompetitionResponce(shareAnswerID)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.getSharingUrl(competitionData.id.toString(), answersList[position].id))
        shareIntent.type = "text/plain"
        val packageManager = requireContext().packageManager
        val shareIntentForChooserExclude = Intent(Intent.ACTION_SEND)
        shareIntentForChooserExclude.type = "text/plain"

        var shareChooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_chooser_text))


        val resInfo: List<ResolveInfo> = packageManager.queryIntentActivities(shareIntentForChooserExclude, 0)
        val intentExcludingFB = ArrayList<LabeledIntent>()
        val ar: Array<LabeledIntent?> = intentExcludingFB.toTypedArray()
        shareChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, ar)

        startActivity(shareChooser)
    }

    /**
     * Same as shareImage, except that AppConstant.shartext is appended to the shared URL.
     */
    internal fun shareVideo(uri: Uri?) {
        shareAnswerID = answersList[position].id
        shareCompetitionResponce(shareAnswerID)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.getSharingUrl(competitionData.id.toString(), answersList[position].id) + AppConstant.shartext)
        shareIntent.type = "text/plain"
        val packageManager = requireContext().packageManager
        val shareIntentForChooserExclude = Intent(Intent.ACTION_SEND)
        shareIntentForChooserExclude.type = "text/plain"

        var shareChooser = Intent.createChooser(shareIntent, resources.getString(R.string.share_chooser_text))


        val resInfo: List<ResolveInfo> = packageManager.queryIntentActivities(shareIntentForChooserExclude, 0)

        val intentExcludingFB = ArrayList<LabeledIntent>()
        val ar: Array<LabeledIntent?> = intentExcludingFB.toTypedArray()
        shareChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, ar)

        startActivity(shareChooser)
    }


    /**
     * Set by saveImage or saveVideo just before they call checkPermission; the listener then
     * reruns the save once the permissions are granted.
     */
    private lateinit var permissionlistener: PermissionListener

    /**
     * API 33 and up asks for the READ_MEDIA_* permissions; older releases ask for external
     * storage. The hasPermissions check before this call looks only at the two external-storage
     * entries in PERMISSIONS.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.with(requireContext())
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(getString(R.string.error_permission_denied))
                    .setPermissions(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO)
                    .check()
        } else {
            TedPermission.with(requireContext())
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(getString(R.string.error_permission_denied))
                    .setPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check()
        }
    }

    /**
     * Returns a rough age label for a date in the "yyyy-MM-dd hh:mm:ss a" form, parsed with
     * English AM/PM markers. A parse failure, or an age of 24 hours or less, returns the default
     * "Entered today".
     */
    private fun dateDifference(commentDate: String): String {


        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH)
        var difference: String = "Entered today"
        try {
            val mDate = formatter.parse(commentDate)
            val timeInMilliseconds = Date().time - mDate!!.time
            // The difference is whole hours, rounded down: 3,600,000 ms per hour, so 5,400,000 ms
            // counts as 1 hour.
            val diffInHours = (timeInMilliseconds / (1000 * 60 * 60)).toInt()

            // Months use 30-day blocks and weeks 7-day blocks: 800 hours (33 days) gives "1 month
            // ago", 200 hours (8 days) gives "1 week ago", and 30 hours gives "1 days ago".
            if (diffInHours / 24 > 30) {
                val month = diffInHours / 24 / 30
                difference = "$month month ago"
            } else if (diffInHours / 24 > 7) {
                difference = "${diffInHours / 24 / 7} week ago"
            } else if (diffInHours > 24) {
                difference = "${(diffInHours / 24)} days ago"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return difference
    }

}
