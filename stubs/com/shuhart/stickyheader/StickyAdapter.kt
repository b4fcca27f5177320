// Stand-in for com.shuhart.stickyheader.StickyAdapter (sticky section headers for a RecyclerView),
// which no registry serves. It has only the members that StateStickyAdapter overrides.
package com.shuhart.stickyheader

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose items fall into sections. StickyHeaderItemDecorator asks it for the header of the
 * item at the top of the list and draws that header's view over the list.
 */
abstract class StickyAdapter<SVH : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Adapter position of the header of the section that holds itemPosition.
     */
    abstract fun getHeaderPositionForItem(itemPosition: Int): Int

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup?): SVH

    abstract fun onBindHeaderViewHolder(holder: SVH?, headerPosition: Int)
}
