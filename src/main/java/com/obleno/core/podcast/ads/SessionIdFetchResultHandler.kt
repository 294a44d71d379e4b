/*
 * Turns the session-id HTTP result into a call of the callback with the id or null. On success the
 * id comes from the listeningSessionID query parameter of the response URL. Failing that, it comes
 * from an AISSessionId cookie in the Set-Cookie headers. When neither is present, or the request
 * fails, the manager logs the error and null is passed on.
 */
package com.obleno.core.podcast.ads

import android.net.Uri
import com.ad.core.utils.phone.ResultIO
import com.ad.core.utils.phone.URLDataTask
import com.obleno.common.ApiResponse
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import com.obleno.core.podcast.OblenoAdPodcastManager

class SessionIdFetchResultHandler(private val manager: OblenoAdPodcastManager, private val uri: Uri, private val callback: (String?) -> Unit): Function2<URLDataTask, ResultIO<ApiResponse, Error>, Unit> {
    override fun invoke(task: URLDataTask, result: ResultIO<ApiResponse, Error>) {
        when (result) {
            is ResultIO.Success -> {
                result.success?.let { response ->
                    response.headers.forEach { format -> AdLogger.log(LogType.v, "OblenoAdPodcastManager", "Response Header: ${format.key} -> ${format.value}") }
                    // The id is read from the URL recorded on the response, not from the uri that
                    // was requested.
                    val responseUri = Uri.parse(response.url)
                    if (responseUri.queryParameterNames.contains("listeningSessionID")) {
                        // A parameter present with no value gives an empty string, which is still
                        // passed on as the id.
                        val sid = responseUri.getQueryParameter("listeningSessionID")
                        callback.invoke(sid)
                    } else {
                        if (response.headers.containsKey("Set-Cookie")) {
                            // The callback runs once, with the first AISSessionId entry found
                            // across the Set-Cookie values, or null when none has one.
                            val sessionIdPair = response.headers["Set-Cookie"]?.mapNotNull {
                                // Each header value is split on ';' and only a piece starting
                                // exactly with AISSessionId= matches. For "a=1; AISSessionId=x"
                                // the second piece begins with a space, so it is not found.
                                it.split(";").firstOrNull { cookie -> cookie.startsWith("AISSessionId=") }
                            }?.firstOrNull()
                            // Index 1 takes only the text up to any next '=': for
                            // AISSessionId=abc=def the id is abc. A matching cookie is always
                            // followed by that index, so it exists.
                            callback.invoke(sessionIdPair?.split("=")?.get(1))
                        } else {
                            val errMsg = "Fetch Session Id failed: Response is missing 'listeningSessionID' query parameter or 'Set-Cookie' header"
                            manager.logErrorFetchingSessionId(uri.toString(), errMsg)
                            callback.invoke(null)
                        }
                    }
                }
            }
            else -> {
                // Any non-success result counts as failure, and its message may be null.
                manager.logErrorFetchingSessionId(uri.toString(), result.failure?.message)
                callback.invoke(null)
            }
        }
    }
}
