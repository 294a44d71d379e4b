// Stand-in for the ad SDK's AdRequest2 (com.obleno.core.request): one ad request and the steps
// that build its URL. The app never configures the ad SDK, so no request is sent: the URL is only
// built and handed to the caller, and no paired watch is asked about anything.
package com.obleno.core.request

import android.content.Context
import android.net.Uri
import com.google.android.gms.wearable.Node
import com.obleno.core.adFetcher.OblenoAdZone
import com.obleno.core.result.TopicsResult
import com.obleno.core.result.TopicsSuccess

class AdRequest2(
    val scheme: String,
    val zoneAlias: String?,
    val duration: Long?,
    val zones: Set<OblenoAdZone>?,
    val companionZones: String?,
    val tagsArray: String?,
    val referrer: String?,
    val server: String,
    val path: String?,
    val palNonce: String?,
    val userConsentV2: String?,
    val repoKey: Boolean,
    val playingLive: Boolean
) {
    /** Would ask the watch [node] whether it can take tap ads; no watch is asked, so unknown. */
    internal suspend fun queryWatchTapTapCapability(context: Context, node: Node): Boolean? = null

    /** The paired watch's experience id and tap capability; no watch is asked, so both unknown. */
    internal suspend fun watchOpportunityInfo(): Pair<String?, Boolean?> = null to null

    /** The query parameters of a Topics result: its status, and its topic ids when it has some. */
    internal fun topicsParameters(result: TopicsResult): Map<String, String> {
        val parameters = mutableMapOf(RequestParameter.TOPICS_STATUS.key to result.statusCode.toString())
        if (result is TopicsSuccess) {
            parameters[RequestParameter.TOPICS_LIST.key] = result.topics.joinToString(",") { it.topicId.toString() }
        }
        return parameters
    }

    internal fun appendTopicsParameters(uriBuilder: Uri.Builder, parameters: Map<String, String>) {
        parameters.forEach { (key, value) -> uriBuilder.appendQueryParameter(key, value) }
    }

    /** Adds the watch's experience id and tap capability, each when known. */
    internal fun addWatchCapabilityInfo(uriBuilder: Uri.Builder, watchExperienceId: String?, watchCapable: Boolean?) {
        watchExperienceId?.let { uriBuilder.appendQueryParameter(RequestParameter.WATCH_OPPORTUNITY.key, it) }
        watchCapable?.let { uriBuilder.appendQueryParameter(RequestParameter.TAP_TAP_CAPABILITY.key, if (it) "1" else "0") }
    }

    /** Hands the finished URL to [callback]; nothing is requested. */
    internal fun completeUriBuild(uriBuilder: Uri.Builder, limitAdTracking: Boolean, listenerId: String, callback: (Uri?) -> Unit) {
        callback(uriBuilder.build())
    }
}
