/*
 * Describes audio player state for analytics: output type, volume as a Float, audio type and a
 * denied flag, each nullable and written by Gson under snake_case keys such as output_type.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsPlayerModel(
    @SerializedName("output_type")
    var outputType: String? = null,
    @SerializedName("volume")
    var volume: Float? = null,
    @SerializedName("audio_type")
    var audioType: String? = null,
    @SerializedName("denied")
    var denied: Boolean? = null) : AnalyticsBaseModel() {

    override fun toString(): String {
        return "AnalyticsPlayerModel(outputType=$outputType, volume=$volume, audioType=$audioType, denied=$denied)"
    }
}
