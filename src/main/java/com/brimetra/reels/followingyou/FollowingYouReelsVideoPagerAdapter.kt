/*
 * Makes one FollowingYouReelsDetailFragment per entry of the list it is given, which is the shared
 * reelsVideosAnswers. The page count follows that list after a notify call. An out-of-range
 * position builds page 0.
 */
package com.brimetra.reels.followingyou

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brimetra.model.AnswerData

import java.util.ArrayList

class FollowingYouReelsVideoPagerAdapter(fragment: Fragment,private val answersList: ArrayList<AnswerData>) : FragmentStateAdapter(fragment){

    override fun getItemCount(): Int = answersList.size
    override fun createFragment(position: Int): Fragment {
        if (position < 0 || position >= answersList.size) {
            // Handle the case where position is out of bounds
            return FollowingYouReelsDetailFragment.newInstance(0)
        }
        return FollowingYouReelsDetailFragment.newInstance(position)
    }
}
