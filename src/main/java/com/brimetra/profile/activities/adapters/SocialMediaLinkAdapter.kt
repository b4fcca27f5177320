/*
 * Shows a list of SocialMediaObject entries in a RecyclerView, one inflated row per entry, with
 * the name and a link text built by joining link and userName. A tap on the link text goes to the
 * listener set through setOnLinkClickListener, which receives that row's entry. Until a listener
 * is set, taps do nothing.
 */
package com.brimetra.profile.activities.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.profile.activities.models.SocialMediaObject

class SocialMediaLinkAdapter(
    val context: Context,
    private val participantsDetailList: ArrayList<SocialMediaObject>
) : RecyclerView.Adapter<SocialMediaLinkAdapter.ViewHolder>() {
    /**
     * Null until setOnLinkClickListener runs. The click handler reads this field at tap time, so a
     * listener set after binding still gets taps on rows already bound.
     */
    private var onClick: OnClickListener? = null
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_link_details, parent, false)
            return ViewHolder(view)
        }
        fun setOnLinkClickListener(onClickListener: OnClickListener) {
            onClick = onClickListener
        }
        interface OnClickListener {
            fun onSelectMediaLink(selectedObject: SocialMediaObject)
        }
        override fun getItemCount(): Int {
            return participantsDetailList.size
        }
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Captured here so the click handler passes the entry bound to this row, without
            // looking the position up again later.
            val participantsDetail = participantsDetailList[position]
            holder.itemView.findViewById<TextView>(R.id.tvSocialMediaName).text = participantsDetailList[position].socialMediaName
            // Joins the two strings directly: link "site/" and userName "ann" show "site/ann". A
            // null part is shown as the text "null" by Kotlin's nullable string concatenation.
            holder.itemView.findViewById<TextView>(R.id.tvSocialMediaLink).text = participantsDetailList[position].link + participantsDetailList[position].userName
            holder.itemView.findViewById<TextView>(R.id.tvSocialMediaLink).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    if(onClick!=null)
                    {
                        onClick!!.onSelectMediaLink(participantsDetail)
                    }
                }
            })
        }
    }
