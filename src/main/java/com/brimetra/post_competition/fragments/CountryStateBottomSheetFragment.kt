/*
 * Shows a bottom sheet for picking countries, or states within the countries already picked, from
 * a list the caller passes in, and returns that same list through a callback when Add is tapped.
 * onViewCreated forces the sheet fully open after its first layout, then init chooses a
 * sticky-header state list or a flat country list by comparing the title with the state string
 * resource. Selection flags live on the caller's CountryData and StateData objects, and the
 * select-all box writes them in place. Each change to the search text rebuilds the adapter rows
 * from that list.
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
import com.brimetra.post_competition.adapters.CountryAdapter
import com.brimetra.post_competition.adapters.StateStickyAdapter
import com.brimetra.post_competition.interfaces.Section

/**
 * The default arguments let the framework re-create this fragment with no arguments; such an
 * instance gets an empty list and a callback that does nothing, so onCreate closes it.
 */
class CountryStateBottomSheetFragment(
    context: Context? = null,
    private val title: String = "",
    private val dataList: ArrayList<CountryData> = ArrayList(),
    private val callback: CountryStateCallback = object : CountryStateCallback {
        override fun onCountryOrStateSelected(dataList: ArrayList<CountryData>) {}
    }
) :
    BottomSheetDialogFragment() {
    // Built when the fragment is constructed, using the constructor's context, which may be null.
    val countryAdapter = CountryAdapter(context, true)
    val stateStickyAdapter = StateStickyAdapter(true)
    private lateinit var dialogView: View
    // Kept so onDestroyView can detach the listener if no layout pass ran to remove it.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself on the first layout, so the sheet is expanded once and the
                    // user can still drag it down afterwards.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Assumes the fragment is shown as a dialog; if it is not, the non-null
                    // assertions below throw.
                    val dialog = dialog as BottomSheetDialog?
                    val bottomSheet =
                        dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    val behaviour = BottomSheetBehavior.from<View>(bottomSheet!!)
                    // Opens the sheet fully instead of stopping at its collapsed height.
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        dialogView = view

        init()
    }

    private fun init() {
        requireView().findViewById<RecyclerView>(R.id.rvStatesCountries).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<TextView>(R.id.tvTitle).text = title

        // The mode depends on the title text exactly matching the state string resource; any other
        // title, including one in another language, gives the country list.
        if (title == getString(R.string.state)) {
            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvStatesCountries).adapter = stateStickyAdapter

            val decorator = StickyHeaderItemDecorator(stateStickyAdapter)
            decorator.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvStatesCountries))
            val list = ArrayList<Section>()

            // Each selected country adds a header whose section is its index in dataList, a Select
            // All row, then one row per state. Example: A selected with two states and B not
            // selected gives four rows, header 0, Select All, state 0, state 1, and nothing for B.
            for (i in 0 until dataList.size) {
                if (dataList[i].isCountrySelected) {
                    list.add(
                        SectionHeader(
                            section = i,
                            headerData = dataList[i].name
                        )
                    )
                    // "Select All" row, checked when every state of the country is selected
                    list.add(
                        SectionItem(
                            section = 0,
                            dataModel = StateData(
                                id = "-1",
                                country_id = dataList[i].id,
                                isStateSelected = !dataList[i].states.any { !it.isStateSelected },
                                name = "Select All"
                            )
                        )
                    )
                    for (j in 0 until dataList[i].states.size) {
                        list.add(
                            SectionItem(
                                section = j,
                                dataModel = dataList[i].states[j]
                            )
                        )
                    }
                }
            }
            stateStickyAdapter.addDataList(list)
            stateStickyAdapter.setOnStateClickListener(object: StateStickyAdapter.OnStateClickListener {
                override fun onSelectCountry(id: String, countryId: String, selectAll: Boolean) {
                }

                override fun onUnselectState() {
                }
            })
        } else {
            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.VISIBLE
            // Checked when no country is unselected; an empty list also shows it checked.
            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).isChecked = !dataList.any { !it.isCountrySelected}
            requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    dataList.forEach {
                        // Reads the box after the click has already toggled it, and copies that
                        // value to every country in the full list.
                        it.isCountrySelected = requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).isChecked
                    }
                    countryAdapter.notifyDataSetChanged()
                }
            })

            requireView().findViewById<RecyclerView>(R.id.rvStatesCountries).adapter = countryAdapter
            countryAdapter.addDataList(dataList)
            countryAdapter.setOnCountryClickListener(object: CountryAdapter.OnCountryClickListener {
                // Recomputes the box after a country is picked: it ends true only if every country
                // in the full list is selected, stopping at the first that is not.
                override fun onSelectCountry() {
                    var flag = true
                    for(dataLists in dataList) {
                        if (!dataLists.isCountrySelected) {
                            flag = false
                            break
                        }
                    }
                    requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).isChecked = flag
                }

                override fun onUnselectCountry() {

                }
            })
        }

        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Passes the caller's own list back, with its flags changed in place, then closes
                // the sheet.
                callback.onCountryOrStateSelected(dataList)
                dismiss()
            }
        })

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })

        requireView().findViewById<TextInputEditText>(R.id.tietSearch).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs on every edit; matching is a case-insensitive substring test done by
            // lowercasing both the name and the query.
            override fun afterTextChanged(p0: Editable?) {
                if (title == getString(R.string.state)) {
                    // An empty query rebuilds exactly the rows init builds, so changes to one
                    // builder must be made in the other.
                    if (p0.toString().isEmpty()) {
                        val list = ArrayList<Section>()

                        for (i in 0 until dataList.size) {
                            if (dataList[i].isCountrySelected) {
                                list.add(
                                    SectionHeader(
                                        section = i,
                                        headerData = dataList[i].name
                                    )
                                )
                                list.add(
                                    SectionItem(
                                        section = 0,
                                        dataModel = StateData(
                                            id = "-1",
                                            country_id = dataList[i].id,
                                            isStateSelected = !dataList[i].states.any { !it.isStateSelected },
                                            name = "Select All"
                                        )
                                    )
                                )
                                for (j in 0 until dataList[i].states.size) {
                                    list.add(
                                        SectionItem(
                                            section = j,
                                            dataModel = dataList[i].states[j]
                                        )
                                    )
                                }
                            }
                        }
                        stateStickyAdapter.addDataList(list)
                    } else {
                        // This local list shadows the field; the full list is reached through the
                        // qualified this below.
                        val dataList = ArrayList<CountryData>()

                        this@CountryStateBottomSheetFragment.dataList.forEach {
                            if (it.isCountrySelected) {
                                it.states.forEach {  state ->
                                    if(state.name.lowercase().contains(p0.toString().lowercase())) {
                                        // Stops a country being added once for each matching
                                        // state. Example: query "an" against states Kansas and
                                        // Montana of one country adds that country only once.
                                        if (!dataList.contains(it))
                                            dataList.add(it)
                                    }
                                }
                            }
                        }

                        val list = ArrayList<Section>()
                        // Filtered headers are numbered by position in the filtered list, not by
                        // index in the full list, and no Select All row is added.
                        for (i in 0 until dataList.size) {
                            list.add(
                                SectionHeader(
                                    section = i,
                                    headerData = dataList[i].name
                                )
                            )
                            for (j in 0 until dataList[i].states.size) {
                                // The same test is repeated so that only the matching states of
                                // each kept country become rows.
                                if (dataList[i].states[j].name.lowercase().contains(p0.toString().lowercase())) {
                                    list.add(
                                        SectionItem(
                                            section = j,
                                            dataModel = dataList[i].states[j]
                                        )
                                    )
                                }
                            }
                        }
                        stateStickyAdapter.addDataList(list)
                    }
                } else {
                    if (p0.toString().isEmpty()) {
                        requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.VISIBLE
                        // Restores the full country list and shows the box again; its checked
                        // state is not recomputed here.
                        countryAdapter.addDataList(dataList)
                    } else {
                        // The box is hidden while filtering because its click handler sets every
                        // country in the full list, including ones not shown.
                        requireView().findViewById<MaterialCheckBox>(R.id.mcbSelectAll).visibility = View.GONE
                        val dataList = ArrayList<CountryData>()
                        this@CountryStateBottomSheetFragment.dataList.forEach {
                            // Unlike state search, country search matches every country whether or
                            // not it is selected.
                            if(it.name.lowercase().contains(p0.toString().lowercase())) {
                                dataList.add(it)
                            }
                        }
                        countryAdapter.addDataList(dataList)
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // dialogView is assigned in onViewCreated, so it is set before the view can be destroyed.
        val vto = dialogView.viewTreeObserver
        if (vto != null) {
            // Detaches the listener in case no layout pass ran, so the view tree does not keep
            // holding it.
            layoutListener?.let { vto.removeOnGlobalLayoutListener(it) }
        }
        super.onDestroyView()
    }


    // Receives the full country list, with its country and state selection flags, when Add is
    // tapped.
    interface CountryStateCallback {
        fun onCountryOrStateSelected(dataList: ArrayList<CountryData>)
    }
}
