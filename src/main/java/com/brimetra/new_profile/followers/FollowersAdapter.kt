/*
 * Shows a list of user profiles as rows, each with a picture, a nickname, follower, video and like
 * counts, and a follow toggle. Rows come from clear and addItems. onBindViewHolder sets the button
 * label from user_follow_status and wires the taps. A tap on the follow area hands this adapter to
 * FollowUnfollowUser as its listener, and the result comes back through onFollowUnfollow with the
 * row position. Taps on the picture or the description open the profile screen for that user,
 * unless it is the signed-in user.
 */
package com.brimetra.new_profile.followers

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brimetra.R
import com.brimetra.model.ProfileModel
import com.brimetra.new_profile.FollowUnfollowUser
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

class FollowersAdapter(val context: Context) : RecyclerView.Adapter<FollowersAdapter.MyHolder>(),
    FollowUnfollowUser.Listener {

    /**
     * Rows in display order; the positions sent to the follow request and to the profile screen
     * index into this list.
     */
    private var list: ArrayList<ProfileModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        val model = list[position]
        model.let {
            // Status 0 shows Follow; any other value shows Unfollow.
            if (it.user_follow_status == 0) {
                holder.tvFollowBtn.text = context.getString(R.string.follow)
            } else {
                holder.tvFollowBtn.text = context.getString(R.string.unfollow)
            }
            Glide.with(context)
                .load(it.profile_pic)
                .apply(
                    RequestOptions()
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_user_placeholder))
                        .dontAnimate()
                ).into(holder.imageView)

            holder.rlProfileDesc.setOnClickListener {
                goToUserProfile(model.id.toString(), position)
            }
            holder.imageView.setOnClickListener {
                goToUserProfile(model.id.toString(), position)
            }

            holder.tvProfileName.text = it.nickname
            holder.tvProfileName.isSelected = true
            holder.tvFollowers.text =
                "${it.total_followers} Followers. ${it.total_Videos} Videos"
            holder.tvLikes.text = "${AppConstant.withSuffix(it.total_Likes)} likes"

            holder.llFollow.setOnClickListener {
                // The row's label, progress bar and position are passed along, and this adapter
                // receives the result.
                FollowUnfollowUser().followUnFollow(
                    context, model.id, this, holder.tvFollowBtn,
                    holder.pbFollow, position
                )
            }
        }
    }

    fun clear() {
        // A new empty list replaces the old one rather than emptying it, so a list returned
        // earlier by getItems keeps its rows.
        list = ArrayList()
        notifyDataSetChanged()
    }

    fun addItems(arrayList: ArrayList<ProfileModel>) {
        list.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip the adapter's notify
     * calls.
     */
    fun getItems(): ArrayList<ProfileModel> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView =
            itemView.findViewById(R.id.ivProfileuserPic)
        val tvProfileName: TextView =
            itemView.findViewById(R.id.tvProfileName)
        val rlProfileDesc: RelativeLayout =
            itemView.findViewById(R.id.rlProfileDesc)
        val tvFollowers: TextView =
            itemView.findViewById(R.id.tvFollowers)
        val tvLikes: TextView =
            itemView.findViewById(R.id.tvLikes)
        val tvFollowBtn: TextView =
            itemView.findViewById(R.id.tvFollow)
        val llFollow: LinearLayout =
            itemView.findViewById(R.id.llFollow)
        val pbFollow: ProgressBar =
            itemView.findViewById(R.id.pbFollow)
    }

    fun goToUserProfile(id: String, position: Int) {
        val user = AppPreference(context).getUserData()
        // Tapping your own row does nothing; the ids are compared as strings, which is why the
        // model id is converted first.
        if (user!!.id != id) {
            val intent = Intent(context, OtherUserProfileScreen::class.java)
            intent.putExtra("user_id", id)
            intent.putExtra("Position", position)
            context.startActivity(intent)
        }

    }

    override fun onFollowUnfollow(message: String, tvbtn: TextView?, position: Int) {
        // Only this exact message marks the user as followed; any other message sets the label
        // back to Follow and the status to 0.
        if (message == "Now you are following this user") {
            tvbtn!!.text = context.getString(R.string.unfollow)
            // Storing the status keeps the label right when the row is rebound after scrolling; no
            // notify call is needed because the label was already set directly.
            list[position].user_follow_status = 1
        } else {
            tvbtn!!.text = context.getString(R.string.follow)
            list[position].user_follow_status = 0
        }


    }
}
