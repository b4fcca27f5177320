/*
 * Feeds a paged RecyclerView list of competition cards, picking one of two card layouts per item
 * by whether any of its questions is public, plus a spinner row at the end while more data loads.
 * The owner calls clear and addItems to replace or extend the data, and wraps each page fetch in
 * addLoading and removeLoading. The loading row is a placeholder CompetitionData appended to the
 * same list, so getItemViewType, getItemCount and binding all read one shared list and the
 * isLoaderVisible flag. Tapping a card opens MyPostDetail with the item serialized as JSON.
 */
package com.brimetra.my_posts.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.brimetra.R
import com.brimetra.model.CompetitionData
import com.brimetra.my_posts.activities.MyPostDetail
import com.brimetra.utils.AppConstant
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.ImageHelper

class MyPostCompetitionAdapter(var context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Backing list for every row, including the loading placeholder while isLoaderVisible is true.
     */
    private var competitionDataList: ArrayList<CompetitionData> = ArrayList()
    /**
     * When true, the last list element is the placeholder and is reported as view type 0.
     */
    private var isLoaderVisible = false

    fun clear() {
        // A fresh list replaces the old one rather than clearing it in place, so any list earlier
        // handed to addItems is never touched; isLoaderVisible is left as it was.
        competitionDataList = ArrayList()
        notifyDataSetChanged()
    }

    fun addItems(list: ArrayList<CompetitionData>) {
        // New items are appended after the current last element, so removeLoading has to run first
        // or the placeholder stays ahead of the new page.
        competitionDataList.addAll(list)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // Placeholder item whose fields are all zero, empty or null; only its position matters,
        // since getItemViewType returns 0 for it before any field is read.
        competitionDataList.add(
            CompetitionData(
                0, 0, "", "",
                "", arrayListOf(), "", "",
                "", "", arrayListOf(), arrayListOf(),
                "", "", arrayListOf(), arrayListOf(),
                arrayListOf(), 0, 0, 0,
                0, 0, 0, "",0,0,
                0, null, 0, "",
                "", "", "", "",
                null
            )
        )
        notifyItemInserted(competitionDataList.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // Assumes the placeholder is the last element, as addLoading put it there; on an empty
        // list this is -1, but getItem then returns null and nothing is removed.
        val position = competitionDataList.size - 1
        val item = getItem(position)
        if (item != null) {
            competitionDataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    private fun getItem(position: Int): CompetitionData? {
        // Only the empty-list case is guarded; any other out-of-range position still indexes the
        // list directly.
        return if (competitionDataList.size != 0) {
            competitionDataList[position]
        } else {
            null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View types come from getItemViewType: 1 and 3 share ViewHolder but use different
        // layouts, and 0 gets ProgressHolder.
        when (viewType) {
            // competition with at least one public question
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_my_post_my_competition,
                    parent,
                    false
                )
                return ViewHolder(view)
            }
            // competition without public questions
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_my_post_my_competition_random,
                    parent,
                    false
                )
                return ViewHolder(view)
            }
            // loading row
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_loading,
                    parent,
                    false
                )
                return ProgressHolder(view)
            }
            else -> {
            }
        }
        return null!!
    }

    override fun getItemViewType(position: Int): Int {
        // The loader check comes first so the placeholder, whose question list is empty, is not
        // classified as a type 3 card.
        if (isLoaderVisible && position == competitionDataList.size - 1) {
            return 0
        }
        if (competitionDataList.size != 0) {
            val myCompetitionsAndResponses = competitionDataList[position]
            if (myCompetitionsAndResponses.queustions.size != 0) {
                // One public question is enough: for is_public values "false" and "TRUE" the loop
                // returns 1 on the second, because the comparison ignores case.
                for (eachQuestion in myCompetitionsAndResponses.queustions) {
                    if (eachQuestion.is_public.equals("true", ignoreCase = true)) {
                        return 1
                    }
                }
            }
            // Reached when no question is public, including when the question list is empty.
            return 3
        } else {
            return 3
        }
    }

    override fun getItemCount(): Int {
        return competitionDataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                holder as ProgressHolder
            }
            1, 3 -> {
                holder as ViewHolder
                holder.tvCompetitionTitle.text = competitionDataList[position].title
                holder.tvLike.text = AppConstant.withSuffix(competitionDataList[position].total_likes.toLong())
                holder.tvParticipants.text = competitionDataList[position].total_participate.toString() + " " + context.getString(R.string.participants)
                if(competitionDataList[position].turn_off_comment==1){
                    // Views are recycled, so both branches set alpha and text explicitly; setting
                    // them only in the disabled branch would leave a reused card dimmed.
                    holder.tvComment.alpha = 0.24f
                    holder.tvComment.setText("0")
                }else{
                    holder.tvComment.alpha = 1.0f
                    holder.tvComment.setText(AppConstant.withSuffix(competitionDataList[position].total_comment.toLong()))
                }
                holder.tvShare.text = AppConstant.withSuffix(competitionDataList[position].total_share.toLong())
                holder.tvBookmark.isSelected = competitionDataList[position].is_favorite == 1
                // Each branch also sets the text color, again so a recycled card does not keep the
                // orange of a finished or under-review item.
                holder.tvEndDate.text = if (competitionDataList[position].competition_status == "finished") {
                    holder.tvEndDate.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    context.getString(R.string.finished)
                } else if (competitionDataList[position].competition_status == "under review") {
                    holder.tvEndDate.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    context.getString(R.string.under_review)
                } else {
                    holder.tvEndDate.setTextColor(ContextCompat.getColor(context, R.color.white))
                    // end_date and end_time are joined with a space to match the "yyyy-MM-dd
                    // HH:mm:ss" input pattern, then reformatted using the item's own timezone.
                    context.getString(R.string.open_until) + " " + AppConstant.toCustomDate(
                            competitionDataList[position].end_date + " " + competitionDataList[position].end_time,
                            "yyyy-MM-dd HH:mm:ss",
                            "dd MMM,yyyy hh:mm a",competitionDataList[position].timezone)
                }
                // Any nonzero like_status selects the filled icon, just as any nonzero is_favorite
                // selects the filled bookmark below.
                val likeDrawable = if (competitionDataList[position].like_status == 0) {
                    AppCompatResources.getDrawable(context, R.drawable.ic_like_light_blue)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.ic_like_blue)
                }
                holder.tvLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null)
                val bookmarkDrawable = if (competitionDataList[position].is_favorite == 0) {
                    AppCompatResources.getDrawable(context, R.drawable.ic_bookmark_light_blue)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.ic_bookmark_blue)
                }
                holder.tvBookmark.setCompoundDrawablesWithIntrinsicBounds(bookmarkDrawable, null, null, null)
                // No image load is started when title_file is null.
                if (competitionDataList[position].title_file != null) {
                    ImageHelper.load(
                        holder.ivCompetitionPicture,
                        competitionDataList[position].title_file!!,
                        ContextCompat.getDrawable(context, R.color.colorImagePlaceholder)!!,
                        null
                    )
                }
                // The listener captures the position at bind time, and both the view type and the
                // item sent to MyPostDetail are read at that position when the click happens.
                holder.itemView.setOnClickListener(object: View.OnClickListener{
                        override fun onClick(v: View?) {
                            context.startActivity(Intent(context, MyPostDetail::class.java)
                                    .putExtra("response_type", getItemViewType(position))
                                    .putExtra("mycompetitions", "YES")
                                    .putExtra(
                                            "CompetetionData",
                                            Gson().toJson(competitionDataList[position])
                                    )
                            )
                        }
                    })

                // Only the type 1 layout is expected to contain lUpvoteShareButtons, so the
                // answer-side counters are filled for public-question cards alone.
                if (getItemViewType(position) == 1) {
                    // These totals are nullable strings: null or empty shows "0", otherwise the
                    // string is parsed as a Long before formatting.
                    holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons).findViewById<TextView>(
                            R.id.tvResponseUpvotes).text = if (competitionDataList[position].total_ans_likes.isNullOrEmpty()) "0" else AppConstant.withSuffix(competitionDataList[position].total_ans_likes!!.toLong())
                    // Same disabled-comment handling as tvComment, with alpha and text reset in
                    // both branches for recycled views.
                    if(competitionDataList[position].turn_off_comment==1){
                        holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons).findViewById<TextView>(
                                R.id.tvResponseComments).alpha = 0.24f
                        holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons).findViewById<TextView>(
                                R.id.tvResponseComments).text = "0"
                    }else {
                        holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons).findViewById<TextView>(
                                R.id.tvResponseComments).alpha = 1.0f
                        holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons).findViewById<TextView>(
                                R.id.tvResponseComments).text = if (competitionDataList[position].total_ans_comment.isNullOrEmpty()) "0" else AppConstant.withSuffix(competitionDataList[position].total_ans_comment!!.toLong())
                    }
                    holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons).findViewById<TextView>(
                            R.id.tvResponseShare).text = if (competitionDataList[position].total_ans_share.isNullOrEmpty()) "0" else AppConstant.withSuffix(competitionDataList[position].total_ans_share!!.toLong())
                    holder.itemView.findViewById<View>(R.id.lUpvoteShareButtons).findViewById<TextView>(
                            R.id.tvResponseViews).text =
                            if (competitionDataList[position].total_ans_views.isNullOrEmpty()) "0" else AppConstant.withSuffix(competitionDataList[position].total_ans_views!!.toLong())
                }
            }
        }
    }

    /**
     * Looks each child up once at construction, so both card layouts must contain every one of
     * these ids.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val tvCompetitionTitle: TextView = view.findViewById<TextView>(R.id.tvCompetitionTitle)
        val ivCompetitionPicture: ImageView = view.findViewById<ImageView>(R.id.ivCompetitionPicture)
        val tvLike: TextView = view.findViewById<TextView>(R.id.tvLike)
        val tvComment: TextView = view.findViewById<TextView>(R.id.tvComment)
        val tvShare: TextView = view.findViewById<TextView>(R.id.tvShare)
        val tvBookmark: TextView = view.findViewById<TextView>(R.id.tvBookmark)
        val tvEndDate: TextView = view.findViewById<TextView>(R.id.tvEndDate)
        val tvParticipants: TextView = view.findViewById<TextView>(R.id.tvParticipants)

        override fun clear() {

        }
    }

    /**
     * The loading row needs no bound data; it only shows the inflated layout_loading view.
     */
    class ProgressHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        override fun clear() {
        }
    }
}
