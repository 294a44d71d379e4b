/*
 * Holds player hints: caching and enqueueing are on by default, there is no timeout, and audio
 * focus is left unmanaged.
 */
package com.obleno.core.internalPlayer

data class InternalAdPlayerSettings(
    val cacheAssetsHint: Boolean = true,
    val enqueueEnabledHint: Boolean = true,
    val timeoutInterval: Double? = null,
    val automaticallyManageAudioFocus: Boolean = false
)
