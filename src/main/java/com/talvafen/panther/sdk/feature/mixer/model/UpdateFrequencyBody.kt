package com.talvafen.panther.sdk.feature.mixer.model

import com.google.gson.annotations.SerializedName

/**
 * Request body setting how often one playlist of a mix plays.
 */
data class UpdateFrequencyBody(
    @SerializedName("playlist") val playlistId: Int,
    @SerializedName("frequency") val frequency: Int
)
