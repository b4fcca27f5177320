/*
 * Shows profile search results as RecyclerView rows, each with a picture, nickname, follower and
 * video counts, likes, and a follow button. Tapping the picture or the description area opens the
 * other user's profile screen. Tapping the follow area passes the row's label, progress bar and
 * position to FollowUnfollowUser, which reports back through onFollowUnfollow. That callback
 * updates the label and writes user_follow_status back into the shared mProfileList model, so a
 * recycled row that binds again shows the same state.
 */
package com.brimetra.search.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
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
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.ProfileModel
import com.brimetra.new_profile.FollowUnfollowUser
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.utils.AppConstant

class SearchProfileAdapter(
    val context: Context,
    private val mProfileList: List<ProfileModel>
) :
    RecyclerView.Adapter<SearchProfileAdapter.ViewHolder>(), FollowUnfollowUser.Listener {
    lateinit var loading: BrimetraLoaderDialog

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        loading = BrimetraLoaderDialog(context)
        val model = mProfileList[position]

        // Only a status of exactly 0 shows the follow label; any other value, such as 1, is
        // treated as already following.
        if (model.user_follow_status == 0) {
            holder.tvFollowBtn.text=context.getString(R.string.follow)
        }else{
            holder.tvFollowBtn.text=context.getString(R.string.unfollow)
        }
        // The placeholder drawable shows until the picture loads, and dontAnimate makes Glide swap
        // the image in without a crossfade.
        Glide.with(context).load(model.profile_pic)
            .apply(
                RequestOptions().placeholder(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_user_placeholder
                    )
                ).dontAnimate()
            )
            .into(holder.imageView)

        // The description area and the picture both open the same profile, so either part of the
        // row works as a tap target.
        holder.rlProfileDesc.setOnClickListener {
            goToUserProfile(model.id.toString(), position)
        }


        holder.imageView.setOnClickListener {
            goToUserProfile(model.id.toString(), position)
        }
        holder.tvProfileName.text = model.nickname
        holder.tvProfileName.isSelected = true
        // For 12 followers and 3 videos this reads "12 Followers. 3 Videos".
        holder.tvFollowers.text =
            model.total_followers.toString() + " Followers. " + model.total_Videos.toString() + " Videos"
        holder.tvLikes.text =
            AppConstant.withSuffix(model.total_Likes) + " likes"

        // The position is captured when the row binds and passed back unchanged to
        // onFollowUnfollow, which uses it to index mProfileList.
        holder.llFollow.setOnClickListener {
            FollowUnfollowUser().followUnFollow(
                context,
                model.id,
                this,
                holder.tvFollowBtn,
                holder.pbFollow,
                position
            )
        }


    }


     /**
      * The id is sent as a string under "user_id" and the row index under "Position" for the
      * profile screen to read.
      */
     fun goToUserProfile(id: String, position: Int) {
        val intent = Intent(context, OtherUserProfileScreen::class.java)
        Log.e("::DEVLOG::", "===USERID===$id")
        intent.putExtra("user_id", id)
        intent.putExtra("Position", position)
        context.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return mProfileList.size
    }


    /**
     * Only this exact message counts as a follow; every other message sets the row back to the
     * follow label with status 0.
     */
    override fun onFollowUnfollow(message: String, tvbtn:TextView?, position: Int) {
        if (message == "Now you are following this user") {
            tvbtn!!.text=context.getString(R.string.unfollow)
            mProfileList[position].user_follow_status = 1
        } else {
            tvbtn!!.text=context.getString(R.string.follow)
            mProfileList[position].user_follow_status = 0
        }
    }

    /**
     * The child views are looked up once when the holder is created, so binding a recycled row
     * does not search the view tree again.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivProfileuserPic)
        val tvProfileName: TextView = itemView.findViewById(R.id.tvProfileName)
        val rlProfileDesc: RelativeLayout = itemView.findViewById(R.id.rlProfileDesc)
        val tvFollowers: TextView = itemView.findViewById(R.id.tvFollowers)
        val tvLikes: TextView = itemView.findViewById(R.id.tvLikes)
        val tvFollowBtn: TextView = itemView.findViewById(R.id.tvFollow)
        val llFollow: LinearLayout = itemView.findViewById(R.id.llFollow)
        val pbFollow: ProgressBar = itemView.findViewById(R.id.pbFollow)

    }
}
