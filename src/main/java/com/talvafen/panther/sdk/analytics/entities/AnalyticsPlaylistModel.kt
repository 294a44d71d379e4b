/*
 * Holds a playlist's id, label and mode for analytics; Gson writes them under the keys id, label
 * and mode, and all default to null.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsPlaylistModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("mode")
    var mode: String? = null) : AnalyticsBaseModel() {

    override fun toString(): String {
        return "AnalyticsPlaylistModel(id=$id, label=$label, mode=$mode)"
    }
}
