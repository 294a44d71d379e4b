/*
 * Parses a JSON document into a sorted list of timed events, then stores each event whose time the
 * playback position has passed, once per tracking URL, through AlarmScheduler.
 * registerEventsFromJson must run first. It fills trackingUrls, the shared top-level parameters
 * and the events list, and it sets sessionId inside the RadSessionService callback. checkEvent
 * then moves forward from lastSavedIndex, so events already stored are skipped while the position
 * advances in small steps. A backward seek or a large jump only moves that index and stores
 * nothing.
 */
package com.obleno.core.podcastrad

import com.ad.core.utils.common.extension.toTimeInMiliSeconds
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import com.obleno.core.podcast.internal.model.RadModelAdapter
import com.obleno.core.radmodel.RadModel
import com.obleno.core.radstore.AlarmScheduler
import com.obleno.core.radstore.RadEvent
import com.obleno.core.radstore.RadSessionService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * checkInterval is in milliseconds. With 1000, a move from 10.0 s to 11.2 s (1200 ms, under 1250)
 * stores the passed events, while a move to 12.0 s only resynchronizes.
 */
class RadEventTracker(val checkInterval: Long) {
    private val events = mutableListOf<RadEvent>()
    val eventsList: List<RadEvent>
        get() = events
    /**
     * Position of the previous checkEvent call in milliseconds, starting at 0.0, so a first call
     * at 0.5 s with checkInterval 1000 still stores events.
     */
    private var lastEventMillis: Double = 0.0
    var trackingUrls: List<String> = emptyList()
    private var topParameters: Map<String, Any?> = emptyMap()
    /**
     * Index in events of the last event already handled; -1 means none.
     */
    private var lastSavedIndex = -1L
    var sessionId: String = ""

    fun checkEvent(sec: Double) {
        val millis = sec * 1000
        // Store the passed events only when the position moved forward by less than 1.25 check intervals;
        // otherwise just resynchronize the last saved index.
        if (millis > lastEventMillis && (millis - lastEventMillis) < checkInterval * 1.25) {
            // Index of the last event whose time is strictly below sec, or -1 when none has passed
            // yet.
            val index = events.lastOrNull { sec > it.eventTime.toDouble() }?.let { events.indexOf(it).toLong() } ?: -1L
            if (index > lastSavedIndex && index >= (lastSavedIndex + 1)) {
                // Stores every event after lastSavedIndex up to index; with lastSavedIndex 1 and
                // index 3, events 2 and 3 are stored.
                var i = lastSavedIndex + 1
                while (i <= index) {
                    val event = events[i.toInt()]
                    event.triggerTimeStamp = Date()

                    val utcTime = TimeZone.getTimeZone("UTC")
                    // The trigger time is written as UTC with whole seconds, such as
                    // 2000-01-01T00:00:00Z in form.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                        timeZone = utcTime
                    }
                    event.triggerTimestampIso = event.triggerTimeStamp?.let { formatter.format(it) }

                    // With an empty trackingUrls nothing is stored, yet lastSavedIndex still
                    // advances past these events.
                    for (url in trackingUrls) {
                        AdLogger.log(LogType.d, "AdPodcastRadManager", "RadPersistentStore save event $sessionId $url $event")
                        AlarmScheduler.storeEvent(url, sessionId, event)
                    }
                    i += 1
                }
                lastSavedIndex = index
            }
        } else {
            // Events passed over by a jump are never stored, because the index is set straight to
            // the last passed event.
            lastSavedIndex = events.lastOrNull { sec > it.eventTime.toDouble() }?.let { events.indexOf(it).toLong() } ?: -1L
        }
        // Updated on every call, so the next step size is measured from this position.
        lastEventMillis = millis
    }

    /**
     * block gets true only when parsing succeeds and at least one event and one tracking URL
     * exist; the success path runs inside the RadSessionService callback.
     */
    fun registerEventsFromJson(uri: String, jsonString: String, block: (success: Boolean) -> Unit) {
        val moshi = Moshi.Builder()
            // register the adapter
            .add(RadModelAdapter())
            // build the moshi instance
            .build()

        val jsonAdapter: JsonAdapter<RadModel> = moshi.adapter<RadModel>(RadModel::class.java)

        try {
            val radModel: RadModel? = jsonAdapter.fromJson(jsonString)
            if (radModel != null) {
                var eventsElems: List<Map<String, Any>> = emptyList()
                val topPars = mutableMapOf<String, Any?>()

                // A value for trackingUrls or events that is not a List is ignored, and every
                // other key becomes a shared parameter.
                for ((k, v) in radModel.map) {
                    when (k) {
                        "trackingUrls" -> {
                            (v as? List<String>)?.let { trackingUrls = it }
                        }
                        "events" -> {
                            (v as? List<Map<String, Any>>)?.let { eventsElems = it }
                        }
                        else -> {
                            topPars[k] = v
                        }
                    }
                }
                topParameters = topPars
                // The query string is dropped, so the session is looked up by the URI without
                // parameters.
                val _uri = uri.split("?")
                RadSessionService.getSession(_uri[0]) {
                    sessionId = it
                    for (it in eventsElems) {
                        val sz = it["eventTime"]
                        var t: Double? = null
                        if (sz != null) {
                            // toTimeInMiliSeconds gives milliseconds, which are turned into
                            // seconds; an unparsable time becomes 0.0, while an event with no
                            // eventTime key is skipped.
                            t = sz.toString().toTimeInMiliSeconds()?.let { it1 -> it1/1000 } ?: 0.0
                        }
                        if (t != null) {
                            // Remove all values with key "eventTime"
                            val filteredMap = it.filterKeys { it != "eventTime" }
                            // Events are appended, so repeated calls add to the list.
                            events.add(RadEvent(t, sz.toString(), topParameters, filteredMap))
                            if (events.size > 1) {
                                // checkEvent walks indices in order, so it relies on this sort.
                                events.sortWith(ItemComparator())
                            }
                        }
                    }
                    if (events.isEmpty() || trackingUrls.isEmpty()) {
                        AdLogger.log(LogType.e, "AdPodcastRadManager", "json missing events or tracking urls")
                        block(false)
                    } else {
                        block(true)
                    }
                }

            } else {
                AdLogger.log(LogType.e, "AdPodcastRadManager", "json parse error")
                block(false)
            }
        } catch (exception: JsonEncodingException) {
            AdLogger.log(LogType.e, "AdPodcastRadManager", "json parse error $exception")
            block(false)
        }
        catch (exception: Exception) {
            AdLogger.log(LogType.e, "AdPodcastRadManager", "unknown parse error $exception")
            block(false)
        }
    }

    fun cleanup() {

    }
}
