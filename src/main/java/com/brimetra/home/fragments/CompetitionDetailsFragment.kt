/*
 * Shows one competition from HomeFragment.competitionList, picked by the index passed in the
 * arguments: its image, description, dates, prize rows, like/bookmark/comment/share counters, and
 * an enter button whose label and alpha show whether entering, viewing winners or nothing is
 * possible. onViewCreated copies the arguments into fields, builds the REST interface and loader,
 * then runs init() to fill the views and attach listeners, and openCommentScreen() to open the
 * comments sheet when asked. Like, bookmark and share taps send a request; on a success status the
 * matching item in HomeFragment.competitionAdapter's list is changed, that row is notified and the
 * counter is redrawn by a load method that reads HomeFragment.competitionList. The enter button's
 * click handler reads back the alpha and text that init() set, so those two values act as the
 * button's state. The index lives in the companion object, so it is one value shared by every
 * instance of this fragment.
 */
package com.brimetra.home.fragments

import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.ParticipantPersonalDetails
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.profile.activities.SignUp
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.CallBackListener
import com.brimetra.utils.ImageHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Expects HomeFragment.competitionList to hold an item at position for every lookup below, and
 * HomeFragment.competitionAdapter to be non-null whenever a request succeeds or a comment sheet
 * reports back, since both are dereferenced with !!.
 */
class CompetitionDetailsFragment : Fragment() {
    /**
     * Stays null until onViewCreated creates it; every request method dereferences it with !!, so
     * none of them may run before the view exists.
     */
    private var restInterface: RestInterface? = null
    /**
     * Created in onViewCreated and shared by all three requests: each shows it only if it is not
     * already showing, and every callback branch dismisses it.
     */
    lateinit var loading: BrimetraLoaderDialog

    companion object {
        /**
         * Packs the four values under the keys that onViewCreated reads back, so a key changed
         * here must be changed there too. For example, newInstance(3, false, true, false) stores
         * Position=3, is_competition_cmt=true, isPrivate=false and IS_ENTRY_LIKE=false, which
         * makes openCommentScreen, not init, open the comments sheet, unless comments are turned
         * off for item 3.
         */
        fun newInstance(
            position: Int,
            isPrivate: Boolean,
            isCommentScreenOpen: Boolean,
            isEntryLike: Boolean
        ): CompetitionDetailsFragment {
            val args = Bundle()
            args.putInt("Position", position)
            args.putBoolean("is_competition_cmt", isCommentScreenOpen)
            args.putBoolean("isPrivate", isPrivate)
            args.putBoolean("IS_ENTRY_LIKE", isEntryLike)
            // Writes the flag to the log at error level on every call.
            Log.e("IS_ENTRY_LIKE", isEntryLike.toString())
            val fragment = CompetitionDetailsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * A single value held by the companion object, so each onViewCreated overwrites it for all
         * instances. The load methods, shareCompetition and the click listeners read it at call
         * time, not when they are attached, so with two instances alive both follow the one
         * created last.
         */
        var position: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_competition_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before init(), because the like, bookmark and share listeners attached there
        // call straight into restInterface.
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
        // Copying the arguments into fields before init() is what every competitionList[position]
        // lookup below relies on; an index outside the list throws at the first lookup.
        position = requireArguments().getInt("Position")
        isPrivate = requireArguments().getBoolean("isPrivate")
        isCommentScreenOpen = requireArguments().getBoolean("is_competition_cmt")
        IS_ENTRY_LIKE = requireArguments().getBoolean("IS_ENTRY_LIKE")
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        // init() runs first so the views are filled before any sheet opens. It also opens the
        // comments sheet itself when IS_ENTRY_LIKE and isCommentScreenOpen are both true.
        init()
        // Its condition needs IS_ENTRY_LIKE to be false, which is the reverse of the one in
        // init(), so at most one of the two opens a comments sheet for one view creation.
        openCommentScreen()
    }

    /**
     * Set in onActivityCreated only when the host activity implements CallBackListener; while it
     * is null, tapping a "view winners" button does nothing because of the safe call.
     */
    private var callBackListener: CallBackListener? = null
    /**
     * This flag and the next two hold the arguments read in onViewCreated; they stay false until
     * then.
     */
    var isCommentScreenOpen: Boolean = false
    var isPrivate: Boolean = false
    var IS_ENTRY_LIKE: Boolean = false
    /**
     * Assigned in onViewCreated; the enter button logs one event to it on each tap that leads to
     * the entry or sign-up screen.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics


    /**
     * Opens the comments sheet on launch for the case where comments were asked for without the
     * entry-like flag. If comments are turned off, nothing happens here, with no snackbar, unlike
     * the IS_ENTRY_LIKE path in init().
     */
    private fun openCommentScreen() {
        // turn_off_comment equal to 1 blocks the sheet; any other value, including 0, lets it
        // open.
        if (isCommentScreenOpen && !IS_ENTRY_LIKE && HomeFragment.competitionList[position].turn_off_comment != 1) {
            CommentsBottomSheetFragment(
                HomeFragment.competitionList[position].id,
                true,
                object : CommentsBottomSheetFragment.CommentCallBackListener {
                    // Runs when the sheet reports a new total: the item's total_comment is
                    // overwritten with it, the adapter row is refreshed so the list outside shows
                    // the same count, and loadComment redraws the counter on this screen.
                    override fun onCommentCallback(totalComments: Int) {
                        HomeFragment.competitionList[position].total_comment = totalComments
                        HomeFragment.competitionAdapter!!.notifyItemChanged(position)
                        loadComment()
                    }
                }).show(childFragmentManager, "")

        }
    }


    /**
     * Fills the whole screen in a fixed order: private label, comment sheet or notice, an early
     * return on an empty list, enter-button state, image and texts, counters, then click
     * listeners. The button's alpha and text set here are later the only input the enter listener
     * uses to decide what a tap does.
     */
    private fun init() {
        // Private competitions get a different award label; public ones keep the layout's text.
        if (isPrivate) {
            requireView().findViewById<TextView>(R.id.tvAwardLabel).text =
                getString(R.string.winners_private_message)
        }
        // With both flags set, the sheet opens at once, or a snackbar says comments are disabled
        // when turn_off_comment is 1.
        if (IS_ENTRY_LIKE && isCommentScreenOpen) {
            if (HomeFragment.competitionList[position].turn_off_comment != 1) {
                CommentsBottomSheetFragment(
                    HomeFragment.competitionList[position].id,
                    true,
                    object : CommentsBottomSheetFragment.CommentCallBackListener {
                        override fun onCommentCallback(totalComments: Int) {
                            HomeFragment.competitionList[position].total_comment = totalComments
                            HomeFragment.competitionAdapter!!.notifyItemChanged(position)
                            loadComment()
                        }
                    }).show(childFragmentManager, "")
            } else {
                // The snackbar is anchored to contextView, as are all the snackbars in this
                // fragment.
                Snackbar.make(
                    requireView().findViewById(R.id.contextView),
                    getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT
                ).setBackgroundTint(
                    ContextCompat.getColor(requireContext(), R.color.colorBlue)
                ).show()
            }
        }
        // With an empty list the method stops here: the button state, texts, image, counters and
        // every click listener below are skipped, so the layout keeps its defaults and taps do
        // nothing.
        if (HomeFragment.competitionList.isEmpty()) return
        // Stored user data decides the branch: with it, the creator check runs; without it, the
        // else branch applies the same rules as for any other user.
        if (AppPreference(requireContext()).getUserData() != null) {
            // The creator of the competition can only view its winners
            if (AppPreference(requireContext()).getUserData()!!.id == HomeFragment.competitionList[position].user_id.toString()) {
                // For the creator, the button is enabled only once winners are declared, and its
                // text then changes to "view winners".
                if (HomeFragment.competitionList[position].is_winner_declared) {
                    requireView().findViewById<Button>(R.id.btnEnter).text =
                        getString(R.string.viewwinners)
                    requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                } else {
                    // Before winners are declared, the creator's button is dimmed and keeps the
                    // layout's text, so a tap does nothing.
                    requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                }
            } else {
                // For other users the checks run in priority order: declared winners first, then
                // the one-entry-per-account rule, then the server status, and only then the start
                // and end times.
                if (HomeFragment.competitionList[position].is_winner_declared) {
                    requireView().findViewById<Button>(R.id.btnEnter).text =
                        getString(R.string.viewwinners)
                    requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f
                } else if (HomeFragment.competitionList[position].one_response_per_ac == 1) {
                    // A user who has already entered gets a dimmed "already entered" label,
                    // whatever the dates say.
                    if (HomeFragment.competitionList[position].already_participate == 1) {
                        requireView().findViewById<Button>(R.id.btnEnter).text =
                            getString(R.string.You_have_already_entered)
                        requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                    } else if (HomeFragment.competitionList[position].competition_status == "finished" || HomeFragment.competitionList[position].competition_status == "under review") {
                        requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                        if (HomeFragment.competitionList[position].competition_status == "finished") {
                            if (HomeFragment.competitionList[position].is_winner_declared) {
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.viewwinners)
                                requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                            } else {
                                // Finished without declared winners: the button stays dimmed and
                                // reads "ended".
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.ended)
                            }

                        }
                    } else {
                        // Start date and time are joined with a space, converted by
                        // AppConstant.toCustomDate from the competition's timezone into the same
                        // pattern, then parsed with the device locale into a Date that can be
                        // compared with the current time.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        // A failure here (for example a date or time that does not fit the
                        // pattern) jumps to the catch, which only prints the trace. The button
                        // then keeps whatever alpha and text it already had, here the layout's.
                        try {
                            val competitionStartDate =
                                dateFormat.parse(
                                    AppConstant.toCustomDate(
                                        HomeFragment.competitionList[position].start_date + " " + HomeFragment.competitionList[position].start_time,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                                    )
                                )
                            // The end instant is built the same way from end_date and end_time.
                            val competitionEndDate =
                                dateFormat.parse(
                                    AppConstant.toCustomDate(
                                        HomeFragment.competitionList[position].end_date + " " + HomeFragment.competitionList[position].end_time,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                                    )
                                )
                            // The same moment is read twice, once as epoch milliseconds and once
                            // as a Date; currentTime is taken first, so it is never later than
                            // currentDateTime.
                            val currentTime = Calendar.getInstance().time.time
                            val currentDateTime = Calendar.getInstance().time
                            // Worked example: start 10:00:00 and end 18:00:00 on the same day. At
                            // 09:00 the button is dimmed and labelled "coming up soon"; at 19:00
                            // it is dimmed and labelled "ended"; at 12:00 it is enabled.
                            if (currentDateTime.before(competitionStartDate)) {
                                requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.Coming_up_soon)
                            } else if (currentDateTime.after(competitionEndDate)) {
                                requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f

                                if (HomeFragment.competitionList[position].is_winner_declared) {
                                    requireView().findViewById<Button>(R.id.btnEnter).text =
                                        getString(R.string.viewwinners)
                                    requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                                } else {
                                    requireView().findViewById<Button>(R.id.btnEnter).text =
                                        getString(R.string.ended)
                                }
                            } else if (currentTime <= competitionStartDate.time) {

                                requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.Coming_up_soon)
                            } else {
                                // Inside the window only the alpha changes; the text stays
                                // whatever the layout set, and the tap handler then opens the
                                // entry flow.
                                requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                            }
                        } catch (e: Exception) {
                            // Only the stack trace is printed; no message is shown.
                            e.printStackTrace()
                        }
                    }
                } else if (HomeFragment.competitionList[position].competition_status == "finished" || HomeFragment.competitionList[position].competition_status == "under review") {
                    requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                    if (HomeFragment.competitionList[position].competition_status == "finished") {
                        if (HomeFragment.competitionList[position].is_winner_declared) {
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.viewwinners)
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                        } else {
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.ended)
                        }
                    }
                } else {
                    // Same start/end window logic as in the one-entry branch, with the same
                    // example and fallback on a parse failure.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        val competitionStartDate = dateFormat.parse(
                            AppConstant.toCustomDate(
                                HomeFragment.competitionList[position].start_date + " " + HomeFragment.competitionList[position].start_time,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                            )
                        )
                        val competitionEndDate =
                            dateFormat.parse(
                                AppConstant.toCustomDate(
                                    HomeFragment.competitionList[position].end_date + " " + HomeFragment.competitionList[position].end_time,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                                )
                            )

                        val currentTime: Long = Calendar.getInstance().time.time
                        val currentDateTime = Calendar.getInstance().time

                        if (currentDateTime.before(competitionStartDate)) {
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.Coming_up_soon)
                        } else if (currentDateTime.after(competitionEndDate)) {
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                            if (HomeFragment.competitionList[position].is_winner_declared) {
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.viewwinners)
                                requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                            } else {
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.ended)
                            }

                        } else if (currentTime <= competitionStartDate.time) {
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.Coming_up_soon)
                        } else {
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } else {
            // Without stored user data there is no creator check: declared winners, then the
            // one-entry rule, then status, then the time window, exactly as for a signed-in
            // non-creator.
            if (HomeFragment.competitionList[position].is_winner_declared) {
                requireView().findViewById<Button>(R.id.btnEnter).text =
                    getString(R.string.viewwinners)
                requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f
            } else if (HomeFragment.competitionList[position].one_response_per_ac == 1) {
                if (HomeFragment.competitionList[position].already_participate == 1) {
                    requireView().findViewById<Button>(R.id.btnEnter).text =
                        getString(R.string.You_have_already_entered)
                    requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                } else if (HomeFragment.competitionList[position].competition_status == "finished" || HomeFragment.competitionList[position].competition_status == "under review") {
                    requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                    if (HomeFragment.competitionList[position].competition_status == "finished") {
                        if (HomeFragment.competitionList[position].is_winner_declared) {
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.viewwinners)
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f
                        } else {
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.ended)
                        }

                    }
                } else {
                    // Time window for the one-entry case without user data; the reading of start
                    // and end matches the signed-in branches.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        val competitionStartDate =
                            dateFormat.parse(
                                AppConstant.toCustomDate(
                                    HomeFragment.competitionList[position].start_date + " " + HomeFragment.competitionList[position].start_time,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                                )
                            )
                        val competitionEndDate =
                            dateFormat.parse(
                                AppConstant.toCustomDate(
                                    HomeFragment.competitionList[position].end_date + " " + HomeFragment.competitionList[position].end_time,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                                )
                            )
                        val currentTime = Calendar.getInstance().time.time
                        val currentDateTime = Calendar.getInstance().time
                        if (currentDateTime.before(competitionStartDate)) {
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.Coming_up_soon)
                        } else if (currentDateTime.after(competitionEndDate)) {
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f

                            if (HomeFragment.competitionList[position].is_winner_declared) {
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.viewwinners)
                                requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                            } else {
                                requireView().findViewById<Button>(R.id.btnEnter).text =
                                    getString(R.string.ended)
                            }
                        } else if (currentTime <= competitionStartDate.time) {

                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.Coming_up_soon)
                        } else {
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (HomeFragment.competitionList[position].competition_status == "finished" || HomeFragment.competitionList[position].competition_status == "under review") {
                requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                if (HomeFragment.competitionList[position].competition_status == "finished") {
                    if (HomeFragment.competitionList[position].is_winner_declared) {
                        requireView().findViewById<Button>(R.id.btnEnter).text =
                            getString(R.string.viewwinners)
                        requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f

                    } else {
                        requireView().findViewById<Button>(R.id.btnEnter).text =
                            getString(R.string.ended)
                    }
                }
            } else {
                // Time window for the last case, with the same before/after/equal-to-start
                // handling as above.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {


                    val competitionStartDate =
                        dateFormat.parse(
                            AppConstant.toCustomDate(
                                HomeFragment.competitionList[position].start_date + " " + HomeFragment.competitionList[position].start_time,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                            )
                        )
                    val competitionEndDate =
                        dateFormat.parse(
                            AppConstant.toCustomDate(
                                HomeFragment.competitionList[position].end_date + " " + HomeFragment.competitionList[position].end_time,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss", HomeFragment.competitionList[position].timezone
                            )
                        )
                    val currentTime: Long = Calendar.getInstance().time.time
                    val currentDateTime = Calendar.getInstance().time

                    if (currentDateTime.before(competitionStartDate)) {
                        requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                        requireView().findViewById<Button>(R.id.btnEnter).text =
                            getString(R.string.Coming_up_soon)
                    } else if (currentDateTime.after(competitionEndDate)) {
                        requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                        if (HomeFragment.competitionList[position].is_winner_declared) {
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.viewwinners)
                            requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f
                        } else {
                            requireView().findViewById<Button>(R.id.btnEnter).text =
                                getString(R.string.ended)
                        }

                    } else if (currentTime <= competitionStartDate.time) {
                        requireView().findViewById<Button>(R.id.btnEnter).alpha = 0.24f
                        requireView().findViewById<Button>(R.id.btnEnter).text =
                            getString(R.string.Coming_up_soon)
                    } else {
                        requireView().findViewById<Button>(R.id.btnEnter).alpha = 1.0f
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }



        // Loads the title image with a placeholder taken from a color resource. The !! throws if
        // that drawable cannot be resolved.
        ImageHelper.load(
            requireView().findViewById(R.id.ivvCompetition),
            HomeFragment.competitionList[position].title_file,
            ContextCompat.getDrawable(requireContext(), R.color.colorImagePlaceholder)!!,
            null
        )
        // The title text is set and then hidden, so it is still there if the visibility is changed
        // later.
        requireView().findViewById<TextView>(R.id.tvCompetitionTitle).text =
            HomeFragment.competitionList[position].title
        // GONE also removes the view from layout, so it takes up no space.
        requireView().findViewById<TextView>(R.id.tvCompetitionTitle).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvAbout).text =
            HomeFragment.competitionList[position].description
        // The counters are drawn from the item's current values before any listener can change
        // them; the same four methods are called again from request callbacks to redraw a single
        // counter.
        loadLikes()
        loadBookMark()
        loadComment()
        loadShare()
        // like_status 0 means not liked, so a tap asks to like; for example like_status 0 and
        // total_likes 9 sends is_like "1", and on success the item becomes like_status 1 with
        // total_likes 10.
        requireView().findViewById<TextView>(R.id.tvLike).setOnClickListener {
            doLikeorDislikeCompetition(
                HomeFragment.competitionList[position],
                HomeFragment.competitionList[position].like_status == 0,
                position
            )
        }
        // Works like the like toggle: is_favorite 0 sends is_favorite "1" to bookmark, any other
        // value sends "0" to remove it.
        requireView().findViewById<TextView>(R.id.tvBookmark).setOnClickListener {
            doSetCompetitionBookmark(
                HomeFragment.competitionList[position],
                HomeFragment.competitionList[position].is_favorite == 0,
                position
            )
        }
        // Opens the same comments sheet as on launch, with the same callback, or shows the
        // disabled notice; the counter is dimmed when comments are off but stays tappable so this
        // notice can show.
        requireView().findViewById<TextView>(R.id.tvComment).setOnClickListener {
            if (HomeFragment.competitionList[position].turn_off_comment != 1) {
                CommentsBottomSheetFragment(HomeFragment.competitionList[position].id,
                    true,
                    object : CommentsBottomSheetFragment.CommentCallBackListener {
                        override fun onCommentCallback(totalComments: Int) {
                            HomeFragment.competitionList[position].total_comment = totalComments
                            HomeFragment.competitionAdapter!!.notifyItemChanged(position)
                            loadComment()
                        }
                    }).show(childFragmentManager, "")
            } else {
                Snackbar.make(
                    requireView().findViewById(R.id.contextView),
                    getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT
                ).setBackgroundTint(
                    ContextCompat.getColor(requireContext(), R.color.colorBlue)
                ).show()
            }
        }
        // shareCompetition records the share on the server before the chooser opens, so the share
        // count goes up once the request succeeds, whether or not a target is then picked.
        requireView().findViewById<TextView>(R.id.tvShare).setOnClickListener {
            shareCompetition()
            // The shared text is the URL that AppConstant.getSharingUrl builds from the
            // competition id, sent as plain text.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    AppConstant.getSharingUrl(HomeFragment.competitionList[position].id.toString())
                )
                type = "text/plain"
            }
            val pm: PackageManager = requireContext().packageManager
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"

            // Wraps sendIntent in the system chooser with a localized title.
            val shareIntent = Intent.createChooser(
                sendIntent, resources.getString(R.string.share_chooser_text)
            )
            pm.queryIntentActivities(intent, 0)
            // No extra share targets are added to the chooser
            val targetedShareIntents: MutableList<LabeledIntent> = ArrayList()
            shareIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                targetedShareIntents.toTypedArray()
            )
            // The chooser opens while the loader from shareCompetition may still be showing; its
            // callback dismisses the loader.
            startActivity(shareIntent)
        }

        // Example: an end time of 18:30:00 comes out as 06:30 PM in the "dd MMM yyyy hh:mm a"
        // text, followed by a space and the raw timezone value. The conversion uses the
        // competition's timezone, as the button logic does.
        var s = AppConstant.toCustomDate(
            HomeFragment.competitionList[position].end_date + " " + HomeFragment.competitionList[position].end_time,
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM yyyy hh:mm a",
            HomeFragment.competitionList[position].timezone
        ) + " " + HomeFragment.competitionList[position].timezone
        Log.e("status", HomeFragment.competitionList[position].competition_status + "  Test finished")
        // A finished status replaces the formatted close date with a fixed "finished" text.
        if (HomeFragment.competitionList[position].competition_status == "finished") {
            s = getString(R.string.finished)
        }
        requireView().findViewById<TextView>(R.id.tvCloseDate).text = s
        // Only start_date is used here, so the start time is not shown.
        requireView().findViewById<TextView>(R.id.tvStartedDate).text =
            AppConstant.toCustomDate(
                HomeFragment.competitionList[position].start_date,
                "yyyy-MM-dd",
                "dd MMM yyyy",
                HomeFragment.competitionList[position].timezone
            )
        // Clearing first keeps prize rows from piling up if init() runs again on the same view.
        requireView().findViewById<LinearLayout>(R.id.llPrizes).removeAllViews()
        // One row per prize, in list order; an empty prices list leaves the container empty.
        for (i in 0 until HomeFragment.competitionList[position].prices.size) {
            val textView =
                LayoutInflater.from(context).inflate(R.layout.view_textview, null) as TextView
            textView.text = HomeFragment.competitionList[position].prices[i].offer_prize
            // Rows 0, 1 and 2 get first, second and third place icons; every later row shares one
            // icon, so five prizes give three ranked icons and then two of the same.
            val drawable = when (i) {
                0 -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_first_winner)
                1 -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_second_winner)
                2 -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_third_winner)
                else ->
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_winner_start)
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            requireView().findViewById<LinearLayout>(R.id.llPrizes).addView(textView)
        }
        // The listener reads the button's state at tap time, so it follows whatever init() last
        // set. The exact alpha comparison holds because only 1.0f and 0.24f are ever assigned.
        requireView().findViewById<Button>(R.id.btnEnter).setOnClickListener {
            // A dimmed button means entering is not possible
            if (requireView().findViewById<Button>(R.id.btnEnter).alpha == 1.0f) {

                // Filled only on the two entry paths; the "view winners" path logs nothing.
                var bundle = Bundle()

                if (requireView().findViewById<Button>(R.id.btnEnter).text == context?.getString(
                        R.string.viewwinners
                    )
                ) {
                    // Viewing winners is handed to the host activity; with no listener set, the
                    // tap has no effect.
                    callBackListener?.onCallBack()
                } else if (AppPreference(requireContext()).getIsLogin()) {
                    bundle.putString(
                        "Loggedin_competition_entered",
                        "Loggedin_competition_entered"
                    )

                    // The event name, bundle key and bundle value are the same string.
                    mFirebaseAnalytics.logEvent("Loggedin_competition_entered", bundle)
                    val mainIntent =
                        Intent(requireActivity(), ParticipantPersonalDetails::class.java)
                    if (context != null) {
                        // The whole item is stored as JSON with Gson before the activity starts.
                        AppPreference(requireContext()).setCompitationData(
                            Gson().toJson(HomeFragment.competitionList[position])
                        )
                    }
                    // Passes the index from the arguments, not the shared companion value, under
                    // "response_type".
                    mainIntent.putExtra("response_type", requireArguments().getInt("Position"))
                    startActivity(mainIntent)

                } else {

                    bundle.putString(
                        "Loggedoff_competition_entered",
                        "Loggedoff_competition_entered"
                    )
                    mFirebaseAnalytics.logEvent("Loggedoff_competition_entered", bundle)

                    // Signed-out users go to sign-up instead, with "registration" as the source
                    // screen and the callback flag set.
                    val mainIntent = Intent(requireContext(), SignUp::class.java)
                    mainIntent.putExtra("from_screen", "registration")
                    mainIntent.putExtra("callback", true)
                    startActivity(mainIntent)
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so callBackListener is set after init() attached its listeners;
     * the enter listener reads the field at tap time, so taps still see it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity is used as it stands. The listener is set only if the host implements
        // CallBackListener.
        if (activity is CallBackListener) {
            // The cast cannot fail, because the type check on the line above guards it.
            callBackListener = activity as CallBackListener
        }
    }

    /**
     * Shows total_likes with AppConstant.withSuffix; like_status 0 gives the white icon, any other
     * value the blue one.
     */
    private fun loadLikes() {
        requireView().findViewById<TextView>(R.id.tvLike).text =
            AppConstant.withSuffix(HomeFragment.competitionList[position].total_likes.toLong())
        // The icon is the only sign of the like state; the text always holds the count.
        val drawable = if (HomeFragment.competitionList[position].like_status == 0) {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_white)
        } else {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_blue)
        }
        requireView().findViewById<TextView>(R.id.tvLike)
            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Redraws only the share count; it is called once from init() and again after a successful
     * share request.
     */
    private fun loadShare() {
        requireView().findViewById<TextView>(R.id.tvShare).text =
            AppConstant.withSuffix(HomeFragment.competitionList[position].total_share.toLong())
    }

    /**
     * The icon alone shows the bookmark state: is_favorite 0 gives white, any other value blue.
     */
    private fun loadBookMark() {
        val drawable = if (HomeFragment.competitionList[position].is_favorite == 0) {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bookmark_white)
        } else {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bookmark_blue)
        }
        requireView().findViewById<TextView>(R.id.tvBookmark)
            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Public because the comment sheet callbacks call it after updating total_comment.
     */
    fun loadComment() {
        // Comments turned off dims the counter and clears its text; otherwise the counter is shown
        // at full alpha with the count, so reopening comments restores both.
        if (HomeFragment.competitionList[position].turn_off_comment == 1) {
            requireView().findViewById<TextView>(R.id.tvComment).alpha = 0.24f
            requireView().findViewById<TextView>(R.id.tvComment).text = ""
        } else {
            requireView().findViewById<TextView>(R.id.tvComment).alpha = 1.0f
            requireView().findViewById<TextView>(R.id.tvComment).text =
                AppConstant.withSuffix(HomeFragment.competitionList[position].total_comment.toLong())
        }
    }

    /**
     * The position parameter hides the companion value, so the request callbacks change the
     * adapter row captured at tap time, while loadLikes, which reads the companion value, redraws
     * whichever item it points to when the response arrives.
     */
    private fun doLikeorDislikeCompetition(
        competitionData: CompetitionData,
        isLike: Boolean,
        position: Int
    ) {
        // Showing only when hidden lets overlapping requests share one dialog; the first callback
        // to arrive dismisses it for all of them.
        if (!loading.isShowing) loading.show()
        val input: HashMap<String, Any> = HashMap()
        input["competition_id"] = competitionData.id
        // The flag is sent as the string "1" or "0", not as a boolean.
        input["is_like"] = if (isLike) "1" else "0"
        // enqueue runs the call asynchronously and RestCallback routes the outcome to exactly one
        // of the three methods below.
        restInterface!!.doLikeorDislikeCompetition(input)
            .enqueue(
                RestCallback(
                    requireContext(),
                    object : RestCallback.OnResponseListener<APIResponse> {
                        // A response only counts as success when its status equals "success",
                        // ignoring case; any other status shows the server's message instead.
                        override fun onSuccess(body: APIResponse) {
                            loading.dismiss()
                            if (body.status.equals("success", true)) {
                                if (isLike) {
                                    // The like state and count are updated locally from the
                                    // request sent, not read back from the response.
                                    HomeFragment.competitionAdapter!!.getList()[position].like_status =
                                        1
                                    HomeFragment.competitionAdapter!!.getList()[position].total_likes =
                                        HomeFragment.competitionAdapter!!.getList()[position].total_likes + 1
                                } else {
                                    // Unliking sets the state to 0 and lowers the count by one.
                                    HomeFragment.competitionAdapter!!.getList()[position].like_status =
                                        0
                                    HomeFragment.competitionAdapter!!.getList()[position].total_likes =
                                        HomeFragment.competitionAdapter!!.getList()[position].total_likes - 1
                                }
                                // Refreshes the list row so the screen behind this one shows the
                                // same like state.
                                HomeFragment.competitionAdapter!!.notifyItemChanged(position)
                                // The response can arrive after the view is destroyed; the check
                                // keeps loadLikes from calling requireView with no view.
                                if (view != null) loadLikes()
                            } else if (view != null) {
                                Snackbar.make(
                                    requireView().findViewById(R.id.contextView),
                                    body.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // Errors dismiss the loader first and show a snackbar only while the view
                        // still exists.
                        override fun onError(error: String) {
                            loading.dismiss()
                            if (view == null) return
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        // On an unauthorized response the message is shown, then reLogin is called
                        // with the current activity.
                        override fun onUnauthorized(error: String) {
                            loading.dismiss()
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                            // A new MainActivity object is built here only to call reLogin.
                            MainActivity().reLogin(requireActivity())
                        }
                    })
            )
    }

    /**
     * Same request and response flow as the like toggle, but only the favorite flag changes; there
     * is no count to update.
     */
    private fun doSetCompetitionBookmark(
        competitionData: CompetitionData,
        isBookmark: Boolean,
        position: Int
    ) {
        if (!loading.isShowing) {
            loading.show()
        }
        val input: HashMap<String, Any> = HashMap()
        input["competition_id"] = competitionData.id
        // Like is_like, the bookmark flag is sent as the string "1" or "0".
        input["is_favorite"] = if (isBookmark) "1" else "0"
        restInterface!!.doSetFavoriteCompetition(input)
            .enqueue(
                RestCallback(
                    requireContext(),
                    object : RestCallback.OnResponseListener<APIResponse> {
                        // Success handling mirrors the like callback: local flag update, adapter
                        // row refresh, then an icon redraw if the view still exists.
                        override fun onSuccess(body: APIResponse) {
                            loading.dismiss()
                            if (body.status.equals("success", true)) {
                                // The flag is set from what was requested, not from the response.
                                if (isBookmark) {
                                    HomeFragment.competitionAdapter!!.getList()[position].is_favorite =
                                        1
                                } else {
                                    HomeFragment.competitionAdapter!!.getList()[position].is_favorite =
                                        0
                                }
                                // Keeps the list row's bookmark icon in step with this screen.
                                HomeFragment.competitionAdapter!!.notifyItemChanged(position)
                                if (view != null) loadBookMark()
                            } else if (view != null) {
                                Snackbar.make(
                                    requireView().findViewById(R.id.contextView),
                                    body.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onError(error: String) {
                            loading.dismiss()
                            if (view == null) return
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        override fun onUnauthorized(error: String) {
                            loading.dismiss()
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                            MainActivity().reLogin(requireActivity())
                        }
                    })
            )
    }

    /**
     * Takes no index parameter, so the request and the success update both use the companion
     * position as it stands when each runs; unlike the other two requests, the id is sent as a
     * string.
     */
    private fun shareCompetition() {
        if (!loading.isShowing) {
            loading.show()
        }
        val input: HashMap<String, Any> = HashMap()
        // The key matches the one the like and bookmark requests use.
        input["competition_id"] = HomeFragment.competitionList[position].id.toString()
        restInterface!!.doShareCompetition(input)
            .enqueue(
                RestCallback(
                    requireContext(),
                    object : RestCallback.OnResponseListener<APIResponse> {
                        override fun onSuccess(body: APIResponse) {
                            loading.dismiss()
                            if (body.status.equals("success", true)) {
                                // Adds exactly one per successful request, so each share tap
                                // counts once whatever the user does in the chooser.
                                HomeFragment.competitionAdapter!!.getList()[position].total_share = HomeFragment.competitionAdapter!!.getList()[position].total_share + 1
                                HomeFragment.competitionAdapter!!.notifyItemChanged(position)
                                // Redraws the share count only while the view still exists.
                                if (view != null) loadShare()
                            } else if (view != null) {
                                Snackbar.make(
                                    requireView().findViewById(R.id.contextView),
                                    body.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onError(error: String) {
                            loading.dismiss()
                            if (view == null) return
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        // Same unauthorized handling as the other two requests: dismiss, show the
                        // message, then reLogin.
                        override fun onUnauthorized(error: String) {
                            loading.dismiss()
                            Snackbar.make(
                                requireView().findViewById(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            ).show()
                            MainActivity().reLogin(requireActivity())
                        }
                    })
            )
    }
}
