/*
 * Wraps a Boolean continuation as a callback that resumes the suspended coroutine with its
 * argument.
 */
package com.obleno.core.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BooleanResumeLambda(
    private val continuation: Continuation<Boolean>
) : ((Boolean) -> Unit) {
    override fun invoke(result: Boolean) {
        continuation.resume(result)
    }
}
