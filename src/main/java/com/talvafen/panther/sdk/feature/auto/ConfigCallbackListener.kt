/*
 * Adapts config repository listener events to an OnConfigCallback: a valid version reports
 * success, while an invalid version, no stored data or a communication error all report an error.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.commons.api.pojo.response.timeline.AndroidConfig
import com.talvafen.panther.sdk.feature.auto.interfaces.OnConfigCallback
import com.talvafen.panther.sdk.feature.config.ConfigRepository

class ConfigCallbackListener(private val callback: OnConfigCallback) : ConfigRepository.ConfigListener {
    /**
     * Flush events are ignored here.
     */
    override fun flushTracks() { }
    override fun flushAll() { }

    override fun validVersion() = callback.onConfigSuccess()

    override fun invalidVersion(androidConfig: AndroidConfig) = callback.onConfigError()

    override fun noDataStored() = callback.onConfigError()

    override fun commError() = callback.onConfigError()
}
