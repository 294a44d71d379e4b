/*
 * Feeds the player's status flow, minus consecutive events equal per PlayerEventComparator, into a
 * PlayerEventCollector for the same player.
 */
package com.obleno.core.player2

import com.ad.core.ProxyPlayer

import kotlinx.coroutines.flow.distinctUntilChanged

class PlayerStateCollector(private val player: ProxyPlayer) {
    suspend fun collectPlayerStates() {
        player.mediaPlayerState.playerStatusFlow
            .distinctUntilChanged(PlayerEventComparator.instance)
            .collect(PlayerEventCollector(player))
    }
}
