package com.brimetra.utils

import android.view.View

/**
 * Calls onDoubleClick when two clicks come within DOUBLE_CLICK_TIME_DELTA ms. A single click does
 * nothing.
 */
abstract class DoubleClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            // The pair is used up, so a third quick click starts a new pair.
            lastClickTime = 0
            onDoubleClick()
        } else {
            lastClickTime = clickTime
        }
    }

    abstract fun onDoubleClick()

    companion object {
        const val DOUBLE_CLICK_TIME_DELTA: Long = 300
    }
}
