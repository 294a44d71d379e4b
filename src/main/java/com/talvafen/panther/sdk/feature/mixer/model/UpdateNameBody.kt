package com.talvafen.panther.sdk.feature.mixer.model

import com.google.gson.annotations.SerializedName

/**
 * Request body renaming a mix.
 */
data class UpdateNameBody(
    @SerializedName("name") val name: String
)
