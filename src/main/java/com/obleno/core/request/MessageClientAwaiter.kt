package com.obleno.core.request

import android.content.Context
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine bridge over Wearable's message client.
 * - Registers a message listener and a completion listener for that registration.
 * - Removes the listener on cancellation.
 */
suspend fun awaitMessageClient(context: Context, node: Node): Boolean? =
    suspendCancellableCoroutine { cont ->
        val messageClient = Wearable.getMessageClient(context)
        // The receiver holds the continuation so it can resume the suspended call once a message
        // arrives.
        val readCapabilityListener = WatchCapabilityReceiver(messageClient, cont)
        messageClient.addListener(readCapabilityListener)
            .addOnCompleteListener(WatchCapabilityListener(messageClient, readCapabilityListener, cont, context, node))
        // Unregister on cancellation so a cancelled caller leaves no listener attached to the
        // message client.
        cont.invokeOnCancellation { messageClient.removeListener(readCapabilityListener) }
    }
