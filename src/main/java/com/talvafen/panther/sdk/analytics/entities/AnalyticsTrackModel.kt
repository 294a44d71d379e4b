package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Track payload; every field defaults to null, so callers set only what they know.
 */
data class AnalyticsTrackModel(
    /** Track ID **/
    @SerializedName("id") var id: Int? = null,

    /** Track label (title) **/
    @SerializedName("label") var label: String? = null,

    /** Track type**/
    @SerializedName("type") var type: String? = null,

    /** Play position percentage **/
    @SerializedName("elapsed_percentage") var elapsedPercentage: Float? = null,

    /** Whether the track is loaded from remote **/
    @SerializedName("load_from_remote") var loadFromRemote: Boolean? = null,

    /** Source the track was loaded from **/
    @SerializedName("loading_source") var loadingSource: String? = null
) : AnalyticsBaseModel()
