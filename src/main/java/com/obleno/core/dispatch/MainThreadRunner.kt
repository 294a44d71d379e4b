/*
 * Runs the stored suspending block on the main thread through a dispatcher backed by a main-looper
 * Handler, then resumes in the caller's context.
 */
package com.obleno.core.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal class MainThreadRunner(private val block: suspend CoroutineScope.() -> Unit) {

    internal suspend fun run() =
        withContext(Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher"), block)
}
