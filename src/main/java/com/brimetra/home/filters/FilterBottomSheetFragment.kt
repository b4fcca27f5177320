/*
 * Shows a bottom-sheet dialog with two tabbed pages, Country and State, both reading and writing
 * the same list of CountryData objects. Selections are stored directly on those objects through
 * isCountrySelected, and the State page is built only from the countries that are selected when it
 * is created. onViewCreated expands the sheet once its first layout has run, then init wires a
 * ViewPager to CustomPagerAdapter and a TabLayout. The adapter inflates one tagged layout per page
 * and picks a country list or a sectioned state list by position. A search field on each page
 * rebuilds that page's list adapter on every change.
 */
package com.brimetra.home.filters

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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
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
import java.util.Locale

/**
 * Every constructor argument has a default, so the fragment can also be built with no arguments.
 * In that case it has an empty country list and an Apply listener that does nothing.
 */
class FilterBottomSheetFragment(
    private val countryStateModel: ArrayList<CountryData> = ArrayList(),
    private val onClickApply: CustomPagerAdapter.OnCountryStateSelectListener = object : CustomPagerAdapter.OnCountryStateSelectListener {
        /**
         * Default Apply handler that does nothing.
         */
        override fun onCountryState(dialogFragment: DialogFragment) {}
    }
) : BottomSheetDialogFragment() {

    // Kept so onDestroyView can reach the view tree observer that the layout listener was added
    // to.
    private lateinit var dialogView: View
    // Held in a field so it can be removed in onDestroyView if the first layout pass never ran.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet theme must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        // A sheet the system re-creates has lost its countries and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_fragment_filter, container, false)
    }

    // Registers the expand-on-first-layout listener before init fills the pager.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the sheet is forced open only on the first
                // layout pass and later layouts leave the user's drag state alone.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                // design_bottom_sheet is the Material library's container for the sheet content.
                // BottomSheetBehavior.from needs that view, not this fragment's own root.
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        dialogView = view
        init()
    }

    // Runs once per view creation and binds the adapter, tabs, page listener and close button to
    // the freshly inflated view.
    private fun init() {
        val adapter = CustomPagerAdapter(
            requireContext(),
            countryStateModel,
            this,
            onClickApply
        )
        requireView().findViewById<ViewPager>(R.id.vpFilter).adapter = adapter
        // There are only two pages, so a limit of 2 keeps both pages alive instead of destroying
        // and re-creating them on each swipe.
        requireView().findViewById<ViewPager>(R.id.vpFilter).offscreenPageLimit = 2
        // setupWithViewPager builds the tabs from the adapter's getPageTitle values.
        requireView().findViewById<TabLayout>(R.id.tlFilter)
            .setupWithViewPager(requireView().findViewById(R.id.vpFilter))

        // When the selected page has a view tagged with its position, the adapter is set again and
        // the tabs are re-linked. Re-setting the adapter makes the pager drop and re-instantiate
        // its pages, so the State page is rebuilt from whichever countries are selected at that
        // moment.
        val pageChangeListener: ViewPager.OnPageChangeListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // The tag is the Int position set in instantiateItem, and findViewWithTag
                    // matches it by equality.
                    if (requireView().findViewById<ViewPager>(R.id.vpFilter)
                            .findViewWithTag<View>(position) != null
                    ) {
                        requireView().findViewById<ViewPager>(R.id.vpFilter).adapter = adapter
                        requireView().findViewById<ViewPager>(R.id.vpFilter).offscreenPageLimit = 2
                        requireView().findViewById<TabLayout>(R.id.tlFilter)
                            .setupWithViewPager(requireView().findViewById(R.id.vpFilter))
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
        requireView().findViewById<ViewPager>(R.id.vpFilter)
            .addOnPageChangeListener(pageChangeListener)
        // ViewPager does not call onPageSelected for the page shown at start. Posting the call
        // defers it until after layout, when the page views and their tags exist.
        requireView().findViewById<ViewPager>(R.id.vpFilter).post(object : Runnable {
            override fun run() {
                pageChangeListener.onPageSelected(
                    requireView().findViewById<ViewPager>(R.id.vpFilter).getCurrentItem()
                )
            }
        })
        // Closing only dismisses the sheet. The Apply listener is not called, but changes to the
        // selection flags remain in countryStateModel.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

    }

    // The observer is checked with isAlive because removing a listener from a dead
    // ViewTreeObserver throws. If the first layout already ran, the listener has removed itself
    // and this call has nothing to remove.
    override fun onDestroyView() {
        val vto = dialogView.viewTreeObserver
        if (vto.isAlive) {
            layoutListener?.let { vto.removeOnGlobalLayoutListener(it) }
        }
        super.onDestroyView()
    }

    // Page 0 is the country list and page 1 is the sectioned state list. Each page object is its
    // own inflated layout, which is why isViewFromObject compares the view with the object
    // directly.
    class CustomPagerAdapter(
        private val context: Context,
        private var countryStateModel: ArrayList<CountryData>,
        private val dialogFragment: DialogFragment,
        private var onClickApply: OnCountryStateSelectListener
    ) : PagerAdapter() {

        /**
         * Replaced by a fresh CountryAdapter on every rebuild of page 0, whether from a select-all
         * click or a search change. It is only initialised once page 0 has been instantiated.
         */
        lateinit var countryAdapter: CountryAdapter


        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val layout: ViewGroup =
                inflater.inflate(R.layout.fragment_state_country_filter, collection, false) as ViewGroup
            // This tag lets onPageSelected find the page's view with findViewWithTag.
            layout.tag = position
            val rvCountry = layout.findViewById<RecyclerView>(R.id.rvStatesCountries)
            val mcbSelectAll = layout.findViewById<MaterialCheckBox>(R.id.mcbSelectAll)
            val btnApply = layout.findViewById<Button>(R.id.btnApply)
            val etSearch = layout.findViewById<TextInputEditText>(R.id.tietSearch)
            // Apply gives the listener the dialog itself, so the listener decides what happens to
            // the sheet.
            btnApply.setOnClickListener {
                onClickApply.onCountryState(dialogFragment)
            }
            rvCountry.layoutManager = LinearLayoutManager(context)
            // Country page. The select-all box is shown, and its checked state is kept in sync
            // with the per-country flags.
            if (position == 0) {
                mcbSelectAll.visibility = View.VISIBLE
                countryAdapter = CountryAdapter(context, true)
                rvCountry.adapter = countryAdapter
                countryAdapter.addDataList(countryStateModel)
                countryAdapter.setOnCountryClickListener(object :
                    CountryAdapter.OnCountryClickListener {
                    override fun onSelectCountry() {
                        // The box is checked only when every country is selected. For an empty
                        // list, all returns true, so the box shows as checked.
                        mcbSelectAll.isChecked = countryStateModel.all { it.isCountrySelected }
                    }

                    override fun onUnselectCountry() {
                    }
                })
                // none { !selected } gives the same result as all { selected }, including true on
                // an empty list.
                mcbSelectAll.isChecked =
                    countryStateModel.none { !it.isCountrySelected }

                // The click listener reads isChecked after the box has toggled, so every country
                // takes the box's new value. A new adapter is then bound, because the adapter is
                // only handed the list and is not told which items changed.
                mcbSelectAll.setOnClickListener {
                    countryStateModel.forEach {
                        it.isCountrySelected = mcbSelectAll.isChecked
                    }
                    countryAdapter = CountryAdapter(context, true)
                    rvCountry.adapter = countryAdapter
                    countryAdapter.addDataList(countryStateModel)
                    countryAdapter.setOnCountryClickListener(object :
                        CountryAdapter.OnCountryClickListener {
                        override fun onSelectCountry() {
                            mcbSelectAll.isChecked = countryStateModel.all { it.isCountrySelected }
                        }

                        override fun onUnselectCountry() {

                        }
                    })
                }
            } else if (position == 1) {
                mcbSelectAll.visibility = View.GONE
                val sectionList = ArrayList<Section>()
                // For each selected country the list gets a header keyed by that country's index
                // in the full model, a synthetic "Select All" row at item key 0, and then each
                // state at key y+1. For example, a selected country at index 2 with states A and B
                // gives Header(2), Item(0, Select All), Item(1, A), Item(2, B).
                for (x in countryStateModel.indices) {
                    if (countryStateModel[x].isCountrySelected) {
                        val countryName: String = countryStateModel[x].name
                        // adding key in section
                        sectionList.add(SectionHeader(x, countryName))
                        // adding states item in sections
                        val stateSelect = StateData(
                            "-1",
                            countryStateModel[x].id,
                            countryStateModel[x].states.all { it.isStateSelected },
                            "Select All"
                        )
                        sectionList.add(SectionItem(0, stateSelect))
                        for (y in countryStateModel[x].states.indices) {
                            // add location item in sections
                            sectionList.add(SectionItem(y + 1, countryStateModel[x].states[y]))
                        }
                    }
                }
                // When no country is selected, no adapter is attached and the State page stays
                // blank until a search or rebuild.
                if (sectionList.isNotEmpty()) {
                    // set section and item in adapter
                    val stateStickyAdapter = StateStickyAdapter(true)
                    rvCountry.adapter = stateStickyAdapter
                    val headerItemDecoration = StickyHeaderItemDecorator(stateStickyAdapter)
                    headerItemDecoration.attachToRecyclerView(rvCountry)
                    stateStickyAdapter.setOnStateClickListener(object :
                        StateStickyAdapter.OnStateClickListener {
                        override fun onSelectCountry(id: String, countryId: String, selectAll: Boolean) {

                        }

                        override fun onUnselectState() {

                        }

                    })
                    stateStickyAdapter.addDataList(sectionList)
                }
            }
            // One watcher per page. The position captured from instantiateItem decides which list
            // the text filters.
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // for country list
                    if (position == 0) {
                        // Clearing the search restores the full country list, re-attaches the
                        // select-all sync listener and shows the box again.
                        if (s.toString().isEmpty()) {
                            mcbSelectAll.isChecked =
                                countryStateModel.none { !it.isCountrySelected }
                            countryAdapter = CountryAdapter(context, true)
                            rvCountry.adapter = countryAdapter
                            countryAdapter.addDataList(countryStateModel)
                            countryAdapter.setOnCountryClickListener(object :
                                CountryAdapter.OnCountryClickListener {
                                override fun onSelectCountry() {
                                    mcbSelectAll.isChecked =
                                        countryStateModel.all { it.isCountrySelected }
                                }

                                override fun onUnselectCountry() {
                                }
                            })
                            mcbSelectAll.visibility = View.VISIBLE
                        } else {
                            // Matching is a case-insensitive substring test in the default locale.
                            // For example, "an" matches both "Japan" and "Canada".
                            val tempList: ArrayList<CountryData> = ArrayList()
                            countryStateModel.forEach {
                                if (it.name.lowercase(Locale.getDefault())
                                        .contains(s.toString().lowercase(Locale.getDefault()))
                                ) {
                                    tempList.add(it)
                                }
                            }
                            // The filtered adapter gets no click listener, and the select-all box
                            // is hidden while a filter is active.
                            countryAdapter = CountryAdapter(context, true)
                            rvCountry.adapter = countryAdapter
                            countryAdapter.addDataList(tempList)
                            mcbSelectAll.visibility = View.GONE
                        }
                        // for state list
                    } else if (position == 1) {
                        // An empty search rebuilds the same sectioned list as instantiateItem.
                        // Unlike instantiateItem, it attaches an adapter even when the list is
                        // empty, which clears any earlier results.
                        if (s.toString().isEmpty()) {
                            val sectionList = ArrayList<Section>()
                            for (x in countryStateModel.indices) {
                                if (countryStateModel[x].isCountrySelected) {
                                    val countryName: String = countryStateModel[x].name
                                    // adding key in section
                                    sectionList.add(SectionHeader(x, countryName))
                                    // adding states item in sections
                                    val stateSelect = StateData(
                                        "-1",
                                        countryStateModel[x].id,
                                        countryStateModel[x].states.all { it.isStateSelected },
                                        "Select All"
                                    )
                                    sectionList.add(SectionItem(0, stateSelect))
                                    for (y in countryStateModel[x].states.indices) {
                                        // add location item in sections
                                        sectionList.add(
                                            SectionItem(
                                                y + 1,
                                                countryStateModel[x].states[y]
                                            )
                                        )
                                    }
                                }
                            }
                            // set section and item in adapter
                            val stateStickyAdapter = StateStickyAdapter(true)
                            rvCountry.adapter = stateStickyAdapter
                            val headerItemDecoration = StickyHeaderItemDecorator(stateStickyAdapter)
                            headerItemDecoration.attachToRecyclerView(rvCountry)
                            stateStickyAdapter.addDataList(sectionList)
                            stateStickyAdapter.setOnStateClickListener(object :
                                StateStickyAdapter.OnStateClickListener {
                                override fun onSelectCountry(id: String, countryId: String, selectAll: Boolean) {
                                    
                                }
                                override fun onUnselectState() {
                                }
                            })
                        } else {
                            // Collects each selected country that has at least one state whose
                            // name contains the text. The contains check stops a country with
                            // several matching states from being added more than once.
                            val tempList: ArrayList<CountryData> = ArrayList()
                            countryStateModel.forEach {
                                if (it.isCountrySelected) {
                                    it.states.forEach { stateIt ->
                                        if (stateIt.name.lowercase(Locale.getDefault())
                                                .contains(s.toString().lowercase(Locale.getDefault()))
                                        ) {

                                            if (!tempList.contains(it)) {
                                                tempList.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                            val sectionList = ArrayList<Section>()
                            // Header keys here are indices into tempList, not the full model.
                            // Filtered results also have no Select All row, so state keys are the
                            // plain index y. For example, for states [Alpha, New X, Newton] and
                            // search "new", the items are keyed 1 and 2.
                            for (x in tempList.indices) {
                                val countryName: String = tempList[x].name
                                // adding key in section
                                sectionList.add(SectionHeader(x, countryName))
                                // adding states item in sections
                                for (y in tempList[x].states.indices) {

                                    if (tempList[x].states[y].name.lowercase(Locale.getDefault())
                                            .contains(s.toString().lowercase(Locale.getDefault()))
                                    ) {
                                        // add location item in sections
                                        sectionList.add(SectionItem(y, tempList[x].states[y]))
                                    }
                                }
                            }

                            // set section and item in adapter
                            val stateStickyAdapter = StateStickyAdapter(true)
                            rvCountry.adapter = stateStickyAdapter
                            val headerItemDecoration = StickyHeaderItemDecorator(stateStickyAdapter)
                            headerItemDecoration.attachToRecyclerView(rvCountry)
                            // The filtered state adapter is given no state click listener.
                            stateStickyAdapter.addDataList(sectionList)
                        }
                    }
                }
            })
            // The page must be added to the container before returning. ViewPager expects
            // instantiateItem to do that itself.
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            // Mirrors instantiateItem by removing the page view, which is also the key object.
            collection.removeView(view as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            // The page count is fixed at two by the tab titles.
            return TAB_TITLES.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return TAB_TITLES.get(position)
        }

        /**
         * Tab titles in page order. Index 0 matches the country branch and index 1 the state
         * branch in instantiateItem.
         */
        private val TAB_TITLES = arrayOf(
            "Country",
            "State"
        )

        /**
         * Called from each page's Apply button with the hosting dialog.
         */
        interface OnCountryStateSelectListener {
            fun onCountryState(dialogFragment: DialogFragment)
        }
    }
}
