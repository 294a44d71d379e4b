/*
 * Event value that carries only whether the player was created.
 */
package com.talvafen.panther.sdk.ui.playerView

data class PantherPlayerEvent(
    val created: Boolean
)
