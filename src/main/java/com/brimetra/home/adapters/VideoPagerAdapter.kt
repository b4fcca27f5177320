/*
 * Gives a ViewPager2 one VideoDetailsFragment page per entry in answersList. The list only sets
 * the page count. Each fragment receives its page index and the constructor's flags, not the
 * AnswerData itself.
 */
package com.brimetra.home.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brimetra.home.fragments.VideoDetailsFragment
import com.brimetra.model.AnswerData

import java.util.ArrayList

class VideoPagerAdapter(
    fragment: FragmentActivity, private val responseType:Int,
    val competitionData: Int,
    private val answersList: ArrayList<AnswerData>, private val isNewComment: Boolean,
    private val selectedPosition: Int
) :
    FragmentStateAdapter(fragment) {

    /**
     * The count is read from the list each time, so changes to the list must be followed by an
     * adapter notify call.
     */
    override fun getItemCount(): Int {
        return answersList.size
    }

    override fun createFragment(position: Int): Fragment {
        return VideoDetailsFragment.newInstance(responseType,position, competitionData, isNewComment, selectedPosition)
    }


}
