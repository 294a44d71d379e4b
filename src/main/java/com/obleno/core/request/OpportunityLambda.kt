/*
 * Fills the request URI with listener, tracking, topics and watch data, then passes it on for
 * completion. The advertising and topics lookups start concurrently, while watch info is fetched
 * in the calling coroutine. Parameters are then appended on the main dispatcher in a fixed order.
 */
package com.obleno.core.request

import android.net.Uri
import com.ad.core.AdvertisementSettings
import com.obleno.core.topics.TopicsPluginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun AdRequest2.opportunityLambda(
    uriBuilder: Uri.Builder,
    callback: (Uri?) -> Unit
) = coroutineScope {
    val advertisingAsync = async { AdvertisementSettings.getCachedAdvertisingSuspendable() }
    val topicsAsync = async { topicsParameters(TopicsPluginManager.getCurrentTopics()) }

    val opportunity = watchOpportunityInfo()
    val (watchExperienceId, watchCapable) = opportunity
    // Suspends until the advertising lookup finishes; if either async lookup throws,
    // coroutineScope cancels the other and rethrows.
    val (listenerId, limitAdTracking, ifaType) = advertisingAsync.await()

    withContext(Dispatchers.Main) {
        uriBuilder.appendQueryParameter(RequestParameter.LISTENER_ID.key, listenerId)
        // The boolean is sent as "1" for true and "0" for false.
        uriBuilder.appendQueryParameter(RequestParameter.LIMIT_AD_TRACKING.key, if (limitAdTracking) "1" else "0")
        uriBuilder.appendQueryParameter(RequestParameter.IFA_TYPE.key, ifaType.rawValue)

        // Awaiting here suspends without blocking the main thread.
        val topics = topicsAsync.await() // Awaiting the topics result

        appendTopicsParameters(
            uriBuilder,
            topics
        )

        addWatchCapabilityInfo(
            uriBuilder,
            watchExperienceId,
            watchCapable
        )
        // The listener id is repeated as the IFA parameter only for Amazon devices.
        if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
            uriBuilder.appendQueryParameter(RequestParameter.IFA.key, listenerId)
        }

        // The callback is not invoked here but handed on to completeUriBuild.
        completeUriBuild(
            uriBuilder,
            limitAdTracking,
            listenerId,
            callback
        )
    }
}
