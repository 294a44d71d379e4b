// Stand-in for the ad SDK's CollectorStateCallback (com.obleno.datacollector.collectors):
// told when an ad's collector has polled. The stand-in collectors never poll, so it is never called.
package com.obleno.datacollector.collectors

internal class CollectorStateCallback(private val manager: PollingCollectorManager) : () -> Unit {
    override fun invoke() {}
}
