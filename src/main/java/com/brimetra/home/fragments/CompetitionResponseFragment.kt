/*
 * Shows the entries submitted to one competition in a list and handles what a user does with each
 * entry. When the view is created it takes the competition from HomeFragment.competitionList at
 * the position argument and fetches that competition's responses from the server. It then builds a
 * ResponseAdapter and runs init, which picks the list's view type from the first public question
 * and fills the adapter with that question's answers. The adapter calls back through
 * ResponseItemClickListener for likes, comments, shares and the overflow menu; each of these posts
 * a request and, on success, edits the matching adapter item and refreshes the list. The adapter
 * and answer list live in the companion object, so every instance of this fragment shares them,
 * and the open menu and share row are kept in fields so a later server reply can update them.
 */
package com.brimetra.home.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.adapters.PlayerViewAdapter
import com.brimetra.home.adapters.ResponseAdapter
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.Permission
import com.brimetra.utils.RecyclerViewScrollListener

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

/**
 * This is the fragment for competition responses.
 */
class CompetitionResponseFragment : Fragment(), ResponseAdapter.ResponseItemClickListener {

    /**
     * Holds the view-type codes passed to ResponseAdapter.setViewType, plus the adapter and answer
     * list, which are shared by every instance of this fragment for the life of the process.
     */
    companion object {
        /**
         * init picks one of these codes: TEXTANSWER, IMAGEANSWER or VIDEOANSWER from a public
         * question's answer_type, or TEXTWINNERPRIVATE for private entries.
         */
        const val TEXTANSWER = 0
        const val IMAGEANSWER = 1
        const val VIDEOANSWER = 2
        const val TEXTWINNER = 3
        const val TEXTWINNERPRIVATE = 4

        /**
         * Replaced with a new adapter each time doGetCompetitionResponces succeeds, so a second
         * fetch swaps the adapter seen by every instance and by notifyData; many methods here
         * dereference it with !! and so need a completed fetch first.
         */
        var responseAdapter: ResponseAdapter? = null
        /**
         * findIdAndOpenDetailView searches this list for the answer to open, and init checks
         * whether it is empty before sorting; the private-entry branch of init clears it.
         */
        var answersList = ArrayList<AnswerData>()

        /**
         * This is the method for instantiate fragment.
         * @param position position of the competition in the home competition list.
         * @param isPrivate for which fragment need to be open for private entry or public entry.
         * @param entryId answer id whose detail should be opened, if greater than 0.
         * @param isNewComment whether the detail is opened for a new comment.
         */
        fun newInstance(position: Int, isPrivate: Boolean, entryId: Int, isNewComment: Boolean): CompetitionResponseFragment {
            // The keys written here must match the ones onViewCreated reads back; entryId 0 means
            // no detail screen is opened after loading.
            val args = Bundle()
            args.putInt("Position", position)
            args.putBoolean("isPrivate", isPrivate)
            args.putInt("answer_id", entryId)
            args.putBoolean("is_new_comment", isNewComment)
            val fragment = CompetitionResponseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated and shown before every request; each callback dismisses it first
     * so a failed or rejected reply still hides the dialog.
     */
    lateinit var loading: BrimetraLoaderDialog
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Points at the element of HomeFragment.competitionList chosen by position, so replacing its
     * competitionResponce contents in doGetCompetitionResponces also changes the object held by
     * that shared list.
     */
    private var competitionData: CompetitionData? = null

    /**
     * Index into HomeFragment.competitionList, read from the "Position" argument.
     */
    var position: Int = 0 //current fragment postion
    var isPrivate: Boolean = false //private or public entry
    /**
     * Answer id to open in VideoDetails once answers are loaded; only values above 0 trigger
     * findIdAndOpenDetailView.
     */
    var entryId: Int = 0
    /**
     * Built from RestClient in onViewCreated; every request in this fragment goes through it.
     */
    private var restInterface: RestInterface? = null
    private lateinit var scrollListener: RecyclerViewScrollListener
    /**
     * Set to the menu of the popup last shown, so doTurnOnOfNotificaiton can retitle its notify
     * item after the server confirms the change.
     */
    var optionMenu: Menu? = null
    /**
     * Host activity cast in onViewCreated; onLikeClick calls setResult on it before sending a
     * like.
     */
    var competitiondetails: CompetitionDetails? = null
    /**
     * lateinit, assigned by saveVideo or saveImage just before checkPermission reads it; the
     * handler assigned last is the one run when permission is granted.
     */
    private lateinit var permissionlistener: PermissionListener

    /**
     * The pair checked with Permission.hasPermissions before a download starts; if it is not
     * granted the save waits for checkPermission.
     */
    private val PERMISSIONS = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    )


    /**
     * Created in a property initializer because registerForActivityResult must be called before
     * the fragment is created; its callback only shows a toast naming the result.
     */
    private val requestWriteStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // WRITE_EXTERNAL_STORAGE permission granted
                Toast.makeText(requireContext(), "Write storage permission granted", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // WRITE_EXTERNAL_STORAGE permission denied
                Toast.makeText(requireContext(), "Write storage permission denied", Toast.LENGTH_SHORT)
                    .show()
            }
        }


    private val requestReadStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // READ_EXTERNAL_STORAGE permission granted
                Toast.makeText(requireContext(), "Read storage permission granted", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // READ_EXTERNAL_STORAGE permission denied
                Toast.makeText(requireContext(), "Read storage permission denied", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    /**
     * This method inflates the layout of the fragment.
     *
     * @param inflater  — the LayoutInflater object that can be used to inflate any views in the
     * fragment,
     * @param container — If non-null, this is the parent view that the fragment's
     *                    UI should be attached to.  The fragment should not add the view itself,
     *                    but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState — If non-null, this fragment is being re-constructed
     *                             from a previous saved state as given here.
     * @returns the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_competition_response, container, false)
    }

    /**
     * This method create for call before displaying view.
     * @param view is view of current fragment.
     * @param savedInstanceState has set of information.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the window resize for the soft keyboard instead of panning over the content.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Any failure below is printed and swallowed, leaving the screen without a request; for
        // example, a position past the end of competitionList throws IndexOutOfBoundsException at
        // the lookup and no fetch starts.
        try {
            loading = BrimetraLoaderDialog(requireContext())
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            competitiondetails = (activity as CompetitionDetails?)
            restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
            // isNewComment is declared near the end of the class; it is read here and later
            // forwarded to VideoDetails by sendDetail.
            if (arguments != null) {
                position = requireArguments().getInt("Position")
                isPrivate = requireArguments().getBoolean("isPrivate")
                entryId = requireArguments().getInt("answer_id")
                isNewComment = requireArguments().getBoolean("is_new_comment")
            }
            // The loader, analytics and REST client must be set up before this, since
            // doGetCompetitionResponces shows the loader and uses restInterface straight away.
            competitionData = HomeFragment.competitionList[position]
            if (competitionData != null) {
                doGetCompetitionResponces()
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the method for adapter and view rendering.
     */
    private fun init() {
        Log.e("===DEVLOG===","===INIT CALL 111===")
        // Runs only after doGetCompetitionResponces has created responseAdapter and refilled
        // competitionResponce. Private mode hides the question header and sets the private winner
        // view type, which a public question found later in the loop replaces with its own type.
        if (isPrivate) {
            Log.e("===DEVLOG===","===INIT CALL 222===")
            requireView().findViewById<TextView>(R.id.tvQuestionLabel).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvQuestion).visibility = View.GONE
            responseAdapter!!.setViewType(TEXTWINNERPRIVATE)
        }
        // Walks the questions in server order until the first public one; the non-public questions
        // before it are handled in the else branch, and each of those overwrites the adapter
        // contents of the previous one.
        for (competitionResponse in competitionData!!.competitionResponce!!) {
            Log.e("===DEVLOG===","===INIT CALL 3333===")
            // is_public is a string compared without case, so "true" and "TRUE" both count as
            // public.
            if (competitionResponse.is_public.equals("true", true)) {
                requireView().findViewById<TextView>(R.id.tvQuestion).text =
                    competitionResponse.question
                // answer_type picks the row layout: a match on IMAGE_GIF gives IMAGEANSWER,
                // SHORT_VIDEO gives VIDEOANSWER, and any other value, including an unknown type,
                // gives TEXTANSWER.
                if (competitionResponse.answer_type.equals(
                        QuestionTypes.IMAGE_GIF.ansTypeName,
                        true
                    )
                ) {
                    responseAdapter!!.setViewType(IMAGEANSWER)
                } else if (competitionResponse.answer_type.equals(
                        QuestionTypes.SHORT_VIDEO.ansTypeName,
                        true
                    )
                ) {
                    responseAdapter!!.setViewType(VIDEOANSWER)
                } else {
                    responseAdapter!!.setViewType(TEXTANSWER)
                }

                // Plays the entry reported as first visible while scrolling and pauses the one
                // that was playing; an index of -1 means no item qualifies, so nothing changes.
                scrollListener = object : RecyclerViewScrollListener() {
                    override fun onItemIsFirstVisibleItem(index: Int) {
                        // plays the first visible entry
                        if (index != -1) PlayerViewAdapter.playIndexThenPausePreviousPlayer(index)
                    }
                }
                requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyPostResponses)
                    .addOnScrollListener(scrollListener)

                // Clears the adapter before adding, so calling init twice does not duplicate rows;
                // a null or empty answers list shows the no-data label instead.
                responseAdapter!!.apply {
                    clear()
                    if (competitionResponse.answers != null && competitionResponse.answers!!.size != 0) {
                        competitionResponse.answers!!.forEach { x -> addItem(x!!) }
                        requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
                        Log.e("::DEVLOG::","===answers 111===")
                    } else {
                        requireView().findViewById<TextView>(R.id.tvNoData).visibility =
                            View.VISIBLE
                        Log.e("::DEVLOG::","===answers 222===")
                    }
                }
                // Only the first public question is shown; questions after it are never visited.
                break
            } else {
                // In private mode a non-public question's answers fill the list; the adapter is
                // cleared first, so with two non-public questions before any public one only the
                // second one's answers remain.
                if (isPrivate) {
                    responseAdapter!!.clear()
                    if (competitionResponse.answers != null && competitionResponse.answers!!.size != 0) {
                        answersList.clear()
                        competitionResponse.answers!!.forEach { x -> responseAdapter!!.addItem(x!!) }
                        responseAdapter!!.notifyDataSetChanged()
                        requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
                        Log.e("::DEVLOG::","===answers 333===")
                    } else {
                        Log.e("::DEVLOG::","===answers 444===")
                        requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
                    }
                } else {
                    // Outside private mode a non-public question means nothing public to show, so
                    // the empty-public label appears and the question block is hidden.
                    requireView().findViewById<TextView>(R.id.tvNoPublicResponses).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.view_question).visibility = View.GONE
                }
            }
        }
        // Sorting is applied only when the competition has winners declared and the shared
        // answersList holds entries.
        if (competitionData!!.is_winner_declared && answersList.isNotEmpty()) {
            responseAdapter!!.sorting()
        }
        // Deep link into one entry: runs after the adapter is filled so the answer can be found in
        // answersList.
        if (entryId > 0) {
            findIdAndOpenDetailView()
        }
    }

    /**
     * Fetches all question responses for the current competition and, on success, rebuilds the
     * adapter and hands off to init; the loader is shown first and dismissed in each callback.
     */
    private fun doGetCompetitionResponces() {
        if (!loading.isShowing) loading.show()
        // Logged-out users are sent as user id "0"; logged-in users send the id from the stored
        // user data.
        val uid: String
        if (AppPreference(requireContext()).getIsLogin()) {
            uid = AppPreference(requireContext()).getUserData()!!.id
        } else {
            uid = "0"
        }
        Log.e(":::DEVLOG:::","===CALL Get Compitation API===" + competitionData!!.id.toString() + "======" + uid)
        val call = restInterface!!.getCompetitionResponce(competitionData!!.id.toString(), uid)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<CompetitionResponseResponce> {
                    // The loader is dismissed before the view check so it never stays up, and the
                    // check stops the handler when the reply arrives after the view was destroyed,
                    // since requireView would throw.
                    override fun onSuccess(response: CompetitionResponseResponce) {
                        loading.dismiss()
                        if (view == null) return
                        Log.e(":::DEVLOG:::","===CALL Get Compitation API RESPONSE===" + response.message)
                        if (response.status.equals("success", true)) {
                            if (response.data != null && response.data.size != 0) {
                                // Replaces the question list in place instead of assigning a new
                                // one, so the object shared through HomeFragment.competitionList
                                // sees the new responses; a null competitionResponce skips both
                                // the clear and the add.
                                competitionData!!.competitionResponce?.clear()
                                run {
                                    competitionData!!.competitionResponce?.addAll(response.data)
                                    Log.e(":::DEVLOG:::","===CALL Get Compitation API RESPONSE 1111===" + response.data.size)
                                    Log.e(":::DEVLOG:::","===CALL Get Compitation API RESPONSE===" + competitionData!!.competitionResponce?.size)
                                    // The adapter is built before init runs because init
                                    // dereferences responseAdapter with !!; setting the layout
                                    // manager and adapter here attaches it to the list view.
                                    responseAdapter = ResponseAdapter(
                                        requireActivity(), this@CompetitionResponseFragment,
                                        competitionData
                                    )
                                    requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyPostResponses).layoutManager =
                                        LinearLayoutManager(requireContext())

                                    requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyPostResponses).adapter =
                                        responseAdapter!!


                                    requireView().findViewById<AutoPlayVideoRecyclerView>(R.id.rvMyPostResponses).adapter?.notifyDataSetChanged()
                                    init()
                                }
                            } else {
                                // A success status with no data shows the server's message in the
                                // empty-public label instead of a list.
                                requireView().findViewById<TextView>(R.id.tvNoPublicResponses).text =
                                    response.message
                                requireView().findViewById<TextView>(R.id.tvNoPublicResponses).visibility =
                                    View.VISIBLE
                                Log.e("::DEVLOG::","===answers 555===")

                            }

                        } else {
                            // A non-success status leaves the list as it was and shows the server
                            // message.
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                response.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(errorMsg: String) {
                        loading.dismiss()
                        if (view == null) return
                        Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    // After the message, the user is sent through reLogin.
                    override fun onUnauthorized(errorMsg: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }
            )
        )
    }

    /**
     * Finds the answer whose id equals entryId and opens its detail screen. answer_type is
     * compared exactly here, unlike init, which ignores case. Video maps to detail type 1 and
     * image to 0; a text answer matches but opens nothing, and the loop stops either way.
     */
    private fun findIdAndOpenDetailView() {
        for (item in answersList) {
            // id is a string converted with toInt, so it must hold a decimal integer for the
            // comparison to run.
            if (item.id.toInt() == entryId) {
                var type = -1
                if (item.answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {
                    type = 1
                } else if (item.answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                    type = 0
                }
                if (type == 1 || type == 0) {
                    sendDetail(answersList.indexOf(item), type)
                }
                break
            }
        }
    }

    /**
     * This is the method for open detail screen for competition responese.
     * @param pos is position of response for which youcan open detail.
     */
    private fun sendDetail(pos: Int, type: Int) {
        // Opens VideoDetails with the answer's index, its detail type and the competition's index
        // in HomeFragment.competitionList; indexOf gives -1 if competitionData is no longer in
        // that list.
        val i = Intent(context, VideoDetails::class.java)
        i.putExtra("response_type", type)
        i.putExtra("Position", pos)
        i.putExtra("top_position", HomeFragment.competitionList.indexOf(competitionData))
        i.putExtra("is_new_comment", isNewComment)

        // The competition is saved as Gson JSON in AppPreference before the activity starts; the
        // context check keeps requireContext from throwing when the fragment is detached.
        if (context != null) {
            val preference = AppPreference(requireContext())
            preference.setCompitationData(Gson().toJson(competitionData))
        }
        startActivity(i)
    }

    /**
     * This is the method for show menu for report.
     * @param ibtnReport lassos imagebutton for set menu.
     * @param answerData comtains the answer item.
     */
    private fun showPopupMenuForVideo(ibtnReport: ImageButton, answerData: AnswerData) {
        // Builds the overflow menu for a video entry with the OverflowMenuStyle theme, anchored to
        // the entry's report button.
        val contextThemeWrapper =
            ContextThemeWrapper(activity, R.style.OverflowMenuStyle)
        val popup = PopupMenu(contextThemeWrapper, ibtnReport)
        popup.inflate(R.menu.competition_popup_menu_video)
        // Kept in a field so the notify item's title can be changed after the server reply, even
        // though the popup builds the menu anew each time.
        optionMenu = popup.menu
        val item = optionMenu!!.findItem(R.id.action_notify)
        // The notify item reads as the opposite of the current state: with notifications on it
        // offers to turn them off.
        if (answerData.entry_notification_on) {
            item.title = getString(R.string.turn_off_notifications)
        } else {
            item.title = getString(R.string.turn_on_notifications)
        }
        // Report opens the report sheet, save downloads the video, and any other item toggles
        // notifications; returning true marks the click as handled.
        popup.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_report) {
                val reportBottomSheetCompetition = ReportBottomSheetFragment(
                    false,
                    answerData.id,
                    false
                )
                reportBottomSheetCompetition.show(activity?.supportFragmentManager!!, "")

                // Re-applied after the report sheet opens so the keyboard still resizes the window
                // for its text entry.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            } else if (it.itemId == R.id.save_video) {
                saveVideo(answerData)

            } else {
                doTurnOnOfNotificaiton(answerData)
            }
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    /**
     * Downloads the entry's video into storage. With permission already held it starts at once;
     * otherwise the same work is stored in permissionlistener and runs only if checkPermission
     * reports a grant.
     */
    private fun saveVideo(answerData: AnswerData) {
        if (Permission.hasPermissions(requireContext(), PERMISSIONS)) {
            // The saved file takes the last path segment of video_url, so "videos/clip.mp4" is
            // saved as "clip.mp4".
            val file = File(answerData.video_url)
            // Android 11 (API 30) and above use saveForAbove11; older versions use save.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveForAbove11(answerData.video_url, true, file.name, answerData.id)
            } else {
                save(answerData.video_url, true, file.name, answerData.id)
            }
        } else {
            // The listener must be assigned before checkPermission, which reads this lateinit
            // field.
            permissionlistener = object : PermissionListener {
                override fun onPermissionGranted() {
                    val file = File(answerData.video_url)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        saveForAbove11(answerData.video_url, true, file.name, answerData.id)
                    } else {
                        save(answerData.video_url, true, file.name, answerData.id)
                    }
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
            checkPermission()
        }
    }

    /**
     * Same flow as saveVideo but uses image_url and passes isVideo as false.
     */
    private fun saveImage(answerData: AnswerData) {
        if (Permission.hasPermissions(requireContext(), PERMISSIONS)) {
            val file = File(answerData.image_url)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveForAbove11(answerData.image_url, false, file.name, answerData.id)
            } else {
                save(answerData.image_url, false, file.name, answerData.id)
            }
        } else {
            permissionlistener = object : PermissionListener {
                override fun onPermissionGranted() {
                    val file = File(answerData.image_url)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        saveForAbove11(answerData.image_url, false, file.name, answerData.id)
                    } else {
                        save(answerData.image_url, false, file.name, answerData.id)
                    }
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
            checkPermission()
        }
    }

    private fun checkPermission() {

        // API 33 and above request the media read permissions; older versions request
        // the storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Reads permissionlistener, which is lateinit, so this may only run after saveVideo or
            // saveImage has assigned it; TedPermission calls the listener with the grant or
            // denial.
            TedPermission.with(requireContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO
                )
                .check()
        } else {

            TedPermission.with(requireContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }


    }

    /**
     * Starts the Android 11+ download for one entry under the fragment's lifecycle.
     */
    private fun saveForAbove11(
        url: String,
        isVideo: Boolean,
        fileName: String,
        entryId: String
    ) {
        // launchWhenStarted runs the block only while the fragment is at least STARTED and
        // suspends it otherwise; the scope cancels it when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted(
            url.saveForAbove11Action(
                requireContext(),
                isVideo,
                fileName,
                "Brimetra",
                entryId
            )
        )
    }

    /**
     * Starts the pre-Android 11 download for one entry under the fragment's lifecycle.
     */
    private fun save(
        url: String, isVideo: Boolean, fileName: String, entryId: String
    ) {

        lifecycleScope.launchWhenStarted(
            url.saveAction(
                requireContext(),
                isVideo,
                fileName,
                "Brimetra",
                entryId
            )
        )
    }

    /**
     * The blocks launched by saveForAbove11 and save: each starts its task for this fragment. The
     * tasks take the folder from the app name and the context from the fragment.
     */
    private fun String.saveForAbove11Action(context: Context, isVideo: Boolean, fileName: String, folder: String, id: String): suspend CoroutineScope.() -> Unit =
        { SaveForAbove11Task(this@CompetitionResponseFragment, this@saveForAbove11Action, isVideo, fileName, id).start() }

    /**
     * The block passes the receiver URL as this@saveAction and the fragment as the task's owner,
     * and runs only when launchWhenStarted resumes it.
     */
    private fun String.saveAction(context: Context, isVideo: Boolean, fileName: String, folder: String, id: String): suspend CoroutineScope.() -> Unit =
        { SaveTask(this@CompetitionResponseFragment, this@saveAction, isVideo, fileName, id).start() }


    /**
     * Shares a link to an image entry as plain text. It logs an analytics event, reports the share
     * to the server, which raises the count on the row at shareAnswerPosition, and then opens a
     * share chooser.
     */
    fun shareImage(bitmapUri: Uri, id: String) {
        val bundle = Bundle()
        bundle.putString("shareImage_inEntry", "shareImage")
        mFirebaseAnalytics.logEvent("shareImage_inEntry", bundle)

        shareCompetitionResponce(id)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The link is built from the competition id at CompetitionDetailsFragment.position, not
        // this fragment's own position, together with the answer id.
        intent.putExtra(
            Intent.EXTRA_TEXT, AppConstant.getSharingUrl(
                HomeFragment.competitionList[CompetitionDetailsFragment.position].id.toString(),
                id
            )
        )
        intent.type = "text/plain"
        val packageManager = requireContext().getPackageManager()
        val testIntent = Intent(Intent.ACTION_SEND)
        testIntent.type = "text/plain"
        // Wraps the send intent in a system chooser titled with the share text resource.
        val chooserIntent = Intent.createChooser(
            intent,
            resources.getString(R.string.share_chooser_text)
        )
        val resInfo = packageManager.queryIntentActivities(testIntent, 0)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, ArrayList<LabeledIntent>().toTypedArray())

        startActivity(chooserIntent)
    }


    /**
     * Same flow as shareImage for a video entry, logging its own event and adding
     * AppConstant.shartext after the link.
     */
    fun shareVideo(videoUri: Uri, id: String) {
        val bundle = Bundle()
        bundle.putString("Video_myentrytab_sharebt_pressed", "shareVideo")
        mFirebaseAnalytics.logEvent("Video_myentrytab_sharebt_pressed", bundle)
        shareCompetitionResponce(id)

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The text is the sharing link followed by AppConstant.shartext.
        intent.putExtra(
            Intent.EXTRA_TEXT, (AppConstant.getSharingUrl(
                HomeFragment.competitionList[CompetitionDetailsFragment.position].id.toString(), id)
                    + AppConstant.shartext)
        )
        intent.type = "text/plain"

        val packageManager = requireContext().getPackageManager()
        val testIntent = Intent(Intent.ACTION_SEND)
        testIntent.type = "text/plain"
        val chooserIntent = Intent.createChooser(
            intent,
            resources.getString(R.string.share_chooser_text)
        )
        val resInfo = packageManager.queryIntentActivities(testIntent, 0)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, ArrayList<LabeledIntent>().toTypedArray())

        startActivity(chooserIntent)
    }


    /**
     * Overflow menu for an image entry; it matches the video menu except that its save item
     * downloads the image.
     */
    private fun showPopupMenuForImage(ibtnReport: ImageButton, answerData: AnswerData) {
        val contextThemeWrapper: Context =
            ContextThemeWrapper(activity, R.style.OverflowMenuStyle)
        val popup = PopupMenu(contextThemeWrapper, ibtnReport)
        popup.inflate(R.menu.competition_popup_menu_image)
        optionMenu = popup.menu
        val item = optionMenu!!.findItem(R.id.action_notify)
        if (answerData.entry_notification_on) {
            item.title = getString(R.string.turn_off_notifications)
        } else {
            item.title = getString(R.string.turn_on_notifications)
        }
        popup.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_report) {
                val reportBottomSheetCompetition = ReportBottomSheetFragment(
                    false,
                    answerData.id,
                    false
                )
                // Unlike the video menu, the soft input mode is not set again after the report
                // sheet opens.
                reportBottomSheetCompetition.show(activity?.supportFragmentManager!!, "")

            } else if (it.itemId == R.id.save_image) {
                saveImage(answerData)


            } else {
                doTurnOnOfNotificaiton(answerData)
            }
            return@setOnMenuItemClickListener true

        }
        popup.show()
    }

    /**
     * This is the method for show menu for report.
     * @param ibtnReport lassos imagebutton for set menu.
     * @param answerData comtains the answer item.
     */
    private fun showPopupMenu(ibtnReport: ImageButton, answerData: AnswerData) {
        // Overflow menu for a text entry, which has no save option: report opens the report sheet
        // and any other item toggles notifications.
        val contextThemeWrapper: Context =
            ContextThemeWrapper(activity, R.style.OverflowMenuStyle)
        val popup = PopupMenu(contextThemeWrapper, ibtnReport)
        popup.inflate(R.menu.competition_popup_text)
        optionMenu = popup.menu
        val item = optionMenu!!.findItem(R.id.action_notify)
        if (answerData.entry_notification_on) {
            item.title = getString(R.string.turn_off_notifications)
        } else {
            item.title = getString(R.string.turn_on_notifications)
        }
        popup.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_report) {
                val reportBottomSheetCompetition = ReportBottomSheetFragment(
                    false,
                    answerData.id,
                    false
                )
                reportBottomSheetCompetition.show(activity?.supportFragmentManager!!, "")
            } else {
                // Any item other than report toggles the entry's notifications.
                doTurnOnOfNotificaiton(answerData)
            }
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    /**
     * Chooses the popup by answer_type, ignoring case, and remembers the row so a later share
     * updates the right item.
     */
    override fun onReportMenuClick(ibtnReport: ImageButton, answerData: AnswerData, position: Int) {
        // shareCompetitionResponce indexes the adapter with this value, so it has to hold the
        // tapped row before a share reply arrives.
        shareAnswerPosition = position
        if (answerData.answer_type.equals(QuestionTypes.IMAGE_GIF.ansTypeName, true)) {
            showPopupMenuForImage(ibtnReport, answerData)
        } else if (answerData.answer_type.equals(QuestionTypes.SHORT_VIDEO.ansTypeName, true)) {
            showPopupMenuForVideo(ibtnReport, answerData)
        } else {
            showPopupMenu(ibtnReport, answerData)
            // Text entries also reset the adapter's view type to TEXTANSWER.
            responseAdapter!!.setViewType(TEXTANSWER)
        }

    }

    /**
     * This is the method for on/off notification.
     * @param answerData Model class containing answer data
     */
    private fun doTurnOnOfNotificaiton(answerData: AnswerData) {
        // Sends the opposite of the entry's current notification state and flips the local flag
        // only after the server accepts it. For example, with notifications on it sends on_or_off
        // 0; on success the flag becomes false, the turn-off message shows and the menu item reads
        // turn on.
        if (!loading.isShowing) loading.show()
        val params = HashMap<String, Any>()
        params["answer_id"] = answerData.id
        // 0 asks the server to turn notifications off and 1 to turn them on.
        if (answerData.entry_notification_on) {
            params["on_or_off"] = 0
        } else {
            params["on_or_off"] = 1
        }
        val call = restInterface!!.doTurnOnNotificationForEntry(params)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(response: APIResponse) {
                        loading.dismiss()
                        if (response.status.equals("success", true)) {
                            // The local flag changes only on success, so a failed request leaves
                            // the menu title and state as they were.
                            answerData.entry_notification_on = !answerData.entry_notification_on

                            // optionMenu is null until a popup has been shown; without one only
                            // the flag changes and no message appears.
                            if (optionMenu != null) {
                                val item = optionMenu!!.findItem(R.id.action_notify)
                                if (answerData.entry_notification_on) {
                                    showTurnOnMessage()
                                    item.title = getString(R.string.turn_off_notifications)
                                } else {
                                    showTurnOfMessage()
                                    item.title = getString(R.string.turn_on_notifications)
                                }
                            }
                        } else {
                            Snackbar.make(
                                requireView().findViewById(R.id.container),
                                response.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(errorMsg: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.container),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(errorMsg: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.container),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }
            )
        )
    }

    /**
     * This is the method for display message for turn off notifications
     */
    private fun showTurnOfMessage() {
        // Confirms the change with a snackbar tinted in the accent color.
        Snackbar.make(
            requireView().findViewById(R.id.container),
            getString(R.string.notification_turn_off_entry_message),
            Snackbar.LENGTH_SHORT
        ).apply {
            setBackgroundTint(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorAccent
                )
            )
        }.show()
    }

    /**
     * This is the method for display message for turn on notifications
     */
    private fun showTurnOnMessage() {
        Snackbar.make(
            requireView().findViewById(R.id.container),
            getString(R.string.notification_turn_on_entry_message),
            Snackbar.LENGTH_SHORT
        ).apply {
            setBackgroundTint(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorAccent
                )
            )
        }.show()
    }

    /**
     * Clicks on an entry's view take no action here.
     */
    override fun onViewClick() {

    }

    /**
     * This is the method for open comment sheet.
     * @param answerData contains the answer details.
     * @param position current item position.
     */
    override fun onCommentClick(answerData: AnswerData, position: Int) {
        // Comments are blocked only when turn_off_comment equals 1; any other value opens the
        // comment sheet for this answer.
        if (competitionData!!.turn_off_comment != 1) {
            // The sheet reports the new total through the callback after a comment is submitted.
            CommentsBottomSheetFragment(
                answerData.id.toInt(),
                false,
                object : CommentsBottomSheetFragment.CommentCallBackListener {
                    override fun onCommentCallback(totalComments: Int) {
                        val bundle = Bundle()
                        if (answerData.video_url != "") {
                            bundle.putString(
                                "Video_myentrytab_commentsubmitbt_presse",
                                "Video_myentrytab_commentsubmitbt_presse"
                            )
                            mFirebaseAnalytics.logEvent(
                                "Video_myentrytab_commentsubmitbt_presse",
                                bundle
                            )
                        }

                        // Stores the total as a string on the row at position and then refreshes
                        // the whole list.
                        responseAdapter!!.items[position].answer_comment =
                            totalComments.toString()
                        // Players are released before the full refresh, which rebinds every row.
                        PlayerViewAdapter.releaseAllPlayers()
                        responseAdapter!!.notifyDataSetChanged()
                    }
                }
            ).show(childFragmentManager, "")
        } else {
            Snackbar.make(
                requireView().findViewById(R.id.container),
                getString(R.string.Commenting_is_disabled),
                Snackbar.LENGTH_SHORT
            )
                .setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorBlue
                    )
                )
                .show()

        }
    }


    /**
     * Answer id of the entry last shared; onShareClick sets it and shareCompetitionResponce
     * overwrites it with its own argument.
     */
    private var shareAnswerID: String = ""
    /**
     * Row index used to bump the share count; -1 until onReportMenuClick or onShareClick sets it.
     */
    private var shareAnswerPosition: Int = -1

    /**
     * This is the method for open share options dialog.
     * @param answerData contains the answer details.
     * @param position current item position.
     */
    override fun onShareClick(answerData: AnswerData, position: Int) {
        // Remembers the entry and row so that the share-count reply updates the matching item.
        shareAnswerID = answerData.id
        shareAnswerPosition = position
        val bundle = Bundle()
        bundle.putString("SharingCompetition_inEntry", "SharingCompetition")
        mFirebaseAnalytics.logEvent("SharingCompetition_inEntry", bundle)

        // The share is reported to the server before the chooser opens, so the count rises even if
        // the user cancels the chooser.
        shareCompetitionResponce(shareAnswerID)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            AppConstant.getSharingUrl(
                HomeFragment.competitionList[CompetitionDetailsFragment.position].id.toString(),
                shareAnswerID
            ) + AppConstant.shartext
        )
        intent.type = "text/plain"
        val packageManager = requireContext().getPackageManager()
        val testIntent = Intent(Intent.ACTION_SEND)
        testIntent.type = "text/plain"
        val chooserIntent = Intent.createChooser(
            intent,
            resources.getString(R.string.share_chooser_text)
        )
        val resInfo = packageManager.queryIntentActivities(testIntent, 0)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, ArrayList<LabeledIntent>().toTypedArray())

        startActivity(chooserIntent)

    }

    /**
     * This is the method for reporting a share of the answer and increasing its share count.
     */

    private fun shareCompetitionResponce(id: String) {
        // Tells the server an answer was shared and, on success, adds one to the share count of
        // the row at shareAnswerPosition.
        if (!loading.isShowing) loading.show()
        shareAnswerID = id
        val params = HashMap<String, Any>()
        params["answer_id"] = shareAnswerID
        // Without stored user data the user id is sent as "0".
        if (AppPreference(requireContext()).getUserData() == null) {
            params["user_id"] = "0"
        } else {
            params["user_id"] = AppPreference(requireContext()).getUserData()!!.id
        }
        val call = restInterface!!.doShareCompetitionResponse(params)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(response: APIResponse) {
                        loading.dismiss()
                        if (response.status.equals("success", true)) {
                            // answer_shares is a numeric string: "3" becomes "4"; a value that is
                            // not an integer throws NumberFormatException here.
                            responseAdapter!!.items[shareAnswerPosition].answer_shares =
                                (responseAdapter!!.items[shareAnswerPosition].answer_shares.toInt() + 1).toString()
                            PlayerViewAdapter.releaseAllPlayers()
                            responseAdapter!!.notifyDataSetChanged()
                        } else {
                            Snackbar.make(
                                requireView().findViewById(R.id.container),
                                response.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(errorMsg: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.container),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(errorMsg: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.container),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }
            )
        )
    }


    /**
     * This is the method for like or dislike for competions response.
     * @param answerData contains the answer details.
     * @param likeOrDislike like or dislike the answer.
     * @param position current item position.
     */
    override fun onLikeClick(answerData: AnswerData, likeOrDislike: Int, position: Int) {
        // Sends a like (1) or an unlike and, on success, changes the row's like state and count.
        // For example, a like on an answer with answer_likes "5" sets user_like_status to "1" and
        // answer_likes to "6"; an unlike takes "6" back to "5" with status "0".
        if (!loading.isShowing) loading.show()
        // Calls setResult on the host activity, if there is one, before the request is sent.
        competitiondetails?.setResult()
        val params = HashMap<String, Any>()
        params["answer_id"] = answerData.id
        // The device id is sent with every like request.
        params["is_like"] = likeOrDislike
        params["device_number"] = AppConstant.getDeviceId(requireContext())
        val call = restInterface!!.doLikeorDislikeResponce(params)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(response: APIResponse) {
                        loading.dismiss()
                        if (response.status.equals("success", true)) {

                            val bundle = Bundle()
                            bundle.putString(
                                "entry_linking_inEntry",
                                response.message.toString()
                            )
                            mFirebaseAnalytics.logEvent("entry_linking_inEntry", bundle)

                            if (answerData.video_url != "") {
                                bundle.putString(
                                    "Video_myentrytab_likebt_pressed",
                                    "Video_myentrytab_likebt_pressed"
                                )
                                mFirebaseAnalytics.logEvent(
                                    "Video_myentrytab_likebt_pressed",
                                    bundle
                                )
                            }
                            // Only this one row changes, and the position is handed to
                            // updateItemOfLikeAndIcon instead of calling notifyDataSetChanged.
                            if (likeOrDislike == 1) {
                                responseAdapter!!.items[position].user_like_status = "1"
                                responseAdapter!!.items[position].answer_likes = (responseAdapter!!.items[position].answer_likes.toInt() + 1).toString()
                            } else {
                                responseAdapter!!.items[position].user_like_status = "0"
                                responseAdapter!!.items[position].answer_likes = (responseAdapter!!.items[position].answer_likes.toInt() - 1).toString()
                            }
                            responseAdapter!!.updateItemOfLikeAndIcon(position)
                        } else {
                            Snackbar.make(
                                requireView().findViewById(R.id.container),
                                response.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(errorMsg: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.container),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()

                    }

                    override fun onUnauthorized(errorMsg: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById(R.id.container),
                            errorMsg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Releases every video player when the fragment leaves the foreground so playback stops.
        PlayerViewAdapter.releaseAllPlayers()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Read from the "is_new_comment" argument in onViewCreated and passed on to VideoDetails by
     * sendDetail.
     */
    var isNewComment: Boolean = false

    /**
     * Public refresh of the shared adapter; it does nothing until a fetch has created one.
     */
    fun notifyData() {
        if (responseAdapter != null) responseAdapter!!.notifyDataSetChanged()
    }
}
