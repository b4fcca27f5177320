/*
 * Renders a paged feed of competition cards. The feed list is the static
 * HomeFragment.competitionList, which the adapter reads and changes in place rather than keeping a
 * copy of its own. Each row is either a competition card or one loading row, which addLoading
 * appends and removeLoading takes off; while isLoaderVisible is set, the last position is the
 * loader. onBindViewHolder fills the card through CompetitionHolder.bindItems, then sets the enter
 * button from owner, winner, participation, status and date rules, forwards taps to the
 * OnCompetitionItemClickListener, and shows the top-voted answer as text, an image or an
 * ExoPlayerHelper video. Video helpers are kept in playersMap by adapter position, and the
 * per-position vote and like views in likeIconMap and likeIconMap1 let the update methods refresh
 * one row without a full rebind.
 */
package com.brimetra.home.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.ImageHelper

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Adapter over the shared competition list. childFragmentManager hosts the comment bottom sheet,
 * and the nullable context is used for strings, preferences, analytics and starting activities.
 */
class CompetitionAdapter(
    val childFragmentManager: FragmentManager,
    context: Context?
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * May be null. Lookups written as context?.getString then yield null, and a TextView given
     * null text shows nothing; other paths check it first or assert it with !!.
     */
    private val context: Context? = context
    /**
     * Set by addLoading and cleared by removeLoading. While it is true, getItemViewType reports
     * the last position as the loading row, so the placeholder data there is never bound as a
     * card.
     */
    private var isLoaderVisible: Boolean = false

    /**
     * Adapter position mapped to the top-votes TextView, recorded on each bind and dropped in
     * onViewRecycled. updateItemOfLikeAndIcon uses it to change one row's vote count in place.
     */
    private val likeIconMap: MutableMap<Int, TextView> = mutableMapOf()
    /**
     * Adapter position mapped to the like-count TextView of the card's base section, kept the same
     * way as likeIconMap and read by updateItemOfLikeAndIconForLike.
     */
    private val likeIconMap1: MutableMap<Int, TextView> = mutableMapOf()
    /**
     * Assigned only inside the comment-sheet callback, just before its one use there; reading it
     * anywhere earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * One ExoPlayerHelper per adapter position that has loaded a video. loadVideo replaces the
     * entry for a position, and releaseRecycledPlayers and releaseAllPlayers release the helpers
     * by position.
     */
    var playersMap = mutableMapOf<Int, ExoPlayerHelper>()
    /**
     * Position and helper of the video last started through playIndexThenPausePreviousPlayer, so
     * that the next call or pauseCurrentPlayingVideo can pause it.
     */
    var currentPlayingVideo: Pair<Int, ExoPlayerHelper>? = null

    /**
     * Gives callers the same nullable context the adapter was built with.
     */
    fun getContext(): Context? {
        return context
    }

    /**
     * Must be set through setOnCommentItemClickListener before any card is tapped; every tap
     * handler calls it without a check, and a lateinit read before assignment throws.
     */
    lateinit var onClick: OnCompetitionItemClickListener
    /**
     * Passed as-is to TedPermission in checkPermission, so it has to be assigned before that call.
     */
    lateinit var permissionlistener: PermissionListener

    /**
     * Replaces the shared list with a new empty one rather than emptying it, so anyone still
     * holding the old list reference keeps the old items; notifyDataSetChanged then rebinds
     * everything with a count of zero.
     */
    fun clear() {
        HomeFragment.competitionList = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Appends to the end of the shared list. If a loading row is present it stays in front of the
     * new items, so removeLoading is expected to run first.
     */
    fun addItems(list: ArrayList<CompetitionData>) {
        HomeFragment.competitionList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the shared list itself. Changes a caller makes to it reach the adapter but are not
     * announced to RecyclerView unless the caller also notifies.
     */
    fun getList(): ArrayList<CompetitionData> {
        return HomeFragment.competitionList
    }

    /**
     * Appends a placeholder row and announces only that insertion. The flag is set first so
     * getItemViewType already treats the new last position as the loader when RecyclerView asks.
     */
    fun addLoading() {
        isLoaderVisible = true
        // Placeholder with zero numbers, empty strings and empty lists. Its fields are never
        // shown, because onBindViewHolder does nothing for the loading view type.
        HomeFragment.competitionList.add(
            CompetitionData(
                0,
                0,
                "",
                "",
                "",
                arrayListOf(),
                "",
                "",
                "",
                "",
                arrayListOf(),
                arrayListOf(),
                "",
                "",
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                0,
                0,
                0,
                0,
                0,
                0,
                "",
                0,
                0,
                0,
                null,
                0,
                "",
                "",
                "",
                "",
                "",
                null
            )
        )
        // With 10 cards the placeholder lands at index 10, so notifyItemInserted(10) adds exactly
        // that row.
        notifyItemInserted(HomeFragment.competitionList.size - 1)
    }

    /**
     * Removes whatever item is last, on the assumption that addLoading put the placeholder there.
     * For example, a size of 11 removes index 10 and notifies that single removal.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = HomeFragment.competitionList.size - 1
        // getItem returns null only for an empty list, so this check just keeps removeAt from
        // running on an empty feed (position -1).
        val item = getItem(position)
        if (item != null) {
            HomeFragment.competitionList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Null only when the list is empty. Otherwise it indexes directly, so a position outside the
     * list throws IndexOutOfBoundsException.
     */
    private fun getItem(position: Int): CompetitionData? {
        return if (HomeFragment.competitionList.size != 0) HomeFragment.competitionList[position] else null
    }


    /**
     * Picks the layout by the type from getItemViewType, which only ever returns the two values
     * handled here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when (viewType) {
            // Loading row with its own layout and no data binding.
            VIEW_TYPE_LOADING -> ProgressHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_loading,
                    parent, false
                )
            )

            // Card layout, inflated without attaching, because RecyclerView adds the view to the
            // parent itself.
            VIEW_TYPE_NORMAL -> CompetitionHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_competition_text_without_response,
                    parent, false
                )
            )

            else -> null!!
        }
    }

    /**
     * Example: with the loader shown and 11 items, position 10 is VIEW_TYPE_LOADING and positions
     * 0 to 9 are normal. Without the loader every position is normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == HomeFragment.competitionList.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Counts the placeholder row too while it is present.
     */
    override fun getItemCount(): Int = HomeFragment.competitionList.size

    /**
     * Card binding runs in stages: bindItems sets the static fields, then this method sets the
     * enter button state, attaches the tap handlers and fills the top-voted answer area. All
     * handlers keep the position from bind time and read the list at that index when tapped.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // Loading rows have nothing to bind; the cast only asserts the holder type.
        if (getItemViewType(position) == VIEW_TYPE_LOADING) {
            holder as ProgressHolder
        } else if (getItemViewType(position) == VIEW_TYPE_NORMAL) {

            val competitionHolder = holder as CompetitionHolder

            // Records this row's vote and like views by position, replacing any view stored
            // earlier for the same position by another holder.
            likeIconMap[position] =
                holder.itemView.findViewById<View>(R.id.lTopVotedHeader)
                    .findViewById<TextView>(R.id.tvTopVotes)

            likeIconMap1[position] =
                holder.itemView.findViewById<View>(R.id.lBase).findViewById<TextView>(R.id.tvLike)

            val competitionData = HomeFragment.competitionList[position]
            // bindItems fills title, counts, dates, prizes and the top-voted header. The rest of
            // this method covers what depends on the adapter's context, listener and player state.
            competitionHolder.bindItems(competitionData, position)

            // For bookmark the compitation
            holder.itemView.findViewById<TextView>(R.id.tvBookmark).setOnClickListener {
                // The second argument is the requested new state: true when the item is not
                // currently a favourite (is_favorite other than 1), false when it is.
                onClick.setCompetitionBookmark(
                    HomeFragment.competitionList[position],
                    HomeFragment.competitionList[position].is_favorite != 1,
                    position
                )
            }

            //------------------code started to update winner button status for completed competation--------------------------//

            run buttonStatus@{
                // The labelled run block lets the owner branch return early and skip every rule
                // below. Ownership compares the stored user's id string with user_id turned into a
                // string.
                if (context?.let { AppPreference(it).getUserData() } != null) {
                    val meData = AppPreference(context!!).getUserData()
                    // Owners only ever see "view winners" at full opacity or a dimmed "enter";
                    // participation and date rules are not applied to them.
                    if (meData!!.id == HomeFragment.competitionList[position].user_id.toString()) {
                        if (HomeFragment.competitionList[position].is_winner_declared) {
                            holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                context!!.getString(R.string.viewwinners)
                            holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 1f
                            return@buttonStatus
                        } else {
                            Log.e("compAdapter", "671 " + HomeFragment.competitionList[position].title)
                            holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                context!!.getString(R.string.enter)
                            holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F
                            return@buttonStatus
                        }
                    }
                }

                // For everyone else, a declared winner takes priority over every other rule and
                // makes the button fully opaque.
                if (HomeFragment.competitionList[position].is_winner_declared) {
                    holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                        context?.getString(R.string.viewwinners)
                    holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 1f
                } else {
                    // With one_response_per_ac set to 1, a user whose already_participate is 1
                    // gets the dimmed already-entered state before any status or date check.
                    if (HomeFragment.competitionList[position].one_response_per_ac == 1) {
                        if (HomeFragment.competitionList[position].already_participate == 1) {

                            // The text is set only when a context exists; the dimmed alpha is
                            // applied either way.
                            if (context != null)
                                holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                    context!!.getString(R.string.You_have_already_entered)
                            Log.e("compAdapter", "683 " + HomeFragment.competitionList[position].title)
                            holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F
                        } else {
                            // "finished" and "under review" both dim the button. Only "finished"
                            // sets a label here, so for "under review" the button keeps whatever
                            // text it already had.
                            if (HomeFragment.competitionList[position].competition_status.equals("finished") || HomeFragment.competitionList[position].competition_status.equals(
                                    "under review"
                                )
                            ) {
                                Log.e("compAdapter", "687 " + HomeFragment.competitionList[position].title)
                                holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F
                                if (HomeFragment.competitionList[position].competition_status.equals("finished")) {
                                    if (HomeFragment.competitionList[position].is_winner_declared) {
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                            context?.getString(R.string.viewwinners)
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 1f
                                    } else {
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                            context?.getString(R.string.ended)
                                    }
                                }
                            } else {
                                // Start and end each join a date and a time, go through
                                // AppConstant.toCustomDate with the competition's timezone and the
                                // same pattern for input and output, and are parsed with the
                                // device's default locale. A null from either step fails the !!
                                // and lands in the catch below.
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                try {
                                    val starDate = dateFormat.parse(
                                        AppConstant.toCustomDate(
                                            "${HomeFragment.competitionList[position].start_date} ${HomeFragment.competitionList[position].start_time}",
                                            "yyyy-MM-dd HH:mm:ss",
                                            "yyyy-MM-dd HH:mm:ss",
                                            HomeFragment.competitionList[position].timezone
                                        )!!
                                    )!!

                                    val enddate = dateFormat.parse(
                                        AppConstant.toCustomDate(
                                            "${HomeFragment.competitionList[position].end_date} ${HomeFragment.competitionList[position].end_time}",
                                            "yyyy-MM-dd HH:mm:ss",
                                            "yyyy-MM-dd HH:mm:ss",
                                            HomeFragment.competitionList[position].timezone
                                        )!!
                                    )!!

                                    // Current time in epoch milliseconds; it is used only by the
                                    // third date branch, while the first two use cal.time.
                                    val currentDate = Calendar.getInstance().time.time
                                    Log.e("compAdapter721", enddate.toString())
                                    val cal = Calendar.getInstance()
                                    // Now before the start gives "coming up soon"; now after the
                                    // end gives "ended" or, when a winner is declared, "view
                                    // winners" at full opacity. Any other time falls through to
                                    // the later checks.
                                    if (cal.time.before(starDate)) {
                                        Log.e("compAdapter", "725 " + HomeFragment.competitionList[position].title)
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                            context?.getString(R.string.Coming_up_soon)
                                    } else if (cal.time.after(enddate)) {
                                        Log.e("compAdapter", "730 " + HomeFragment.competitionList[position].title)
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).alpha =
                                            0.24F

                                        if (HomeFragment.competitionList[position].is_winner_declared) {
                                            holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                                context?.getString(R.string.viewwinners)
                                            holder.itemView.findViewById<Button>(R.id.btnEnter).alpha =
                                                1f
                                        } else {
                                            holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                                context?.getString(R.string.ended)
                                        }
                                    } else if (currentDate <= starDate.time) {
                                        Log.e("compAdapter", "741 " + HomeFragment.competitionList[position].title)
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).alpha =
                                            0.24F
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                            context?.getString(R.string.Coming_up_soon)
                                    } else {
                                        // Inside the start to end window the user can enter, so
                                        // the button is fully opaque.
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 1.0F
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                            context?.getString(R.string.enter)
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        // When one_response_per_ac is not 1, participation is ignored and the same
                        // status rules and date window decide the button.
                        if (HomeFragment.competitionList[position].competition_status.equals("finished") || HomeFragment.competitionList[position].competition_status.equals(
                                "under review"
                            )
                        ) {
                            Log.e("compAdapter", "759 " + HomeFragment.competitionList[position].title)
                            holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F
                            if (HomeFragment.competitionList[position].competition_status.equals("finished")) {
                                Log.e(
                                    "Ended Compitation",
                                    "${HomeFragment.competitionList[position].competition_status}"
                                )
                                if (HomeFragment.competitionList[position].is_winner_declared) {
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                        context?.getString(R.string.viewwinners)
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 1f
                                } else {
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                        context?.getString(R.string.ended)
                                }
                            }
                        } else {
                            // Same start and end derivation as the branch above; a failure again
                            // leaves the button as it was.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            try {
                                val starDate = dateFormat.parse(
                                    AppConstant.toCustomDate(
                                        "${HomeFragment.competitionList[position].start_date} ${HomeFragment.competitionList[position].start_time}",
                                        "yyyy-MM-dd HH:mm:ss",
                                        "yyyy-MM-dd HH:mm:ss",
                                        HomeFragment.competitionList[position].timezone
                                    )!!
                                )!!

                                val enddate = dateFormat.parse(
                                    AppConstant.toCustomDate(
                                        "${HomeFragment.competitionList[position].end_date} ${HomeFragment.competitionList[position].end_time}",
                                        "yyyy-MM-dd HH:mm:ss",
                                        "yyyy-MM-dd HH:mm:ss",
                                        HomeFragment.competitionList[position].timezone
                                    )!!
                                )!!
                                Log.e(
                                    "compAdapter",
                                    enddate.toString() + " 789 " + HomeFragment.competitionList[position].title
                                )
                                val currentDate = Calendar.getInstance().time.time
                                val cal = Calendar.getInstance()
                                // Same ordering of checks as above: before start, after end, then
                                // the remaining cases.
                                if (cal.time.before(starDate)) {
                                    Log.e("compAdapter", "800 " + HomeFragment.competitionList[position].title)
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                        context?.getString(R.string.Coming_up_soon)
                                } else if (cal.time.after(enddate)) {
                                    Log.e("compAdapter", "805 " + HomeFragment.competitionList[position].title)
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F

                                    if (HomeFragment.competitionList[position].is_winner_declared) {
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                            context?.getString(R.string.viewwinners)
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 1f
                                    } else {
                                        holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                            context?.getString(R.string.ended)
                                    }
                                } else if (currentDate <= starDate.time) {
                                    Log.e("compAdapter", "817 " + HomeFragment.competitionList[position].title)
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 0.24F
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                        context?.getString(R.string.Coming_up_soon)
                                } else {
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).alpha = 1.0F
                                    holder.itemView.findViewById<Button>(R.id.btnEnter).text =
                                        context?.getString(R.string.enter)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            //------------------code ended to update winner button status for completed competation--------------------------//

            //For open the compitation
            holder.itemView.findViewById<Button>(R.id.btnEnter).setOnClickListener {
                // The chosen position goes both into AppConstant.POSITION1 and into the "Position"
                // extra, with SCREEN_COMES set to 1. The intent is handed to onClick.itemClick
                // rather than started here.
                val intent = Intent(competitionHolder.itemView.context, CompetitionDetails::class.java)
                AppConstant.POSITION1 = position
                intent.putExtra("Position", position)
                AppConstant.SCREEN_COMES = 1
                onClick.itemClick(intent)
            }

            //For like the compitation
            holder.itemView.findViewById<TextView>(R.id.tvLike).setOnClickListener {
                // Requests the opposite of the current like_status: true when it is not 1.
                onClick.setCompetitionLike(
                    HomeFragment.competitionList[position],
                    HomeFragment.competitionList[position].like_status != 1,
                    position
                )
            }

            //For share the compitation
            holder.itemView.findViewById<TextView>(R.id.tvShare).setOnClickListener {
                onClick.setCompetitionShare(HomeFragment.competitionList[position], position)
            }

            //User can make comment for compitation
            holder.itemView.findViewById<TextView>(R.id.tvComment).setOnClickListener {
                // Opens the comment sheet for this row; the sheet's callback later updates the
                // count and rebinds this position.
                openCommentBoxHalfway(position)
            }

            //For show diffrent use who type the best answer(likes)
            holder.itemView.findViewById<View>(R.id.lTopVotedHeader)
                .findViewById<TextView>(R.id.tvTopVotes)
                .setOnClickListener {
                    // Tapping the vote count forwards the competition and its position to the
                    // listener.
                    onClick.setTopVotedClickListener(
                        HomeFragment.competitionList[position],
                        position
                    )
                }

            //Show the all video of particular compitation
            holder.itemView.findViewById<LinearLayout>(R.id.watchLayout).setOnClickListener {
                // Reads the answers of the first response and logs their count; a null or empty
                // competitionResponce, or null answers, makes the !! or the index throw. The whole
                // competition is then saved as JSON through AppPreference before MainActivity is
                // started.
                AppConstant.IS_FROM_WATCHVIDEOS = true
                val answerList: ArrayList<AnswerData>? =
                    HomeFragment.competitionList[position].competitionResponce!![0].answers
                Log.d("answersSize", "${answerList!!.size}")

                if (context != null)
                    AppPreference(context).setCompitationData(
                        Gson().toJson(HomeFragment.competitionList[position]))
                var intent = Intent(context, MainActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes the existing task's activities and
                // starts MainActivity as a new task root.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
                context?.startActivity(intent)
            }

            // The answer preview is filled only for public competitions that have a top-voted
            // answer; bindItems hides the llTopVoted section in the other cases.
            if (!HomeFragment.competitionList[position].is_private) {
                if (HomeFragment.competitionList[position].top_voted_answer != null) {

                    // Video and image answers use the media container and hide the text response;
                    // any other answer type goes to the text branch at the end.
                    if (HomeFragment.competitionList[position].top_voted_answer!!.answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName || HomeFragment.competitionList[position].top_voted_answer!!.answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                        holder.itemView.findViewById<LinearLayout>(R.id.watchLayout).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tvTextResponse).visibility =
                            View.GONE
                        // Image answers show the ImageView and hide the player. The image is
                        // loaded only when image_url is non-null, with the blue color resource as
                        // the placeholder drawable.
                        if (HomeFragment.competitionList[position].top_voted_answer!!.answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                .findViewById<ImageView>(R.id.ivPicture).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                .findViewById<PlayerView>(R.id.vvResponse).visibility =
                                View.GONE
                            if (HomeFragment.competitionList[position].top_voted_answer?.image_url != null) {
                                ImageHelper.load(
                                    holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                        .findViewById<ImageView>(R.id.ivPicture),
                                    HomeFragment.competitionList[position].top_voted_answer?.image_url,
                                    ContextCompat.getDrawable(
                                        holder.itemView.context,
                                        R.color.colorBlue
                                    ),
                                    null
                                )
                            }
                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                .findViewById<ImageView>(R.id.ivFullscreen).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                .findViewById<ImageView>(R.id.ivFullscreen).setOnClickListener {
                                    // response_type 0 is set for the image case. The loop finds
                                    // the first response whose is_public is "true" in any case and
                                    // looks for the top answer's id among its answers; for
                                    // example, answer ids 4, 9 and 12 with top id 9 put Position
                                    // 1. The outer loop stops after that first public response
                                    // whether or not a match was found, and with no match no
                                    // Position extra is added.
                                    val intent = Intent(
                                        holder.itemView.context, VideoDetails::class.java
                                    )
                                    intent.putExtra("response_type", 0)
                                    for (competitionResponse in HomeFragment.competitionList[position].competitionResponce!!) {
                                        if (competitionResponse.is_public.equals("true", true)) {
                                            if (competitionResponse.answers != null && competitionResponse.answers!!.isNotEmpty()) {
                                                for (answeItem in 0 until competitionResponse.answers!!.size) {
                                                    if (competitionResponse.answers?.get(answeItem)?.id == HomeFragment.competitionList[position].top_voted_answer!!.id.toString()) {
                                                        intent.putExtra("Position", answeItem)
                                                        break
                                                    }
                                                }
                                            }
                                            break
                                        }
                                    }
                                    // The competition is saved as JSON, as in the watch handler,
                                    // before the intent is passed to onClick.setFullScreen
                                    // together with the row's adapter position.
                                    if (context != null)
                                        AppPreference(context).setCompitationData(
                                            Gson().toJson(HomeFragment.competitionList[position]))
                                    intent.putExtra("top_position", position)
                                    onClick.setFullScreen(intent)
                                }
                        } else {
                            // Video answers hide the ImageView and show the player view.
                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                .findViewById<ImageView>(R.id.ivPicture).visibility =
                                View.GONE
                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                .findViewById<PlayerView>(R.id.vvResponse).visibility =
                                View.VISIBLE

                            // A video is loaded only when the URL is non-null, non-empty and not
                            // the one fixed address compared here; any other value shows the
                            // url-not-found text instead.
                            if (HomeFragment.competitionList[position].top_voted_answer!!.video_url != null && HomeFragment.competitionList[position].top_voted_answer!!.video_url?.isNotEmpty()!! && HomeFragment.competitionList[position].top_voted_answer!!.video_url != "https://api.contest-app.example/") {
                                holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                    .findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                    View.GONE
                                Log.e("competitionList",HomeFragment.competitionList[position].top_voted_answer.toString())
                                Log.e("CompitationAdapter:::", "WATCH VIDEO URL POITION===" + position)
                                Log.e(
                                    "CompitationAdapter:::",
                                    "WATCH VIDEO URL===" + HomeFragment.competitionList[position].top_voted_answer!!.video_url
                                )
                                // Stores this row's position in AppConstant.watchVideoPosition on
                                // every bind that loads a video.
                                AppConstant.watchVideoPosition = position
                                // Passing the position as item_index stores the helper in
                                // playersMap, which releases any helper already kept for this
                                // position.
                                loadVideo(
                                    holder.itemView.findViewById<PlayerView>(R.id.vvResponse),
                                    HomeFragment.competitionList[position].top_voted_answer!!.video_url!!,
                                    object : PlayerStateCallback {
                                        override fun onVideoBuffering() {
                                            Log.e("onVideoBuffering", "onVideoBuffering")
                                        }

                                        override fun onStartedPlaying() {
                                            Log.e("onStartedPlaying", "onStartedPlaying")
                                        }

                                        override fun onFinishedPlaying() {
                                            Log.e("onFinishedPlaying", "onFinishedPlaying")
                                        }

                                        // Same lookup as the image fullscreen handler, but with
                                        // response_type 1 to mark a video.
                                        override fun onFullScreenBtnTap() {
                                            val intent = Intent(
                                                holder.itemView.context,
                                                VideoDetails::class.java
                                            )
                                            intent.putExtra(
                                                "response_type",
                                                1
                                            )
                                            for (competitionResponse in HomeFragment.competitionList[position].competitionResponce!!) {
                                                if (competitionResponse.is_public.equals(
                                                        "true",
                                                        true
                                                    )
                                                ) {
                                                    if (competitionResponse.answers != null && competitionResponse.answers!!.isNotEmpty()) {
                                                        for (answeItem in 0 until competitionResponse.answers!!.size) {
                                                            if (competitionResponse.answers?.get(
                                                                    answeItem
                                                                )?.id == HomeFragment.competitionList[position].top_voted_answer!!.id.toString()
                                                            ) {
                                                                intent.putExtra(
                                                                    "Position",
                                                                    answeItem
                                                                )
                                                                break
                                                            }
                                                        }
                                                    }
                                                    break
                                                }
                                            }
                                            if (context != null)
                                                AppPreference(context).setCompitationData(
                                                    Gson().toJson(HomeFragment.competitionList[position]))
                                            intent.putExtra("top_position", position)
                                            onClick.setFullScreen(intent)
                                        }
                                    },
                                    holder.itemView.context,
                                    position
                                )
                                // Mutes the new player. The !! requires loadVideo to have left a
                                // player attached to this PlayerView.
                                holder.itemView.findViewById<PlayerView>(R.id.vvResponse)
                                    .player!!.volume = 0f
                            } else {
                                // Shown in place of the player when the URL check fails; the
                                // player view stays visible.
                                holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce)
                                    .findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {
                        // Text answers hide the media container and show the answer text, which
                        // opens the details screen with is_ans_type_text set when tapped.
                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewResponce).visibility =
                            View.GONE
                        holder.itemView.findViewById<TextView>(R.id.tvTextResponse).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.tvTextResponse).text =
                            HomeFragment.competitionList[position].top_voted_answer!!.answer
                        holder.itemView.findViewById<TextView>(R.id.tvTextResponse)
                            .setOnClickListener {
                                val intent =
                                    Intent(holder.itemView.context, CompetitionDetails::class.java)
                                AppConstant.POSITION1 = position
                                intent.putExtra("Position", position)
                                intent.putExtra("is_ans_type_text", true)
                                AppConstant.SCREEN_COMES = 1
                                onClick.itemClick(intent)
                            }

                        // The watch-all link is hidden for text answers.
                        holder.itemView.findViewById<LinearLayout>(R.id.watchLayout).visibility =
                            View.GONE
                    }
                }
            }
        }
    }


    /**
     * Opens the comment sheet for the competition at the given position,
     * unless comments are turned off for it.
     */
    fun openCommentBoxHalfway(pos: Int) {
        // The sheet opens only when turn_off_comment is not 1; otherwise the tap does nothing.
        if (HomeFragment.competitionList[pos].turn_off_comment != 1) {
            CommentsBottomSheetFragment(
                HomeFragment.competitionList[pos].id,
                true,
                object :
                    CommentsBottomSheetFragment.CommentCallBackListener {
                    // Called with the sheet's new total. The analytics event is logged only when
                    // the top answer's type matches the short-video name exactly (case-sensitive),
                    // and a null answer type never matches.
                    override fun onCommentCallback(totalComments: Int) {
                        val bunble = Bundle()
                        if (HomeFragment.competitionList[pos].top_voted_answer?.answer_type.equals(
                                QuestionTypes.SHORT_VIDEO.ansTypeName,
                                false
                            )
                        ) {
                            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                            bunble.putString(
                                "Video_mainscreen_commentsubmitbt_pressed",
                                "Video_mainscreen_commentsubmitbt_pressed"
                            )
                            mFirebaseAnalytics.logEvent(
                                "Video_mainscreen_commentsubmitbt_pressed",
                                bunble
                            )
                        }
                        // Stores the new total in the shared list and rebinds only this row, so
                        // bindItems shows the updated count.
                        HomeFragment.competitionList[pos].total_comment = totalComments
                        notifyItemChanged(pos)
                    }
                }, 6
            ).show(childFragmentManager, "")
        }
    }

    /**
     * Updates the top-voted vote count and thumb icon of the item at the given position
     *
     * @param position  to update specific item
     * @param context   used to resolve the text and icons
     */
    fun updateItemOfLikeAndIcon(position: Int, context: Context) {
        // Null when the row is not bound or was recycled, in which case the ?. calls below do
        // nothing; the data is still read first.
        val likeCountTextView = likeIconMap[position]
        if (HomeFragment.competitionList.isEmpty()) return
        // total_vote!! throws if the item has no top-voted answer. The label is the suffixed
        // count, a space, then the votes string.
        likeCountTextView?.text =
            "${AppConstant.withSuffix(HomeFragment.competitionList[position].top_voted_answer?.total_vote!!)} ${
                context.getString(
                    R.string.votes
                )
            }"
        // Only a user_like_status of exactly "0" gets the plain thumb; any other value, including
        // null, gets the blue thumb.
        val likeDrawable: Drawable? = if (HomeFragment.competitionList[position].top_voted_answer?.user_like_status == "0") {
            AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb_blue)
        }
        likeCountTextView?.setCompoundDrawablesWithIntrinsicBounds(
            likeDrawable,
            null,
            null,
            null
        )
    }

    /**
     * Checks the media and camera permissions
     */
    fun checkPermission() {
        // From API 33 the granular media permissions are requested along with the camera; older
        // versions request external storage read and write plus the camera. The outcome goes to
        // permissionlistener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.with(this.context)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(
                    if (context != null) context!!.getString(R.string.error_permission_denied) else null
                )
                .setPermissions(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO,
                    android.Manifest.permission.CAMERA

                )
                .check()
        } else {
            TedPermission.with(this.context)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(
                    if (context != null) context!!.getString(R.string.error_permission_denied) else null
                )
                .setPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA

                )
                .check()
        }
    }


    /**
     * Updates the like count and like icon of the item at the given position
     *
     * @param position  to get specific item data
     * @param context   used to resolve the icons
     */
    fun updateItemOfLikeAndIconForLike(position: Int, context: Context) {
        // Same lookup and empty-list guard as updateItemOfLikeAndIcon, but for the like-count
        // view.
        val likeCountTextView = likeIconMap1[position]
        if (HomeFragment.competitionList.isEmpty()) return
        // The count is followed by a trailing space.
        likeCountTextView?.text =
            AppConstant.withSuffix(HomeFragment.competitionList[position].total_likes) + " "

        // A like_status of 0 gets the white icon and any other value the blue one, matching
        // bindItems.
        val likeDrawable: Drawable? = if (HomeFragment.competitionList[position].like_status == 0) {
            AppCompatResources.getDrawable(context, R.drawable.ic_like_white)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.ic_like_blue)
        }
        likeCountTextView?.setCompoundDrawablesWithIntrinsicBounds(
            likeDrawable,
            null,
            null,
            null
        )
    }


    /**
     * Releases the player of the recycled row and drops its vote-count and like-count views from
     * likeIconMap and likeIconMap1.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        // Entries are keyed by the position the row had when bound, so the cleanup finds them only
        // if that position is still current when the row is recycled.
        val itemNo = holder.adapterPosition
        releaseRecycledPlayers(itemNo)
        likeIconMap.remove(itemNo)
        likeIconMap1.remove(itemNo)
        super.onViewRecycled(holder)
    }

    /**
     * Releases every stored helper but leaves them in playersMap and leaves currentPlayingVideo
     * set.
     */
    fun releaseAllPlayers() = playersMap.forEach { mutableEntry -> mutableEntry.value.releasePlayer() }

    /**
     * Does nothing when no helper exists for the index.
     */
    fun releaseRecycledPlayers(index: Int) {
        playersMap[index]?.releasePlayer()
    }

    /**
     * Does nothing before any video has been started through playIndexThenPausePreviousPlayer.
     */
    fun pauseCurrentPlayingVideo() {
        currentPlayingVideo?.second?.playerPause()
    }

    /**
     * The previous video is paused before the new one plays. currentPlayingVideo is updated only
     * when a helper exists at the index, so a missing index leaves the earlier, now paused, pair
     * recorded.
     */
    fun playIndexThenPausePreviousPlayer(index: Int) {
        pauseCurrentPlayingVideo()
        playersMap[index]?.playerPlay()

        if (playersMap[index] != null) {
            currentPlayingVideo = Pair(index, playersMap[index]!!)
        }
    }

    /**
     * Builds and prepares a helper for the view and URL. A null item_index creates the player
     * without storing it; otherwise the helper replaces the entry for that index. Loading index 3
     * twice releases the first helper and then stores the second.
     */
    fun loadVideo(
        playerView: PlayerView, url: String,
        callback: PlayerStateCallback, context: Context, item_index: Int? = null
    ) {
        // A helper already stored at this index is released before its replacement is built.
        item_index?.let { playersMap[it]?.releasePlayer() }
        // Mute button shown, controls visible, autoplay off and repeat on. Player events are
        // forwarded one to one to the PlayerStateCallback, and createAndPrepare runs last, after
        // all the options are set.
        val exoParams = ExoPlayerHelper.Builder(context, playerView)
            .addMuteButton(true, true)
            .setVideoUrls(url)
            .setUiControllersVisibility(true)
            .setAutoPlayOn(false)
            .setRepeatModeOn(true)
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                override fun onPlayerBuffering(currentWindowIndex: Int) {
                    callback.onVideoBuffering()
                }

                override fun onPlayerPlaying(currentWindowIndex: Int) {
                    callback.onStartedPlaying()
                }

                override fun onPlayerStateEnded(currentWindowIndex: Int) {
                    callback.onFinishedPlaying()
                }

                override fun onFullScreenBtnTap() {
                    callback.onFullScreenBtnTap()
                }
            })
            .setFullScreenBtnVisible()
            .createAndPrepare()
        // Removes the old entry before the put; put alone would overwrite it.
        if (playersMap.containsKey(item_index)) {
            playersMap.remove(item_index)
        }
        if (item_index != null) {
            playersMap.put(item_index, exoParams)
        }
    }

    /**
     * Despite its name, this sets the onClick listener that every card tap handler uses.
     */
    fun setOnCommentItemClickListener(onCompetitionItemClickListener: OnCompetitionItemClickListener) {
        onClick = onCompetitionItemClickListener
    }

    /**
     * Implemented by the hosting screen. The like and bookmark calls pass the requested new state,
     * and itemClick and setFullScreen receive ready-made intents for the host to start.
     */
    interface OnCompetitionItemClickListener {
        fun setCompetitionLike(competitionData: CompetitionData, isLike: Boolean, position: Int)
        fun setCompetitionBookmark(
            competitionData: CompetitionData,
            isBookmark: Boolean,
            position: Int
        )

        fun setCompetitionShare(competitionData: CompetitionData, position: Int)
        fun setTopVotedClickListener(competitionData: CompetitionData, position: Int)
        fun itemClick(intent: Intent)
        fun setFullScreen(intent: Intent)
    }

    /**
     * Binds one card's static fields and handles its overflow menu, including the notification
     * toggle request.
     */
    class CompetitionHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The menu of the last popup shown, kept so the notify item's title can be updated when
         * the request returns.
         */
        var optionMenu: Menu? = null
        /**
         * Created again on each notification toggle.
         */
        private var restInterface: RestInterface? = null
        /**
         * Assigned in doTurnOnOfNotificaiton before it is shown; the response callbacks dismiss
         * it.
         */
        lateinit var loading: BrimetraLoaderDialog
        override fun clear() {
        }

        /**
         * Each field is set on every bind, so a recycled holder never shows the previous
         * competition's values; the prize list is cleared before it is rebuilt for the same
         * reason.
         */
        fun bindItems(competitionData: CompetitionData, position: Int) {

            itemView.findViewById<TextView>(R.id.tvCompetitionTitle).text = competitionData.title
            // Counts are shown through AppConstant.withSuffix. The comment count set here is
            // replaced further down, depending on turn_off_comment.
            itemView.findViewById<TextView>(R.id.tvLike).text =
                "${AppConstant.withSuffix(competitionData.total_likes)}"
            itemView.findViewById<TextView>(R.id.tvComment).text =
                "${AppConstant.withSuffix(competitionData.total_comment)}"
            itemView.findViewById<TextView>(R.id.tvShare).text =
                "${AppConstant.withSuffix(competitionData.total_share)}"
            // Loads the title image with a placeholder drawable, and dontAnimate turns off Glide's
            // transition.
            Glide.with(itemView.context).load(competitionData.title_file).apply(
                RequestOptions().placeholder(
                    ContextCompat.getDrawable(itemView.context,
                        R.color.colorImagePlaceholder
                    )
                ).dontAnimate()
            ).into(itemView.findViewById<View>(R.id.lBase)
                    .findViewById<ImageView>(R.id.ivvCompetition))

            itemView.findViewById<ImageView>(R.id.ivMenu).setOnClickListener {
                showPopupMenu(itemView.context, competitionData)
            }

            // The end date and time are reformatted from the stored pattern to day, month name,
            // year and 12-hour time in the competition's timezone, and the timezone text is added
            // after the result.
            val endAt =
                AppConstant.toCustomDate(
                    "${competitionData.end_date} ${competitionData.end_time}",
                    "yyyy-MM-dd HH:mm:ss",
                    "dd MMM yyyy hh:mm a",
                    competitionData.timezone
                )

            val endAtTimeZone = "$endAt ${competitionData.timezone}"
            // Finished competitions show the finished text in white bold at 13sp and hide the date
            // with INVISIBLE, so it keeps its space in the layout; other statuses show "open
            // until" and the end date.
            if (competitionData.competition_status == "finished") {
                itemView.findViewById<TextView>(R.id.tvCloseOn).text =
                    itemView.context.getString(R.string.finished)
                itemView.findViewById<TextView>(R.id.tvCloseDate).text =
                    itemView.context.getString(R.string.finished)
                itemView.findViewById<TextView>(R.id.tvCloseDate).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tvCloseOn).setTextColor(Color.parseColor("#ffffff"))
                itemView.findViewById<TextView>(R.id.tvCloseOn).textSize = 13f
                itemView.findViewById<TextView>(R.id.tvCloseOn).typeface = Typeface.DEFAULT_BOLD
            } else {
                itemView.findViewById<TextView>(R.id.tvCloseDate).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvCloseOn).text =
                    itemView.context.getString(R.string.open_until)
                itemView.findViewById<TextView>(R.id.tvCloseDate).text = endAtTimeZone
            }

            // Start date reformatted from yyyy-MM-dd to day, month name and year.
            itemView.findViewById<TextView>(R.id.tvStartedDate).text =
                AppConstant.toCustomDate(
                    competitionData.start_date,
                    "yyyy-MM-dd",
                    "dd MMM yyyy", competitionData.timezone
                )

            // With comments turned off, the comment count is dimmed and emptied; otherwise it
            // shows the suffixed total at full opacity.
            if (competitionData.turn_off_comment == 1) {
                itemView.findViewById<TextView>(R.id.tvComment).alpha = 0.24F

                itemView.findViewById<TextView>(R.id.tvComment).text = ""

            } else {
                itemView.findViewById<TextView>(R.id.tvComment).alpha = 1F
                itemView.findViewById<TextView>(R.id.tvComment).text =
                    AppConstant.withSuffix(competitionData.total_comment)
            }

            // Private and public competitions use different award strings. In each, a fixed range
            // of characters becomes a blue link without underline that opens the description
            // dialog.
            if (competitionData.is_private) {
                itemView.findViewById<TextView>(R.id.tvAwardLabel).text =
                    itemView.context.getString(R.string.winners_private_message_moredetail)
                val more =
                    itemView.context.getString(R.string.winners_private_message_moredetail) as CharSequence
                val ss = SpannableString(more)
                val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPopupforAboutCompitation(competitionData.description)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = itemView.context.getColor(R.color.colorBlue)
                        ds.isUnderlineText = false
                    }
                }
                // setSpan throws if these fixed offsets go past the end of the string resource, so
                // its text in every locale must be long enough.
                ss.setSpan(clickableSpan1, 57, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.tvAwardLabel).text = ss
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                itemView.findViewById<TextView>(R.id.tvAwardLabel).movementMethod =
                    LinkMovementMethod.getInstance()
            } else {
                itemView.findViewById<TextView>(R.id.tvAwardLabel).text =
                    itemView.context.getString(R.string.award_label_moredetail)
                val more = itemView.context.getString(R.string.award_label_moredetail) as CharSequence
                val ss = SpannableString(more)
                val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPopupforAboutCompitation(competitionData.description)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = itemView.context.getColor(R.color.colorBlue)
                        ds.isUnderlineText = false
                    }
                }
                ss.setSpan(clickableSpan1, 55, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.tvAwardLabel).text = ss
                itemView.findViewById<TextView>(R.id.tvAwardLabel).movementMethod =
                    LinkMovementMethod.getInstance()
            }

            // Prize rows are rebuilt from scratch each bind. Indexes 0, 1 and 2 get the first,
            // second and third winner icons and later ones a generic icon, so five prizes show
            // three medals and then two generic icons.
            itemView.findViewById<LinearLayout>(R.id.llPrizes).removeAllViews()
            for (priceItem in 0 until competitionData.prices.size) {
                // Inflating with a null parent ignores the layout parameters of the layout's root.
                val textView = LayoutInflater.from(itemView.context).inflate(
                    R.layout.view_textview,
                    null
                ) as TextView
                textView.text = competitionData.prices[priceItem].offer_prize
                val drawable = when (priceItem) {
                    0 -> AppCompatResources.getDrawable(itemView.context, R.drawable.ic_first_winner)
                    1 -> AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_second_winner
                    )

                    2 -> AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_third_winner
                    )

                    else -> AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_winner_start
                    )
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                itemView.findViewById<LinearLayout>(R.id.llPrizes).addView(textView)
            }

            // An is_favorite of 0 gets the white bookmark and any other value the blue one,
            // matching the toggle the bookmark tap requests.
            val bookmarkDrawable: Drawable? = if (competitionData.is_favorite == 0) {
                AppCompatResources.getDrawable(itemView.context, R.drawable.ic_bookmark_white)
            } else {
                AppCompatResources.getDrawable(itemView.context, R.drawable.ic_bookmark_blue)
            }
            itemView.findViewById<TextView>(R.id.tvBookmark)
                .setCompoundDrawablesWithIntrinsicBounds(bookmarkDrawable, null, null, null)

            val drawable: Drawable? = if (competitionData.like_status == 0) {
                AppCompatResources.getDrawable(itemView.context, R.drawable.ic_like_white)
            } else {
                AppCompatResources.getDrawable(itemView.context, R.drawable.ic_like_blue)
            }
            itemView.findViewById<TextView>(R.id.tvLike)
                .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)


            // The top-voted header appears only for public competitions that have a top answer,
            // and is hidden in every other case.
            if (!competitionData.is_private) {
                if (competitionData.top_voted_answer != null) {
                    itemView.findViewById<LinearLayout>(R.id.llTopVoted).visibility = View.VISIBLE

                    // Suffixed vote count followed by the votes string, the same format
                    // updateItemOfLikeAndIcon writes later.
                    val votedName =
                        "${AppConstant.withSuffix(competitionData.top_voted_answer!!.total_vote)} ${
                            itemView.context.getString(
                                R.string.votes
                            )
                        }"

                    itemView.findViewById<View>(R.id.lTopVotedHeader)
                        .findViewById<TextView>(R.id.tvTopVotes).text =
                        votedName

                    val topVoteDrawable: Drawable? = if (competitionData.top_voted_answer!!.user_like_status == "0") {
                        AppCompatResources.getDrawable(itemView.context, R.drawable.ic_like_thumb)
                    } else {
                        AppCompatResources.getDrawable(itemView.context, R.drawable.ic_like_thumb_blue)
                    }
                    itemView.findViewById<View>(R.id.lTopVotedHeader)
                        .findViewById<TextView>(R.id.tvTopVotes)
                        .setCompoundDrawablesWithIntrinsicBounds(topVoteDrawable, null, null, null)

                    val votedUserName =
                        "${competitionData.top_voted_answer!!.user!!.first_name}  ${competitionData.top_voted_answer!!.user!!.last_name}"

                    // A non-empty nickname is preferred; otherwise only the first name is shown. A
                    // null user makes the !! throw.
                    if (competitionData.top_voted_answer!!.user!!.nickname.isNullOrEmpty()) {
                        itemView.findViewById<View>(R.id.lTopVotedHeader)
                            .findViewById<TextView>(R.id.tvTopVotedName).text =
                            competitionData.top_voted_answer!!.user!!.first_name
                    } else {
                        itemView.findViewById<View>(R.id.lTopVotedHeader)
                            .findViewById<TextView>(R.id.tvTopVotedName).text =
                            competitionData.top_voted_answer!!.user!!.nickname
                    }

                    // The profile picture is loaded only when the URL is non-null.
                    if (competitionData.top_voted_answer!!.user!!.profile_pic != null) {
                        ImageHelper.load(
                            itemView.findViewById<View>(R.id.lTopVotedHeader)
                                .findViewById<CircleImageView>(R.id.ivTopVotedPicture),
                            competitionData.top_voted_answer!!.user!!.profile_pic,
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_user_placeholder
                            ),
                            null
                        )
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llTopVoted).visibility = View.GONE
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.llTopVoted).visibility = View.GONE

            }
        }

        /**
         * The popup is themed through a ContextThemeWrapper, and the notify item's title reflects
         * the current competition_notification_on value. Report opens a bottom sheet on the
         * activity's fragment manager, so the context must be a FragmentActivity or the cast
         * throws.
         */
        private fun showPopupMenu(context: Context, competitionData: CompetitionData) {
            val wrapper = ContextThemeWrapper(itemView.context, R.style.OverflowMenuStyle)
            val popup = PopupMenu(wrapper, itemView.findViewById(R.id.ivMenu))
            popup.inflate(R.menu.competition_popup_menu)
            optionMenu = popup.menu
            val item: MenuItem = optionMenu!!.findItem(R.id.action_notify)
            if (competitionData.competition_notification_on) {
                item.setTitle(itemView.context.getString(R.string.turn_off_notifications))
            } else {
                item.setTitle(itemView.context.getString(R.string.turn_on_notifications))
            }
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    if (item.getItemId() == R.id.action_report) {
                        ReportBottomSheetFragment(true, competitionData.id.toString(), false).show(
                            (context as FragmentActivity).supportFragmentManager,
                            ""
                        )
                        // After the cast above, context is known to be a FragmentActivity, so its
                        // window can be set to resize for the keyboard.
                        context.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    } else if (item.getItemId() == R.id.action_notify) {
                        doTurnOnOfNotificaiton(competitionData)
                    }
                    return true
                }
            })
            popup.show()
        }

        /**
         * Shows the loader, then sends competition_id and an on_or_off value opposite to the
         * current flag: a competition with notifications on sends 0. On a "success" status in any
         * case, the local flag flips, the menu title changes and a confirmation is shown;
         * otherwise the server message or error appears in a Snackbar.
         */
        private fun doTurnOnOfNotificaiton(mCompetitionData: CompetitionData?) {
            restInterface =
                RestClient.getClient(itemView.context).create(RestInterface::class.java)
            loading = BrimetraLoaderDialog(itemView.context)

            // The loader is shown before the null check, so a null competition returns with the
            // loader still on screen.
            if (!loading.isShowing) loading.show()
            if (mCompetitionData == null) return
            val map: HashMap<String, Any> = HashMap()
            map["competition_id"] = mCompetitionData.id
            if (mCompetitionData.competition_notification_on) map["on_or_off"] =
                0 else map["on_or_off"] = 1

            val call = restInterface!!.doTurnOnNotificationForCompetition(map)
            call.enqueue(RestCallback(itemView.context,
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            mCompetitionData.competition_notification_on =
                                !mCompetitionData.competition_notification_on
                            if (optionMenu != null) {
                                val item: MenuItem = optionMenu!!.findItem(R.id.action_notify)
                                if (mCompetitionData != null) {
                                    if (mCompetitionData.competition_notification_on) {
                                        showTurnOnMessage()
                                        item.setTitle(itemView.context.getString(R.string.turn_off_notifications))
                                    } else {
                                        showTurnOfMessage()
                                        item.setTitle(itemView.context.getString(R.string.turn_on_notifications))
                                    }
                                }
                            }
                        } else {
                            // Snackbars attach to the activity's content view, which requires
                            // itemView.context to be an Activity.
                            Snackbar.make(
                                (itemView.context as Activity).findViewById(android.R.id.content),
                                body.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        // Error and unauthorized responses both dismiss the loader and show the
                        // returned text.
                        loading.dismiss()
                        Snackbar.make(
                            (itemView.context as Activity).findViewById(android.R.id.content),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            (itemView.context as Activity).findViewById(android.R.id.content),
                            error,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }))
        }

        /**
         * Non-cancelable dialog with a transparent background, full width and content height; only
         * the Continue button closes it.
         */
        private fun openPopupforAboutCompitation(detail: String?) {

            val dialog = Dialog(itemView.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_about_competition)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // The string template turns a null description into the text "null". Four trailing
            // newlines follow the text.
            dialog.findViewById<TextView>(R.id.tvAboutDetails).text = "$detail" + "\n\n\n\n"
            dialog.findViewById<TextView>(R.id.tvContinue)
                .setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        /**
         * Confirms notifications were turned off, with the accent color as background tint.
         */
        private fun showTurnOfMessage() {
            val snackbar =
                Snackbar.make(
                    (itemView.context as Activity).findViewById(android.R.id.content),
                    itemView.context.getString(R.string.notification_turn_off_entry_message),
                    Snackbar.LENGTH_SHORT
                )
            snackbar.setBackgroundTint(
                ContextCompat.getColor(
                    itemView.context as Activity,
                    R.color.colorAccent
                )
            )
            snackbar.show()
        }

        /**
         * Confirms notifications were turned on, with the same tint.
         */
        private fun showTurnOnMessage() {
            val snackbar =
                Snackbar.make(
                    (itemView.context as Activity).findViewById(android.R.id.content),
                    itemView.context.getString(R.string.notification_turn_on_entry_message),
                    Snackbar.LENGTH_SHORT
                )
            snackbar.setBackgroundTint(
                ContextCompat.getColor(
                    itemView.context as Activity,
                    R.color.colorAccent
                )
            )
            snackbar.show()
        }

    }

    /**
     * Holder for the loading row; it has nothing to clear.
     */
    class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to differ from each other.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }
}
