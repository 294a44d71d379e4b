/*
 * Queries the connected watch's tap capability, returning null instead of throwing when the query
 * raises any Exception.
 */
package com.obleno.core.request

import android.content.Context
import com.google.android.gms.wearable.Node

internal suspend fun AdRequest2.watchTapCapabilityLambda(
    context: Context,
    connectedNode: Node
): Boolean? {
    return try {
        queryWatchTapTapCapability(context, connectedNode)
    } catch (e: Exception) {
        null
    }
}
