/*
 * Supplies the tabs of a competition detail screen: position 0 is a detail fragment and position 1
 * an entries fragment, both created from the same competition JSON string. The tabsCount passed in
 * sets how many tabs exist, so a count of 1 shows only the Detail tab.
 */
package com.brimetra.my_posts.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brimetra.my_posts.fragments.MyPostDetailsFragment
import com.brimetra.my_posts.fragments.MyPostResponsesFragment

class MyPostsDetailPagerAdapter(fm: FragmentManager, private val competitionData: String, private val tabsCount: Int) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Fixed English tab titles indexed by position; getCount is expected to stay within these two
     * entries.
     */
    private val TAB_TITLES = arrayOf("Detail", "Entries")

    /**
     * Creates a new fragment for each call; FragmentPagerAdapter asks for one only when it has
     * none stored for that position.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = MyPostDetailsFragment.newInstance(competitionData)

            1 -> fragment = MyPostResponsesFragment.newInstance(competitionData)
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return tabsCount
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return TAB_TITLES[position]
    }
}
