/*
 * Internal model with one required type string; base uses its default argument.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel

internal data class AnalyticsFavoritesModel(val type: String): AnalyticsBaseModel()
