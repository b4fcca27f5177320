/*
 * Shows a list of CountryData in one of two modes fixed at construction. In selection mode each
 * row is a checkbox whose checked state mirrors isCountrySelected, and a tap writes the new state
 * back into the item before the listener is told. In display mode each row shows only the name,
 * and a tap removes that country from the list and clears its states' selections. addDataList
 * keeps the caller's list object and getAllCountryList hands the same object back, so the flags
 * changed by taps are visible through it.
 */
package com.brimetra.post_competition.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.brimetra.R
import com.brimetra.model.CountryData
import com.brimetra.utils.BaseViewHolder

class CountryAdapter(val context: Context?, private val isForSelection: Boolean) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Replaced by reference in addDataList, not copied, so clear() also empties the list the
     * caller passed in.
     */
    private var dataList: ArrayList<CountryData> = ArrayList()

    private var onClick: OnCountryClickListener? = null

    /**
     * Returns the live list, including isCountrySelected flags updated by selection taps and minus
     * any rows removed in display mode.
     */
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
     * viewType is ignored; the holder class depends only on isForSelection, and onBindViewHolder
     * casts to the matching class, so both methods must branch on the same flag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (isForSelection) {
            SelectionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_state_country,
                    parent,
                    false
                )
            )
        } else {
            DisplayViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_state_country_display,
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
        if (isForSelection) {
            val selectHolder = holder as SelectionViewHolder
            selectHolder.bindData(dataList[position])
            // The listener is rebound on every bind so that it captures the row's current
            // position.
            selectHolder.mcbStateCountry.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The checkbox has already toggled when onClick runs, so reading isChecked
                    // stores the state the user now sees.
                    dataList[position].isCountrySelected =
                        selectHolder.mcbStateCountry.isChecked
                    onClick?.onSelectCountry()
                }

            })
        } else {
            val selectHolder = holder as DisplayViewHolder
            selectHolder.bindData(dataList[position])
            selectHolder.mcbStateCountry.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Unselecting a country also unselects all of its states
                    dataList[position].isCountrySelected = false
                    for (states in dataList[position].states) {
                        states.isStateSelected = false
                    }
                    // After removal, notifyDataSetChanged rebinds every row, which gives the
                    // remaining rows listeners with their shifted positions.
                    dataList.removeAt(position)
                    notifyDataSetChanged()
                    // The non-null assertion means display mode needs setOnCountryClickListener to
                    // have been called before any tap.
                    onClick!!.onUnselectCountry()
                }

            })
        }
    }

    fun setOnCountryClickListener(onCountryClickListener: OnCountryClickListener) {
        onClick = onCountryClickListener
    }

    class SelectionViewHolder(view: View) : BaseViewHolder(view) {
        override fun clear() {

        }

        val mcbStateCountry: MaterialCheckBox = view.findViewById(R.id.mcbStateCountry)

        fun bindData(countryStateModel: CountryData) {
            mcbStateCountry.text = countryStateModel.name
            mcbStateCountry.isChecked = countryStateModel.isCountrySelected
        }


    }

    /**
     * Only the name is bound; the checkbox's checked state is left as the layout sets it.
     */
    class DisplayViewHolder(view: View) : BaseViewHolder(view) {
        override fun clear() {

        }

        val mcbStateCountry: MaterialCheckBox = view.findViewById(R.id.mcbStateCountry)

        fun bindData(countryStateModel: CountryData) {
            mcbStateCountry.text = countryStateModel.name
        }
    }

    /**
     * Neither callback takes arguments, so the current selection can only be read through
     * getAllCountryList.
     */
    interface OnCountryClickListener {
        fun onSelectCountry()
        fun onUnselectCountry()
    }
}
