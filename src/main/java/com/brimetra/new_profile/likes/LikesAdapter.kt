/*
 * Shows a scrolling list of profiles, each row a profile picture and the text "<nickname> liked
 * your video", filled by the owner through clear and addItems. Tapping the picture or the text
 * opens OtherUserProfileScreen for that row's id, unless the id matches the logged-in user's
 * stored id.
 */
package com.brimetra.new_profile.likes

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

class LikesAdapter(val context: Context) :
    RecyclerView.Adapter<LikesAdapter.MyHolder>() {

    /**
     * Backing list for every row; addItems appends to it, while clear swaps in a fresh instance.
     */
    private var list = ArrayList<ProfileModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_likes, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = list[position]
        // The placeholder stays while the picture loads, and dontAnimate shows the loaded image
        // without a fade.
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
     * Returns the displayed list itself, not a copy; after clear it is a different instance from
     * any list returned earlier.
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
        // The !! throws when no user data is stored; ids compare as strings, so with own id "7" a
        // row for "7" does nothing and "9" opens that profile.
        val userData = AppPreference(context).getUserData()
        if (userData!!.id != id) {
            val intent = Intent(context, OtherUserProfileScreen::class.java)
            intent.putExtra("user_id", id)
            intent.putExtra("Position", position)
            context.startActivity(intent)
        }
    }
}
