/*
 * Gives a ViewPager2 one UserProfileReelsDetailFragment per answer. The answer list only decides
 * how many pages exist.
 */
package com.brimetra.home.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brimetra.model.AnswerData
import com.brimetra.new_profile.fragments.UserProfileReelsDetailFragment

import java.util.ArrayList

class WatchPlayPagerAdapter(fragment: FragmentActivity, private val answersList: ArrayList<AnswerData>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return answersList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Only the page index is passed, so the fragment must find its answer by that index.
        return UserProfileReelsDetailFragment.newInstance(position)
    }

}
