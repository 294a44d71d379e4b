/*
 * Turns a playlist detail response into the list of tracks to show, and finds the track to start
 * from. In playing mode it walks the schedule, adding up each valid track's trimmed duration to
 * find the track that covers the current playback offset. It marks that track as current and
 * stamps it with playlist and schedule data. It then stores the list in sortedList, records the
 * time left in the start track, and reports the start index to the listener.
 */
package com.talvafen.panther.sdk.ui.fragment.detailfragment

import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.utils.TrackTimeCalculator

class UnPlayedItemsHelper(private val songPositionListener: OnAirSongPositionSelected) {
  /**
   * Replaced on every call: a copy of the built list in playing mode, otherwise the raw
   * track_list, which still includes invalid items.
   */
  var sortedList: List<TrackListItem>? = null
  /**
   * Time left in the start track, e.g. duration 180000 minus 30000 already played gives 150000;
   * left unchanged when the list is empty.
   */
  var firstDelayTime = 0L


  fun addUnPlayedItems(
    detailResponse: DetailResponse,
    fromPlayingPlaylist: Boolean = true
  ): List<TrackListItem> {
    var startIndex = 0
    val list =
      if (fromPlayingPlaylist) {
        TrackTimeCalculator.setPlaylistDuration(detailResponse.total_playtime_crossfade ?: 0)
        val offset = TrackTimeCalculator.getOffsetFromUnix()
        (detailResponse.track_schedule?.fold(Pair(0L, mutableListOf<TrackListItem>())) { (timeOffset, list), scheduleItem ->
          var d = timeOffset
          val track =
            detailResponse.track_list?.find { it.id == scheduleItem?.track }?.copy()
          val res = list
          if (track != null && track.isValid) {
            val item = track
            val duration = item.durationMinusCueInTime()
            // Half-open window: with d=100, duration 50 and offset 120, the track is current and
            // start_time_display becomes 20.
            if (d <= offset && offset < d + duration) {
              item.start_time_display = offset - d
              item.isCurrentSong = true
            } else {
              item.start_time_display = 0L
              item.isCurrentSong = false
            }
            item.albumId = detailResponse.id ?: 0
            item.albumName = detailResponse.name ?: ""
            item.scheduledTime = scheduleItem?.start_time_offset ?: 0
            item.adjustedVolumeDb = scheduleItem?.adjustedVolumeDb ?: 0.0
            item.trackAssignmentId = scheduleItem?.id ?: 0
            res.add(item)
            // Only valid tracks advance the running offset, so missing or invalid tracks take up
            // no time.
            d += duration
          }
          Pair(d, res)
        }?.second ?: mutableListOf()).also { list ->
          startIndex = list.indexOfLast { it.isCurrentSong }.coerceAtLeast(0)
        }.also {
          sortedList = it.toMutableList()
        }
      } else {
        detailResponse.track_list.also {
          sortedList = it
        }?.filter { it.isValid }?.toMutableList() ?: mutableListOf()
      }
    // For an empty list the listener is not called.
    if (!list.isNullOrEmpty()) {
      firstDelayTime =
        list[startIndex].durationMinusCueInTime() - list[startIndex].start_time_display
      songPositionListener.airSongPositionSelected(startIndex)
    }

    return list


  }

  interface OnAirSongPositionSelected {

    fun airSongPositionSelected(pos: Int)
  }

}
