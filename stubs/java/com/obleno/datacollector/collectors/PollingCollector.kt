// Stand-in for the ad SDK's PollingCollector (com.obleno.datacollector.collectors): polls device
// data for one ad, or between ads, while active. The app never starts the ad SDK, so it polls and
// sends nothing, and never calls [stateCallback].
package com.obleno.datacollector.collectors

import com.ad.core.module.AdDataForModules
import com.obleno.datacollector.config.ConfigPolling

internal class PollingCollector(
    private val ad: AdDataForModules?,
    private val identifier: String?,
    private val limitAdTracking: Boolean,
    private val position: AdBreakPosition,
    private val config: ConfigPolling,
    private val baseURL: String,
    private val stateCallback: () -> Unit
) {
    var active = false

    fun cleanup() {
        active = false
    }
}
