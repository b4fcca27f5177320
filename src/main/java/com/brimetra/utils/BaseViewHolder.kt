/*
 * Base RecyclerView row holder. Each onBind stores the given position, readable through
 * currentPosition, and then calls the subclass's clear() to reset the row.
 */
package com.brimetra.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mCurrentPosition: Int = 0


    fun onBind(position: Int) {
        mCurrentPosition = position
        clear()
    }


    val currentPosition: Int
        get() = mCurrentPosition

    protected abstract fun clear()

}
