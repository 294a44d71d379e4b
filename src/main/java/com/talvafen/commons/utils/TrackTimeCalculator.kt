/*
 * Works out which track of a looping playlist is playing now, taking the wall clock modulo the
 * playlist length as the position in the loop; the duration lives in the companion, so all callers
 * share it.
 */
package com.talvafen.commons.utils

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

class TrackTimeCalculator {
    companion object {
        var playlistDuration: Int = 0
            /**
             * JvmName stops this setter clashing with setPlaylistDuration on the JVM, and the
             * getter below is renamed likewise for getOffsetFromUnix.
             */
            @JvmName("playlistDurationValue") set(value) {
                field = value
            }

        val offsetFromUnix: Long
            @JvmName("offsetFromUnixValue") get() {
                return if (playlistDuration != 0) (System.currentTimeMillis() % playlistDuration) else 0
            }

        fun setPlaylistDuration(duration: Int) {
            playlistDuration = duration
        }

        fun getOffsetFromUnix(): Long = offsetFromUnix

        fun updateLiveSong(trackList: List<TrackListItem>?): List<TrackListItem> {
            val mutableList = mutableListOf<TrackListItem>()
            // Read once so every track is compared against the same moment
            val currentOffset = offsetFromUnix
            if (trackList != null) {
                var localOffset = 0L

                for (i in trackList) {

                    val duration = i.durationMinusCueInTime()

                    // Tracks fill back-to-back half-open windows: with durations 1000 and 2000 and
                    // offset 1500, the second is current from 500. Other items are reset, and a
                    // null list returns empty.
                    if (localOffset <= currentOffset && currentOffset < localOffset + duration) {
                        i.start_time_display = currentOffset - localOffset
                        i.setCurrentSong(true)
                    } else {
                        i.start_time_display = 0
                        i.setCurrentSong(false)
                    }

                    mutableList.add(i)
                    localOffset += duration
                }
            }

            return mutableList
        }
    }
}
