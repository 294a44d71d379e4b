/*
 * Contract for sending playback commands, each with a nullable PlayerEventManager; resume starts
 * at position 0 when no position is given.
 */
package com.talvafen.panther.sdk.ui.playerView

interface AudioControlDispatcher {
    fun play(eventManager: PlayerEventManager?, index: Int)
    fun pause(eventManager: PlayerEventManager?, isPodcast: Boolean)
    fun resume(eventManager: PlayerEventManager?, resumePosition: Long = 0L)
    fun seekTo(eventManager: PlayerEventManager?,position: Long)
    fun stop(eventManager: PlayerEventManager?, isClearAndStop : Boolean)
}
