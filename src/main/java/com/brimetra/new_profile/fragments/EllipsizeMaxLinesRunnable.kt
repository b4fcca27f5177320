/*
 * Caps an ExpandableTextView's maxLines at the whole lines that fit inside its measured height
 * once top and bottom padding are taken off.
 */
package com.brimetra.new_profile.fragments

import android.view.View
import at.blogc.android.views.ExpandableTextView

class EllipsizeMaxLinesRunnable(private val view: View,
                                private val expandableTextView: ExpandableTextView
) : Runnable {

    override fun run() {
        // Division truncates, so a partly fitting line is dropped: height 130, padding 10 and 10,
        // lineHeight 36 gives 110 / 36 = 3.
        val maxLines = ((expandableTextView.measuredHeight
                - expandableTextView.paddingTop
                - expandableTextView.paddingBottom) / expandableTextView.lineHeight)

        expandableTextView.maxLines = maxLines
    }
}
