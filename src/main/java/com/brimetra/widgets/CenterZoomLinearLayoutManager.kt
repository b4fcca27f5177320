/*
 * Pads a RecyclerView so its first and last items can rest at the center, and shrinks horizontally
 * scrolled items by their distance from that center. When a first or last item is measured, half
 * the space left beside it is written as padding onto the RecyclerView captured in
 * onAttachedToWindow, so that capture must come before such a measure. Each layout pass ends with
 * a zero-distance horizontal scroll, and each horizontal scroll rescales every attached child, so
 * scale stays current after both. Vertical lists get the padding but no scaling.
 */
package com.brimetra.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

@Suppress("FunctionName", "PropertyName")
class CenterZoomLinearLayoutManager : LinearLayoutManager {
    /**
     * Fraction removed at the edge: items at or beyond the shrink distance are drawn at 1 - 0.15 =
     * 0.85 of full size.
     */
    private val mShrinkAmount = 0.15f
    /**
     * Fraction of half the width over which shrinking happens; past 0.9 × half-width from center
     * the scale stops decreasing.
     */
    private val mShrinkDistance = 0.9f
    /**
     * Set in onAttachedToWindow; measureChildWithMargins reads it for first and last items, so
     * those must be measured after attachment.
     */
    private lateinit var recyclerView: RecyclerView

    constructor(context: Context) : super(context) {

    }
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {

    }
    /**
     * Four-argument signature that RecyclerView looks up reflectively when the layout manager is
     * named in an XML layout.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) { // With no children laid out yet, measure the first item so that
// the padding is set before the layout pass
        if (childCount == 0 && state.itemCount > 0) {
            val v =
                recycler.getViewForPosition(0)
            measureChildWithMargins(v, 0, 0)
            // Hands the probe view back to the recycler so the following layout pass can reuse it
            // instead of creating another.
            recycler.recycleView(v)
        }
        super.onLayoutChildren(recycler, state)
        // A zero-distance scroll moves nothing but runs the scaling loop over the children just
        // laid out.
        scrollHorizontallyBy(0, recycler, state)
    }

    override fun measureChildWithMargins(
        child: View,
        widthUsed: Int,
        heightUsed: Int
    ) { // Adapter position, to tell whether this is the first or last item
        val layoutParams =
            child.layoutParams as RecyclerView.LayoutParams
        val absolute = layoutParams.absoluteAdapterPosition
        // Super measures first so measuredWidth and measuredHeight below reflect this child.
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Find out if this is the first or last view, as
// well as this item's width
        if (absolute == 0 || absolute == itemCount - 1) {
            if (orientation == HORIZONTAL) { // The actual item's width
                val layoutParamIncluded =
                    child.measuredWidth
                // Half the space beside the item, e.g. width 1080 and item 600 give 240; an item
                // wider than the list gives 0 rather than negative padding.
                val offset =
                    ((width - layoutParamIncluded) / 2).coerceAtLeast(0)
                // The first item pads both start and end; the end value may be replaced once the
                // last item is measured.
                if (absolute == 0) {
                    recyclerView.setPaddingRelative(
                        offset,
                        recyclerView.paddingTop, offset,
                        recyclerView.paddingBottom
                    )
                }
                if (absolute == itemCount - 1) {
                    // With reversed layout the last item sits at the start edge, so start padding
                    // is set instead of end.
                    if (!reverseLayout) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop, offset,
                            recyclerView.paddingBottom
                        )
                    }
                    if (reverseLayout) {
                        recyclerView.setPaddingRelative(
                            offset,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                }
            } else if (orientation == VERTICAL) { // The actual item's height
                val layoutParamIncluded =
                    child.measuredHeight
                val offset =
                    ((height - layoutParamIncluded) / 2).coerceAtLeast(0)
                // Top and bottom swap roles when reverseLayout puts position 0 at the bottom.
                if (!reverseLayout) {
                    if (absolute == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            offset, recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                    if (absolute == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd, offset
                        )
                    }
                } else {
                    if (absolute == 0) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd, offset
                        )
                    }
                    if (absolute == itemCount - 1) {
                        recyclerView.setPaddingRelative(
                            recyclerView.paddingStart,
                            offset,
                            recyclerView.paddingEnd,
                            recyclerView.paddingBottom
                        )
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        // Captured before super so later measures can write padding to this view.
        recyclerView = view
        super.onAttachedToWindow(view)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Only horizontal orientation scales children; any other orientation returns 0, reporting
        // no horizontal scroll.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                val scrolled =
                    super.scrollHorizontallyBy(dx, recycler, state)
                // Example: width 1000 gives mid 500 and d0 450, so a child centered at 725 has d
                // 225 and scale 1 - 0.15 × 225/450 = 0.925, while any child 450 or more away gets
                // 0.85.
                val mid = width / 2.0f
                val d0 = mShrinkDistance * mid
                val d1 = 1.0f - mShrinkAmount
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    val childMid = (
                            getDecoratedLeft(
                                        child!!
                                    ) + getDecoratedRight(child)) / 2.0f
                    // Clamping at d0 keeps the scale from dropping below d1 for far-off children.
                    val d = d0.coerceAtMost(abs(mid - childMid))
                    // Shrink linearly with the distance from the center, down to d1 at d0
                    val scale =
                        (d1 - 1f) * (d - 0) / (d0 - 0) + 1f
                    child.scaleX = scale
                    child.scaleY = scale
                }
                // Returns the distance super actually scrolled, so scaling leaves RecyclerView's
                // scroll bookkeeping unchanged.
                return scrolled
            }
        }
        return 0
    }
}
