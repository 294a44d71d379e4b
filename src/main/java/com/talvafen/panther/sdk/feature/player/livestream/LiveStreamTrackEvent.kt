/*
 * Bundles an album id with a live-stream track response into one immutable value.
 */
package com.talvafen.panther.sdk.feature.player.livestream

import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackResponse

data class LiveStreamTrackEvent(
    val albumId: Int,
    val liveTrackResponse: LiveStreamTrackResponse,
)
