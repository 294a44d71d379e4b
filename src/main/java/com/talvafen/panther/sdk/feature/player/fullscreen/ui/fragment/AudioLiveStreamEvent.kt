/*
 * Carries a live audio stream event name and item id, both null by default.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment

data class AudioLiveStreamEvent(var name: String? = null, var itemId: Int? = null)
