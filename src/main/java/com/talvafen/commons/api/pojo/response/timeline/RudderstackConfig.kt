/*
 * Gson maps the JSON keys write_key and enabled here, and either field is null when its key is
 * absent.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RudderstackConfig(
    @SerializedName("write_key") var writeKey: String? = null,
    @SerializedName("enabled") var enabled: Boolean? = null,
) : Serializable
