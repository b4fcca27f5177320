/*
 * Adapts a list of profiles to rows inflated from item_likes, each showing the profile picture and
 * "<nickname> liked your video". The owner fills it via clear and addItems; tapping either view of
 * a row opens OtherUserProfileScreen for that id unless it equals the logged-in user's stored id.
 */
package com.brimetra.new_profile.withdraw

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brimetra.R
import com.brimetra.model.ProfileModel
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.utils.AppPreference

class WithdrawAdapter(val context: Context) :
    RecyclerView.Adapter<WithdrawAdapter.MyHolder>() {

    /**
     * The list shown; addItems appends and notifies, clear replaces it with a new empty instance.
     */
    private var list = ArrayList<ProfileModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_likes, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = list[position]
        // The placeholder drawable shows while the picture loads; dontAnimate skips the fade when
        // it appears.
        Glide.with(context).load(model.profile_pic)
            .apply(RequestOptions().placeholder(ContextCompat.getDrawable(context, R.drawable.ic_user_placeholder)).dontAnimate())
            .into(holder.ivImg)

        holder.tvTitle.text = model.nickname+ " liked your video"

        holder.ivImg.setOnClickListener {
            goToUserProfile(model.id.toString(), position)
        }

        holder.tvTitle.setOnClickListener {
            goToUserProfile(model.id.toString(), position)
        }
    }

    fun clear() {
        list = ArrayList<ProfileModel>()
        notifyDataSetChanged()
    }

    fun addItems(arrayList: ArrayList<ProfileModel>) {
        list.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Hands out the live list, not a copy, so edits by the caller change what the adapter shows
     * without notifying it.
     */
    fun getItems(): ArrayList<ProfileModel> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImg: ImageView = itemView.findViewById(R.id.ivImg)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    fun goToUserProfile(id: String, position: Int) {
        // The !! throws if no user data is stored; with own id "7", a row for "7" does nothing
        // while "9" opens that profile with the id and row position as extras.
        val userData = AppPreference(context).getUserData()
        if (userData!!.id != id) {
            val intent = Intent(context, OtherUserProfileScreen::class.java)
            intent.putExtra("user_id", id)
            intent.putExtra("Position", position)
            context.startActivity(intent)
        }
    }
}
