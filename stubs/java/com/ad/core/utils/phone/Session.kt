// Stand-in for the ad SDK's Session (com.ad.core.utils.phone): how often the SDK renews its
// listening session id.
package com.ad.core.utils.phone

object Session {
    /** Seconds after which the session id is renewed. */
    var refreshInterval: Double = 0.0
        private set

    fun updateSessionRefreshInterval(seconds: Double) {
        refreshInterval = seconds
    }
}
