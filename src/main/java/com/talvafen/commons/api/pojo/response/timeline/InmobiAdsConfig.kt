/*
 * Holds the ad settings found under inmobi_ads, read from JSON into mutable, nullable properties.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so callers must treat null as "not set" rather than as false or
 * zero.
 */
data class InmobiAdsConfig(
        @SerializedName("app_id")
        var appId: Long? = null,

        @SerializedName("enabled")
        var enabled: Boolean? = null,

        @SerializedName("account_id")
        var accountId: String? = null,

        @SerializedName("native_placement_id")
        var nativePlacementId: Long? = null,

        @SerializedName("rewarded_placement_id")
        var rewardedPlacementId: Long? = null,
): Serializable
