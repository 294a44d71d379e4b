package com.obleno.core.player2

import com.obleno.common.MediaPlayerState.PlayerEvent

/**
 * Equality check for player events in flows: two failed events are equal when their ids match,
 * any other events use regular equality.
 */
internal class PlayerEventComparator : (PlayerEvent, PlayerEvent) -> Boolean {
    /**
     * Failed events compare by id alone, so a repeated failure for the same id with a different
     * error is dropped as a duplicate.
     */
    override fun invoke(old: PlayerEvent, new: PlayerEvent): Boolean {
        if (old is PlayerEvent.Failed && new is PlayerEvent.Failed) {
            return old.id == new.id
        }
        return old == new
    }

    companion object {

        val instance: PlayerEventComparator = PlayerEventComparator()
    }
}
