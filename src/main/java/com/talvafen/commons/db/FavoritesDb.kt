/*
 * Room database holding TrackListItem and Album tables, with converters for their nested fields,
 * reached through three DAOs. getDatabase hands out one shared instance. The delete helpers fetch
 * that instance and clear either all three DAOs' records or only the recent albums.
 */
package com.talvafen.commons.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem

@Database(
    entities = [TrackListItem::class, Album::class],
    version = 98,
    exportSchema = false
)
@TypeConverters(
    TrackConverter::class,
    SectionConverter::class,
    PersonConverter::class,
    TrackTypeConverter::class,
)
abstract class FavoritesDb : RoomDatabase() {
    abstract val favoritesDao: FavoritesDao
    abstract val albumsDao: AlbumsDao
    abstract val recentAlbumsDao: RecentAlbumsDao

    companion object {
        @Volatile
        private var instance: FavoritesDb? = null

        fun getDatabase(context: Context): FavoritesDb {
            // The volatile read returns an existing instance without locking; only while it is
            // null does a caller enter the synchronized block to build one.
            return instance ?: synchronized(this) {
                // The application context keeps the database from holding an Activity.
                // fallbackToDestructiveMigration drops and recreates the tables when the stored
                // schema version differs from 98 and no migration is given, losing saved favorites
                // and albums.
                val newInstance = Room.databaseBuilder(
                    context.applicationContext,
                    FavoritesDb::class.java,
                    "FavoritesDb"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                instance = newInstance
                newInstance
            }
        }

        fun deleteAll(context: Context) {
            val db = getDatabase(context)
            // Delete all tables
            with(db) {
                favoritesDao.deleteAllRecords()
                albumsDao.deleteAllRecords()
                recentAlbumsDao.deleteAllRecords()
            }
        }

        fun deleteRecentlyPlayed(context: Context) {
            val db = getDatabase(context)
            db.recentAlbumsDao.deleteAllRecords()
        }
    }
}
