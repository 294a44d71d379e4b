// Stand-in for the ad SDK's AnalyticsLifecycle (com.obleno.common.analytics): ties the analytics
// events of one ad request together under one id.
package com.obleno.common.analytics

import java.util.UUID

class AnalyticsLifecycle(val customData: AnalyticsCustomData? = null) {
    val id: String = UUID.randomUUID().toString()
}
