package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Per-section settings: the Google ad unit and size of ad sections, the live stream whose history
 * a section shows, how many items show before "see all", and whether "see all" is offered.
 * Every field may be absent, so all are nullable.
 */
data class SectionConfig(
    @SerializedName("ad_unit_id") val adUnitId: String? = null,
    @SerializedName("ad_size") val adSize: AdSize? = null,
    @SerializedName("livestream_id") val livestreamId: Int? = null,
    @SerializedName("preview_limit") val previewLimit: Int? = null,
    @SerializedName("see_all_enabled") val seeAllEnabled: Boolean? = null
) : Serializable
