package com.talvafen.panther.sdk.feature.mixer.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One playlist of a mix being created or updated, with its frequency.
 */
@Parcelize
data class CreateMixItem(
    @SerializedName("playlist") val playlistId: Int,
    @SerializedName("frequency") val frequency: Int
) : Parcelable
