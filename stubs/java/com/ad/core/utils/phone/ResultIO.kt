// Stand-in for the ad SDK's ResultIO (com.ad.core.utils.phone): the outcome of one SDK network
// request, either its payload or its error.
package com.ad.core.utils.phone

sealed class ResultIO<out T, out E> {
    /** The error of a failed request; null for a success. */
    open val failure: E?
        get() = null

    /** The request succeeded; [success] is its payload, if any. */
    class Success<out T>(val success: T?) : ResultIO<T, Nothing>()

    /** The request failed with [failure]. */
    class Failure<out E>(override val failure: E) : ResultIO<Nothing, E>()
}
