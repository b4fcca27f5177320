package com.brimetra.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that is as tall as all its rows, so it never scrolls itself and scrolls with the list
 * it is nested in.
 */
class NoScrollRecycler(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
