// Stand-in for the ad SDK's remote configuration model (com.obleno.core.zc.model), with its
// default values: the general, podcast RAD and per-module settings.
package com.obleno.core.zc.model

class ZCConfig {
    val general = ZCConfigGeneral()
    val podcast = ZCConfigPodcast()

    /** Module settings by module id. */
    val modules: Map<String, Any> = emptyMap()
}

class ZCConfigGeneral {
    /** Seconds a listening session id lives, or null for the SDK's own. */
    val sessionIdLifetime: Int? = null

    /** Kind of user agent the SDK sends, or null for the device's. */
    val userAgentType: String? = null
}

class ZCConfigPodcast {
    @JvmField
    val rad = ZCConfigRad()
}

/** RAD event store settings: batch size, event lifetime and send interval in seconds. */
class ZCConfigRad {
    @JvmField
    val initialInterval: Int = 100

    @JvmField
    val maxAge: Int = 86400

    @JvmField
    val minInterval: Int = 3600

    @JvmField
    val connectionMonitoring: Boolean = false
}
