/*
 * Adds podcast seeking and preparing on top of BALExoPlayer's shared exoPlayer.
 */
package com.talvafen.panther.sdk.feature.player.podcast

import android.content.Context
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.panther.sdk.feature.player.exoplayer.BALExoPlayer

class PodcastExoPlayer(context: Context) : BALExoPlayer(context) {

    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
    }

    fun prepare(track: TrackListItem) {
        // Prepares and starts playback only when prepareMediaSource reports success; otherwise
        // nothing happens.
        if(prepareMediaSource(track)) {
            exoPlayer.prepare()
            playExoPlayer()
        }
    }

}
