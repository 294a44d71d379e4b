// Stand-in for the ad SDK's EventModel (com.obleno.core.podcast.internal.rad.db): one stored
// RAD (remote ad delivery) tracking event, a row of the SDK's event table.
package com.obleno.core.podcast.internal.rad.db

data class EventModel(
    @JvmField val id: Long,
    @JvmField val sessionId: String?,
    @JvmField val trackingUrl: String?,
    @JvmField val eventTime: String?,
    /** When the event was triggered, in milliseconds. */
    @JvmField val triggerTimestamp: Long,
    @JvmField val topLevelParams: String?,
    @JvmField val customParams: String?,
    /** When a sender locked the event for sending, in milliseconds; 0 when not locked. */
    @JvmField val lockedTimestamp: Long = 0
)
