/*
 * Builds analytics payloads for player events and holds the event names they are reported under.
 * Each name is "bal." plus PLAYER_PREFIX plus an action, so START is "bal.player.start".
 * buildPlayerEvent maps a track and its album into track and playlist models. buildLivestreamEvent
 * maps the item itself into the playlist model and sends no track model. Both add a player model
 * only when a Context is given.
 */
package com.talvafen.panther.sdk.feature.player

import android.content.Context

import com.talvafen.analytics.BALBaseEvents
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.extensions.round2Decimals
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlayerModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsTrackModel
import com.talvafen.panther.sdk.analytics.entities.buildType

/**
 * Events that will be tracked by Analytics providers.
 *
 * @see BALBaseEvents for more details.
 */
internal object BALPlayerEvents : BALBaseEvents() {

    /**
     * Shared by every event constant below, so changing it renames every player event that is
     * sent.
     */
    const val PLAYER_PREFIX = "player."

    //
    // Entity prefix starts from here.
    //
    // Normally player related.
    //

    const val PLAYING_1MIN = "bal.${PLAYER_PREFIX}playing_1min"
    const val PLAYING_10SECOND = "bal.${PLAYER_PREFIX}playing_10s"

    internal const val START = "bal.${PLAYER_PREFIX}start"
    internal const val PLAY = "bal.${PLAYER_PREFIX}play"
    internal const val PAUSE = "bal.${PLAYER_PREFIX}pause"
    internal const val END = "bal.${PLAYER_PREFIX}end"
    internal const val PLAYING = "bal.${PLAYER_PREFIX}playing"

    internal const val FETCH_TRACK = "bal.${PLAYER_PREFIX}fetch_track"


    internal const val SEEK_BACKWARD = "bal.${PLAYER_PREFIX}seek_backward"
    internal const val SEEK_FORWARD = "bal.${PLAYER_PREFIX}seek_forward"
    internal const val SKIP_BACKWARD = "bal.${PLAYER_PREFIX}skip_backward"
    internal const val SKIP_FORWARD = "bal.${PLAYER_PREFIX}skip_forward"
    //
    // Entity prefix ends from here.
    //

    fun buildPlayerEvent(
        track: TrackListItem,
        playerHelper: Context? = null,
        outputType: String? = null,
        volume: Float? = null,
        audioType: String? = null,
        trackVolume: Float? = null,
        muted: Boolean? = null
    ): AnalyticsGenericModel {
        // Playlist fields come from the track's album, not the track, and the track type is
        // derived from its jingle value through buildType.
        return AnalyticsGenericModel(
            playlistModel = AnalyticsPlaylistModel(
                id = track.albumId,
                label = track.albumName,
                mode = track.mode
            ),
            trackModel = AnalyticsTrackModel(
                id = track.id,
                label = track.title,
                type = track.jingle.buildType(),
            ),
            playerModel = playerHelper?.let {
                // The Context is only tested for null and is never read. The muted flag is
                // reported in the denied field.
                AnalyticsPlayerModel(
                    outputType = outputType,
                    volume = volume,
                    audioType = audioType,
                    denied = muted,
                )
            }
        )
    }

    fun buildLivestreamEvent(
        item: TrackListItem?,
        playerHelper: Context? = null,
        outputType: String? = null,
        volume: Float? = null,
        audioType: String? = null,
        muted: Boolean? = null
    ): AnalyticsGenericModel {
        // A null item gives a playlist model whose fields are all null rather than an error. The
        // item's own id and title fill the playlist slot here, unlike the album fields used for
        // tracks.
        return AnalyticsGenericModel(
            playlistModel = AnalyticsPlaylistModel(
                id = item?.id,
                label = item?.title,
                mode = item?.mode
            ),
            playerModel = playerHelper?.let {
                // Same player model as in buildPlayerEvent, present only when a Context is passed.
                AnalyticsPlayerModel(
                    outputType = outputType,
                    volume = volume,
                    audioType = audioType,
                    denied = muted,
                )
            }
        )
    }
}
