package com.talvafen.panther.sdk.feature.mixer.model

import android.os.Parcelable
import com.talvafen.commons.api.pojo.response.timeline.Tag
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A playlist that can be put in a mix. frequency is the ordinal of the chosen PlaylistFrequency
 * mode, i.e. how often the playlist plays within the mix.
 */
@Parcelize
data class PlaylistMixItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("cover_image_url") val coverImage: String? = null,
    @SerializedName("tags") val tags: List<Tag> = emptyList(),
    @SerializedName("frequency") var frequency: Int = 0
) : Parcelable
