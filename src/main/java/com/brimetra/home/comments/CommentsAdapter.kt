/*
 * Shows a scrolling list of comments, each with the author's name and picture, the text, a like
 * count, the time since posting and, on the signed-in user's own comments, a delete action. The
 * adapter keeps the comment list and a parallel list of flags that records whether each comment's
 * replies are expanded, and addItems and clear keep the two the same length. onBindViewHolder
 * fills each row through the holder, sends like, reply, delete and profile taps to one listener,
 * and builds a nested reply adapter whose events reach that same listener.
 * setOnCommentItemClickListener must be called before any tap, because every handler dereferences
 * the listener with !!.
 */
package com.brimetra.home.comments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.model.CommentReply
import com.brimetra.model.CommentsData
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper
import kotlinx.android.synthetic.main.layout_comment.view.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentsHolder>(), CommentsReplyAdapter.OnCommentReplyItemClickListener {

    /**
     * One flag per comment, by index, telling whether its reply list is expanded. onBindViewHolder
     * reads and writes it by position, so it must stay aligned with competitionCommentsList.
     */
    var repliesView = ArrayList<Boolean>()
    private var competitionCommentsList = ArrayList<CommentsData>()
    /**
     * Reassigned on each bind of a comment with replies, so it refers only to the reply adapter of
     * the row bound most recently.
     */
    private lateinit var commentsReplyAdapter: CommentsReplyAdapter
    private var onClick: OnCommentItemClickListener? = null

    /**
     * Returns the backing list itself, so changes a caller makes show up on the next bind without
     * any notify call.
     */
    val items: ArrayList<CommentsData>
        get() = competitionCommentsList

    fun clear() {
        // New lists are created rather than emptied, so a list obtained earlier through items
        // keeps its old contents.
        competitionCommentsList = ArrayList()
        repliesView = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Appends after the current entries and adds one collapsed flag per new comment, so both lists
     * keep matching indexes. An empty list only triggers a full refresh.
     */
    fun addItems(list: ArrayList<CommentsData>) {
        competitionCommentsList.addAll(list)
        for (ite in list) {
            repliesView.add(false)
        }
        notifyDataSetChanged()
    }

    class CommentsHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindData(competitionCommentsData: CommentsData) {
            val fullName = competitionCommentsData.user.first_name + "  " + competitionCommentsData.user.last_name

            // A nickname wins when present; otherwise only the first name is shown.
            if (competitionCommentsData.user.nickname.isNullOrEmpty()) {
                itemView.tvName.text = competitionCommentsData.user.first_name
            } else {
                itemView.tvName.text = competitionCommentsData.user.nickname
            }

            if (competitionCommentsData.user.profile_pic != null) {
                ImageHelper.load(
                    itemView.ivProfilePic,
                    competitionCommentsData.user.profile_pic,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_placeholder)!!, null
                )
            }

            itemView.tvComment.text = competitionCommentsData.comment
            // comment_like is a numeric string. "0" hides the label; any other value goes through
            // toLong, which throws on non-numeric text, and is shortened by
            // AppConstant.withSuffix.
            if (competitionCommentsData.comment_like == "0") {
                itemView.tvLike.visibility = View.GONE
            } else {
                itemView.tvLike.visibility = View.VISIBLE
                itemView.tvLike.text = AppConstant.withSuffix(competitionCommentsData.comment_like.toLong()) + " " + itemView.context.getString(R.string.like)
            }

            itemView.tvReply.text = itemView.context.getString(R.string.reply)

            // "1" marks a comment the user has liked. The like click handler tests the same value
            // to choose the new state.
            if (competitionCommentsData.like_status == "1") {
                itemView.ibtnLike.setImageResource(R.drawable.ic_like_blue)
            } else {
                itemView.ibtnLike.setImageResource(R.drawable.ic_like_white)
            }

            Log.i("chekinggg", "=111=>" + competitionCommentsData.added_date)
            // The stored date, its 24-hour source pattern, a 12-hour target pattern and the device
            // zone id go to AppConstant.toCustomDate. dateDifference then parses the result with
            // that same 12-hour pattern.
            itemView.tvTime.text = dateDifference(AppConstant.toCustomDate(competitionCommentsData.added_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", TimeZone.getDefault().id).toString())

            // Delete appears only when a user is stored and that user's id equals the comment
            // author's id.
            if (AppPreference(itemView.context).getUserData() != null) {
                if (AppPreference(itemView.context).getUserData()!!.id == competitionCommentsData.user.id) {
                    itemView.tvDelete.visibility = View.VISIBLE
                } else {
                    itemView.tvDelete.visibility = View.GONE
                }
            } else {
                itemView.tvDelete.visibility = View.GONE

            }

        }

        // Elapsed time since the comment, as whole days, hours, minutes or seconds
        private fun dateDifference(commentDate: String): String {
            var difference = "0s"
            // Locale.ENGLISH keeps the AM/PM marker parseable whatever the device language is.
            val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH)
            try {
                val date = format.parse(commentDate)!!
                val diffMillis = Date().time - date.time
                // Each value is the whole elapsed time in its unit, not a remainder, and the
                // largest nonzero unit is shown. For example, 90,000,000 ms gives days 1 and hours
                // 25, so the result is "1d"; 5,400,000 ms gives days 0 and hours 1, so it is "1h".
                val days = (diffMillis / 86400000).toInt()
                val hours = (diffMillis / 3600000).toInt()
                val minutes = (diffMillis / 60000).toInt()
                val seconds = (diffMillis / 1000).toInt()
                if (days == 0) {
                    if (hours == 0) {
                        if (minutes == 0) {
                            // Under one second, including a date slightly in the future, "0s" is
                            // kept. A larger negative difference yields negative counts, such as
                            // -120,000 ms giving "-2m".
                            if (seconds > 0) {
                                difference = "${seconds}s"
                            }
                        } else {
                            difference = "${minutes}m"
                        }
                    } else {
                        difference = "${hours}h"
                    }
                } else {
                    difference = "${days}d"
                }
                return difference
            } catch (e: ParseException) {
                e.printStackTrace()
                return "0s"
            }
        }
    }

    fun setOnCommentItemClickListener(onCommentItemClickListener: CommentsAdapter.OnCommentItemClickListener) {
        onClick = onCommentItemClickListener
    }

    interface OnCommentItemClickListener {
        fun replyComment(commentsData: CommentsData, position: Int)
        fun setCommentLike(commentsData: CommentsData, isLike: Boolean, position: Int)
        fun goToProfile(id: String)
        fun deleteComment(commentsData: CommentsData, position: Int)
        fun setCommentReplyLike(commentReply: CommentReply, isLike: Boolean, position: Int, commentPosition: Int)
        fun deleteCommentReply(commentReply: CommentReply, position: Int, commentPosition: Int)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsHolder {
        return CommentsHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_comment, parent, false))
    }

    override fun getItemCount() = competitionCommentsList.size

    override fun onBindViewHolder(holder: CommentsHolder, position: Int) {
        val item = competitionCommentsList[position]
        holder.bindData(item)

        // Each handler captures the bound position and reads the list at that index when tapped.
        holder.itemView.ibtnLike.setOnClickListener {
            // isLike is the opposite of the current status, so each tap toggles the like.
            onClick!!.setCommentLike(competitionCommentsList[position], competitionCommentsList[position].like_status != "1", position)
        }

        holder.itemView.tvDelete.setOnClickListener {
            onClick!!.deleteComment(competitionCommentsList[position], position)
        }

        holder.itemView.tvReply.setOnClickListener {
            onClick!!.replyComment(competitionCommentsList[position], position)
        }

        if (competitionCommentsList[position].comment_reply.isNotEmpty()) {
            holder.itemView.llReplies.visibility = View.VISIBLE

            // A fresh reply adapter and layout manager are created on every bind, and the adapter
            // is given this comment's position.
            commentsReplyAdapter = CommentsReplyAdapter(position)
            holder.itemView.rvCommentsReply.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.itemView.rvCommentsReply.adapter = commentsReplyAdapter
            // Sorts this comment's replies in place, newest first, by plain string comparison of
            // added_date. That matches time order only while the date strings sort
            // chronologically.
            competitionCommentsList[position].comment_reply.sortWith { lhs: CommentReply, rhs: CommentReply ->
                rhs.added_date.compareTo(
                    lhs.added_date
                )
            }

            commentsReplyAdapter.addItems(competitionCommentsList[position].comment_reply)
            commentsReplyAdapter.setOnCommentReplyItemClickListener(this)

            // A single reply is always shown, with no toggle. With more replies the saved flag
            // decides, so three collapsed replies show "View 3 replies".
            if (competitionCommentsList[position].comment_reply.size == 1) {
                holder.itemView.llViewReplies.visibility = View.GONE
                holder.itemView.rvCommentsReply.visibility = View.VISIBLE
            } else {
                holder.itemView.llViewReplies.visibility = View.VISIBLE
                if (repliesView[position]) {
                    holder.itemView.tvShowHideReply.text = "Hide replies"
                    holder.itemView.rvCommentsReply.visibility = View.VISIBLE
                } else {
                    holder.itemView.rvCommentsReply.visibility = View.GONE
                    holder.itemView.tvShowHideReply.text = "View ${competitionCommentsList[position].comment_reply.size} replies"
                }

                // The toggle follows the list's current visibility and stores the new state in
                // repliesView, so the row reopens in the same state after rebinding.
                holder.itemView.tvShowHideReply.setOnClickListener {
                    if (holder.itemView.rvCommentsReply.visibility == View.VISIBLE) {
                        holder.itemView.rvCommentsReply.visibility = View.GONE
                        holder.itemView.tvShowHideReply.text = "View ${competitionCommentsList[position].comment_reply.size} replies"
                        repliesView[position] = false
                    } else {
                        holder.itemView.rvCommentsReply.visibility = View.VISIBLE
                        holder.itemView.tvShowHideReply.text = "Hide replies"
                        repliesView[position] = true
                    }
                }
            }

        } else {
            holder.itemView.llReplies.visibility = View.GONE
        }


        // The avatar, the comment text and the name each open the author's profile.
        holder.itemView.ivProfilePic.setOnClickListener {
            onClick!!.goToProfile(competitionCommentsList[position].user.id)
        }


        holder.itemView.tvComment.setOnClickListener {
            onClick!!.goToProfile(competitionCommentsList[position].user.id)
        }


        holder.itemView.tvName.setOnClickListener {
            onClick!!.goToProfile(competitionCommentsList[position].user.id)
        }
    }

    /**
     * Reply events from the nested adapter are passed unchanged to the outer listener, with the
     * reply's index and its comment's index.
     */
    override fun setCommentReplyLike(commentReply: CommentReply, isLike: Boolean, position: Int, commentPosition: Int) {
        onClick!!.setCommentReplyLike(commentReply, isLike, position, commentPosition)
    }

    override fun goToProfile(id: String) {
        onClick!!.goToProfile(id)
    }

    override fun deleteCommentReply(commentReply: CommentReply, position: Int, commentPosition: Int) {
        onClick!!.deleteCommentReply(commentReply, position, commentPosition)
    }

}
