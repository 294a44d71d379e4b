/*
 * Short helpers for view visibility, for the enabled state with a background tint, for dp
 * conversion and for a WebView that scrolls only vertically. They act directly on the views they
 * are given and keep no state of their own, except the last down position held by the touch
 * listener.
 */
package com.talvafen.panther.sdk.extensions

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal fun View.visible() {
    visibility = View.VISIBLE
}

internal fun View.invisible() {
    visibility = View.INVISIBLE
}

internal fun View.gone() {
    visibility = View.GONE
}

internal fun visible(vararg views: View) {
    views.forEach { it.visible() }
}

internal fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

/**
 * False for both INVISIBLE and GONE.
 */
internal val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Converts a value in dp to pixels with the system display density, e.g. 16.toDp() is 32 on an
 * xhdpi screen.
 */
internal fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Enables the view and tints its background with the given colour resource.
 */
internal fun View.enable(@ColorRes enabledBackground: Int) {
    isEnabled = true
    // The tint is read through the view's own context, so theme-dependent colour lists resolve
    // against it.
    backgroundTintList = ContextCompat.getColorStateList(context, enabledBackground)
}

/**
 * Disables the view and tints its background with the given colour resource.
 */
internal fun View.disable(@ColorRes disabledBackground: Int) {
    isEnabled = false
    backgroundTintList = ContextCompat.getColorStateList(context, disabledBackground)
}

/**
 * Hides the horizontal scroll bar and keeps every touch of a gesture at the x of its ACTION_DOWN,
 * so the page can only scroll vertically. Taps still reach the page; a later setOnTouchListener
 * replaces this one.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun WebView.disableHorizontalScrollOnWebView() {
    isHorizontalScrollBarEnabled = false
    setOnTouchListener(object : View.OnTouchListener {
        private var downX = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Each gesture starts a new reference x.
                MotionEvent.ACTION_DOWN -> downX = event.x
                // Later moves are pinned to that x, so the page sees no horizontal movement while
                // y passes unchanged.
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    event.setLocation(downX, event.y)
            }
            // Returning false leaves the rewritten event to the WebView's own handling, so taps
            // and vertical scrolls still work.
            return false
        }
    })
}
