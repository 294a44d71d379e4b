/*
 * Loads the recent albums from the favorites database and stores them on the manager, newest
 * last_date_added first.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.commons.db.FavoritesDb
import kotlinx.coroutines.delay

internal suspend fun AndroidAutoManager.launchRecentlyPlayed(addDelay: Boolean) {
    // Optional half-second pause before reading the database.
    if (addDelay) delay(500)
    val dao = FavoritesDb.getDatabase(context).recentAlbumsDao
    val allAlbums = dao.allAlbums
    // Most recently played albums first
    recentlyPlaylists = allAlbums.sortedWith(compareByDescending { it.last_date_added })
}
