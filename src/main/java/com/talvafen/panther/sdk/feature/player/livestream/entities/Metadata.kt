package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Recognition metadata of one live-stream result; music lists the matched tracks, best match
 * first, and stays null when the key is absent.
 */
@Parcelize
data class Metadata(
	@field:SerializedName("music") val music: List<LiveStreamTrackItem>? = null
) : Parcelable
