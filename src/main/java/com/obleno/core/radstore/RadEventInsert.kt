/*
 * Turns one event's per-event and shared parameters into JSON strings with Moshi, then inserts
 * them as a new row through the RadEventDatabase DAO. The row also holds the session, the tracking
 * URL, the original time text and the time held in eventTimeRef.
 */
package com.obleno.core.radstore

import com.obleno.core.podcast.internal.rad.db.EventModel
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.Ref

class RadEventInsert(private val event: RadEvent, private val database: RadEventDatabase, private val sessionId: String, private val trackingUrl: String, private val eventTimeRef:Ref.LongRef) {
    fun insert() {
        // Per-event parameters are written as a map from String to String, and shared ones below
        // as a map from String to Any.
        val customParamsAdapter: JsonAdapter<Any> = Moshi.Builder().build().adapter<Any>(Types.newParameterizedType(MutableMap::class.java, String::class.java, java.lang.String::class.java))
        val customParamsJsonString: String = customParamsAdapter.toJson(event?.params)

        val topParamsAdapter: JsonAdapter<Any> = Moshi.Builder().build().adapter<Any>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java))
        val topParamsJsonString: String = topParamsAdapter.toJson(event?.topParams)

        // eventTimeRef is read here, so its value at insert time is what gets stored.
        database.radEventDao().insert(EventModel(0, sessionId, trackingUrl, event.szEventTime, eventTimeRef.element, topParamsJsonString, customParamsJsonString, 0L))
    }
}
