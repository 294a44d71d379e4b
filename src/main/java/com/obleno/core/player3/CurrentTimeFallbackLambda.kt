/*
 * A function object that reports the proxy player's currentTime, or 0.0 when there is no proxy
 * player.
 */
package com.obleno.core.player3

class CurrentTimeFallbackLambda(
    private val player: InternalAdPlayer
) : () -> Any? {
    override fun invoke(): Any? {
        return player.proxyPlayer?.currentTime ?: 0.0
    }
}
