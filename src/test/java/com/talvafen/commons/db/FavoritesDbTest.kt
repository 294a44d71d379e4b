/*
 * Checks FavoritesDb's DAOs against an in-memory Room database built per test instance, with
 * main-thread queries allowed. The cases cover filtering favourites by mode, replacement on a
 * repeated id, clearing the recent flag and picking the latest album.
 */
package com.talvafen.commons.db

import android.app.Application
import androidx.room.Room
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesDbTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FavoritesDb::class.java)
        .allowMainThreadQueries().build()

    private fun track(id: Int, mode: String) = TrackListItem(id = id, title = "t$id").also { it.mode = mode }

    @Test
    fun favouritesAreReadBackByModeAndTheRecentFlagClears() {
        val dao = db.favoritesDao
        dao.insert(track(1, "song"))
        dao.insert(track(2, "podcast"))
        // Id 3 is inserted twice, first titled again and then t3. The final title check shows that
        // the later insert replaces the earlier one.
        dao.insert(track(3, "song").copy(title = "again"))
        dao.insert(track(3, "song"))
        assertEquals(listOf(1, 3), dao.getAllFavorites(listOf("song")).map { it.id })
        // Three rows remain, all still recent, because the repeated id left a single row.
        assertEquals(3, dao.getRecentFavorites().size)
        dao.updateRecent()
        assertEquals(0, dao.getRecentFavorites().size)
        assertEquals("t3", dao.getAllFavorites(listOf("song", "podcast")).first { it.id == 3 }.title)
    }

    @Test
    fun lastAlbumIsTheOneAddedLatest() {
        val albums = db.recentAlbumsDao
        albums.insert(Album().also { it.id = 1; it.last_date_added = 10 })
        albums.insert(Album().also { it.id = 2; it.last_date_added = 30 })
        albums.insert(Album().also { it.id = 3; it.last_date_added = 20 })
        // Id 2 has the largest last_date_added, 30, so it is chosen even though id 3 was inserted
        // last.
        assertEquals(2, albums.getLastAlbum()?.id)
    }
}
