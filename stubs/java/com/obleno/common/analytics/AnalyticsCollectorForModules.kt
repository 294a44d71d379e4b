// Stand-in for the ad SDK's AnalyticsCollectorForModules (com.obleno.common.analytics): the
// collector with the connectors that receive its events.
package com.obleno.common.analytics

interface AnalyticsCollectorForModules : AnalyticsCollector {
    fun add(connector: AnalyticsConnector)
    fun remove(connector: AnalyticsConnector)
    fun send()
}
