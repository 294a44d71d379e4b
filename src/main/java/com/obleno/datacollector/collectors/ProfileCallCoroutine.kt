/*
 * Runs the sender's suspendable profile call from inside a coroutine.
 */
package com.obleno.datacollector.collectors

internal class ProfileCallCoroutine(private val sender: ProfileSender) {

    /**
     * Executes the profile call
     */
    suspend fun execute() {

        sender.makeProfileCallSuspendable()
    }

}
