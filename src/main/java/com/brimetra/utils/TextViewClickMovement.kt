package com.brimetra.utils

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hands the taps on the links of a TextView to the listener instead of opening them. The
 * listener gets the link's own text (for example "Terms of Services") and routes on it. A long
 * press gives the link's text, or the whole text outside a link.
 */
class TextViewClickMovement(private val listener: OnTextViewClickMovementListener, context: Context) : LinkMovementMethod() {

    private val gestureDetector = GestureDetector(context, SimpleOnGestureListener())
    private var widget: TextView? = null
    private var buffer: Spannable? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        this.widget = widget
        this.buffer = buffer
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * The link under the event, or null when the event is not on a link.
     */
    private fun linkAt(event: MotionEvent): URLSpan? {
        val widget = widget!!
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        return buffer!!.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
    }

    private fun linkText(link: URLSpan): String {
        return buffer!!.subSequence(buffer!!.getSpanStart(link), buffer!!.getSpanEnd(link)).toString()
    }

    private fun linkType(link: URLSpan): LinkType {
        return when {
            link.url.startsWith("mailto:") -> LinkType.EMAIL_ADDRESS
            link.url.startsWith("tel:") -> LinkType.PHONE
            else -> LinkType.WEB_URL
        }
    }

    inner class SimpleOnGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val link = linkAt(e) ?: return false
            listener.onLinkClicked(linkText(link), linkType(link))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val link = linkAt(e)
            listener.onLongClick(if (link != null) linkText(link) else buffer.toString())
        }
    }

    interface OnTextViewClickMovementListener {
        fun onLinkClicked(linkText: String?, linkType: LinkType?)
        fun onLongClick(text: String?)
    }

    enum class LinkType {
        WEB_URL, EMAIL_ADDRESS, PHONE
    }
}
