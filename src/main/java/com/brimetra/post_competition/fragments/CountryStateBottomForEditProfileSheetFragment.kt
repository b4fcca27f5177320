/*
 * Shows a bottom-sheet dialog for choosing a country or, when its title equals the "state" string
 * resource, for browsing the states of countries already marked selected. init() picks the mode
 * from the title. State mode fills a sticky-header adapter with a header, a "Select All" row and
 * the states of each selected country. Country mode shows the country adapter, reports a tapped
 * name through the callback and closes. The search field rebuilds the active list on every edit,
 * and a one-shot layout listener expands the sheet after its first layout and is detached in
 * onDestroyView.
 */
package com.brimetra.post_competition.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.shuhart.stickyheader.StickyHeaderItemDecorator
import com.brimetra.R
import com.brimetra.model.CountryData
import com.brimetra.model.StateData
import com.brimetra.post_competition.SectionHeader
import com.brimetra.post_competition.SectionItem
import com.brimetra.post_competition.adapters.CountryAdapterForEditProfile
import com.brimetra.post_competition.adapters.StateStickyAdapter
import com.brimetra.post_competition.interfaces.Section

import java.util.ArrayList

/**
 * context is used only to build countryAdapter. dataList is the caller's own list object, so the
 * select-all click changes the caller's CountryData flags in place.
 */
class CountryStateBottomForEditProfileSheetFragment(
    context: Context? = null,
    private val title: String = "",
    private val dataList: ArrayList<CountryData> = ArrayList(),
    private val callback: CountryStateCallback = object : CountryStateCallback {
        /**
         * A no-op default lets the sheet be shown without a listener; any selection is then
         * dropped.
         */
        override fun onCountryOrStateSelected(dataList: String) {}
    }
) : BottomSheetDialogFragment() {

    // Receives one string per selection: the tapped country name, or nameCounty when the add
    // button is pressed.
    interface CountryStateCallback {
        fun onCountryOrStateSelected(dataList: String)
    }

    // Only the country click listener writes this, so in state mode it keeps its initial value.
    var nameCounty = ""

    // Set in onViewCreated and read in onDestroyView, so the listener is removed from the same
    // view's tree observer it was added to.
    private lateinit var dialogView: View

    // Kept as a field so onDestroyView can detach it if the layout pass never ran.
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    val countryAdapter = CountryAdapterForEditProfile(context, true)
    val stateStickyAdapter = StateStickyAdapter(true)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // A sheet the system re-creates has lost its list and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_fragment_country_state, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the expansion run on the first layout pass only, so
                // later relayouts, such as those caused by search results, leave the sheet where
                // the user dragged it.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // design_bottom_sheet is the Material container that BottomSheetDialog wraps
                // content in; the !! throws if it is missing.
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        dialogView = view

        init()
    }

    private fun init() {
        requireView().findViewById<RecyclerView>(R.id.rvStatesCountries).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<TextView>(R.id.tvTitle).text = title

        // Any other title, including the empty default, selects country mode.
        if (title == getString(R.string.state)) {
            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvStatesCountries).adapter =
                stateStickyAdapter
            StickyHeaderItemDecorator(stateStickyAdapter).attachToRecyclerView(
                requireView().findViewById<RecyclerView>(
                    R.id.rvStatesCountries
                )
            )
            // Example: A (selected, states x, y), B (not selected), C (selected, state z
            // unselected) give Header(0,A), SelectAll(true only if x and y are both selected),
            // x(0), y(1), Header(2,C), SelectAll(false), z(0). Header indices are positions in
            // dataList, and Select All shares index 0 with the first state.
            var sectionList = ArrayList<Section>()

            for (i in 0 until dataList.size) {
                if (dataList[i].isCountrySelected) {
                    sectionList.add(SectionHeader(i, dataList[i].name))
                    // A country with no states keeps this true, so its Select All row appears
                    // checked.
                    var selectAll = true
                    for (j in 0 until dataList[i].states.size) {
                        if (!dataList[i].states[j].isStateSelected) {
                            selectAll = false
                            break
                        }
                    }
                    // "Select All" pseudo-state, checked when every state of the country is selected
                    sectionList.add(
                        SectionItem(
                            0,
                            StateData(
                                "-1",
                                dataList[i].id,
                                selectAll,
                                "Select All"
                            )
                        )
                    )
                    for (j in 0 until dataList[i].states.size) {
                        sectionList.add(SectionItem(j, dataList[i].states[j]))
                    }
                }
            }

            stateStickyAdapter.addDataList(sectionList)
            stateStickyAdapter.setOnStateClickListener(object : StateStickyAdapter.OnStateClickListener {
                    override fun onSelectCountry(id: String, countryId: String, selectAll: Boolean) {

                    }

                    override fun onUnselectState() {

                    }
                })


        } else {
            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.GONE
            // The box starts checked only when every country is selected; an empty dataList leaves
            // it checked.
            var selectAll = true
            for (i in 0 until dataList.size) {
                if (!dataList[i].isCountrySelected) {
                    selectAll = false
                    break
                }
            }

            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).isChecked = selectAll

            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll)
                .setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // CompoundButton toggles before invoking the click listener, so isChecked
                        // is already the new state. Every country, including ones hidden by a
                        // search, takes that value, and notifyDataSetChanged redraws all rows.
                        for (i in 0 until dataList.size) {
                            dataList[i].isCountrySelected =
                                requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).isChecked
                        }
                        countryAdapter.notifyDataSetChanged()
                    }
                })

            requireView().findViewById<RecyclerView>(R.id.rvStatesCountries).adapter = countryAdapter
            countryAdapter.addDataList(dataList)
            countryAdapter.setOnCountryClickListener(object : CountryAdapterForEditProfile.OnCountryClickListener {
                    // A tap stores the name, reports it immediately and closes the sheet.
                    override fun onSelectCountry(name: String) {
                        nameCounty = name
                        callback.onCountryOrStateSelected(nameCounty)
                        dismiss()
                    }
                })
        }


        requireView().findViewById<Button>(R.id.btnAdd).visibility = View.GONE
        // Reports whatever nameCounty holds at click time and closes.
        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener {
            callback.onCountryOrStateSelected(nameCounty)
            dismiss()
        }



        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }


        requireView().findViewById<TextInputEditText>(R.id.tietSearch).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit and replaces the adapter's whole list rather than patching it.
            override fun afterTextChanged(s: Editable?) {
                if (title == getString(R.string.state)) {
                    // An empty query rebuilds the same full section list that init() builds,
                    // Select All rows included.
                    if (s.toString().isEmpty()) {
                        var sectionList = ArrayList<Section>()

                        for (i in 0 until dataList.size) {
                            if (dataList[i].isCountrySelected) {
                                sectionList.add(SectionHeader(i, dataList[i].name))
                                var selectAll = true
                                for (j in 0 until dataList[i].states.size) {
                                    if (!dataList[i].states[j].isStateSelected) {
                                        selectAll = false
                                        break
                                    }
                                }
                                sectionList.add(
                                    SectionItem(
                                        0,
                                        StateData(
                                            "-1",
                                            dataList[i].id,
                                            selectAll,
                                            "Select All"
                                        )
                                    )
                                )
                                for (j in 0 until dataList[i].states.size) {
                                    sectionList.add(SectionItem(j, dataList[i].states[j]))
                                }
                            }
                        }

                        stateStickyAdapter.addDataList(sectionList)
                    } else {
                        // Collects the selected countries that have at least one matching state.
                        // The contains check stops a country being added once per match; for
                        // example, "new" matching "New York" and "New Jersey" adds their country
                        // once.
                        val tempList = ArrayList<CountryData>()
                        for (i in 0 until dataList.size) {
                            if (dataList[i].isCountrySelected) {
                                for (j in 0 until dataList[i].states.size) {
                                    if (dataList[i].states[j].name.lowercase()
                                            .contains(s.toString().lowercase())
                                    ) {
                                        if (!tempList.contains(dataList[i]))
                                            tempList.add(dataList[i])
                                    }
                                }
                            }
                        }
                        var sectionList = ArrayList<Section>()

                        // In filtered results the header index is the position in tempList, not in
                        // dataList, and no Select All row is added. Each state keeps its original
                        // index j within its country.
                        for (i in 0 until tempList.size) {
                                sectionList.add(SectionHeader(i, tempList[i].name))
                                 for (j in 0 until tempList[i].states.size) {
                                     if (tempList[i].states[j].name.lowercase().contains(s.toString().lowercase()))
                                         sectionList.add(SectionItem(j, tempList[i].states[j]))
                                 }
                         }

                        stateStickyAdapter.addDataList(sectionList)
                    }
                } else {
                    // While filtering, the select-all box is hidden, because its click would
                    // change every country in dataList rather than only the rows shown. Clearing
                    // the query shows it again along with the full list.
                    if (s.toString().isEmpty()) {
                        requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.VISIBLE
                        countryAdapter.addDataList(dataList)
                    } else {
                        requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.GONE
                        val tempList = ArrayList<CountryData>()
                        // Plain substring match; Kotlin's lowercase() is locale-invariant, so
                        // matching does not depend on the device language.
                        for (dataClass in dataList) {
                            if (dataClass.name.lowercase()
                                    .contains(s.toString().lowercase())
                            ) {
                                tempList.add(dataClass)
                            }
                        }

                        countryAdapter.addDataList(tempList)
                    }
                }
            }
        })


    }

    override fun onDestroyView() {
        // Covers the case where the view is destroyed before its first layout. dialogView is
        // always initialised here, because onViewCreated sets it together with the listener.
        globalLayoutListener?.let { dialogView.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }
}
