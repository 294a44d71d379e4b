/*
 * Restarts playback by first ending the current ad, passing true, and then playing the current ad.
 */
package com.obleno.core.player3

suspend fun playCurrentAdLambda(player: InternalAdPlayer) {
    player.endCurrentAd(true)
    player.playCurrentAd()
}
