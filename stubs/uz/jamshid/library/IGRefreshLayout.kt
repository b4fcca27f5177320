// Stand-in for uz.jamshid.library.IGRefreshLayout (a pull-to-refresh layout), which no registry
// serves. It has only the members OwnProfileFragment uses, as properties the way the app writes them.
package uz.jamshid.library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Wraps one content view. Pulling down while the content is at its top and this layout is enabled
 * sets isRefreshing and calls the refresh listener; the caller clears isRefreshing when done. The
 * customBar is shown at the top while isRefreshing is true.
 */
class IGRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val pullDistance = 64 * resources.displayMetrics.density
    private var downY = 0f
    private var refreshListener: (() -> Unit)? = null

    var isRefreshing = false
        set(value) {
            field = value
            customBar?.visibility = if (value) View.VISIBLE else View.GONE
        }

    var customBar: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            if (value != null) {
                val size = (40 * resources.displayMetrics.density).toInt()
                value.visibility = if (isRefreshing) View.VISIBLE else View.GONE
                addView(value, LayoutParams(size, size, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            }
        }

    fun setRefreshListener(listener: () -> Unit) {
        refreshListener = listener
    }

    private fun canPull(): Boolean =
        isEnabled && !isRefreshing && getChildAt(0)?.canScrollVertically(-1) != true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canPull()) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> return ev.y - downY > touchSlop
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!canPull()) {
            return super.onTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_UP -> if (ev.y - downY > pullDistance) {
                isRefreshing = true
                refreshListener?.invoke()
            }
        }
        return true
    }
}
