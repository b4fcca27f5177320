/*
 * Supplies the three tabs of the user's posts screen from fragment instances that the caller
 * builds and passes in, rather than creating them here. Position 0 is the participated list, 1
 * favorites and 2 the user's own competitions, and only the visible fragment is moved to the
 * resumed state.
 */
package com.brimetra.my_posts.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brimetra.my_posts.fragments.FavoriteCompetitionsFragment
import com.brimetra.my_posts.fragments.MyPostCompetitionFragment
import com.brimetra.my_posts.fragments.MyPostParticipatedFragment

class MyPostsPagerAdapter(fm: FragmentManager, private val myPostCompetitionFragment: MyPostCompetitionFragment, private val favoriteCompetitionsFragment: FavoriteCompetitionsFragment, private val myPostParticipatedFragment: MyPostParticipatedFragment) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Titles follow the getItem order, and their count also fixes getCount at 3.
     */
    private val TAB_TITLES = arrayOf("MY ENTRIES", "MY FAVORITES", "MY COMPETITIONS")

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = myPostParticipatedFragment

            1 -> fragment = favoriteCompetitionsFragment

            2 -> fragment = myPostCompetitionFragment

            else -> fragment = myPostParticipatedFragment
        }
        return fragment!!
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return TAB_TITLES[position]
    }
}
