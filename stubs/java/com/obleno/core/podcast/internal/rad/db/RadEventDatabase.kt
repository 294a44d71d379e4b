// Stand-in for the ad SDK's RadEventDatabase (com.obleno.core.podcast.internal.rad.db): the Room
// database of stored RAD tracking events and sessions, whose DAO is the vendored EventSessionDao.
// No Room implementation is generated for it here, so it is never opened.
package com.obleno.core.podcast.internal.rad.db

import androidx.room.RoomDatabase
import com.obleno.core.database.EventSessionDao

abstract class RadEventDatabase : RoomDatabase() {
    abstract fun radEventDao(): EventSessionDao
}
