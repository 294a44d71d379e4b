/*
 * Tracks per-episode playback progress for podcasts through one process-wide instance. Progress is
 * stored in shared preferences as a JSON map from track id to milliseconds; each read parses the
 * whole map and each save rewrites it. buildPodcastList uses those saved values to prefill
 * progress on tracks taken from a playlist detail.
 */
package com.talvafen.commons.utils

import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.types.HighlightItemTypes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.abs

class BALPodcastManager {

    companion object {
        /**
         * Renames the property getter so it does not clash on the JVM with the explicit
         * getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: BALPodcastManager by lazy { InstanceHolder.podcastManager }

        fun getInstance(): BALPodcastManager = instance
    }

    object InstanceHolder {
        val podcastManager = BALPodcastManager()
    }

    private val preferenceKey = "PODCAST_DURATIONS"
    var currentPlayingEpisode: Int = -1

    fun getProgress(trackId: Int): Long? {
        return getIdHashes()[trackId]
    }

    fun buildPodcastList(
        album: Album?,
        playlistDetail: DetailResponse?
    ): ArrayList<TrackListItem> {
        val podcastList = mutableListOf<TrackListItem>()
        val trackList = playlistDetail?.track_list ?: return arrayListOf()
        // The schedule is walked in reverse. Unmatched or invalid entries are skipped, and a track
        // listed twice is added twice as the same object.
        val schedule = playlistDetail.track_schedule?.reversed() ?: return arrayListOf()
        for (schedulingItem in schedule) {
            val track = trackList.find { it.id == schedulingItem?.track } ?: continue
            if (track.isValid()) {
                val progress = getProgress(track.id ?: 0) ?: 0L
                // Progress within the last second is dropped: with duration 60000, a saved 59500
                // gives 0 and 58000 is kept. Tracks are modified in place.
                track.progress = if (progress <= track.duration - 1000) progress else 0L
                album?.let {
                    track.mode = it.mode ?: HighlightItemTypes.PLAYLIST.type
                    track.albumId = it.id
                    if (it.name.isNotEmpty()) {
                        track.albumName = it.name
                    }
                }
                podcastList.add(track)
            }
        }
        return ArrayList(podcastList)
    }

    fun restartProgressIfNeeded(trackId: Int, elapsed: Long, limit: Long): Long {
        // Resets when elapsed is within a second of limit or past it: with limit 60000, elapsed
        // 59200 saves and returns 0, while 58000 is returned without saving.
        return if ((abs(elapsed - limit) < 1000) || (elapsed + 1000 > limit)) {
            saveProgress(trackId, 0L)
            0L
        } else elapsed
    }

    fun getIdHashes(): HashMap<Int, Long> {
        val podcastDurationsJson = BALSharedPreferencesManager.getInstance().sp
            .getString(preferenceKey, "")
        return if (podcastDurationsJson.isNullOrEmpty()) {
            hashMapOf()
        } else Gson().fromJson(
            podcastDurationsJson, object : TypeToken<HashMap<Int, Long>>() {}.type
        )
    }

    fun saveProgress(trackId: Int, progress: Long) {
        val mediaDurations = getIdHashes().apply { put(trackId, progress) }
        BALSharedPreferencesManager.getInstance().edit()
            .putString(preferenceKey, Gson().toJson(mediaDurations)).apply()
    }

    fun release() {
        currentPlayingEpisode = -1
    }
}
