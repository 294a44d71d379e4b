package com.obleno.core.request

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * An internal class handling the [MessageClient.OnMessageReceivedListener] interface.
 */
internal class WatchCapabilityReceiver(
    private val client: MessageClient,
    private val continuation: CancellableContinuation<Boolean?>
) : MessageClient.OnMessageReceivedListener {
    /**
     * Handles only the first message. Because the receiver removes itself, the continuation is
     * resumed once. Unexpected paths resolve to null, the same as a failure.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Stop listening after the first message
        client.removeListener(this)

        // Complete the continuation with the received capability, or null for any other path
        when (messageEvent.path) {
            "/watch-tap-tap_capability_true" -> continuation.resume(true)
            "/watch-tap-tap_capability_false" -> continuation.resume(false)
            else -> continuation.resume(null)
        }
    }
}
