// Stand-in for the ad SDK's UtilsPhone (com.ad.core.utils.phone): main-thread and build helpers
// of the SDK.
package com.ad.core.utils.phone

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import com.ad.core.AdSDK

object UtilsPhone {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [block] now when called on the main thread, else posts it to the main thread. */
    fun runIfOnMainThread(block: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
    }

    /** Whether the host app is a debuggable build; false before the SDK has a context. */
    fun isDebuggable(): Boolean =
        AdSDK.applicationContext?.let { it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false
}
