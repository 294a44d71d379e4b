// Stand-in for the ad SDK's DefaultLogger (com.obleno.common.log): writes to android.util.Log
// when the app is debuggable.
package com.obleno.common.log

import android.content.pm.ApplicationInfo
import android.util.Log
import com.ad.core.AdSDK

object DefaultLogger {
    /** True when the host application is debuggable; false before the SDK knows its context. */
    fun debugEnabledValue(): Boolean {
        val context = AdSDK.applicationContext ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    fun d(tag: String, message: String) {
        if (debugEnabledValue()) Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        if (debugEnabledValue()) Log.i(tag, message)
    }

    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
