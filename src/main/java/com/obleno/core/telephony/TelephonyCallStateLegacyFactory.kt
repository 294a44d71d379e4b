/*
 * Each invocation creates a new legacy call-state listener wrapping the given callback, on any API
 * level.
 */
package com.obleno.core.telephony

import com.ad.core.utils.phone.network.internal.OblenoTelephonyCallStateCallback

internal class TelephonyCallStateLegacyFactory(
    private val callback: OblenoTelephonyCallStateCallback
) : () -> Any? {
    override fun invoke(): Any = LegacyCallStateListener(callback)
}
