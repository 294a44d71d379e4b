// Stand-in for the ad SDK's OutsideBreakStateCallback (com.obleno.datacollector.collectors):
// told when the collector between ads has polled. The stand-in collectors never poll, so it is never called.
package com.obleno.datacollector.collectors

internal class OutsideBreakStateCallback(private val manager: PollingCollectorManager) : () -> Unit {
    override fun invoke() {}
}
