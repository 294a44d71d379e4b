/*
 * Function object that ignores its cause and removes the capability receiver from the message
 * client.
 */
package com.obleno.core.request

import com.google.android.gms.wearable.MessageClient

internal class RemoveListenerLambda(
    private val client: MessageClient,
    private val listener: WatchCapabilityReceiver,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        client.removeListener(listener)
    }
}
