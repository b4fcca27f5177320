// Stand-in for com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView, which no
// registry serves. The app uses only the RecyclerView members it inherits, so it is a plain
// RecyclerView with the three view constructors (layouts inflate it).
package com.hoanganhtuan95ptit.autoplayvideorecyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class AutoPlayVideoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
