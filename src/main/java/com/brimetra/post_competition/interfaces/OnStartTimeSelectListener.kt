package com.brimetra.post_competition.interfaces

import android.app.TimePickerDialog
import android.widget.TimePicker

/**
 * Time set listener that forwards the picked time to [onStartTimeSet].
 */
interface OnStartTimeSelectListener : TimePickerDialog.OnTimeSetListener {
    fun onStartTimeSet(timePicker: TimePicker?, hour: Int, minute: Int)

    /**
     * Implementers supply only onStartTimeSet; the picker's onTimeSet is routed there unchanged.
     */
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        onStartTimeSet(timePicker, hour, minute)
    }
}
