package com.brimetra.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * When a scroll comes to rest, reports the first completely visible item of the list (its
 * layout manager is a LinearLayoutManager), or -1 when no item is completely visible.
 */
abstract class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            onItemIsFirstVisibleItem(layoutManager.findFirstCompletelyVisibleItemPosition())
        }
    }

    abstract fun onItemIsFirstVisibleItem(index: Int)
}
