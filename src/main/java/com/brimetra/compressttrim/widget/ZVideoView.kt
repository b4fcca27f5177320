package com.brimetra.compressttrim.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The VideoView of the trimmer and the post screens.
 */
class ZVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    VideoView(context, attrs, defStyleAttr)
