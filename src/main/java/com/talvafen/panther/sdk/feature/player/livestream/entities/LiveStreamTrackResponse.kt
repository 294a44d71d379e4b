/*
 * Wraps the parsed payload's data list of DataItem entries as a Parcelable; a missing data key
 * leaves the list null, not empty.
 */
package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveStreamTrackResponse(
    @SerializedName("data")
    val data: List<DataItem>? = null
): Parcelable
