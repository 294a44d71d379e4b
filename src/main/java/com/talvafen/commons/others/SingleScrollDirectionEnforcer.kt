/*
 * Cancels a RecyclerView drag whose first movement runs mostly across the one axis the layout
 * manager scrolls. It works only when registered both as an item touch listener and as a scroll
 * listener. The touch side records the active pointer's down point and its offset on each move.
 * The scroll side reads that offset when the state goes from idle to dragging. It never intercepts
 * or consumes touches.
 */
package com.talvafen.commons.others

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE

import kotlin.math.abs

/**
 * Stops a drag that starts mostly across the only direction the layout manager can scroll in.
 * **/
class SingleScrollDirectionEnforcer: RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var scrollState = SCROLL_STATE_IDLE
    private var downX = 0
    private var downY = 0
    private var deltaX = 0
    private var deltaY = 0

    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 and then truncating rounds non-negative coordinates, so 10.6 becomes
                // 11.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                activePointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // The active pointer is missing from this event, so there is nothing to measure.
                if (index < 0) {
                    return false
                }
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                // The offsets freeze once dragging starts, so they keep the last movement measured
                // before the drag.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    deltaX = x - downX
                    deltaY = y - downY
                }
            }
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Do nothing
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val prevState = scrollState
        // The state is stored before any early return, so the move handler always sees the current
        // state.
        scrollState = newState
        if (prevState == SCROLL_STATE_IDLE && newState == SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return
            val scrollHorizontal = layoutManager.canScrollHorizontally()
            val scrollVertical = layoutManager.canScrollVertically()
            if (scrollHorizontal != scrollVertical) {
                // Example: in a vertical list, a touch goes down at (100,200) and moves to
                // (130,210); deltaX 30 beats deltaY 10, so the drag is stopped.
                if ((scrollHorizontal && abs(deltaY) > abs(deltaX))
                    || (scrollVertical && abs(deltaX) > abs(deltaY))
                ) {
                    deltaX = 0
                    deltaY = 0
                    recyclerView.stopScroll()
                }
            }
        }
    }

}
