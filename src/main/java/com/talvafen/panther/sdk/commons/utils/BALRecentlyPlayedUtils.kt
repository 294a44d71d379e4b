/*
 * Keeps a capped list of recently played albums in the FavoritesDb recent-albums table and turns
 * it into DisplayHighlight rows. The add, delete-by-id and remove-all calls launch on
 * Dispatchers.IO in GlobalScope and return at once. Adding posts a RecentlyPlayedUpdateEvent on
 * the default EventBus about a second after the insert. Reading runs synchronously on the caller's
 * thread, so it should not be called from the main thread.
 */
package com.talvafen.panther.sdk.commons.utils

import android.content.Context
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.FavoritesDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.panther.sdk.commons.events.RecentlyPlayedUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object BALRecentlyPlayedUtils {
    /**
     * Cap of the recently played list.
     */
    const val RECENTLY_PLAYED = 50

    fun addRecentlyAlbum(context: Context, album: Album, type: String) {

        GlobalScope.launch(Dispatchers.IO) {
            val recentAlbumsDao = FavoritesDb.getDatabase(context).recentAlbumsDao
            // Sorted newest first, so the last index holds the oldest entry.
            val recentAlbums = ArrayList(recentAlbumsDao.allAlbums.sortedByDescending { it.last_date_added })
            val recentAlbum = recentAlbums.find { it.id == album.id }
            // drop the oldest entry when the list is full and the album is new
            if (recentAlbum == null && recentAlbums.size == RECENTLY_PLAYED) {
                recentAlbumsDao.delete(recentAlbums[RECENTLY_PLAYED - 1])
            }
            // Mutates the caller's Album object before storing it.
            album.typeString = type
            album.last_date_added = System.currentTimeMillis()
            recentAlbumsDao.insert(album)
            // Listeners are notified about one second after the insert.
            delay(1000)
            EventBus.getDefault().post(RecentlyPlayedUpdateEvent())
        }
    }

    fun deleteAlbumWithId(context: Context, albumId: Int) {

        GlobalScope.launch(Dispatchers.IO) {
            FavoritesDb.getDatabase(context).recentAlbumsDao.deleteAlbumWithId(albumId)
        }
    }

    fun getRecentlyPlayedItems(context: Context, timeLine: TimeLine): List<DisplayHighlight> {
        val highlights = ArrayList<DisplayHighlight>()
        FavoritesDb.getDatabase(context).recentAlbumsDao.allAlbums.sortedByDescending { it.last_date_added }
            .forEach {
                // Types other than playlist or livestream keep index 0, so they always pass the
                // filter with position 0.
                var index = 0
                if (it.typeString == HighlightItemTypes.PLAYLIST.type || it.typeString == HighlightItemTypes.LIVESTREAM.type) {
                    val playlist = timeLine.playlists.find { playlist ->
                        playlist.id == it.id
                    }
                    // When no playlist matches, find returns null and indexOf gives -1, so the
                    // album is left out below.
                    index = timeLine.playlists.indexOf(playlist)
                }
                // Output keeps the newest-first order of the stored albums. Position is the
                // playlist's index in the timeline.
                if (index >= 0) {
                    highlights.add(
                        DisplayHighlight(
                            id = it.id,
                            position = index,
                            type = it.typeString,
                            name = it.name,
                            subtitle = it.subtitle ?: "",
                            cover_image_image = it.cover_image_url,
                            contentType = "recently_played",
                            subtitle2 = it.subtitle2,
                            og_image_image = it.og_image_url,
                            sponsored = it.isSponsored
                        )
                    )
                }
            }
        return highlights
    }

    fun removeAll(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            FavoritesDb.deleteRecentlyPlayed(context)
        }
    }
}
