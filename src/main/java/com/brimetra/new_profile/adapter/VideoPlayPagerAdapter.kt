/*
 * Feeds a ViewPager2 with one UserProfileReelsDetailFragment per entry in answersList; the page
 * count follows the list size, and each fragment receives only its position, not the AnswerData
 * itself.
 */
package com.brimetra.new_profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brimetra.model.AnswerData
import com.brimetra.new_profile.fragments.UserProfileReelsDetailFragment

internal class VideoPlayPagerAdapter(fragment: FragmentActivity, private val answersList: ArrayList<AnswerData>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return answersList.size
    }
    override fun createFragment(position: Int): Fragment {
        return UserProfileReelsDetailFragment.newInstance(position)
    }
}
