/*
 * Handles completion of a Play services task with no result. On success it sends a capability
 * request to the connected node. The continuation is then left for the receiver to resume. On
 * failure it removes the receiver and resumes with null.
 */
package com.obleno.core.request

import android.content.Context
import com.ad.core.wear.communication.WatchMessageSender
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume

internal class WatchCapabilityListener(
    private val client: MessageClient,
    private val listener: WatchCapabilityReceiver,
    private val continuation: CancellableContinuation<Boolean?>,
    private val context: Context,
    private val connectedNode: Node
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // Blocks the calling thread until the message send returns.
            runBlocking {
                WatchMessageSender(context).sendMessage(
                    "/get_watch-tap-tap_capability",
                    connectedNode.id
                )
            }
        } else {
            // Clean up the listener in case of failure
            client.removeListener(listener)
            // Null means the capability is unknown, the same value the receiver gives for an
            // unexpected path.
            continuation.resume(null)
        }
    }
}
