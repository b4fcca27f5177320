package com.brimetra.post_competition.interfaces

import android.app.TimePickerDialog
import android.widget.TimePicker

/**
 * Time set listener that forwards the picked time to [onEndTimeSet].
 */
interface OnEndTimeSelectListener : TimePickerDialog.OnTimeSetListener {
    fun onEndTimeSet(timePicker: TimePicker?, hour: Int, minute: Int)

    /**
     * Implementers supply only onEndTimeSet; the picker's onTimeSet is routed there unchanged.
     */
    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        onEndTimeSet(timePicker, hour, minute)
    }
}
