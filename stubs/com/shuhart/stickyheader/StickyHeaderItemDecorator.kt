// Stand-in for com.shuhart.stickyheader.StickyHeaderItemDecorator, which no registry serves. It has
// only the constructor and attachToRecyclerView that the app calls.
package com.shuhart.stickyheader

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section the topmost visible item belongs to, pinned to the top of the
 * RecyclerView. The header view comes from the adapter's onCreateHeaderViewHolder (made once) and
 * is bound through onBindHeaderViewHolder on every draw, so changes to the data show at once.
 */
class StickyHeaderItemDecorator(adapter: StickyAdapter<*, *>) : RecyclerView.ItemDecoration() {

    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as StickyAdapter<RecyclerView.ViewHolder, *>

    private var headerHolder: RecyclerView.ViewHolder? = null

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val itemPosition = parent.getChildAdapterPosition(topChild)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerPosition = adapter.getHeaderPositionForItem(itemPosition)
        val holder = headerHolder ?: adapter.onCreateHeaderViewHolder(parent).also { headerHolder = it }
        adapter.onBindHeaderViewHolder(holder, headerPosition)

        // The header view has no parent, so it is measured and laid out here to the list's width.
        val header = holder.itemView
        val params = header.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        header.measure(
            ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, params.width),
            ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST), 0, params.height)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        c.save()
        c.translate(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
        header.draw(c)
        c.restore()
    }
}
