package com.brimetra.home.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brimetra.R
import com.brimetra.model.CommentReply
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper

import kotlinx.android.synthetic.main.layout_comment_reply.view.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * commentPosition is the parent comment's index, which is passed back with every callback.
 */
class CommentsReplyAdapter(private val commentPosition: Int) : RecyclerView.Adapter<CommentsReplyAdapter.CommentsReplyHolder>() {
    private var commentsReplyList: ArrayList<CommentReply> = arrayListOf()
    private var onClick: OnCommentReplyItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsReplyHolder {
        return CommentsReplyHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_comment_reply, parent, false))
    }

    override fun onBindViewHolder(holder: CommentsReplyHolder, position: Int) {
        holder.itemView.tvComment.text = commentsReplyList[position].comment
        if (commentsReplyList[position].user.nickname.isNullOrEmpty()) {
            holder.itemView.tvName.text = commentsReplyList[position].user.first_name
        } else {
            holder.itemView.tvName.text = commentsReplyList[position].user.nickname
        }

        if (commentsReplyList[position].user.profile_pic != null) {
            ImageHelper.load(holder.itemView.ivProfilePic, commentsReplyList[position].user.profile_pic, ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_user_placeholder)!!, null)
        }
        // Replies cannot themselves be replied to.
        holder.itemView.tvReply.visibility = View.GONE

        // Likes arrive as a numeric string. "0" hides the count, and any other value must parse as
        // a Long.
        if (commentsReplyList[position].likes.equals("0")) {
            holder.itemView.tvLike.visibility = View.GONE
        } else {
            holder.itemView.tvLike.visibility = View.VISIBLE
            val likes = AppConstant.withSuffix(commentsReplyList[position].likes.toLong()) + " " + holder.itemView.context.getString(R.string.like)
            holder.itemView.tvLike.text = likes
        }

        // Both branches set visibility because recycled holders keep their previous state. Delete
        // is offered only on the signed-in user's own replies.
        if (AppPreference(holder.itemView.context).getUserData() != null && AppPreference(holder.itemView.context).getUserData()!!.id == commentsReplyList[position].user_id) {
            holder.itemView.tvDelete.visibility = View.VISIBLE
        } else {
            holder.itemView.tvDelete.visibility = View.GONE
        }

        holder.itemView.ibtnLike.setOnClickListener {
            // isLike is true when the reply is currently unliked, so the listener is told the new
            // state to apply.
            onClick!!.setCommentReplyLike(commentsReplyList[position], commentsReplyList[position].like_status.equals("0"), position, commentPosition)
        }

        // Reformats the stored 24-hour timestamp into the device time zone as a 12-hour string
        // with an AM/PM marker; the result must match the pattern that dateDifference parses.
        holder.itemView.tvTime.text = dateDifference(AppConstant.toCustomDate(commentsReplyList[position].added_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm:ss a", TimeZone.getDefault().id).toString())
        holder.itemView.tvDelete.setOnClickListener {
            onClick!!.deleteCommentReply(commentsReplyList[position], position, commentPosition)
        }

        holder.itemView.ivProfilePic.setOnClickListener {
            onClick!!.goToProfile(commentsReplyList[position].user.id)
        }

        holder.itemView.tvComment.setOnClickListener {
            onClick!!.goToProfile(commentsReplyList[position].user.id)
        }

        holder.itemView.tvName.setOnClickListener {
            onClick!!.goToProfile(commentsReplyList[position].user.id)
        }

        if (commentsReplyList[position].like_status != "1") {
            holder.itemView.ibtnLike.setImageResource(R.drawable.ic_like_white)
        } else {
            holder.itemView.ibtnLike.setImageResource(R.drawable.ic_like_blue)
        }
    }

    override fun getItemCount(): Int = commentsReplyList.size

    fun clear() {
        // The list is replaced rather than emptied. addItems appends to it without removing
        // duplicates.
        commentsReplyList = arrayListOf()
        notifyDataSetChanged()
    }

    /**
     * This must be set before any item is clicked, because the click handlers dereference it with
     * !!.
     */
    fun setOnCommentReplyItemClickListener(onCommentReplyItemClickListener: OnCommentReplyItemClickListener) {
        this.onClick = onCommentReplyItemClickListener
    }

    fun addItems(list: ArrayList<CommentReply>) {
        commentsReplyList.addAll(list)
        notifyDataSetChanged()
    }

    /** Returns the time elapsed since [commentDate] in its largest unit, e.g. "3d", "5h", "12m", "40s". */
    private fun dateDifference(commentDate: String): String {
        // Locale.ENGLISH keeps the AM/PM marker parseable whatever the device locale. The pattern
        // must stay in step with the target format built in onBindViewHolder.
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH)
        // This value is returned when the timestamp fails to parse.
        var days = "0s"

        try {
            val curDate = sdf.parse(commentDate)
            val duration = Date().time - curDate!!.time
            // Each unit is the whole elapsed time, truncated, and only the largest nonzero one is
            // shown. For example, 90,000 ms gives minute 1 and second 90, so the result is "1m".
            val day = (duration / (24 * 60 * 60 * 1000)).toInt()
            val hour = (duration / (60 * 60 * 1000)).toInt()
            val minute = (duration / (60 * 1000)).toInt()
            val second = (duration / 1000).toInt()

            days = if (day == 0) {
                if (hour == 0) {
                    if (minute == 0) {
                        if (second > 0) {
                            if (second > 0) {
                                "${second}s"
                            } else {
                                "0s"
                            }
                        } else {
                            "0s"
                        }
                    } else {
                        "${minute}m"
                    }
                } else {
                    "${hour}h"
                }
            } else {
                "${day}d"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return days
    }


    interface OnCommentReplyItemClickListener {
        fun setCommentReplyLike(commentReply: CommentReply?, isLike: Boolean, position: Int, commentPosition: Int)
        fun deleteCommentReply(commentReply: CommentReply, position: Int, commentPosition: Int)
        fun goToProfile(id: String)
    }

    class CommentsReplyHolder(view: View) : RecyclerView.ViewHolder(view)
}
