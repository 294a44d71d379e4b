// Stand-in for the ad SDK's AlarmScheduler (com.obleno.core.radstore): the RAD event store's
// housekeeping. Events go into the store's database while one is open; the stand-in opens none
// itself and sends nothing.
package com.obleno.core.radstore

import android.content.Context
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import kotlin.jvm.internal.Ref

object AlarmScheduler {
    /** The open event store, or null. */
    var database: RadEventDatabase? = null

    /** Seconds after which a stored event expires. */
    private var maxAgeSeconds: Long = 0

    fun setup(context: Context, maxAgeSeconds: Long) {
        this.maxAgeSeconds = maxAgeSeconds
    }

    /** Closes and forgets the open store. */
    fun cleanup(context: Context) {
        if (database != null) RadDatabaseReset(context).reset()
    }

    /** Stores [event] for [trackingUrl] in the open store, stamped with the current time. */
    fun storeEvent(trackingUrl: String, sessionId: String, event: RadEvent) {
        val db = database ?: return
        val now = Ref.LongRef().apply { element = System.currentTimeMillis() }
        RadEventInsert(event, db, sessionId, trackingUrl, now).insert()
    }

    /** Puts events locked by an unfinished send back into the store. */
    fun unlockEvents() {
        database?.radEventDao()?.unlockEvents()
    }

    fun deleteExpiredEvents() {
        database?.radEventDao()?.deleteOlderEvents(maxAgeSeconds * 1000, System.currentTimeMillis())
    }
}
