/*
 * Supplies the two tabs of the competition screen: a details page and an entries page. Isprivate
 * switches the second tab's title to "Winners". The entries fragment is created once and cached in
 * a public field. The constructor flags pass straight into each fragment's newInstance. getCount
 * reports tabsCount, but pages exist only for positions 0 and 1.
 */
package com.brimetra.home.adapters

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brimetra.home.fragments.CompetitionDetailsFragment
import com.brimetra.home.fragments.CompetitionResponseFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
 * state.
 */
class CompetitionPagerAdapter(fm: FragmentManager, private val responseType: Int, private val tabsCount: Int, private val isPrivate: Boolean, private val isCommentScreenOpen: Boolean, private val entryId: Int, private val isNewComment: Boolean, private val IS_ENTRY_LIKE: Boolean) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val TAB_TITLES = arrayOf("Details", "Entries")
    private val TAB_TITLES_WINNERS = arrayOf("Details", "Winners")
    var competitionResponseFragment: CompetitionResponseFragment? = null

    /**
     * Both title arrays have two entries, so a position above 1 throws an index-out-of-bounds
     * exception.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if (isPrivate)
            TAB_TITLES_WINNERS[position]
        else
            TAB_TITLES[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                Log.e("::SAM TAB::", "===1111===")
                // A new details fragment is built on each call, unlike the entries fragment below.
                CompetitionDetailsFragment.newInstance(responseType, isPrivate, isCommentScreenOpen, IS_ENTRY_LIKE)
            }
            1 -> {
                Log.e("::SAM TAB::", "===2222===")
                // The cache makes repeated requests for page 1 return the same instance, which
                // callers can reach through competitionResponseFragment.
                if (competitionResponseFragment == null)
                    competitionResponseFragment = CompetitionResponseFragment.newInstance(responseType, isPrivate, entryId, isNewComment)
                competitionResponseFragment!!
            }
            else -> null!!
        }
    }

    override fun getCount(): Int {
        return tabsCount
    }

}
