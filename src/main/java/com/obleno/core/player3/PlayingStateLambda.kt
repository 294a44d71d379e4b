/*
 * A function object that returns the proxy player's isPlaying, falling back to false without a
 * proxy player.
 */
package com.obleno.core.player3

class PlayingStateLambda(
    private val player: InternalAdPlayer
) : () -> Any? {
    override fun invoke(): Any? {
        return player.proxyPlayer?.isPlaying ?: false
    }
}
