/*
 * Wraps a click handler so clicks within debounceInterval milliseconds of the last accepted one
 * are dropped, timed by the monotonic elapsed-realtime clock.
 */
package com.talvafen.commons.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    var debounceInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0L
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
