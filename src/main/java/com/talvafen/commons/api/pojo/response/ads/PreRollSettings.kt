/*
 * Gson model of pre-roll ad settings: enable flags for podcasts, playlists and livestreams, plus
 * count, duration and app-background intervals.
 */
package com.talvafen.commons.api.pojo.response.ads

import com.google.gson.annotations.SerializedName

data class PreRollSettings(
    @SerializedName("podcast_enabled") val podcastEnabled: Boolean,
    @SerializedName("playlist_enabled") val playlistEnabled: Boolean,
    @SerializedName("ad_count_interval") val adCountInterval: Int,
    @SerializedName("livestream_enabled") val livestreamEnabled: Boolean,
    @SerializedName("ad_duration_interval") val adDurationInterval: Int,
    @SerializedName("app_background_ad_interval_time") val appBackgroundAdIntervalTime: Int,
    @SerializedName("auto_close_time") val autoCloseTime: Int?,
    @SerializedName("close_button_time") val closeButtonTime: Int?
)
