/*
 * Lists social media links in a RecyclerView, one row per SocialMediaObject showing its name and
 * its link joined with the user name, and passes a tap on the link text to the listener set
 * through setOnLinkClickListener together with that row's object.
 */
package com.brimetra.new_profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brimetra.R
import com.brimetra.profile.activities.models.SocialMediaObject

internal class configureTransactionAdapter(val context: Context, private val participantsDetailList: ArrayList<SocialMediaObject>) : RecyclerView.Adapter<configureTransactionAdapter.ViewHolder>() {
    /**
     * Stays null until setOnLinkClickListener is called; until then the safe call below makes taps
     * do nothing.
     */
    private var onClick: OnClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_link_details, parent, false)
        return ViewHolder(view)
    }

    fun setOnLinkClickListener(onClickListener: OnClickListener) {
        onClick = onClickListener
    }

    override fun getItemCount(): Int {
        return participantsDetailList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Captured at bind time, so a recycled row gets a new click listener pointing at its
        // current item on every bind.
        val linkMediaObjectSocialMediaObject = participantsDetailList[position]
        holder.itemView.findViewById<TextView>(R.id.tvSocialMediaName).text = participantsDetailList[position].socialMediaName
        // Plain concatenation of link and userName, with no separator added between them.
        holder.itemView.findViewById<TextView>(R.id.tvSocialMediaLink).text = participantsDetailList[position].link + participantsDetailList[position].userName

        holder.itemView.findViewById<TextView>(R.id.tvSocialMediaLink).setOnClickListener {
            onClick?.onSelectMediaLink(linkMediaObjectSocialMediaObject)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    interface OnClickListener {
        fun onSelectMediaLink(selectedObject: SocialMediaObject?)
    }
}
