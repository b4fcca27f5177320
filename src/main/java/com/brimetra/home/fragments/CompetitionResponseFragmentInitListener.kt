/*
 * Reacts to the scroll listener's first-visible-item callback by having PlayerViewAdapter play
 * that index and pause the previous player, skipping index -1.
 */
package com.brimetra.home.fragments

import android.util.Log

import com.brimetra.home.adapters.PlayerViewAdapter
import com.brimetra.utils.RecyclerViewScrollListener

internal class CompetitionResponseFragmentInitListener : RecyclerViewScrollListener(){
    override fun onItemIsFirstVisibleItem(index: Int) {
        Log.e("visible_index",""+index)
        if (index != -1 ){
            PlayerViewAdapter.playIndexThenPausePreviousPlayer(index)
        }
    }

}
