/*
 * Holds a person's id and label for analytics, serialized by Gson under the keys id and label,
 * both null by default.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsPersonModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("label")
    var label: String? = null) : AnalyticsBaseModel() {
    override fun toString(): String {
        return "AnalyticsPersonModel(id=$id, label=$label)"
    }
}
