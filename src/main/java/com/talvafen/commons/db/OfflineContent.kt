/*
 * Room entity for the offline_content table, one row per entry with cover image, titles, a type
 * string, an optional Album or TrackListItem and a creation time. The id is taken as given because
 * autoGenerate is off.
 */
package com.talvafen.commons.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

@Entity(tableName = "offline_content")
data class OfflineContent(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val coverImg: String,
    val title: String,
    val subtitle: String,
    val subtitle2: String,
    val type: String,
    val album: Album?,
    val trackListItem: TrackListItem?,
    val createdAt: Long
){
    companion object {
        const val PODCAST_TYPE = "podcast"
        const val PLAYLIST_TYPE = "playlist"
    }
}
