/*
 * Groups the screen, client and user models; when flattened, each nested model that is left null
 * produces no entries.
 */
package com.talvafen.analytics.sdk.entities

import com.google.gson.annotations.SerializedName

data class AnalyticsEnvironmentModel(

    @SerializedName("screen")
    var screen: Screen? = null,

    @SerializedName("client")
    var client: Client? = null,

    @SerializedName("user")
    var user: User? = null
) : AnalyticsBaseModel()
