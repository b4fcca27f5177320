/*
 * Shows a list of prizes in a RecyclerView, one row per PrizeModel, with the prize text and a rank
 * icon that depends on the row's position. The adapter owns a private list: addAllItems replaces
 * it, addItem appends to it and removeItem deletes from it, and each of these sends the matching
 * change notification. Row taps and delete-button taps are passed to an OnPrizeClickListener,
 * which must be set with setOnPrizeClickListener before any row is tapped, because the handlers
 * dereference it with !!.
 */
package com.brimetra.post_competition.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.ui.post_competition.detailandpricing.PrizeModel

class WinnerPrizesAdapter(val context: Context) : RecyclerView.Adapter<WinnerPrizesAdapter.ViewHolder>() {
    /**
     * The single backing list for every adapter method; getAllPrizeList hands out this same
     * object.
     */
    private val prizeList: ArrayList<PrizeModel> = arrayListOf()
    private var onClick: OnPrizeClickListener? = null

    fun addAllItems(prizelist: ArrayList<PrizeModel>) {
        prizeList.clear()
        prizeList.addAll(prizelist)
        notifyDataSetChanged()
    }

    fun addItem(prizeModel: PrizeModel) {
        prizeList.add(prizeModel)
        // After the add, the new item's index is size - 1; for example, appending to 3 items
        // notifies position 3.
        notifyItemInserted(prizeList.size - 1)
    }

    fun removeItem(position: Int) {
        prizeList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding every row re-runs bindData for the rows after the removed one, so they get
        // their new position, a shifted rank icon and updated click positions.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_winner_prize, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return prizeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prizeModel = prizeList[position]
        holder.bindData(prizeModel, position)

        // Both click lambdas capture the position given at bind time, so they stay correct only
        // while rows are rebound after each structural change.
        holder.ibtnDelete.setOnClickListener {
            onClick!!.onDelete(position)
        }

        holder.itemView.setOnClickListener {
            onClick!!.onEdit(prizeList[position], position)
        }
    }

    fun setOnPrizeClickListener(onPrizeClickListener: OnPrizeClickListener) {
        onClick = onPrizeClickListener
    }

    interface OnPrizeClickListener {
        fun onEdit(prizeModel: PrizeModel, position: Int)
        fun onDelete(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvPrize = view.findViewById<TextView>(R.id.tvPrize)
        val ibtnDelete = view.findViewById<ImageButton>(R.id.ibtnDelete)

        fun bindData(prizeModel: PrizeModel, position: Int) {
            tvPrize.text = prizeModel.offerPrize
            // Positions 0, 1 and 2 get the first, second and third winner icons, and position 3 or
            // higher gets ic_winner_start; the icon is placed on the left side of the text.
            when (position) {
                0 -> {
                    tvPrize.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(
                        itemView.context, R.drawable.ic_first_winner),
                        null,
                        null,
                        null)
                }
                1 -> {
                    tvPrize.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(
                        itemView.context, R.drawable.ic_second_winner),
                        null,
                        null,
                        null)
                }
                2 -> {
                    tvPrize.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(
                        itemView.context, R.drawable.ic_third_winner),
                        null,
                        null,
                        null)
                }
                else -> {
                    tvPrize.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(
                        itemView.context, R.drawable.ic_winner_start),
                        null,
                        null,
                        null)
                }
            }
        }
    }

    /**
     * Get Item List
     */
    fun getAllPrizeList(): ArrayList<PrizeModel> {
        // Returns the live list rather than a copy, so changes made through it bypass the
        // adapter's change notifications.
        return prizeList
    }
}
