/*
 * Holds two optional user ids, and userId is written to JSON as static_user_id.
 */
package com.talvafen.analytics.sdk.entities

import com.google.gson.annotations.SerializedName

data class User  (
    @SerializedName("id")
    var id : String? = null,
    @SerializedName("static_user_id")
    var userId : String? = null
) : AnalyticsBaseModel()
