/*
 * Holds the track ids that Gson parses from the "track_ids" JSON field.
 */
package com.talvafen.panther.sdk.feature.favorites.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavoritesTrackIModelResponse(
        @SerializedName("track_ids") val trackId: List<Int>? = null
) : Serializable
