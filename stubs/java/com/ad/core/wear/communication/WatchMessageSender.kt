// Stand-in for the ad SDK's WatchMessageSender (com.ad.core.wear.communication): sends a message to
// a paired watch. The ad SDK is never configured here, so nothing is sent.
package com.ad.core.wear.communication

import android.content.Context

class WatchMessageSender(private val context: Context) {
    suspend fun sendMessage(path: String, nodeId: String) {}
}
