/*
 * A function object that reports the proxy player's isPlaying, or false when there is no proxy
 * player.
 */
package com.obleno.core.player3

class PlayingStateFallbackLambda(
    private val player: InternalAdPlayer
) : () -> Any? {
    override fun invoke(): Any? {
        return player.proxyPlayer?.isPlaying ?: false
    }
}
