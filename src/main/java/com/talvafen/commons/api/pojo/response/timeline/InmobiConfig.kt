/*
 * Holds the top-level InMobi settings from JSON, with the ad options nested as an InmobiAdsConfig.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * inmobiAds is null until it is set.
 */
data class InmobiConfig(
        @SerializedName("inmobi_config_key")
        var inmobiConfigKey: String? = null,

        @SerializedName("inmobicmp_enabled")
        var inmobicmpEnabled: Boolean? = null,

        @SerializedName("inmobi_ads")
        var inmobiAds: InmobiAdsConfig? = null,
): Serializable
