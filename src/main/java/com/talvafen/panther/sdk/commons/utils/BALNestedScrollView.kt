/*
 * Scroll view that stops intercepting a drag once its horizontal movement outweighs its vertical
 * movement, so horizontally swiping children keep the gesture. ACTION_DOWN clears both running
 * totals and records the touch point. Each ACTION_MOVE adds the absolute deltas since the previous
 * point, and all other cases fall through to NestedScrollView.
 */
package com.talvafen.panther.sdk.commons.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView

class BALNestedScrollView(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    private var edgeSlop: Int = 0
    private var verticalDistance: Float = 0.toFloat()
    private var horizontalDistance: Float = 0.toFloat()

    init {
        val conf = ViewConfiguration.get(context)
        edgeSlop = conf.scaledEdgeSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                verticalDistance = 0F
                horizontalDistance = 0F
                lastX = ev.x
                lastY = ev.y
                this.computeScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                // Absolute deltas are summed, so a back-and-forth sideways wiggle keeps adding up.
                // Example: moves of (+10,+3) then (-6,+4) give horizontal 16 and vertical 7, so
                // the gesture is not intercepted.
                horizontalDistance += Math.abs(curX - lastX)
                verticalDistance += Math.abs(curY - lastY)
                lastX = curX
                lastY = curY

                // let mostly horizontal gestures pass through to children
                if (horizontalDistance > verticalDistance) {
                    // Returns before super, so the parent never sees this move event for its own
                    // scroll handling.
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
