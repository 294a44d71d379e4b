/*
 * Each invocation creates a call-state callback wrapping the given callback on Android 12 (S) and
 * later, and returns null on earlier versions.
 */
package com.obleno.core.telephony

import android.os.Build
import com.ad.core.utils.phone.network.internal.OblenoTelephonyCallStateCallback

internal class TelephonyCallStateS31Factory(
    private val callback: OblenoTelephonyCallStateCallback
) : () -> Any? {
    override fun invoke(): Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        CallStateCallback(callback)
    } else null
}
