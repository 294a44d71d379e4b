/*
 * Wraps a property map and returns that same map as its flattened parameters.
 */
package com.talvafen.analytics.sdk.entities

class LifecycleEventModel(private val properties: Map<String, Any> = emptyMap()) : BALAnalyticsAdditionalModel() {

    override fun flattenParam(): Map<String, Any> {
        return properties
    }

}
