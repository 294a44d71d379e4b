// Stand-in for the ad SDK's SessionModel (com.obleno.core.podcast.internal.rad.db): one stored
// RAD listening session of a podcast, a row of the SDK's session table.
package com.obleno.core.podcast.internal.rad.db

data class SessionModel(
    @JvmField val podcastUrl: String,
    @JvmField val sessionId: String?,
    /** When the session started, in milliseconds. */
    @JvmField val timestamp: Long,
    /** When the session was last read, in milliseconds. */
    @JvmField val lastRead: Long
)
