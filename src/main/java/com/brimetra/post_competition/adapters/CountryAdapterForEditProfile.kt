/*
 * Lists countries by name for profile editing, using one row layout in both modes. In selection
 * mode a tap on a row passes that country's name to the listener. In display mode rows are bound
 * with text only and no tap handling. As in the sibling country adapter, the list given to
 * addDataList is kept by reference and returned as-is by getAllCountryList. A listener must be set
 * before any tap in selection mode.
 */
package com.brimetra.post_competition.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.brimetra.R
import com.brimetra.model.CountryData
import com.brimetra.utils.BaseViewHolder

/**
 * Both modes inflate the same layout, and both holders read its mcbStateCountry as a text view.
 * Only selection mode reports taps.
 */
class CountryAdapterForEditProfile(
    val context: Context?,
    private val isForSelection: Boolean
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Held by reference, so clear() empties the caller's list as well.
     */
    private var dataList: ArrayList<CountryData> = ArrayList()

    private var onClick: OnCountryClickListener? = null

    fun getAllCountryList(): ArrayList<CountryData> {
        return dataList
    }

    fun addDataList(datalist: ArrayList<CountryData>) {
        dataList = datalist
        notifyDataSetChanged()
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * The two branches inflate the same layout and differ only in holder class, which
     * onBindViewHolder casts to according to the same flag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (isForSelection) {
            SelectionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_editprofile_country,
                    parent,
                    false
                )
            )
        } else {
            DisplayViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_editprofile_country,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Display rows get their text and return before any click listener is attached.
        if (!isForSelection) {
            (holder as DisplayViewHolder).bindData(dataList[position])
            return
        }
        val selectHolder = holder as SelectionViewHolder
        selectHolder.bindData(dataList[position])
        // A View holds a single click listener, so this one, set after bindData, replaces the one
        // bindData put on the same view.
        selectHolder.mcbStateCountry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The name is read at tap time from the position captured at bind; the assertion
                // means the listener must already be set.
                onClick!!.onSelectCountry(dataList[position].name)
            }

        })

    }

    fun setOnCountryClickListener(onCountryClickListener: OnCountryClickListener) {
        onClick = onCountryClickListener
    }

    /**
     * Unlike the checkbox rows in CountryAdapter, this row is a plain text view and has no checked
     * state to bind.
     */
    class SelectionViewHolder(view: View) : BaseViewHolder(view) {
        override fun clear() {

        }

        val mcbStateCountry: MaterialTextView = view.findViewById(R.id.mcbStateCountry)

        fun bindData(countryStateModel: CountryData) {
            mcbStateCountry.text = countryStateModel.name
            mcbStateCountry.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    countryStateModel.isCountrySelected
                }

            })
        }
    }

    class DisplayViewHolder(view: View) : BaseViewHolder(view) {
        override fun clear() {

        }

        val mcbStateCountry: MaterialTextView = view.findViewById(R.id.mcbStateCountry)

        fun bindData(countryStateModel: CountryData) {
            mcbStateCountry.text = countryStateModel.name
        }
    }

    /**
     * The callback receives only the country name, not the CountryData or its position.
     */
    interface OnCountryClickListener {
        fun onSelectCountry(name: String)
    }
}
