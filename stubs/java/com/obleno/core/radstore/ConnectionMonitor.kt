// Stand-in for the ad SDK's ConnectionMonitor (com.obleno.core.radstore): would send the stored RAD
// events when the device comes online. The stand-in watches no connection and sends nothing.
package com.obleno.core.radstore

import android.content.Context

object ConnectionMonitor {
    fun setup(context: Context, connectionMonitoring: Boolean) {}

    fun cleanup() {}
}
