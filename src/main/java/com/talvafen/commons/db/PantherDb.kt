/*
 * Defines the app's Room database: the six entity tables, the type converters that turn list and
 * object fields into JSON text columns, and the DAOs that read and write them. Callers get it
 * through getDatabase, which keeps the built instance in a volatile companion field, and deleteAll
 * uses that instance to clear the tables.
 */
package com.talvafen.commons.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.timeline.Config

@Database(
    entities = [
        Album::class,
        DetailResponse::class,
        TimeLine::class,
        Config::class,
        AdsTracker::class,
        OfflineContent::class],
    version = 151,
    exportSchema = false
)
@TypeConverters(
    ScheduleConverter::class,
    TrackConverter::class,
    HighLightConverter::class,
    SectionConverter::class,
    PersonConverter::class,
    TrackTypeConverter::class,
    ArticleNewsConverter::class,
    ArticleConverter::class,
    PDFConverter::class,
    LiveStreamConverter::class,
    PlayListConverter::class,
    ConfigConverter::class,
    AndroidConfigConverter::class,
    ObleNoConfigConverter::class,
    AlbumConverter::class,
    TrackItemConverter::class,
    WebConfigConverter::class
)
abstract class PantherDb : RoomDatabase() {
    abstract val albumDao: AlbumDao
    abstract val songDao: SongDao
    abstract val timeLineDao: TimeLineDao
    abstract val configDao: ConfigDao
    abstract val adsTrackerDao: AdsTrackerDao
    abstract val offlineContentDao: OfflineContentDao

    companion object {
        /**
         * With keepConfig true the Config table is left as it is while the other tables are
         * emptied; the DAO calls block, so Room requires this to run off the main thread.
         */
        fun deleteAll(context: Context, keepConfig: Boolean) {
            val db = getDatabase(context)
            if (!keepConfig) {
                db.configDao.deleteAll()
            }
            db.albumDao.deleteAll()
            db.songDao.deleteAll()
            db.timeLineDao.deleteAll()
            db.adsTrackerDao.deleteAll()
            db.offlineContentDao.deleteAll()
            db.adsTrackerDao.deleteAll()
        }

        @Volatile
        private var instance: PantherDb? = null

        fun getDatabase(context: Context): PantherDb {
            // Fast path without locking; @Volatile makes an instance stored by another thread
            // visible here.
            instance?.let {
                return it
            }

            return synchronized(this) {
                val inst = Room.databaseBuilder(
                    context.applicationContext,
                    PantherDb::class.java,
                    "PantherDb"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                instance = inst
                return inst
            }
        }
    }
}
