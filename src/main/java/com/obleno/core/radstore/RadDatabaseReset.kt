/*
 * Switches the shared AlarmScheduler database. When none is set, it builds the Room database with
 * destructive migration and TRUNCATE journaling. Otherwise it deletes all events and sessions,
 * closes it and clears the reference, so the next call opens it again.
 */
package com.obleno.core.radstore

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase

class RadDatabaseReset(private val context: Context) {
    fun reset() {
        val db = AlarmScheduler.database
        if (db == null) {
            AlarmScheduler.database = androidx.room.Room.databaseBuilder(context, RadEventDatabase::class.java, "obleno-rad-database.db")
                    .enableMultiInstanceInvalidation()
                    .fallbackToDestructiveMigration()
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .build()
        } else {
            db.radEventDao().deleteAllEvents()
            db.radEventDao().deleteAllSessions()
            db.close()
            AlarmScheduler.database = null
        }
    }
}
