/*
 * A suspending helper that passes the given volume straight to the player's handleVolumeChange.
 */
package com.obleno.core.player3

suspend fun setVolumeLambda(player: InternalAdPlayer, volume: Float) {
    player.handleVolumeChange(volume)
}
