// Stand-in for the ad SDK's AnalyticsCollector (com.obleno.common.analytics).
package com.obleno.common.analytics

interface AnalyticsCollector {
    enum class Level { INFO, ERROR }

    fun log(analyticsEvent: AnalyticsEvent)
}
