// Stand-in for the ad SDK's MediaPlayerState (com.obleno.common): the status events of a media
// player, published on a flow, and the errors they carry.
package com.obleno.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MediaPlayerState {
    /** Status events of the player; no ad player runs in this app, so none are published. */
    val playerStatusFlow: SharedFlow<PlayerEvent> = MutableSharedFlow()

    /** A status event for the item with this [id] (its URL). */
    sealed class PlayerEvent(open val id: String) {
        data class Loading(override val id: String) : PlayerEvent(id)
        data class LoadingFinished(override val id: String) : PlayerEvent(id)
        data class Buffering(override val id: String) : PlayerEvent(id)
        data class BufferingFinished(override val id: String) : PlayerEvent(id)
        data class StartPlaying(override val id: String) : PlayerEvent(id)
        data class Pause(override val id: String) : PlayerEvent(id)
        data class Resume(override val id: String) : PlayerEvent(id)
        data class Failed(override val id: String, val error: PlayerError) : PlayerEvent(id)
        data class Finished(override val id: String) : PlayerEvent(id)
        data class SkipAd(override val id: String, val error: PlayerError?) : PlayerEvent(id)
    }

    /** Why playback failed. */
    sealed class PlayerError {
        data class GeneralError(val exception: Exception) : PlayerError()
    }
}
