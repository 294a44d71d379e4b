/*
 * Wraps a single analytics event; the class is open for subclassing.
 */
package com.talvafen.analytics.sdk.entities

import java.io.Serializable

open class BALAnalyticsData(
    val event: AnalyticsEventModel,
) : Serializable
