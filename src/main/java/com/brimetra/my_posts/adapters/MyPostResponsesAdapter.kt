/*
 * Binds a shared list of competition responses, held in MyPostResponsesFragment.answersList, to
 * RecyclerView rows in one of five layouts chosen for the whole adapter through setViewType. The
 * fragment fills the list through addItems or empties it through clear, and each bind reads the
 * row's AnswerData by position to show author, age, counters and a text, image or video body. Taps
 * on like, share, comment and report go back through ResponseItemClickListener. After a like
 * changes, the caller refreshes that row with updateItemOfLikeAndIcon, which finds the holder
 * saved in likeIconMap. Video rows build an ExoPlayerHelper after a short delay and keep it in
 * exoPlayerHelperList at the row's index until the row is recycled and the player released.
 */
package com.brimetra.my_posts.adapters

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.FullScreenVideoPlayer
import com.brimetra.R
import com.brimetra.home.activities.VideoDetails
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.my_posts.fragments.MyPostResponsesFragment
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
 * context is used for drawables, preferences and launching activities. Binding a row of any type
 * but 4 whose layout has a comments view dereferences competitionData with !!, so it must be
 * non-null for those rows.
 */
class MyPostResponsesAdapter(context: Context, responseItemClickListener: ResponseItemClickListener, competitionData: CompetitionData?) : RecyclerView.Adapter<MyPostResponsesAdapter.ViewHolder>() {
    var context: Context
    /**
     * Holds whichever helper any video row built most recently; each row's own helper is kept in
     * exoPlayerHelperList.
     */
    var exoPlayerHelper: ExoPlayerHelper? = null
    /**
     * One slot per item in answersList, indexed by adapter position. A null slot means no player
     * exists for that row yet, and that is what starts the delayed build in onBindViewHolder.
     */
    var exoPlayerHelperList: ArrayList<ExoPlayerHelper?> = arrayListOf()
    private val responseItemClickListener: ResponseItemClickListener
    /**
     * A single type returned for every position, so all rows use the same layout. It stays -1
     * until setViewType is called; onCreateViewHolder maps -1 to the plain text layout, and
     * onBindViewHolder binds no type-specific body for it.
     */
    private var viewType = -1
    private val competitionData: CompetitionData? = competitionData
    /**
     * Maps an adapter position to the holder last bound there, so one row's like count and icon
     * can be changed without a rebind. onViewRecycled drops the entry.
     */
    private val likeIconMap: MutableMap<Int, ViewHolder> = mutableMapOf()

    /**
     * Replaces the shared list with a new empty one, so items and getItemCount read the empty list
     * from then on.
     */
    fun clear() {
        MyPostResponsesFragment.answersList =   arrayListOf()
        notifyDataSetChanged()
    }

    interface ResponseItemClickListener {
        fun onViewClick()
        fun onLikeClick(answerData: AnswerData?, isLike: Int, position: Int)
        fun onShareClick(answerData: AnswerData?, position: Int)
        fun onCommentClick(answerData: AnswerData?, position: Int)
        fun onReportMenuClick(ibtnReport: ImageButton?, answerData: AnswerData?)
    }

    /**
     * Appends to the shared list, then rebuilds exoPlayerHelperList with one null for every item
     * in the whole list, not just the new ones. For example, 5 existing items plus 3 new ones give
     * 8 null slots, so every video row builds a fresh player on its next bind.
     */
    fun addItems(list: ArrayList<AnswerData>) {
        MyPostResponsesFragment.answersList.addAll(list)
        exoPlayerHelperList = arrayListOf()
        for (`object` in MyPostResponsesFragment.answersList) {
            exoPlayerHelperList.add(null)
        }
        notifyDataSetChanged()
    }

    val items: ArrayList<AnswerData>
        get() = MyPostResponsesFragment.answersList

    /**
     * Should be set before rows are created, since getItemViewType returns it and
     * onCreateViewHolder picks the layout from it: 0 text, 1 image, 2 video, 3 winner text, 4
     * winner random text.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder? = null
        viewHolder = when (viewType) {
            0 -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_text_item, parent, false))
            1 -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_image_item, parent, false))
            2 -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_video_item, parent, false))
            3 -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_text_item_winner, parent, false))
            4 -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_text_item_winner_random, parent, false))
            else -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_competition_response_text_item, parent, false))
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        return MyPostResponsesFragment.answersList.size
    }

    /**
     * Every value comes from answersList at the bound position. The click lambdas read the list
     * again by the captured position when tapped, not at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userName = MyPostResponsesFragment.answersList[position].answer_user?.first_name + " " + MyPostResponsesFragment.answersList[position].answer_user?.middle_name + " " + MyPostResponsesFragment.answersList[position].answer_user?.last_name
        // Shows the nickname when it is set, otherwise only first_name.
        if (MyPostResponsesFragment.answersList[position].answer_user?.nickname.isNullOrEmpty()) {
            holder.tvUserName.text = MyPostResponsesFragment.answersList[position].answer_user?.first_name
        } else {
            holder.tvUserName.text = MyPostResponsesFragment.answersList[position].answer_user?.nickname
        }
        likeIconMap[position] = holder
        if (holder.ibtnReport != null) {
            holder.ibtnReport.setOnClickListener { responseItemClickListener.onReportMenuClick(holder.ibtnReport, MyPostResponsesFragment.answersList[position]) }
        }

        ImageHelper.load(
                holder.ivProfilePic,
                MyPostResponsesFragment.answersList[position].answer_user?.profile_pic
                        ?: "",
                ContextCompat.getDrawable(context, R.drawable.ic_user_placeholder)!!,
                null
        )
        // added_date goes through AppConstant.toCustomDate with the same 12-hour pattern that
        // dateDifference parses. A parse failure also yields "0d ago", so such a row shows Entered
        // today.
        if (dateDifference(AppConstant.toCustomDate(MyPostResponsesFragment.answersList[position].added_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", "").toString()) == "0d ago") {
            holder.tvResponseTime.text = "Entered today"
        } else {
            holder.tvResponseTime.text = dateDifference(AppConstant.toCustomDate(MyPostResponsesFragment.answersList[position].added_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", "").toString())
        }
        // Type 4 rows skip the counters and their click listeners entirely.
        if (getItemViewType(position) != 4) {
            holder.tvResponseUpvotes.text = AppConstant.withSuffix(MyPostResponsesFragment.answersList[position].answer_likes!!.toLong())
            holder.tvResponseViews.text = AppConstant.withSuffix(MyPostResponsesFragment.answersList[position].answer_views!!.toLong())

            // Status "0" shows ic_like_thumb; any other value, including null, shows
            // ic_like_thumb_blue.
            val icon = if (MyPostResponsesFragment.answersList[position].user_like_status == "0") AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb) else AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb_blue)
            holder.tvResponseUpvotes.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            // Passes the opposite of the current status: 1 when the status is "0", and 0
            // otherwise.
            holder.tvResponseUpvotes.setOnClickListener { view: View? -> responseItemClickListener.onLikeClick(MyPostResponsesFragment.answersList[position], if (MyPostResponsesFragment.answersList[position].user_like_status == "0") 1 else 0, position) }

            // Share and comments views may be absent from a layout, so they are bound only when
            // found.
            if (holder.tvResponseShare != null) {
                holder.tvResponseShare.text = AppConstant.withSuffix(MyPostResponsesFragment.answersList[position].answer_shares!!.toLong())
                holder.tvResponseShare.setOnClickListener { view: View? -> responseItemClickListener.onShareClick(MyPostResponsesFragment.answersList[position], position) }
            }

            if (holder.tvResponseComments != null) {
                holder.tvResponseComments.setOnClickListener { view: View? -> responseItemClickListener.onCommentClick(MyPostResponsesFragment.answersList[position], position) }

                // When comments are turned off, the count is dimmed to 0.24 alpha and shown as 0
                // instead of answer_comment.
                if (competitionData!!.turn_off_comment == 1) {
                    holder.tvResponseComments.alpha = 0.24f
                    holder.tvResponseComments.text = "0"
                } else {
                    holder.tvResponseComments.alpha = 1f
                    holder.tvResponseComments.text = AppConstant.withSuffix(MyPostResponsesFragment.answersList[position].answer_comment!!.toLong())
                }
            }
        }

        when (getItemViewType(position)) {
            0 -> (holder.itemView.findViewById<View>(R.id.tvResponse) as TextView).text = MyPostResponsesFragment.answersList[position].answer
            1 -> ImageHelper.load(
                    holder.itemView.findViewById<View>(R.id.ivResponse) as ImageView,
                    MyPostResponsesFragment.answersList[position].image_url,
                    ContextCompat.getDrawable(context, R.color.colorBlue)!!,
                    null
            )
            // A null or empty video_url, or one equal to this fixed URL, only shows the not-found
            // label, and no player is scheduled.
            2 -> if (MyPostResponsesFragment.answersList[position].video_url.isNullOrEmpty() || (MyPostResponsesFragment.answersList[position].video_url == "https://api.sample.example/")) {
                (holder.itemView.findViewById<View>(R.id.tvUrlNotFound) as TextView).visibility = View.VISIBLE
            } else {
                (holder.itemView.findViewById<View>(R.id.tvUrlNotFound) as TextView).visibility = View.GONE
                // While the slot already holds a player, nothing is rebuilt, so rebinding a
                // visible video row leaves its playback alone.
                if (exoPlayerHelperList[position] == null) {

                    // Staggers player creation so neighbouring items don't prepare at the same time
                    object : CountDownTimer((position % 2 * 1000).toLong(), (position % 2 * 1000).toLong()) {
                        override fun onTick(l: Long) {}

                        /**
                         * Runs after position % 2 * 1000 ms: row 4 gets 0 ms and row 5 gets 1000
                         * ms.
                         */
                        override fun onFinish() {
                            // By the time the timer ends, the holder may show a different row, or
                            // another bind may already have built this row's player. The build is
                            // skipped in either case.
                            if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                            // Builds a player for this row's video_url with a mute button, visible
                            // controls, autoplay, looping and a full-screen button, and prepares
                            // it at once.
                            exoPlayerHelper = ExoPlayerHelper.Builder(holder.itemView.context, holder.itemView.findViewById<View>(R.id.vvResponse) as PlayerView)
                                    .addMuteButton(true, true)
                                    .setExoPlayerEventsListener(object : ExoPlayerListener {
                                        override fun createExoPlayerCalled(isDeviceOffline: Boolean) {

                                        }

                                        override fun onPlayerPlaying(currentWindowIndex: Int) {}
                                        override fun onPlayerError(error: String) {
                                        }

                                        // This opens VideoDetails with response_type 1, while a
                                        // row tap in the image layout sends 0. The adapter's
                                        // competition data is saved to preferences before
                                        // launch.
                                        override fun onFullScreenBtnTap() {
                                            val i = Intent(context, VideoDetails::class.java)
                                            i.putExtra("response_type", 1)
                                            i.putExtra("Position", position)
                                            if (context != null) {
                                                val appPreference = AppPreference(context)
                                                val json = Gson().toJson(competitionData)
                                                appPreference.setCompitationData(json)
                                            }

                                            context.startActivity(i)
                                        }

                                        override fun onPlayerBuffering(currentWindowIndex: Int) {}
                                        override fun onPlayerPaused(currentWindowIndex: Int) {}
                                        override fun onPauseBtnTap(): Boolean {
                                            return false
                                        }

                                        override fun onPlayBtnTap(): Boolean {
                                            return false
                                        }

                                        override fun onTracksChanged(currentWindowIndex: Int, nextWindowIndex: Int, isPlayBackStateReady: Boolean) {}
                                        override fun onPlayerStateEnded(currentWindowIndex: Int) {}
                                        override fun releaseExoPlayerCalled() {}
                                        override fun onPlayerStateIdle(currentWindowIndex: Int) {}
                                        override fun onVideoResumeDataLoaded(currentWindowIndex: Int, resumePosition: Long, isResumePlayWhenReady: Boolean) {}
                                        override fun onLoadingStatusChanged(isLoading: Boolean, currentWindowIndex: Long, bufferPercentage: Int) {}
                                        override fun onMuteStateChanged(isMuted: Boolean) {}
                                        override fun onVideoTapped() {}
                                    })
                                    .setVideoUrls(MyPostResponsesFragment.answersList[position].video_url!!)
                                    .setUiControllersVisibility(true)
                                    .setAutoPlayOn(true)
                                    .setRepeatModeOn(true)
                                    .setFullScreenBtnVisible()
                                    .createAndPrepare()

                            // Storing the helper at this index stops further builds for the row
                            // and lets onViewRecycled release it later.
                            exoPlayerHelperList[position] = exoPlayerHelper
                        }
                    }.start()


                    // Set only on the bind that schedules the player. A double tap opens
                    // FullScreenVideoPlayer with the raw video_url under the extra "video".
                    holder.itemView.findViewById<View>(R.id.vvResponse).setOnClickListener(object : DoubleClickListener() {
                        override fun onDoubleClick() {
                            holder.itemView.context.startActivity(Intent(holder.itemView.context, FullScreenVideoPlayer::class.java)
                                    .putExtra("video", MyPostResponsesFragment.answersList[position].video_url))
                        }
                    })


                }
            }
        }


        // Row taps act only when the adapter type is 1. They save competitionData as JSON to
        // preferences, then open VideoDetails with response_type 0 and CountingPoints false; any
        // exception thrown while launching is printed and swallowed.
        holder.itemView.setOnClickListener(View.OnClickListener {
            try {
                if (viewType == 1) {
                    val i = Intent(context, VideoDetails::class.java)
                    i.putExtra("response_type", 0)
                    i.putExtra("Position", position)
                    i.putExtra("CountingPoints", false)
                    if (context != null) {
                        val appPreference = AppPreference(context)
                        val json = Gson().toJson(competitionData)
                        appPreference.setCompitationData(json)
                    }
                        context.startActivity(i)
                } else if (viewType == 0) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

    }

    /**
     * Parses a date in the 12-hour AM/PM pattern and returns the whole days from then to now as
     * "Nd ago". For example, 2.5 days is 216000000 ms, and 216000000 / 86400000 = 2, giving "2d
     * ago". A time less than a day in the future truncates to "0d ago", and an unparseable string
     * keeps the default "0d ago".
     */
    private fun dateDifference(commentDate: String): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH)
        var result = "0d ago"
        try {
            val date = formatter.parse(commentDate)
            val currentDate = Date()
            val diff = currentDate.time - date!!.time
            // Whole days elapsed, truncated toward zero
            val days = (diff / 86400000).toInt()
            result = "$days" + "d ago"
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Called after the caller has changed answer_likes and user_like_status for this position. The
     * position must be currently bound, because its holder comes from likeIconMap and is asserted
     * non-null.
     */
    fun updateItemOfLikeAndIcon(position: Int) {
        val holder = likeIconMap[position]
        holder!!.tvResponseUpvotes.text = AppConstant.withSuffix(MyPostResponsesFragment.answersList[position].answer_likes!!.toLong())

        val icon = if (MyPostResponsesFragment.answersList[position].user_like_status == "0") AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb) else AppCompatResources.getDrawable(context, R.drawable.ic_like_thumb_blue)
        holder.tvResponseUpvotes.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        val position = holder.adapterPosition
        // adapterPosition can be -1 for a holder no longer tied to data, hence the range check.
        // set returns the slot's previous helper, which is released; the slot is left null so a
        // later bind builds a new player.
        if (position in exoPlayerHelperList.indices) exoPlayerHelperList.set(position, null)?.releasePlayer()
        likeIconMap.remove(position)
        super.onViewRecycled(holder)
    }

    /**
     * Views present in every layout are non-null. Report, comments and share are nullable because
     * findViewById returns null when a layout lacks them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ibtnReport: ImageButton? = itemView.findViewById(R.id.ibtnReport)
        val ivProfilePic: CircleImageView = itemView.findViewById(R.id.ivProfilePic)
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tvResponseUpvotes: TextView = itemView.findViewById(R.id.tvResponseUpvotes)
        val tvResponseViews: TextView = itemView.findViewById(R.id.tvResponseViews)
        val tvResponseComments: TextView? = itemView.findViewById(R.id.tvResponseComments)
        val tvResponseShare: TextView? = itemView.findViewById(R.id.tvResponseShare)
        val tvResponseTime: TextView = itemView.findViewById(R.id.tvResponseTime)
    }

    init {
        this.context = context
        this.responseItemClickListener = responseItemClickListener
    }
}
