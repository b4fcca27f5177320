/*
 * Shows the competitions the user took part in as a RecyclerView list, using a list held in a
 * companion object of MyPostParticipatedFragment rather than a list owned by the adapter. Each row
 * becomes a loading row, a post whose public question shows the user's own answer, or a plain
 * post. The choice is made in getItemViewType and repeated in onBindViewHolder. Like, bookmark and
 * share taps go to an OnCompetitionItemClickListener, and comment taps open bottom sheets. Video
 * answers get an ExoPlayerHelper kept in playersMap by row position: loadVideo creates it,
 * onViewRecycled releases it, and playIndexThenPausePreviousPlayer switches playback between rows.
 */
package com.brimetra.my_posts.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.R
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.adapters.PlayerStateCallback
import com.brimetra.home.adapters.PlayerViewAdapter
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.model.CompetitionData
import com.brimetra.my_posts.activities.MyPostDetail
import com.brimetra.my_posts.fragments.MyPostParticipatedFragment.Companion.competitionDataList
import com.brimetra.my_posts.fragments.MyPostsFragment.Companion.isChangeLoad
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.DoubleClickListener
import com.brimetra.utils.ImageHelper

/**
 * context is used for strings, colours, drawables, snackbars, preferences and starting activities.
 * childFragmentManager hosts the comment bottom sheets. The rows live in the shared
 * competitionDataList, so clear, addItems and the loading calls change state the fragment also
 * reads.
 */
class MyPostParticipatedAdapter(var context: Context, private val childFragmentManager: FragmentManager
) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * Keys are the item_index values passed to loadVideo, which are adapter positions from
     * onBindViewHolder. There is one helper per position. releaseRecycledPlayers and
     * releaseAllPlayers call releasePlayer but keep the entries. loadVideo releases an existing
     * entry again before replacing it.
     */
    var playersMap: MutableMap<Int, ExoPlayerHelper> = mutableMapOf()
    /**
     * Assigned only in playIndexThenPausePreviousPlayer. It holds the position and helper that
     * were last asked to play, so pauseCurrentPlayingVideo can stop them before another row
     * starts.
     */
    var currentPlayingVideo: Pair<Int, ExoPlayerHelper>? = null

    /**
     * Assigns a brand new list to the companion property instead of emptying the old one. A list
     * fetched earlier through getList keeps its old contents and is no longer the adapter's data.
     */
    fun clear() {
        competitionDataList = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Appends to the shared list and rebinds everything. While the loading row is visible,
     * getItemViewType treats the last position as the loader. Call removeLoading first so the
     * placeholder does not end up between real rows.
     */
    fun addItems(list: ArrayList<CompetitionData>) {
        competitionDataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the live shared list itself, so changes made by the caller show up in the adapter
     * without a notify call.
     */
    fun getList(): ArrayList<CompetitionData> {
        return competitionDataList
    }

    /**
     * Read by getItemViewType. When true, the last position is drawn as the loading row whatever
     * its data says. addLoading sets it and removeLoading clears it.
     */
    private var isLoaderVisible = false

    /**
     * Appends one placeholder row and announces only that insertion. For example, with 10 posts
     * the placeholder lands at index 10 and notifyItemInserted(10) is sent.
     */
    fun addLoading() {
        isLoaderVisible = true
        // empty placeholder item that is shown as the loading row
        competitionDataList.add(
            CompetitionData(
                0, 0, "", "", "", ArrayList(), "", "", "", "", ArrayList(),
                ArrayList(), "", "", ArrayList(), ArrayList(), ArrayList(), 0, 0, 0,
                0, 0, 0, "", 0, 0, 0, null, 0, "", "", "",
                "", "", null
            )
        )
        notifyItemInserted(competitionDataList.size - 1)
    }

    /**
     * Assumes the placeholder is the last element and removes that index. For example, 11 entries
     * remove index 10. On an empty list the position is -1 and getItem returns null, so nothing is
     * removed. The flag is still cleared.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = competitionDataList.size - 1
        val item = getItem(position)
        if (item != null) {
            competitionDataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Returns null only when the list is empty. Otherwise it indexes directly, so the caller must
     * pass a valid position.
     */
    private fun getItem(position: Int): CompetitionData? {
        return if (competitionDataList.size != 0) {
            competitionDataList[position]
        } else null
    }

    /**
     * Must be assigned through setOnCommentItemClickListener before any like, bookmark, share or
     * response tap. Those handlers read it without a check, and an unset lateinit throws on
     * access.
     */
    lateinit var onClick: OnCompetitionItemClickListener

    /**
     * Turns the view type from getItemViewType into a layout. Types 1 and 3 both use ViewHolder,
     * but with the public-question layout and the plain layout. Type 0 uses the loading layout
     * with ProgressHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        when (viewType) {
            1 -> {
                val v: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_my_post_participated, parent, false)
                viewHolder = ViewHolder(v)
            }
            3 -> {
                val v: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_my_post_participated_random, parent, false)
                viewHolder = ViewHolder(v)
            }
            0 -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading, parent, false)
                viewHolder = ProgressHolder(v)
            }
            else -> {
                viewHolder = null!!
            }
        }
        return viewHolder
    }

    // 0 = loading row, 1 = post with a public question, 3 = any other post
    override fun getItemViewType(position: Int): Int {

        // The loader test comes first so the placeholder gives 0 even though it has an empty
        // question list. Otherwise, any question whose is_public equals "true" in any case gives
        // 1. For example, flags "false" and "TRUE" give 1, and only "false" flags give 3.
        return when {
            isLoaderVisible && position == competitionDataList.size - 1 -> {
                0
            }
            competitionDataList.size != 0 -> {

                competitionDataList[position].let { data ->
                    if (data.queustions.size != 0) {
                        data.queustions.forEach {
                            if (it.is_public.equals("true",true)) {
                                // forEach is inline, so this return leaves getItemViewType itself
                                // with 1 at the first public question, not just the lambda.
                                return 1
                            }
                        }
                    }
                    return 3
                }
            }
            else -> 3
        }
    }

    /**
     * The count includes the placeholder row while addLoading's entry is in the list.
     */
    override fun getItemCount(): Int {
        return competitionDataList.size
    }

    @SuppressLint("TimberTagLength", "TimberArgCount")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            // The loading row has nothing to bind. The cast only confirms the holder type.
            0 -> {
                holder as ProgressHolder
            }
            else -> {
                holder as ViewHolder
                competitionDataList[position].let { dataModel ->
                    holder.bindData(dataModel)
                    // Passes the state the user wants, not the current one. like_status 1 sends
                    // false (unlike), and any other value sends true. The listener must update the
                    // item and refresh the row.
                    holder.itemView.findViewById<TextView>(R.id.tvLike).setOnClickListener {
                        onClick.setCompetitionLike(
                            competitionDataList[position],
                            competitionDataList[position].like_status != 1, position
                        )
                    }
                    // Same rule as the like toggle, using is_favorite. 1 sends false, anything
                    // else sends true.
                    holder.itemView.findViewById<TextView>(R.id.tvBookmark).setOnClickListener {
                        onClick.setCompetitionBookmark(
                            competitionDataList[position],
                            competitionDataList[position].is_favorite != 1, position
                        )
                    }
                    holder.itemView.findViewById<TextView>(R.id.tvShare).setOnClickListener {
                        onClick.setCompetitionShare(competitionDataList[position], position)
                    }
                    // With comments on, opens a bottom sheet for the competition id with the flag
                    // true. Its callback stores the new total, rebinds this row and sets
                    // MyPostsFragment's isChangeLoad. With turn_off_comment equal to 1, a blue
                    // snackbar is shown instead.
                    holder.itemView.findViewById<TextView>(R.id.tvComment).setOnClickListener {
                        if (competitionDataList[position].turn_off_comment != 1) {
                            val commentsBottomSheetFragment =
                                CommentsBottomSheetFragment(
                                    competitionDataList[position].id,true,
                                    object : CommentsBottomSheetFragment.CommentCallBackListener {
                                        override fun onCommentCallback(totalComments: Int) {
                                            competitionDataList[position].total_comment = totalComments
                                            notifyItemChanged(position)
                                            isChangeLoad=true
                                        }
                                    }
                                )

                            commentsBottomSheetFragment.show(childFragmentManager, "")

                        }
                        else{
                            // The snackbar anchor is looked up by an id that depends on the
                            // layout. The view-type-1 layout uses cvMyPostMain and the other uses
                            // cvpartiMain.
                            val view=  if (getItemViewType(position)== 1)
                                holder.itemView.findViewById<CardView>(R.id.cvMyPostMain)
                            else
                                holder.itemView.findViewById<CardView>(R.id.cvpartiMain)
                            Snackbar.make(view,context.getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT).setBackgroundTint(
                                ContextCompat.getColor(context,
                                    R.color.colorBlue)).show()
                        }
                    }

                    // Only rows with a public question show the user's own answer block. Plain
                    // rows skip everything down to the row click listener.
                    if (getItemViewType(position) == 1) {

                        val size: Int = competitionDataList[position].queustions.size
                        // Every public question with an answer writes into the same views and
                        // replaces their listeners. When several questions qualify, the last one
                        // in the list is what the row shows, and i in the listeners is that
                        // question's index.
                        for (i in 0 until size) {
                            val data = competitionDataList[position].queustions[i]
                            if (data.is_public.equals("true",true)) {
                                // Every step below reads my_response[0], so public questions the
                                // user has not answered are passed over.
                                if (data.my_response.isEmpty()) {continue}
                                holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                    .findViewById<TextView>(R.id.tvResponseUpvotes).text =
                                    AppConstant.withSuffix(data.my_response[0].answer_likes.toLong())

                                holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                    .findViewById<TextView>(R.id.tvResponseUpvotes)
                                    .setOnClickListener {
                                        // Sends the row item, the row position and the question
                                        // index, so the listener can reach
                                        // queustions[i].my_response[0].
                                        onClick.setCompetitionResponceLike(
                                            competitionDataList[position], position, i
                                        )
                                    }
                                // An answer_like_status equal to "0" shows the plain thumb. Any
                                // other value shows the blue thumb.
                                val responseLikePicture =
                                    if (data.my_response[0].answer_like_status.equals("0")) {
                                        AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb)
                                    } else {
                                        AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb_blue)
                                    }

                                holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                    .findViewById<TextView>(R.id.tvResponseUpvotes)
                                    .setCompoundDrawablesWithIntrinsicBounds(responseLikePicture, null, null, null)


                                // Both branches set alpha and text, so a recycled row never keeps
                                // the other state. With comments off, the count reads "0" whatever
                                // answer_comment holds, and the view is dimmed to 0.24.
                                if (competitionDataList[position].turn_off_comment==1){
                                    holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                        .findViewById<TextView>(R.id.tvResponseComments).alpha=0.24F

                                    holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                        .findViewById<TextView>(R.id.tvResponseComments).text = "0"

                                }
                                else{
                                    holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                        .findViewById<TextView>(R.id.tvResponseComments).alpha=1.0F

                                    holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                        .findViewById<TextView>(R.id.tvResponseComments).text =
                                        AppConstant.withSuffix(data.my_response[0].answer_comment.toLong())

                                }

                                // Comments on an answer are opened by the answer id with the flag
                                // false, where a competition uses true. The callback writes the
                                // new count back as a string into this question's first response
                                // and rebinds the row. Unlike the competition callback, it does
                                // not set isChangeLoad.
                                holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                    .findViewById<TextView>(R.id.tvResponseComments)
                                    .setOnClickListener {
                                        if (competitionDataList[position].turn_off_comment==1){
                                            Snackbar.make(holder.itemView,context.getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT).setBackgroundTint(
                                                ContextCompat.getColor(context,
                                                R.color.colorBlue)).show()

                                        }
                                        else{
                                            val commentsBottomSheetFragment =
                                                CommentsBottomSheetFragment(
                                                    data.my_response[0].id.toInt(),false,
                                                    object : CommentsBottomSheetFragment.CommentCallBackListener {
                                                        override fun onCommentCallback(totalComments: Int) {
                                                            competitionDataList[position].queustions[i].my_response[0].answer_comment =
                                                                totalComments.toString()
                                                            notifyItemChanged(position)
                                                        }
                                                    }
                                                )
                                            commentsBottomSheetFragment.show(childFragmentManager, "")

                                        }

                                    }

                                holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                    .findViewById<TextView>(R.id.tvResponseShare).text =
                                    AppConstant.withSuffix(data.my_response[0].answer_shares.toLong())

                                holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                    .findViewById<TextView>(R.id.tvResponseShare)
                                    .setOnClickListener {
                                        // Like the response like, the question index i is passed
                                        // so the listener can tell which answer was shared.
                                        onClick.setCompetitionResponceShare(
                                            competitionDataList[position], position, i
                                        )

                                    }

                                // The view count is only displayed, and no listener is attached.
                                holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons)
                                    .findViewById<TextView>(R.id.tvResponseViews).text =
                                    AppConstant.withSuffix(data.my_response[0].answer_views.toLong())

                                // Short video and image/GIF answers replace the text answer with
                                // the media container. Any other answer type falls to the else
                                // branch, which shows the text.
                                if (data.my_response[0].answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName
                                    || data.my_response[0].answer_type  == QuestionTypes.IMAGE_GIF.ansTypeName
                                ) {

                                    holder.itemView.findViewById<TextView>(R.id.tvMyResponse).visibility =
                                        View.GONE
                                    holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                        .visibility = View.VISIBLE
                                    // For images, the still picture is shown and the player is
                                    // hidden. The picture is loaded only when image_url is not
                                    // null, with a blue placeholder drawable.
                                    if (data.my_response[0].answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {

                                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                            .findViewById<ImageView>(R.id.ivPicture).visibility =
                                            View.VISIBLE
                                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                            .findViewById<PlayerView>(R.id.vvResponse).visibility =
                                            View.GONE
                                        if (data.my_response[0].image_url!=null) {
                                            ImageHelper.load(holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                                .findViewById<ImageView>(R.id.ivPicture),
                                                data.my_response[0].image_url,
                                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                                null)
                                        }

                                        // The separate fullscreen icon is shown only for images.
                                        // The video branch hides it and relies on the player's own
                                        // fullscreen button instead.
                                        holder.itemView.findViewById<ImageView>(R.id.ivFullscreen).visibility = View.VISIBLE
                                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                            .findViewById<ImageView>(R.id.ivFullscreen).setOnClickListener {
                                                // response_type 0 marks an image answer, while the
                                                // video paths send 1. Only the first public entry of
                                                // competitionResponce is searched. For example,
                                                // answer ids 7, 12 and 30 with my id 12 give
                                                // Position 1. If there is no match, no Position
                                                // extra is added.
                                                val intent= Intent(context, VideoDetails::class.java)
                                                intent.putExtra("response_type", 0)
                                                // position of my answer inside the first public response
                                                for (response in competitionDataList[position].competitionResponce!!)
                                                    if (response.is_public.equals("true",true)){
                                                        if (!response.answers.isNullOrEmpty())
                                                            for (index in response.answers!!.indices){
                                                                if(response.answers!![index].id==data.my_response[0].id){
                                                                    intent.putExtra("Position", index)
                                                                    // This break leaves only the inner index loop. The
                                                                    // outer break below stops after the first public
                                                                    // response, whether or not a match was found.
                                                                    break
                                                                }

                                                            }
                                                        break
                                                    }

                                                if (context != null) {
                                                    val  preference = AppPreference(context)
                                                    val gson = Gson()
                                                    // The whole competition goes to VideoDetails through
                                                    // AppPreference as Gson JSON, not through the
                                                    // intent. The write happens before startActivity so
                                                    // the data is stored by the time the activity
                                                    // starts.
                                                    var json = gson.toJson(competitionDataList[position])
                                                    preference.setCompitationData(json)

                                                }
                                                context.startActivity(intent)
                                            }


                                    } else {
                                        // In the video branch the picture and its fullscreen icon
                                        // are hidden and the player is shown. This undoes the
                                        // image branch's settings on a recycled row.
                                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                            .findViewById<ImageView>(R.id.ivPicture).visibility =
                                            View.GONE
                                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                            .findViewById<ImageView>(R.id.ivFullscreen).visibility =
                                            View.GONE
                                        holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                            .findViewById<PlayerView>(R.id.vvResponse).visibility =
                                            View.VISIBLE

                                        // A player is built only when video_url is not empty and
                                        // differs from the fixed URL it is compared with.
                                        // Otherwise tvUrlNotFound is shown and this bind creates
                                        // no helper for the position.
                                        if (!data.my_response[0].video_url.isNullOrEmpty()
                                            && (data.my_response[0].video_url != "https://api.service.example/")
                                        ) {
                                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                                .findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                                View.GONE

                                            // item_index is the row position, so the helper is
                                            // stored in playersMap under it. The progress overlay
                                            // is looked up from the row root.
                                            loadVideo(
                                                playerView = holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                                    .findViewById<PlayerView>(R.id.vvResponse),
                                                url = data.my_response[0].video_url,
                                                callback = object : PlayerStateCallback {

                                                    // These three callbacks only write log lines and do
                                                    // not change the row.
                                                    override fun onVideoBuffering() {
                                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                                    }

                                                    override fun onStartedPlaying() {
                                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                                    }

                                                    override fun onFinishedPlaying() {
                                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                                    }
                                                    // The player's fullscreen button runs the same flow
                                                    // as the image fullscreen icon, with response_type
                                                    // 1.
                                                    override fun onFullScreenBtnTap() {

                                                        val intent= Intent(context, VideoDetails::class.java)
                                                        intent.putExtra("response_type", 1)
                                                        for (response in competitionDataList[position].competitionResponce!!)
                                                            if (response.is_public.equals("true",true)){
                                                                if (!response.answers.isNullOrEmpty())
                                                                    for (index in response.answers!!.indices){
                                                                        if(response.answers!![index].id==data.my_response[0].id){
                                                                            intent.putExtra("Position", index)
                                                                            break
                                                                        }

                                                                    }
                                                                break
                                                            }

                                                        if (context != null) {
                                                            val  preference = AppPreference(context)
                                                            val gson = Gson()

                                                            var json = gson.toJson(competitionDataList[position])
                                                            preference.setCompitationData(json)
                                                        }

                                                        context.startActivity(intent)

                                                    }


                                                },
                                                context = holder.itemView.context,
                                                item_index = position,
                                                progressbar = holder.itemView.findViewById<RelativeLayout>(R.id.progressBar)
                                            )

                                            // A double tap on the player, handled by the
                                            // onDoubleClick override, opens the same VideoDetails
                                            // screen as the fullscreen button.
                                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                                .findViewById<PlayerView>(R.id.vvResponse)
                                                .setOnClickListener(object : DoubleClickListener() {
                                                    override fun onDoubleClick() {

                                                        val intent= Intent(context, VideoDetails::class.java)
                                                        intent.putExtra("response_type", 1)
                                                        for (response in competitionDataList[position].competitionResponce!!)
                                                            if (response.is_public.equals("true",true)){
                                                                if (!response.answers.isNullOrEmpty())
                                                                    for (index in response.answers!!.indices){
                                                                        if(response.answers!![index].id==data.my_response[0].id){
                                                                            intent.putExtra("Position", index)
                                                                            break
                                                                        }

                                                                    }
                                                                break
                                                            }

                                                        if (context != null) {
                                                            val  preference = AppPreference(context)
                                                            val gson = Gson()
                                                            var json = gson.toJson(competitionDataList[position])
                                                            preference.setCompitationData(json)
                                                        }

                                                        context.startActivity(intent)

                                                    }
                                                })
                                        } else
                                            holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                                .findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                                View.VISIBLE
                                    }
                                } else {
                                    // Text answers hide the media container and show the answer
                                    // string in tvMyResponse.
                                    holder.itemView.findViewById<TextView>(R.id.tvMyResponse).visibility =
                                        View.VISIBLE
                                    holder.itemView.findViewById<View>(R.id.includeVideoVieworImageViewMyResponce)
                                        .visibility = View.GONE
                                    holder.itemView.findViewById<TextView>(R.id.tvMyResponse).text =
                                        data.my_response[0].answer
                                }
                            }
                        }
                    }

                    // Tapping the row opens MyPostDetail. It passes the row's view type (1 or 3)
                    // as response_type and the competition as Gson JSON under "CompetetionData".
                    // Here the data goes in the intent, while VideoDetails gets it through
                    // preferences.
                    holder.itemView.setOnClickListener {
                        val intent= Intent(context, MyPostDetail::class.java)
                        intent.putExtra("response_type", getItemViewType(position))
                        intent.putExtra("CompetetionData",  Gson().toJson(competitionDataList[position]))
                        context.startActivity(intent)

                    }

                }
            }
        }
    }


     /**
      * The helper plays a single URL with repeat on and autoplay off. Playback waits for
      * playIndexThenPausePreviousPlayer or the player's own controls. The listener only toggles
      * progressbar and forwards play, pause and fullscreen events to callback.
      */
     fun loadVideo(
        playerView: PlayerView,
        url: String,
        callback: PlayerStateCallback,
        context: Context,
        item_index: Int? = null,
        progressbar: RelativeLayout
    ) {
        // Any earlier helper for this position is released before the new one is built, because
        // releasing clears the PlayerView, which a rebind of the same row shares.
        item_index?.let { playersMap[it]?.releasePlayer() }
        val player = ExoPlayerHelper.Builder(context, playerView)
            .addMuteButton(true, true)
            .setVideoUrls(url)
            .setUiControllersVisibility(true)
            .setAutoPlayOn(false)
            .setRepeatModeOn(true)
            .addMuteButton(true, true)
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                // The progress overlay is hidden on play and on pause and shown on buffering, so
                // it tracks only the buffering state.
                override fun onPlayerPlaying(currentWindowIndex: Int) {
                    progressbar.visibility = View.GONE
                    callback.onStartedPlaying()
                }

                override fun onPlayerPaused(currentWindowIndex: Int) {
                    progressbar.visibility = View.GONE
                    callback.onVideoBuffering()
                }

                override fun onPlayerBuffering(currentWindowIndex: Int) {
                    progressbar.visibility =
                        View.VISIBLE
                }

                // The listener's remaining methods do nothing. The play and pause tap hooks return
                // false.
                override fun createExoPlayerCalled(isToPrepare: Boolean) {}
                override fun releaseExoPlayerCalled() {}
                override fun onLoadingStatusChanged(
                    isLoading: Boolean,
                    bufferedPosition: Long,
                    bufferedPercentage: Int
                ) {
                }

                override fun onVideoResumeDataLoaded(
                    window: Int,
                    position: Long,
                    isResumeWhenReady: Boolean
                ) {
                }

                override fun onPlayerStateEnded(currentWindowIndex: Int) {}
                override fun onPlayerStateIdle(currentWindowIndex: Int) {}
                override fun onPauseBtnTap(): Boolean {
                    return false
                }

                override fun onPlayBtnTap(): Boolean {
                    return false
                }

                override fun onVideoTapped() {
                }

                // The fullscreen button is passed to the caller's callback, which builds the
                // VideoDetails intent for the row.
                override fun onFullScreenBtnTap() {
                    callback.onFullScreenBtnTap()
                }

                override fun onMuteStateChanged(isMuted: Boolean) {}
                override fun onTracksChanged(
                    currentWindowIndex: Int,
                    nextWindowIndex: Int,
                    isPlayBackStateReady: Boolean
                ) {
                }

                override fun onPlayerError(errorString: String) {}
            })
            .setFullScreenBtnVisible()
            .createAndPrepare()

        // The old helper was already released at the top. Here the map entry is replaced with the
        // new helper. A null item_index matches no key and stores nothing.
        if (playersMap.containsKey(item_index)) {
            playersMap.remove(item_index)
        }
        item_index?.let { playersMap[it] = player }
    }
    override fun onViewRecycled(holder: BaseViewHolder) {
        // adapterPosition is the holder's current position. It can be RecyclerView.NO_POSITION
        // (-1) when the item has been removed, and then no helper is found to release.
        val position = holder.adapterPosition
        releaseRecycledPlayers(position)
        super.onViewRecycled(holder)
    }

    /**
     * Releases every helper but leaves the map entries and currentPlayingVideo as they are.
     */
    fun releaseAllPlayers() {
        for ((key, value) in playersMap) {
            value.releasePlayer()
        }
    }

    /**
     * Does nothing when no helper is stored for index, for example a text or image row.
     */
    fun releaseRecycledPlayers(index: Int) {
         playersMap[index]?.releasePlayer()

    }
    fun pauseCurrentPlayingVideo() {
        if (currentPlayingVideo != null) {
            currentPlayingVideo?.second?.playerPause()
        }
    }

    /**
     * Pauses the previous helper first so two videos never play at once, then plays index.
     * currentPlayingVideo changes only if index has a helper. For example, with 2 playing, index 5
     * pauses 2 and plays 5. A later index 4 with no helper pauses 5 and leaves the pair at 5.
     */
    fun playIndexThenPausePreviousPlayer(index: Int) {
        pauseCurrentPlayingVideo()
        playersMap[index]?.playerPlay()
        playersMap[index]?.let {
            currentPlayingVideo = Pair(index, it)
        }
    }


    /**
     * Binds the fields both post layouts share, so both layouts must contain these ids. The
     * response block and all click listeners are set in onBindViewHolder instead.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bindData(dataModel: CompetitionData) {

            itemView.findViewById<TextView>(R.id.tvCompetitionTitle).text = dataModel.title

            Log.e("dataModel.competition_status", dataModel.competition_status)
            // An exact "finished" status shows the finished text in orange. Any other status shows
            // the open-until text in white. The date comes from end_date and end_time joined by a
            // space, which must fit "yyyy-MM-dd HH:mm:ss", and is reformatted in the competition's
            // timezone.
            if (dataModel.competition_status == "finished")
            {
                itemView.findViewById<TextView>(R.id.tvEndDate).text = itemView.context.getString(R.string.finished)
                itemView.findViewById<TextView>(R.id.tvEndDate).setTextColor(
                    ContextCompat.getColor(itemView.context,
                        R.color.orange))
            }
            else{
                val endDate = dataModel.end_date+" "+dataModel.end_time
                itemView.findViewById<TextView>(R.id.tvEndDate).text = itemView.context.getString(R.string.open_until) + " "+ AppConstant.toCustomDate(endDate,"yyyy-MM-dd HH:mm:ss","dd MMM yyyy hh:mm a",dataModel.timezone)
                itemView.findViewById<TextView>(R.id.tvEndDate).setTextColor(
                    ContextCompat.getColor(itemView.context,
                        R.color.white))
            }

            itemView.context?.let {
                // The cover image is requested only when title_file is not null, with the
                // placeholder colour drawable shown while it loads.
                if (dataModel.title_file != null) {
                    ImageHelper.load(
                        itemView.findViewById(R.id.ivCompetitionPicture),
                        dataModel.title_file,
                        ContextCompat.getDrawable(it, R.color.colorImagePlaceholder)!!,
                        null
                    )

                }
            }

            itemView.findViewById<TextView>(R.id.tvLike).text =
                AppConstant.withSuffix(dataModel.total_likes)
            // Same rule as the answer comments: with comments off, the count is dimmed and forced
            // to "0". Both branches reset alpha for recycled rows.
            if (dataModel.turn_off_comment==1){
                itemView.findViewById<TextView>(R.id.tvComment).alpha=0.24F

                itemView.findViewById<TextView>(R.id.tvComment).text = "0"
            }
            else{
                itemView.findViewById<TextView>(R.id.tvComment).alpha=1.0F
                itemView.findViewById<TextView>(R.id.tvComment).text =
                    AppConstant.withSuffix(dataModel.total_comment)
            }

            // like_status 0 shows the light icon and any other value shows the blue one. This
            // matches the tap handler, which treats only 1 as liked.
            val likePicture =
                if (dataModel.like_status==0)
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_like_light_blue
                )
                else{
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_like_blue
                    )}
            itemView.findViewById<TextView>(R.id.tvLike)
                .setCompoundDrawablesWithIntrinsicBounds(likePicture, null, null, null)

            itemView.findViewById<TextView>(R.id.tvShare).text =
                AppConstant.withSuffix(dataModel.total_share)

            // The bookmark uses the view's selected state rather than a drawable swap. It is
            // selected only when is_favorite is 1.
            itemView.findViewById<TextView>(R.id.tvBookmark).isSelected =
                dataModel.is_favorite == 1


        }

        override fun clear() {

        }


    }

    /**
     * The host performs the like, bookmark and share actions and updates the list. Positions are
     * adapter positions. For the response methods, questionPosition indexes the item's queustions
     * list.
     */
    interface OnCompetitionItemClickListener {

        /**
         * isLike and isBookmark carry the target state worked out in onBindViewHolder, not the
         * current one.
         */
        fun setCompetitionLike(competitionData: CompetitionData, isLike : Boolean, position: Int)
        fun setCompetitionBookmark(competitionData: CompetitionData, isBookmark : Boolean, position: Int)
        fun setCompetitionShare(competitionData: CompetitionData, position: Int)

        fun setCompetitionResponceLike(
            competitionData: CompetitionData, competitionPosition: Int, questionPosition: Int
        )

        fun setCompetitionResponceShare(
            competitionData: CompetitionData, competitionPosition: Int, questionPosition: Int
        )

    }

    /**
     * Holds the loading layout only. The view passed in must not be null because of the forced
     * unwrap.
     */
    class ProgressHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        override fun clear() {

        }


    }
    /**
     * Sets onClick. It must be called before any bound row can be tapped.
     */
    fun setOnCommentItemClickListener(onCompetitionItemClickListener: OnCompetitionItemClickListener) {
        this.onClick = onCompetitionItemClickListener
    }

}
