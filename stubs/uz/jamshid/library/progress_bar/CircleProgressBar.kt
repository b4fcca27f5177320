// Stand-in for uz.jamshid.library.progress_bar.CircleProgressBar (the spinner of IGRefreshLayout),
// which no registry serves. It has only the members OwnProfileFragment calls.
package uz.jamshid.library.progress_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * A ring in the back colour with a quarter arc in the front colour turning over it while shown.
 */
class CircleProgressBar(context: Context) : View(context) {

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()
    private var angle = 0f

    fun setColors(backColor: Int, arcColor: Int) {
        backPaint.color = backColor
        arcPaint.color = arcColor
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        val px = width * resources.displayMetrics.density
        backPaint.strokeWidth = px
        arcPaint.strokeWidth = px
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = arcPaint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(bounds, backPaint)
        canvas.drawArc(bounds, angle, 90f, false, arcPaint)
        if (isShown) {
            angle = (angle + 6f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
