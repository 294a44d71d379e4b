package com.talvafen.panther.sdk.ui.playerView

/**
 * Posted when the skip limit of the playing album is reached; carries no data.
 */
class PlayerSkipEvent
