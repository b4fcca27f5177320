/*
 * Shows a list of user profiles in rows with an avatar, nickname, follower and video counts, likes
 * and a follow button. `addItems` appends items and `clear` empties the list, and each triggers a
 * full redraw. Tapping the avatar or the description opens another user's profile screen. Tapping
 * follow hands this adapter to `FollowUnfollowUser` as its listener, along with the row's button,
 * progress bar and position, so that `onFollowUnfollow` can update the label and the stored
 * status.
 */
package com.brimetra.new_profile.following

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

class FollowingAdapter(val context: Context) :
    RecyclerView.Adapter<FollowingAdapter.MyHolder>(),
    FollowUnfollowUser.Listener {
    /**
     * `getItems` returns this same instance, so changes made to it outside the adapter alter the
     * rows shown without any notify call.
     */
    private var list: ArrayList<ProfileModel> =
        ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]


        // A status of 0 means the user is not yet followed, so the button offers Follow; any other
        // value shows Unfollow.
        if (item.user_follow_status==0){
            holder.tvFollowBtn.text = context.getString(R.string.follow)
        }else{
            holder.tvFollowBtn.text = context.getString(R.string.unfollow)
        }

        Glide.with(context)
            .load(item.profile_pic)
            .apply(
                RequestOptions().placeholder(ContextCompat.getDrawable(context,R.drawable.ic_user_placeholder))
                    .dontAnimate()
            )
            .into(holder.imageView)

        holder.rlProfileDesc.setOnClickListener {
            goToUserProfile(item.id.toString(),position)
        }

        holder.imageView.setOnClickListener {
            goToUserProfile(item.id.toString(),position)
        }

        holder.tvProfileName.text = item.nickname
        holder.tvProfileName.isSelected = true
        // For example, 12 followers and 3 videos renders as "12 Followers. 3 Videos".
        holder.tvFollowers.text =
            ("" + item.total_followers + " Followers. " + item.total_Videos + " Videos")
        holder.tvLikes.text = AppConstant.withSuffix(item.total_Likes) + " likes"

        holder.llFollow.setOnClickListener {
            // The button, progress bar and position are passed along so the callback can relabel
            // this exact row and update its model.
            FollowUnfollowUser().followUnFollow(context,item.id,this@FollowingAdapter,holder.tvFollowBtn,holder.pbFollow,position)
        }

    }

    fun clear() {
        // A new list replaces the old one instead of emptying it, so a list obtained earlier from
        // `getItems` still holds the old items.
        list = ArrayList()
        notifyDataSetChanged()
    }

    fun addItems(arrayList: ArrayList<ProfileModel>) {
        list.addAll(arrayList)
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<ProfileModel> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }


    fun goToUserProfile(id: String, position: Int) {
        // The `!!` throws if no user data is stored. The screen is not opened when the id equals
        // the signed-in user's id, compared as strings.
        if (AppPreference(context).getUserData()!!.id != id) {
            val intent = Intent(context, OtherUserProfileScreen::class.java)
            intent.putExtra("user_id", id)
            intent.putExtra("Position", position)
            context.startActivity(intent)
        }
    }

    override fun onFollowUnfollow(message: String, tvbtn: TextView?, position: Int) {
        // Only this exact message marks the user as followed; any other message sets the row back
        // to Follow with status 0.
        if(message == "Now you are following this user"){
            tvbtn!!.text = context.getString(R.string.unfollow)
            list[position].user_follow_status = 1
        }else{
            tvbtn!!.text = context.getString(R.string.follow)
            list[position].user_follow_status = 0
        }
    }

    /**
     * Each row view is looked up once here, so binding can reuse the references on every recycle.
     */
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.ivProfileuserPic)
        val tvProfileName: TextView = itemView.findViewById(R.id.tvProfileName)
        val rlProfileDesc: RelativeLayout = itemView.findViewById(R.id.rlProfileDesc)
        val tvFollowers : TextView = itemView.findViewById(R.id.tvFollowers)
        val tvLikes: TextView = itemView.findViewById(R.id.tvLikes)
        val tvFollowBtn: TextView = itemView.findViewById(R.id.tvFollow)
        val llFollow: LinearLayout = itemView.findViewById(R.id.llFollow)
        val pbFollow: ProgressBar = itemView.findViewById(R.id.pbFollow)
    }
}
