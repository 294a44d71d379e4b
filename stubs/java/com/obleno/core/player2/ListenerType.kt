// Stand-in for the ad SDK's ListenerType (com.obleno.core.player2): which source a
// PlayerListenerAdapter forwards, the AdPlayer callbacks or the MediaPlayerState events.
package com.obleno.core.player2

enum class ListenerType { AD_PLAYER, MEDIA_PLAYER_STATE }
