/*
 * Extends LinkMovementMethod so a caller-supplied listener gets the first chance to handle URL
 * taps in a TextView. Only finger-up events are inspected, and all other events go through the
 * default link handling.
 */
package com.talvafen.panther.sdk.extensions

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

internal class InternalLinkMovementMethod(private val mOnLinkClickedListener: OnLinkClickedListener) :
    LinkMovementMethod() {

    internal fun interface OnLinkClickedListener {
        fun onLinkClicked(url: String?): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            // Converts the touch point into layout coordinates before mapping it to a line and a
            // character offset; for example, a tap at x=120 with 16px left padding and scrollX 0
            // lands at x=104 in the text layout.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                // Fall back to the default handling when the listener does not consume the click
                if (!mOnLinkClickedListener.onLinkClicked(link[0].url))
                    return super.onTouchEvent(widget, buffer, event)

                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
