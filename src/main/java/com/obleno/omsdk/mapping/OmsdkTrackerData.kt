/*
 * Holds the ad id, skip delay and optional video view id.
 */
package com.obleno.omsdk.mapping

data class OmsdkTrackerData(
    val adId: String?,
    val skipDelaySeconds: Float,
    var videoViewId: Int? = null
) {
}
