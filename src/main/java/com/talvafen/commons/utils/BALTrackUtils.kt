/*
 * Computes a playback offset from where the current time falls within the repeating playlist
 * cycle, relative to the track's scheduled start. The result is adjusted by the stream position,
 * clamped to the track's duration.
 */
package com.talvafen.commons.utils

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import kotlin.math.abs

object BALTrackUtils {

    fun calculateTrackTimeOffset(
        currentStream: Int,
        track: TrackListItem
    ): Long {
        val streamStartTime = System.currentTimeMillis() % TrackTimeCalculator.playlistDuration
        var offset = abs(streamStartTime - track.scheduledTime)
        val trackStreamPosition = currentStream.takeIf { it <= track.duration } ?: track.duration.toInt()
        // With cycle position 100000, scheduled time 40000 and position 20000, the offset is
        // 60000; since 100000 > 60000, the position is subtracted, giving 40000.
        offset = if (streamStartTime > track.scheduledTime + trackStreamPosition) {
            offset - trackStreamPosition
        } else {
            offset + trackStreamPosition
        }
        return offset
    }

}
