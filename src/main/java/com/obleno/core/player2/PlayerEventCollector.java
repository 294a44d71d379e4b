/*
 * Collects a flow of player events for a ProxyPlayer. Each emitted event is first stored as the
 * player's last state and then handed to the player's event processing. The collector returns Unit
 * without suspending.
 */
package com.obleno.core.player2;

import com.ad.core.ProxyPlayer;
import com.obleno.common.MediaPlayerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PlayerEventCollector implements FlowCollector {
    public final ProxyPlayer player;

    public PlayerEventCollector(ProxyPlayer proxyPlayer) {
        this.player = proxyPlayer;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The flow must emit only PlayerEvent values, or this cast throws ClassCastException.
        MediaPlayerState.PlayerEvent it = (MediaPlayerState.PlayerEvent) obj;
        this.player.setLastState$obleno_core_release(it);
        ProxyPlayer._access$processPlayerEvents(this.player, it);
        return Unit.INSTANCE;
    }
}
