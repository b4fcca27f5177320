/*
 * Makes one ForYouReelsDetailFragment per entry of the list it is given, the same object that
 * ForYouReelsFragment holds in reelsVideosAnswers, so appended items show after a notify call.
 * Each call is logged, and an out-of-range position builds page 0 instead.
 */
package com.brimetra.reels.foryou

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brimetra.model.AnswerData

import java.util.ArrayList

class ForYouReelsVideoPagerAdapter(fragment: Fragment,private val answersList: ArrayList<AnswerData>) : FragmentStateAdapter(fragment){

    override fun getItemCount(): Int = answersList.size

    override fun createFragment(position: Int): Fragment {
        Log.e("TAGGG","okhttp position check For You 1>> ${position} TOTAL SIZE  ${answersList.size} CANDY ${position < 0 || position >= answersList.size}")
        if (position < 0 || position >= answersList.size) {
            // Handle the case where position is out of bounds
            return ForYouReelsDetailFragment.newInstance(0)
        }
        return ForYouReelsDetailFragment.newInstance(position)
    }
}
