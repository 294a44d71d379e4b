// Stand-in for the ad SDK's AnalyticsConnector (com.obleno.common.analytics): a receiver of
// analytics events.
package com.obleno.common.analytics

interface AnalyticsConnector {
    fun onLog(analyticsEvent: AnalyticsEvent)
    fun onSend()
}
