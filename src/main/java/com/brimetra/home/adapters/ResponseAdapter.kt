/*
 * Shows the answers of one competition in a RecyclerView, reading every row from the static
 * answersList in CompetitionResponseFragment rather than from a list of its own. One view type,
 * set through setViewType, picks the layout for all rows. onBindViewHolder then fills the user,
 * the winner badge, the counts and a text, image or video body, and sends taps to the
 * ResponseItemClickListener or to the VideoDetails screen. Bound holders are kept in a map by
 * position so that updateItemOfLikeAndIcon can refresh a visible row. onViewRecycled removes that
 * entry and frees the row's player.
 */
package com.brimetra.home.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.brimetra.R
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.fragments.CompetitionResponseFragment
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.DoubleClickListener
import com.brimetra.utils.ImageHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The context is used for resources, preferences and starting activities. competitionData may be
 * passed as null, but onBindViewHolder throws if it is still null when a row binds.
 */
class ResponseAdapter(
    var context: Context, private val responseItemClickListener: ResponseItemClickListener,
    private val competitionData: CompetitionData?
) : RecyclerView.Adapter<ResponseAdapter.ViewHolder>() {

    /* view types: 0 - text, 1 - image, 2 - video, 3 - text winner, 4 - text winner random */
    private var viewType = -1
    /**
     * Returns the shared static list itself, not a copy, so edits made through it change what the
     * fragment and this adapter both see.
     */
    val items: ArrayList<AnswerData>
        get() {
            return CompetitionResponseFragment.answersList
        }

    /**
     * Replaces the list with a new empty object instead of emptying it, so a reference taken
     * earlier from items still holds the old answers.
     */
    fun clear() {
        CompetitionResponseFragment.answersList = ArrayList<AnswerData>()
        notifyDataSetChanged()
    }

    /**
     * Appends to the shared list and redraws every row.
     */
    fun addItems(list: ArrayList<AnswerData>) {
        CompetitionResponseFragment.answersList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the caller must call a notify method before the new row
     * appears.
     */
    fun addItem(list: AnswerData) {
        CompetitionResponseFragment.answersList.add(list)
    }

    /**
     * Must be set to one of the fragment's type constants before the first layout pass. The
     * default of -1 falls into the else branch of onCreateViewHolder and throws.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Maps each type constant to its own layout. Any value outside the five constants throws
     * NullPointerException, so a new type needs both a branch here and a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            CompetitionResponseFragment.TEXTANSWER -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_text_item, parent, false))
            CompetitionResponseFragment.IMAGEANSWER -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_image_item, parent, false))
            CompetitionResponseFragment.VIDEOANSWER -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_video_item, parent, false))
            CompetitionResponseFragment.TEXTWINNER -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_text_item_winner, parent, false))
            CompetitionResponseFragment.TEXTWINNERPRIVATE -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_text_item_winner_random, parent, false))
            else -> throw NullPointerException()
        }
    }

    /**
     * Returns the same adapter-wide value for every position, so all rows share one layout and
     * only one body branch in onBindViewHolder ever runs.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        return CompetitionResponseFragment.answersList.size
    }

    /**
     * Every listener set below captures this bind-time position, so changes to the list must be
     * followed by a notify call; otherwise taps refer to the old index.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This !! is what lets later uses of competitionData skip null checks; binding throws if
        // no competition was given.
        if (competitionData!!.is_winner_declared) {
            holder.ibtnReport
        }
        // Records the holder so updateItemOfLikeAndIcon can reach it; onViewRecycled removes the
        // entry again.
        viewMap[position] = holder

        // set winner card
        if (CompetitionResponseFragment.answersList[position].is_winner) {
            holder.clWinner.visibility = View.VISIBLE
            setWinnerView(holder, CompetitionResponseFragment.answersList[position].winner_rank)
            holder.tvVotes.text = CompetitionResponseFragment.answersList[position].won_by_upvote.toString()
        } else {
            // Holders are reused, so a non-winner row must reset the border; otherwise a recycled
            // winner card would keep its rank colour.
            holder.mcvMain.setStrokeColor(ContextCompat.getColor(context, R.color.colorCardBackground))
            holder.clWinner.visibility = View.GONE
        }

        // answer user name
        var name: String = CompetitionResponseFragment.answersList[position].answer_user.first_name + " " + CompetitionResponseFragment.answersList[position].answer_user.last_name
        val nickName = CompetitionResponseFragment.answersList[position].answer_user.nickname
        // A non-empty nickname is shown in place of the real name. Without one, only the first
        // name is shown, not the last name.
        if (nickName.isNullOrEmpty()) {
            holder.tvUserName.text = CompetitionResponseFragment.answersList[position].answer_user.first_name
        } else {
            holder.tvUserName.text = CompetitionResponseFragment.answersList[position].answer_user.nickname
        }

        //report click
        if (holder.ibtnReport != null) {
            holder.ibtnReport.setOnClickListener {
                responseItemClickListener.onReportMenuClick(
                    holder.ibtnReport,
                    CompetitionResponseFragment.answersList[position], position
                )
            }
        }

        // load user profile picture
        if (CompetitionResponseFragment.answersList[position].answer_user.profile_pic != null) {
            ImageHelper.load(
                holder.ivProfilePic, CompetitionResponseFragment.answersList[position].answer_user.profile_pic,
                ContextCompat.getDrawable(context, R.drawable.ic_user_placeholder)!!, null
            )
        }

        //time difference in current data and  answer adding date
        val commentDateLast = StringBuilder(AppConstant.toCustomDate(CompetitionResponseFragment.answersList[position].added_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", "").toString())
        // dateDifference parses the 12-hour AM/PM pattern given here as the output format, so the
        // two patterns must stay in step.
        val vConvertTime = dateDifference(commentDateLast.toString())
        if (vConvertTime == "Entered today") {
            holder.tvResponseTime.text = "Entered today"
        } else {
            holder.tvResponseTime.text = vConvertTime
        }
        // The relative time text is still computed and set, but the label is always hidden after
        // that.
        holder.tvResponseTime.visibility = View.GONE
        // Rows of the private random-winner type skip all counts and their click listeners.
        if (getItemViewType(position) != CompetitionResponseFragment.TEXTWINNERPRIVATE) {
            holder.tvResponseUpvotes.setText(AppConstant.withSuffix(CompetitionResponseFragment.answersList[position].answer_likes.toLong()))
            holder.tvResponseViews.setText(AppConstant.withSuffix(CompetitionResponseFragment.answersList[position].answer_views.toLong()))

            var img: Drawable? = null
            // A status of "0" means not liked and shows the grey thumb; any other string shows the
            // blue one.
            if (CompetitionResponseFragment.answersList[position].user_like_status == "0") {
                img = AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb)
            } else {
                img = AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb_blue)
            }
            holder.tvResponseUpvotes.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
            // Sends the state the like should toggle to: status "0" sends 1 (like), and anything
            // else sends 0 (unlike). The count and icon are not changed here;
            // updateItemOfLikeAndIcon redraws them later.
            holder.tvResponseUpvotes.setOnClickListener { view: View? ->
                responseItemClickListener.onLikeClick(
                    CompetitionResponseFragment.answersList[position],
                    if (CompetitionResponseFragment.answersList[position].user_like_status == "0") 1 else 0, position
                )
            }

            // The share and comment views are nullable because some layouts leave them out, so
            // each block runs only when its view exists.
            if (holder.tvResponseShare != null) {
                holder.tvResponseShare.text = AppConstant.withSuffix(CompetitionResponseFragment.answersList[position].answer_shares.toLong())
                holder.tvResponseShare.setOnClickListener { view: View? ->
                    responseItemClickListener.onShareClick(
                        CompetitionResponseFragment.answersList[position],
                        position
                    )
                }
            }
            if (holder.tvResponseComments != null) {
                holder.tvResponseComments.setOnClickListener { view: View? ->
                    responseItemClickListener.onCommentClick(
                        CompetitionResponseFragment.answersList[position],
                        position
                    )
                }
                // A value of 1 dims the comment button to 24% alpha and blanks its count; the
                // click listener set above stays attached.
                if (competitionData.turn_off_comment == 1) {
                    holder.tvResponseComments.alpha = 0.24f
                    holder.tvResponseComments.text = ""
                } else {
                    holder.tvResponseComments.text = AppConstant.withSuffix(CompetitionResponseFragment.answersList[position].answer_comment.toLong())
                    holder.tvResponseComments.alpha = 1f
                }
            }
        }


        // Only the branch for the adapter-wide type runs. TEXTWINNER has no branch, so its body
        // keeps whatever its layout shows.
        when (getItemViewType(position)) {
            CompetitionResponseFragment.IMAGEANSWER -> {
                val imageUrl = CompetitionResponseFragment.answersList[position].image_url
                if (imageUrl != null) {

                    val ivResponse = holder.itemView.findViewById<ImageView>(R.id.ivResponse)
                    ImageHelper.load(
                        ivResponse, CompetitionResponseFragment.answersList[position].image_url,
                        ContextCompat.getDrawable(context, R.color.colorBlue)!!, null
                    )
                }
            }

            CompetitionResponseFragment.VIDEOANSWER -> {
                val videoUrl = CompetitionResponseFragment.answersList[position].video_url
                // An empty URL, or one equal to this bare address, counts as having no video and
                // shows the not-found text without creating a player.
                if (videoUrl.isNullOrEmpty() || videoUrl == "https://api.app.example/") {
                    val tvUrlNotFound = holder.itemView.findViewById<TextView>(R.id.tvUrlNotFound)
                    tvUrlNotFound.visibility = View.VISIBLE
                } else {
                    val tvUrlNotFound = holder.itemView.findViewById<TextView>(R.id.tvUrlNotFound)
                    tvUrlNotFound.visibility = View.GONE
                    // Shows the progress1 bar and hides custprogress. loadVideo is given a
                    // different view, progressBar, to track loading.
                    val progressBar = holder.itemView.findViewById<ProgressBar>(R.id.progress1)
                    progressBar.visibility = View.VISIBLE
                    val custProgress = holder.itemView.findViewById<RelativeLayout>(R.id.custprogress)
                    custProgress.visibility = View.GONE
                    val vvResponse = holder.itemView.findViewById<PlayerView>(R.id.vvResponse)
                    val videoUrl: String = CompetitionResponseFragment.answersList[position].video_url
                    // Of the four callbacks, only the full-screen tap does work; the other three
                    // just log.
                    val callback = object : PlayerStateCallback {
                        override fun onVideoBuffering() {
                            Log.e("onVideoBuffering", "onVideoBuffering")
                        }

                        override fun onStartedPlaying() {
                            Log.e("onStartedPlaying", "onStartedPlaying")
                        }

                        override fun onFinishedPlaying() {
                            Log.e("onFinishedPlaying", "onFinishedPlaying")
                        }

                        // Saves the competition as JSON in preferences, then opens VideoDetails at
                        // this answer with response_type 1.
                        override fun onFullScreenBtnTap() {
                            val intent = Intent(context, VideoDetails::class.java)
                            intent.putExtra("response_type", 1)
                            intent.putExtra("Position", position)
                            intent.putExtra("fromAdeptor", true)
                            if (context != null) {
                                val preference = AppPreference(context)
                                val gson = Gson()
                                val Competition_Data = gson.toJson(competitionData)
                                preference.setCompitationData(Competition_Data)
                            }
                            val top_position = HomeFragment.competitionList.indexOf(competitionData)
                            // Here top_position is sent as its Gson JSON text; the double-tap and
                            // row-tap paths send the plain Int.
                            intent.putExtra("top_position", Gson().toJson(top_position))
                            context.startActivity(intent)
                        }
                    }
                    // The same row position passed here is what onViewRecycled later hands to
                    // releaseRecycledPlayers.
                    PlayerViewAdapter.loadVideo(vvResponse, videoUrl, callback, holder.itemView.findViewById(R.id.progressBar), holder.itemView.context, position)
                    // Starts each inline video muted. The !! throws if no player is attached to
                    // the view after loadVideo.
                    holder.itemView.findViewById<PlayerView>(R.id.vvResponse).player!!.volume = 0F
                    // A double tap on the player opens the same VideoDetails screen as the
                    // full-screen button.
                    holder.itemView.findViewById<PlayerView>(R.id.vvResponse).setOnClickListener(object : DoubleClickListener() {
                        override fun onDoubleClick() {
                            val intent = Intent(context, VideoDetails::class.java)
                            intent.putExtra("response_type", 1)
                            intent.putExtra("Position", position)
                            intent.putExtra("fromAdeptor", true)
                            if (context != null) {
                                val preference = AppPreference(context)
                                val gson = Gson()
                                val Competition_Data = gson.toJson(competitionData)
                                preference.setCompitationData(Competition_Data)
                            }
                            val top_position = HomeFragment.competitionList.indexOf(competitionData)
                            intent.putExtra("top_position", top_position)
                            context.startActivity(intent)
                        }
                    })
                }
            }
            CompetitionResponseFragment.TEXTANSWER -> {
                val tvResponse = holder.itemView.findViewById<TextView>(R.id.tvResponse)
                // Plain text answers only fill the text view; counts and the winner card come from
                // the shared steps above.
                tvResponse.text = CompetitionResponseFragment.answersList[position].answer
            }
            // Private random winners hide the vote count and the won-by line, including the copies
            // that setWinnerView just made visible.
            CompetitionResponseFragment.TEXTWINNERPRIVATE -> {
                holder.tvVotes.visibility = View.GONE
                holder.tvWonBy.visibility = View.GONE
            }
        }

        // A tap on the row opens VideoDetails only for image rows (response_type 0) and video rows
        // (response_type 1). Text types do nothing. Any exception while starting the activity is
        // printed and dropped.
        holder.itemView.setOnClickListener { view: View? ->
            try {
                if (viewType == CompetitionResponseFragment.IMAGEANSWER) {
                    val intent = Intent(context, VideoDetails::class.java)
                    intent.putExtra("response_type", 0)
                    intent.putExtra("Position", position)
                    // indexOf matches by equals, so it gives -1 when the competition is not in
                    // HomeFragment.competitionList.
                    val top_position = HomeFragment.competitionList.indexOf(competitionData)
                    intent.putExtra("top_position", top_position)
                    if (context != null) {
                        val preference = AppPreference(context)
                        val gson = Gson()
                        val Competition_Data = gson.toJson(competitionData)
                        preference.setCompitationData(Competition_Data)
                    }
                    context.startActivity(intent)
                } else if (viewType == CompetitionResponseFragment.VIDEOANSWER) {
                    val intent = Intent(context, VideoDetails::class.java)
                    intent.putExtra("response_type", 1)
                    intent.putExtra("Position", position)
                    intent.putExtra("fromAdeptor", true)
                    if (context != null) {
                        val preference = AppPreference(context)
                        val gson = Gson()
                        val Competition_Data = gson.toJson(competitionData)
                        preference.setCompitationData(Competition_Data)
                    }
                    val top_position = HomeFragment.competitionList.indexOf(competitionData)
                    intent.putExtra("top_position", top_position)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Colours the card border, label and icon by rank: ranks 1 to 3 get their own colours and
     * icons, and every other rank gets a plain winner badge with the won-by line hidden.
     */
    private fun setWinnerView(holder: ViewHolder, winnerRank: Int) {
        holder.tvWonBy.visibility = View.VISIBLE
        when (winnerRank) {
            1 -> {
                holder.mcvMain.setStrokeColor(ContextCompat.getColor(context, R.color.first_winner_border))
                holder.tvWinner.text = context.getString(R.string.winner)
                // The won-by count comes from list index 0 for rank 1, index 1 for rank 2 and
                // index 2 for rank 3. sorting() puts winners first, ordered by rank.
                holder.tvWonBy.text = context.getString(R.string.won_by) + " " + CompetitionResponseFragment.answersList[0].won_by_upvote
                val imgWinner = ContextCompat.getDrawable(context, R.drawable.ic_first_winner)!!

                holder.tvWinner.setTextColor(ContextCompat.getColor(context, R.color.first_winner_border))
                holder.tvWinner.setCompoundDrawablesWithIntrinsicBounds(imgWinner, null, null, null)
            }
            2 -> {
                holder.mcvMain.setStrokeColor(ContextCompat.getColor(context, R.color.second_winner_border))
                holder.tvWinner.setTextColor(ContextCompat.getColor(context, R.color.second_winner_border))
                holder.tvWonBy.text = context.getString(R.string.won_by) + " " + CompetitionResponseFragment.answersList[1].won_by_upvote
                holder.tvWinner.text = context.getString(R.string.winner)
                val imgWinner = ContextCompat.getDrawable(context, R.drawable.ic_second_winner)!!.apply {
                }
                holder.tvWinner.setCompoundDrawablesWithIntrinsicBounds(imgWinner, null, null, null)
            }
            3 -> {

                holder.mcvMain.setStrokeColor(ContextCompat.getColor(context, R.color.third_winner_border))
                holder.tvWinner.setTextColor(ContextCompat.getColor(context, R.color.third_winner_border))
                holder.tvWonBy.text = context.getString(R.string.won_by) + " " + CompetitionResponseFragment.answersList[2].won_by_upvote
                holder.tvWinner.text = context.getString(R.string.winner)
                val imgWinner = ContextCompat.getDrawable(context, R.drawable.ic_third_winner)!!.apply {
                }
                holder.tvWinner.setCompoundDrawablesWithIntrinsicBounds(imgWinner, null, null, null)
            }
            else -> {
                // Ranks other than 1, 2 or 3, including 0 or negative values, all land here.
                holder.mcvMain.setStrokeColor(ContextCompat.getColor(context, R.color.other_winner_border))
                holder.tvWinner.setTextColor(ContextCompat.getColor(context, R.color.other_winner_border))
                holder.tvWonBy.visibility = View.GONE
                holder.tvWinner.text = context.getString(R.string.winner)
                val imgWinner = ContextCompat.getDrawable(context, R.drawable.ic_winner_start)!!.apply {
                }
                holder.tvWinner.setCompoundDrawablesWithIntrinsicBounds(imgWinner, null, null, null)
            }
        }
    }

    /**
     * Each non-null field is assigned straight from findViewById, so every layout must contain
     * those ids, or building the holder throws.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This field and the comment and share views are nullable because not every layout has
         * them.
         */
        val ibtnReport: ImageButton? = view.findViewById(R.id.ibtnReport)
        val ivProfilePic: CircleImageView = view.findViewById(R.id.ivProfilePic)
        val tvUserName: TextView = view.findViewById(R.id.tvUserName)
        val tvResponseUpvotes: TextView = view.findViewById(R.id.tvResponseUpvotes)
        val tvResponseViews: TextView = view.findViewById(R.id.tvResponseViews)
        val tvResponseComments =  view.findViewById<TextView?>(R.id.tvResponseComments)
        val tvResponseShare =  view.findViewById<TextView?>(R.id.tvResponseShare)
        val tvResponseTime: TextView = view.findViewById(R.id.tvResponseTime)
        val tvVotes: TextView = view.findViewById(R.id.tvVotes)
        val tvWonBy: TextView = view.findViewById(R.id.tvWonBy)
        val tvWinner: TextView = view.findViewById(R.id.tvWinner)
        val mcvMain: MaterialCardView = view.findViewById(R.id.mcvMain)
        val clWinner: ConstraintLayout = view.findViewById(R.id.lWinner)
    }

    /**
     * Holds only rows that are currently bound, keyed by the position they were bound at.
     */
    private var viewMap: MutableMap<Int, ViewHolder> = LinkedHashMap<Int, ViewHolder>()

    /**
     * Frees the video player and the holder entry for the holder's last laid-out position before
     * the view is reused.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val playerPosition = holder.layoutPosition
        PlayerViewAdapter.releaseRecycledPlayers(playerPosition)
        viewMap.remove(playerPosition)
        super.onViewRecycled(holder)
    }

    /**
     * Redraws the like count and thumb of a visible row from the list without a full rebind. The
     * !! throws if that position is not bound at the moment.
     */
    fun updateItemOfLikeAndIcon(position: Int) {
        val holder = viewMap[position]!!
        holder.tvResponseUpvotes.text = AppConstant.withSuffix(CompetitionResponseFragment.answersList[position].answer_likes.toLong())
        var img: Drawable? = null
        if (CompetitionResponseFragment.answersList[position].user_like_status == "0") {
            img = AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb)
        } else {
            img = AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb_blue)
        }
        holder.tvResponseUpvotes.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
    }

    /**
     * Returns a coarse age label: "Entered today" for 24 hours or less, for a date in the future,
     * or when the text fails to parse.
     */
    private fun dateDifference(commentDate: String): String {

        var commentDateData: String = "Entered today"
        val commentDateNow = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH)
        try {
            val date: Date = sdf.parse(commentDate)!!
            val diffInMills = (commentDateNow.time - date.time)
            // Whole hours by integer division, so 47 hours and 59 minutes count as 47.
            val diffInHours = (diffInMills / (1000 * 60 * 60)).toInt()
            // For example, 800 hours is 33 days, which gives "1 month ago". 200 hours is 8 days,
            // which gives "1 week ago". 30 hours gives "1 days ago". Exactly 24 hours is not over
            // 24, so it stays "Entered today".
            if (diffInHours / 24 > 30) {
                commentDateData = (diffInHours / 24 / 30).toString() + " month ago"
            } else if (diffInHours / 24 > 7) {
                commentDateData = (diffInHours / 24 / 7).toString() + " week ago"
            } else if (diffInHours > 24) {
                commentDateData = (diffInHours / 24).toString() + " days ago"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return commentDateData
    }

    /**
     * Runs three stable sorts, so the last key wins and earlier keys only break ties: winners come
     * first, then lower winner_rank, then more won_by_upvote. For example, A (winner, rank 2, 5
     * votes), B (winner, rank 1, 3 votes) and C (non-winner, 9 votes) end up as B, A, C.
     */
    fun sorting() {
        if (CompetitionResponseFragment.answersList.size > 1) CompetitionResponseFragment.answersList.sortByDescending { it.won_by_upvote }
        if (CompetitionResponseFragment.answersList.size > 1) CompetitionResponseFragment.answersList.sortBy { it.winner_rank }
        if (CompetitionResponseFragment.answersList.size > 1) CompetitionResponseFragment.answersList.sortByDescending { it.is_winner }
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host screen, which receives the answer and its bind-time position for
     * each row action.
     */
    interface ResponseItemClickListener {
        fun onViewClick()
        fun onReportMenuClick(ibtnReport: ImageButton, answerData: AnswerData, position: Int)
        fun onLikeClick(answerData: AnswerData, isLike: Int, position: Int)
        fun onCommentClick(answerData: AnswerData, position: Int)
        fun onShareClick(answerData: AnswerData, position: Int)
    }

}
