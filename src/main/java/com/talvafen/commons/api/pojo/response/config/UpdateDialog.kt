package com.talvafen.commons.api.pojo.response.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Texts of the dialog that asks to update an app older than AndroidConfig.min_version.
 */
data class UpdateDialog(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null
) : Serializable
