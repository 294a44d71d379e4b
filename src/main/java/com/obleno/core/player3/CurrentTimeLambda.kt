/*
 * A function object that returns the proxy player's currentTime, falling back to 0.0 without a
 * proxy player.
 */
package com.obleno.core.player3

class CurrentTimeLambda(
    private val player: InternalAdPlayer
) : () -> Any? {
    override fun invoke(): Any? {
        return player.proxyPlayer?.currentTime ?: 0.0
    }
}
