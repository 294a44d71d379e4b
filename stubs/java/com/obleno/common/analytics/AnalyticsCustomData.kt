// Stand-in for the ad SDK's AnalyticsCustomData (com.obleno.common.analytics): extra parameters
// an integrator attaches to analytics events.
package com.obleno.common.analytics

class AnalyticsCustomData(val params: Map<String, Any>? = null)
