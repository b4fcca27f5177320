/*
 * Shows a list of boost offers as cards and reports which one the user taps. Callers load the data
 * with addItems, or with clear followed by addItems, and each call redraws the whole list.
 * onBindViewHolder turns each BoostListItemModel into one of three card styles. Every bound card
 * passes its own model to the shared OnItemClickListener when tapped.
 */
package com.brimetra.boostvideo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.model.boost.BoostListItemModel
import java.util.Locale

class AdapterBoostItem(
    val context: Context, onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<AdapterBoostItem.MyHolder>() {
    /**
     * Backing data for the adapter. clear swaps in a new instance, so a list obtained earlier from
     * getItems no longer tracks the adapter after a clear.
     */
    private var list: ArrayList<BoostListItemModel> = ArrayList<BoostListItemModel>()
    /**
     * Public and mutable, so the click target can be replaced later. Rows bound after the change
     * use the new listener.
     */
    var onItemClickListener: OnItemClickListener = onItemClickListener
    interface OnItemClickListener {
        fun onItemClick(model: BoostListItemModel)
    }
    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        val tvSecondDescription: TextView = itemView.findViewById(R.id.tvSecondDescription)
        val tvPopularitytag: TextView = itemView.findViewById(R.id.tvPopularitytag)
        val tvDiscount: TextView = itemView.findViewById(R.id.tvDiscount)
        val cardview: CardView = itemView.findViewById(R.id.cardview)
        val descriptionLayout: LinearLayout = itemView.findViewById(R.id.descriptionLayout)
        val tvDurartion: TextView = itemView.findViewById(R.id.tvDurartion)
        /**
         * Captured right after inflation, before any bind changes the card, so these hold the
         * layout's own colours. The non-zero branch restores them after a recycled holder showed
         * the grey id 0 style.
         */
        val defaultCardColor: ColorStateList = cardview.cardBackgroundColor
        val defaultDescriptionTint: ColorStateList? = descriptionLayout.backgroundTintList


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemBanner: View = inflater.inflate(R.layout.item_boostitem, parent, false)
        return MyHolder(itemBanner)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val presentItem: BoostListItemModel = list[position]

        // Both id and is_ads must be non-null, because the !! turns a null into a
        // NullPointerException during bind.
        when (presentItem.id!!) {
            // Id 0 is the dismiss entry. It gets a grey card, blank tag, duration and discount,
            // and the localized close label in upper case.
            0 -> {
                holder.cardview.setCardBackgroundColor(context.getColor(R.color.boost_dialog_grey))
                holder.descriptionLayout.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.cd9d9d9))
                holder.tvPopularitytag.text = ""
                holder.tvDescription.text = presentItem.frontend_desc
                holder.tvDurartion.setText("")
                holder.tvDiscount.text = ""
                holder.tvSecondDescription.text = context.getString(R.string.close).uppercase(Locale.getDefault())

            }

            else -> {
                holder.cardview.setCardBackgroundColor(holder.defaultCardColor)
                holder.descriptionLayout.backgroundTintList = holder.defaultDescriptionTint
                // An is_ads value of 1 marks a free offer: the discount view is hidden and the
                // label reads the upper-cased free string.
                if (presentItem.is_ads!! == 1) {
                    holder.tvPopularitytag.text = presentItem.popularity_tag
                    holder.tvDescription.text = presentItem.frontend_desc
                    holder.tvDurartion.text = "For ${presentItem.boost_duration_frontend}"
                    holder.tvDiscount.visibility = View.GONE
                    holder.tvSecondDescription.text = context.getString(R.string.free).uppercase(Locale.getDefault())
                } else {
                    holder.tvPopularitytag.text = presentItem.popularity_tag
                    holder.tvDescription.text = presentItem.frontend_desc
                    holder.tvDurartion.text = "For ${presentItem.boost_duration_frontend}"
                    holder.tvDiscount.visibility = View.VISIBLE
                    holder.tvDiscount.text = "Save ${presentItem.discount}%"
                    holder.tvSecondDescription.text =
                        "Only ${presentItem.currency_symbol}${presentItem.amount_label_frontend}"
                }
            }
        }

        // The lambda captures the model for this position at bind time. Rebinding a recycled view
        // replaces the listener, so each tap reports the item now shown.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(presentItem)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        list = ArrayList<BoostListItemModel>()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(arrayList: ArrayList<BoostListItemModel>) {
        // Appends without removing duplicates. Calling it twice with the same data shows every
        // offer twice unless clear runs in between.
        list.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it reach the adapter only
     * after a notify call.
     */
    fun getItems(): ArrayList<BoostListItemModel> = list

    override fun getItemCount(): Int {
        return list.size
    }
}
