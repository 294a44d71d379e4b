/*
 * Describes the client device and session for the environment model; nullable fields are left out
 * when flattened, while touchEnabled and platform always carry a value.
 */
package com.talvafen.analytics.sdk.entities

import com.google.gson.annotations.SerializedName

data class Client(

    @SerializedName("touch_enabled")
    var touchEnabled: Boolean = true,

    @SerializedName("network_information")
    var networkInformation: NetworkInformation? = null,

    @SerializedName("language")
    var language: String? = null,

    @SerializedName("visibility")
    var visibility: Boolean? = null,

    @SerializedName("current_timestamp")
    var currentTimestamp: String? = null,

    @SerializedName("user_agent")
    var userAgent: String? = null,

    @SerializedName("platform")
    var platform: String = "Android"
) : AnalyticsBaseModel()
