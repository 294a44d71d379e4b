// Stand-in for the ad SDK's AnalyticsEvent (com.obleno.common.analytics): one analytics record
// handed to AnalyticsCollector.log.
package com.obleno.common.analytics

import android.os.Build

data class AnalyticsEvent @JvmOverloads constructor(
    val name: String,
    val service: String,
    val level: AnalyticsCollector.Level,
    val params: Map<String, Any?> = emptyMap(),
    val extraParams: Map<String, Any?>? = null
)

/** Parameters common to every analytics event: the device and OS. */
fun defaultAnalyticsParams(): MutableMap<String, Any> = mutableMapOf(
    "osVersion" to Build.VERSION.RELEASE.orEmpty(),
    "deviceModel" to Build.MODEL.orEmpty(),
    "deviceManufacturer" to Build.MANUFACTURER.orEmpty()
)
