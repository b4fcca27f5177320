/*
 * Shows a list of competitions as cards, each with like, bookmark, share and comment actions, and
 * can add a loading footer at the end of the list. addItems replaces the whole list. addLoading
 * appends a placeholder row and sets isLoaderVisible, and while that flag is set getItemViewType
 * treats the last position as the footer. Like, bookmark and share taps go to the onClick
 * listener, so setOnFavoriteCommentItemClickListener has to be called before any row can be
 * tapped. A row tap opens MyPostDetail, and the comment sheet writes the new comment count back
 * into the row.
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
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.brimetra.R
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.model.CompetitionData
import com.brimetra.my_posts.activities.MyPostDetail
import com.brimetra.my_posts.fragments.MyPostsFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.ImageHelper

class FavoriteCompetitionAdapter(var context: Context, private val childFragmentManager: FragmentManager) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * This is lateinit, so tapping like, bookmark or share before a listener is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: OnFavoriteCompetitionItemClickListener
    /**
     * clear and addItems swap in a new list instead of emptying this one, so a reference taken
     * earlier through list keeps the old entries.
     */
    private var favoriteCompetitionDataList = ArrayList<CompetitionData>()

    /**
     * This is true only between addLoading and the next removeLoading or addItems, and it decides
     * whether the last row is drawn as the footer.
     */
    private var isLoaderVisible: Boolean = false

    /**
     * Returns the live backing list, not a copy, so a caller that changes it must notify the
     * adapter itself.
     */
    val list: ArrayList<CompetitionData>
        get() = favoriteCompetitionDataList

    /**
     * Indexes the list directly once it is non-empty, so position must be in range; it returns
     * null only for an empty list.
     */
    private fun getItem(position: Int): CompetitionData? {
        return if (favoriteCompetitionDataList.size != 0) {
            favoriteCompetitionDataList[position]
        } else null
    }

    fun clear() {
        favoriteCompetitionDataList = java.util.ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Clears the loader flag and drops any footer placeholder along with the old rows. For
     * example, 10 rows plus a footer followed by addItems of 5 gives exactly 5 competition rows.
     */
    fun addItems(list: java.util.ArrayList<CompetitionData>) {
        isLoaderVisible = false
        favoriteCompetitionDataList = java.util.ArrayList()
        favoriteCompetitionDataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * With 10 rows this puts the placeholder at index 10, notifies an insert at 10, and
     * getItemViewType(10) then returns 0.
     */
    fun addLoading() {
        isLoaderVisible = true
        // Placeholder entry shown as the loading footer
        favoriteCompetitionDataList.add(
            CompetitionData(
                0, 0, "", "", "", ArrayList(), "", "", "", "",
                ArrayList(), ArrayList(), "", "", ArrayList(), ArrayList(), ArrayList(), 0, 0, 0, 0,
                0, 0, "", 0, 0, 0, null, 0, "", "", "", "", "", null
            )
        )
        notifyItemInserted(favoriteCompetitionDataList.size - 1)
    }

    fun removeLoading() {
        // Without this flag check, a second call, or a call after addItems, would delete a real
        // competition row.
        if (!isLoaderVisible) return
        isLoaderVisible = false
        // This removes whatever entry is last, so the guard above skips it unless addLoading put
        // the footer there. getItem returns null only when the list is empty, which keeps an
        // empty list from hitting removeAt(-1).
        val position = favoriteCompetitionDataList.size - 1
        val item = getItem(position)
        if (item != null) {
            favoriteCompetitionDataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The viewType values come from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        // View type 0 is the loading footer, 1 a competition item
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading, parent, false)
                viewHolder = ProgressHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_my_post_favorite_competition, parent, false)
                viewHolder = ViewHolder(view)
            }
            else -> throw NullPointerException()
        }
        return viewHolder
    }

    /**
     * With the loader visible and 11 entries, position 10 is type 0 and positions 0 to 9 are type
     * 1; with no loader every position is type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == favoriteCompetitionDataList.size - 1) {
                0
            } else 1
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return favoriteCompetitionDataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The footer has nothing to bind.
        if (getItemViewType(position) == 0) {
            val progressHolder = holder as ProgressHolder
        } else if (getItemViewType(position) == 1) {
            val competitionViewHolder = holder as ViewHolder
            val itemData = favoriteCompetitionDataList[position]
            competitionViewHolder.bindData(itemData)

            // Passes true when the row is not currently liked (like_status != 1), meaning a like
            // is requested. The listener is expected to update the row; the adapter does not
            // change like_status here.
            holder.itemView.findViewById<TextView>(R.id.tvLike).setOnClickListener {
                onClick.setCompetitionLike(
                    favoriteCompetitionDataList[position],
                    favoriteCompetitionDataList[position].like_status != 1,
                    position
                )
            }

            // Same pattern as like: true asks for a bookmark when is_favorite is not 1.
            holder.itemView.findViewById<TextView>(R.id.tvBookmark).setOnClickListener {
                onClick.setCompetitionBookmark(
                    favoriteCompetitionDataList[position],
                    favoriteCompetitionDataList[position].is_favorite != 1,
                    position
                )
            }

            holder.itemView.findViewById<TextView>(R.id.tvShare).setOnClickListener {
                onClick.setCompetitionShare(favoriteCompetitionDataList[position], position)
            }

            // Sends the row to MyPostDetail as Gson JSON under "CompetetionData". response_type is
            // always 1 here, because only type 1 rows reach this branch.
            holder.itemView.setOnClickListener {
                val intent = Intent(context, MyPostDetail::class.java)
                intent.putExtra("response_type", getItemViewType(position))
                intent.putExtra(
                    "CompetetionData",
                    Gson().toJson(favoriteCompetitionDataList[position])
                )
                context.startActivity(intent)
            }

            // Comments are blocked when turn_off_comment is 1, and a Snackbar explains it instead
            // of opening the sheet.
            holder.itemView.findViewById<TextView>(R.id.tvComment)
                .setOnClickListener {
                    if (favoriteCompetitionDataList[position].turn_off_comment != 1) {
                        val mBottomSheetDialog = CommentsBottomSheetFragment(
                            favoriteCompetitionDataList[position].id,
                            true, object : CommentsBottomSheetFragment.CommentCallBackListener {
                                // Stores the count the sheet reports and rebinds just this row. It
                                // also sets the static MyPostsFragment.isChangeLoad flag, which
                                // that fragment can read to decide whether to reload.
                                override fun onCommentCallback(commentCount: Int) {
                                    favoriteCompetitionDataList[position].total_comment =
                                        commentCount
                                    notifyItemChanged(position)
                                    MyPostsFragment.isChangeLoad = true
                                }
                            })
                        mBottomSheetDialog.show(childFragmentManager, "")
                    } else {
                        Snackbar.make(
                            holder.itemView.findViewById<CardView>(R.id.cvFavouriteMain),
                            context.getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT
                        )
                            .setBackgroundTint(ContextCompat.getColor(context, R.color.colorBlue)).show()
                    }
                }
        }
    }

    /**
     * The loading row holds no data, so clear has nothing to reset.
     */
    class ProgressHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        override fun clear() {}
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        override fun clear() {}

        /**
         * Fills every view on the card from obj, so all card content comes from the current item
         * each time the holder is reused.
         */
        fun bindData(obj: CompetitionData) {
            itemView.findViewById<TextView>(R.id.tvCompetitionTitle).text = obj.title

            // Only the exact status "finished" gets the orange finished label. Any other status
            // shows a white closing time built from end_date and end_time in "yyyy-MM-dd HH:mm:ss"
            // form, which toCustomDate reformats as "dd MMM,yyyy hh:mm a" using the item's
            // timezone.
            if (obj.competition_status == "finished") {
                itemView.findViewById<TextView>(R.id.tvEndDate).text =
                    itemView.context.getString(R.string.finished)
                itemView.findViewById<TextView>(R.id.tvEndDate)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
            } else {
                val time = obj.end_date + " " + obj.end_time
                itemView.findViewById<TextView>(R.id.tvEndDate).text =
                    itemView.context.getString(R.string.closes_on) + " " + AppConstant
                        .toCustomDate(
                            time,
                            "yyyy-MM-dd HH:mm:ss",
                            "dd MMM,yyyy hh:mm a",
                            obj.timezone
                        )
                itemView.findViewById<TextView>(R.id.tvEndDate)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            // When title_file is null, the ImageView is left as it is.
            if (obj.title_file != null)
                ImageHelper.load(
                    itemView.findViewById<ImageView>(R.id.ivCompetitionPicture), obj.title_file,
                    ContextCompat.getDrawable(itemView.context, R.color.colorImagePlaceholder)!!, null
                )

            itemView.findViewById<TextView>(R.id.tvLike).text =
                AppConstant.withSuffix(obj.total_likes.toLong())

            // Only like_status 0 gets the light icon; every other value gets the filled icon.
            val icon =
                if (obj.like_status == 0)
                    AppCompatResources.getDrawable(itemView.context, R.drawable.ic_like_light_blue)
                else
                    AppCompatResources.getDrawable(itemView.context, R.drawable.ic_like_blue)

            itemView.findViewById<TextView>(R.id.tvLike).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

            // With comments turned off, the icon is dimmed to 0.24 alpha and the count shows "0"
            // whatever total_comment holds.
            if (obj.turn_off_comment == 1) {
                itemView.findViewById<TextView>(R.id.tvComment).alpha = 0.24.toFloat()
                itemView.findViewById<TextView>(R.id.tvComment).text = "0"
            } else {
                itemView.findViewById<TextView>(R.id.tvComment).alpha = 1.0.toFloat()
                itemView.findViewById<TextView>(R.id.tvComment).text =
                    AppConstant.withSuffix(obj.total_comment)
            }
            itemView.findViewById<TextView>(R.id.tvShare).text = AppConstant.withSuffix(obj.total_share)

            // The bookmark view's selected state is true only when is_favorite is exactly 1.
            itemView.findViewById<TextView>(R.id.tvBookmark).isSelected = obj.is_favorite == 1
        }
    }

    /**
     * Each callback gets the row's item and its adapter position; like and bookmark also get the
     * requested new state, computed in onBindViewHolder.
     */
    interface OnFavoriteCompetitionItemClickListener {
        fun setCompetitionLike(competitionData: CompetitionData, isLike: Boolean, position: Int)
        fun setCompetitionBookmark(competitionData: CompetitionData, isBookmark: Boolean, position: Int)
        fun setCompetitionShare(competitionData: CompetitionData, position: Int)
    }

    fun setOnFavoriteCommentItemClickListener(onFavoriteCompetitionItemClickListener: OnFavoriteCompetitionItemClickListener) {
        onClick = onFavoriteCompetitionItemClickListener
    }
}
