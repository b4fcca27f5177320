/*
 * Scroll listener that asks a subclass to load the next page when the list is scrolled to its end.
 * It also reports the top row's offset to an optional callback on every scroll. Subclasses supply
 * the loading and last-page flags, and loadMoreItems fires only while both are false. Because the
 * check runs on every scroll event, isLoading must turn true as soon as loading starts, or the
 * same page will be requested again.
 */
package com.brimetra.utils

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brimetra.new_profile.fragments.MyVideosFregment

abstract class PaginationListener(
        var layoutManager: LinearLayoutManager,
        var onRecyclerViewCallBacks:MyVideosFregment.OnRecyclerViewCallBacks?=null) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (!isLoading() && !isLastPage()) {
                // Example: 5 visible children starting at position 15 with 20 items gives 20 >=
                // 20, so a load starts. Lists with fewer than PAGE_ITEM_SIZE (4) items never
                // trigger one.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_ITEM_SIZE) {
                    loadMoreItems()
                }
            }

        if (onRecyclerViewCallBacks != null){
            // The top edge of the first attached child in pixels, or 0 when no children are laid
            // out.
            val topRowVerticalPosition = if (recyclerView==null || recyclerView.childCount==0) 0 else recyclerView.getChildAt(0).top
            onRecyclerViewCallBacks!!.onCompRvScroll(topRowVerticalPosition)
        }


}



    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    companion object {
        const val PAGE_START = 1
        const val PAGE_ITEM_SIZE = 4
    }

}
