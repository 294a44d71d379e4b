/*
 * Event property models extend this class; flattenParam is open, so a subclass can replace the
 * flattening inherited from AnalyticsBaseModel with its own map.
 */
package com.talvafen.analytics.sdk.entities

/**
 * Base of the models an analytics event carries as its additional data. flattenParam gives the
 * flat event properties: every non-null property under its snake-case key, nested models flattened
 * with their own keys.
 */
abstract class BALAnalyticsAdditionalModel : AnalyticsBaseModel(false) {

    open fun flattenParam(): Map<String, Any> = flattenToMap("")
}
