package com.brimetra.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brimetra.R

/**
 * The loading spinner: an arc that turns while the view is shown. Drawing stops by itself when
 * the view is hidden, as onDraw is then no longer called.
 */
class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val barWidth = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorBlue)
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()
    private var startAngle = 0f

    // wrap_content is a wheel of 40dp, not all the room the parent offers
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = barWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawArc(bounds, startAngle, 270f, false, paint)
        // 6 degrees a frame is about one turn a second at 60 frames a second.
        startAngle = (startAngle + 6f) % 360f
        postInvalidateOnAnimation()
    }
}
