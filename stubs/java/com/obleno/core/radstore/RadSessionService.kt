// Stand-in for the ad SDK's RadSessionService (com.obleno.core.radstore): the RAD listening
// sessions of podcasts. Sessions are not stored: each request gets a new session id.
package com.obleno.core.radstore

import com.obleno.core.player2.UuidGenerator

object RadSessionService {
    /** Seconds a stored session stays valid. */
    @JvmField
    var sessionTimeoutSeconds: Long = 0

    /** Gives [callback] the session id for the podcast at [podcastUrl]. */
    fun getSession(podcastUrl: String, callback: (String) -> Unit) {
        callback(UuidGenerator.instance())
    }
}
