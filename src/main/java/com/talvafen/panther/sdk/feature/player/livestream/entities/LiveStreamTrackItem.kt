/*
 * Holds one track match from a live stream, read from JSON by Gson through the serialized names
 * and passed between Android components as a Parcelable. Every JSON-mapped field is nullable with
 * a null default, so callers must handle null for any key the payload leaves out.
 */
package com.talvafen.panther.sdk.feature.player.livestream.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including the mutable artistsUIName, so a value
 * assigned to it after parsing travels with the parcel; it starts as an empty string rather than
 * null.
 */
@Parcelize
data class LiveStreamTrackItem(
    @SerializedName("db_begin_time_offset_ms")
    val dbBeginTimeOffsetMs: Int? = null,
    @SerializedName("album")
    val album: Album? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("acrid")
    val acrid: String? = null,
    @SerializedName("sample_end_time_offset_ms")
    val sampleEndTimeOffsetMs: Int? = null,
    @SerializedName("duration_ms")
    val durationMs: Int? = null,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null,
    @SerializedName("artists")
    val artists: List<ArtistsItem>? = null,
    @SerializedName("genres")
    val genres: List<GenresItem>? = null,
    @SerializedName("result_from")
    val resultFrom: Int? = null,
    @SerializedName("db_end_time_offset_ms")
    val dbEndTimeOffsetMs: Int? = null,
    @SerializedName("contributors")
    val contributors: Contributors? = null,
    @SerializedName("sample_begin_time_offset_ms")
    val sampleBeginTimeOffsetMs: Int? = null,
    @SerializedName("play_offset_ms")
    val playOffsetMs: Int? = null,
    @SerializedName("cover_image_url")
    val coverImageUrl: String? = null,
    var artistsUIName:String = ""
): Parcelable
