/*
 * Shows states grouped under country headers in a sticky-header RecyclerView, taking each row's
 * kind from Section.type() and its text from headerData() or stateDataModel(). The shared
 * headerPosition links getHeaderPositionForItem, which finds the header for the top item, to
 * onBindHeaderViewHolder, which draws that header. In selection mode each state is a checkbox, and
 * a per-country "-1" entry toggles every state of its country and is re-synced after single taps.
 * In display mode a tap deselects and removes the state and reports it through onClick.
 */
package com.brimetra.post_competition.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.google.android.material.checkbox.MaterialCheckBox
import com.shuhart.stickyheader.StickyAdapter
import com.brimetra.R
import com.brimetra.post_competition.interfaces.Section

/**
 * isForSelection fixes the state-row layout and click behaviour for the adapter's whole life;
 * header rows are the same in both modes.
 */
class StateStickyAdapter(private val isForSelection: Boolean) : StickyAdapter<ViewHolder, ViewHolder>() {

    interface OnStateClickListener {
        fun onSelectCountry(
            id: String,
            countryId: String,
            selectAll: Boolean
        )
        fun onUnselectState()
    }


    /**
     * Index in items of the header the sticky view shows. getHeaderPositionForItem writes it,
     * onBindHeaderViewHolder reads it, and it is never reset when the data changes.
     */
    private var headerPosition = 0

    /**
     * Moves headerPosition to the nearest header (type 0) at or before the item; if there is none,
     * the previous header is kept. Returns 0 for an empty list or an index that throws.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {

        var i = 0
        if (items.isNotEmpty()) {
            try {
                var p = itemPosition
                // Walks back from the item to the nearest HEADER entry, stopping at index 0. For
                // example, with items [H, S, S, H, S] and itemPosition 4 the walk stops at 3.
                while (p > 0 && items[p].type() != Section.HEADER) p--
                if (items[p].type() == Section.HEADER) {
                    headerPosition = p
                }
                // The result is the header's sectionPosition(), not its index in items; in the
                // example above it is items[3].sectionPosition().
                i = items[headerPosition].sectionPosition()
            } catch (e: java.lang.Exception) {
                (e.printStackTrace())
            }
        }
        return i
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): ViewHolder {
        // Built through onCreateViewHolder, whose Section.HEADER branch makes the HeaderViewholder
        // that onBindHeaderViewHolder casts to.
        return createViewHolder(parent!!, Section.HEADER)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == Section.HEADER) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_state_header, parent, false)
            return HeaderViewholder(view)
        } else {
            val itemViewHolder: ViewHolder
            if (isForSelection) {
                val itemBinding: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_state_country, parent, false)
                itemViewHolder = ItemViewHolder(itemBinding)
            } else {
                val itemBinding: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_state_country_display, parent, false)
                itemViewHolder = ItemViewHolder(itemBinding)
            }
            return itemViewHolder
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type()
    }

    private var items = ArrayList<Section>()

    fun addDataList(itemsdata: ArrayList<Section>) {
        // The old list is replaced rather than emptied, and the new data is copied in with addAll,
        // so later removals never change the caller's list.
        clear()
        items.addAll(itemsdata)
        notifyDataSetChanged()
    }

    fun clear() {
        items = ArrayList()
        notifyDataSetChanged()
    }

    override fun onBindHeaderViewHolder(holder: ViewHolder?, position: Int) {
        val viewholder: HeaderViewholder = holder as HeaderViewholder
        try {
            // Uses headerPosition rather than position, so the text is right only after
            // getHeaderPositionForItem has run for the current top item. An index left past the
            // end of new data is caught, and the old text stays.
            viewholder.tvCountry.text = items[headerPosition].headerData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (items[position].type() == Section.HEADER) {
            val viewholder: HeaderViewholder = holder as HeaderViewholder
            viewholder.tvCountry.text = items[position].headerData()
        } else {
            val viewholder: ItemViewHolder = holder as ItemViewHolder
            // Every non-header row needs a stateDataModel, or the !! throws.
            viewholder.mcbStateCountry.text = items[position].stateDataModel()!!.name
            viewholder.mcbStateCountry.isChecked = items[position].stateDataModel()!!.isStateSelected

            if(isForSelection){
                viewholder.mcbStateCountry.setOnClickListener(View.OnClickListener {
                    // The "-1" entry stands for the whole country and toggles all of its states.
                    if (items[position].stateDataModel()!!.id == "-1") {
                        for (i in 0 until items.size) {
                            if (items[i].stateDataModel() != null && items[i].stateDataModel()!!.country_id == items[position].stateDataModel()!!.country_id) {
                                // isChecked is read after the click has already toggled the box,
                                // so it holds the new state. Every entry of the same country takes
                                // that state, the "-1" entry included.
                                items[i].stateDataModel()!!.isStateSelected = viewholder.mcbStateCountry.isChecked
                            }
                        }
                        notifyDataSetChanged()
                    } else {
                        items[position].stateDataModel()!!.isStateSelected = viewholder.mcbStateCountry.isChecked
                        // The "-1" entry is re-synced and the list redrawn only when a listener is
                        // set, though the listener itself is not called here.
                        if(onClick != null){

                            // For example, take a country with states A and B: checking A while B
                            // is checked leaves this true, so the "-1" entry becomes checked, and
                            // unchecking either state makes it false.
                            var isAllChecked = true
                            for (i in 0 until items.size) {
                                if (items[i].stateDataModel() != null && items[i].stateDataModel()!!.id != "-1") {
                                    if (items[i].stateDataModel()!!.country_id == items[position].stateDataModel()!!.country_id) {
                                        if (!items[i].stateDataModel()!!.isStateSelected) {
                                            isAllChecked = false
                                            break

                                        }
                                    }
                                }
                            }
                            for (i in 0 until items.size) {
                                if (items[i].stateDataModel() != null && items[i].stateDataModel()!!.id == "-1") {
                                    if (items[i].stateDataModel()!!.country_id == items[position].stateDataModel()!!.country_id) {
                                        items[i].stateDataModel()!!.isStateSelected = isAllChecked
                                    }
                                }
                            }
                            notifyDataSetChanged()
                        }
                    }
                })
            }else{
                viewholder.mcbStateCountry.setOnClickListener {
                    items[position].stateDataModel()!!.isStateSelected = false
                    items.removeAt(position)
                    // Each listener captured its position at bind time, so a full refresh is
                    // needed to rebind every row with its new index.
                    notifyDataSetChanged()
                    // onClick must be set before a display-mode tap, or this throws after the row
                    // has already been removed.
                    onClick!!.onUnselectState()
                }
            }



        }


    }

    class HeaderViewholder(view: View) : ViewHolder(view) {
        val tvCountry: TextView = view.findViewById(R.id.tvCountry)

    }

    class ItemViewHolder(view: View) : ViewHolder(view) {
        val mcbStateCountry: MaterialCheckBox = view.findViewById(R.id.mcbStateCountry)

    }

    var onClick: OnStateClickListener? = null

    fun setOnStateClickListener(onStateClickListener: OnStateClickListener) {
        this.onClick = onStateClickListener
    }
}
