/*
 * Resumes a suspended coroutine with the address list; invoke it only once, because a continuation
 * cannot resume twice.
 */
package com.obleno.common.geocoding

import android.location.Address
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GeocodeResumeCallback(
    private val continuation: Continuation<List<Address>>
) : (List<Address>) -> Unit {
    override fun invoke(addresses: List<Address>) {
        continuation.resume(addresses)
    }
}
