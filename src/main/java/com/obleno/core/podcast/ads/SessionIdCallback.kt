/*
 * Continues setup once a session id fetch ends. With an id, useVast chooses whether the podcast
 * manager fetches a VAST file or an SMC file for the uri, passing on the three uris and the
 * caller's callback. Without an id, the callback gets false and an exception.
 */
package com.obleno.core.podcast.ads

import android.net.Uri
import com.obleno.core.podcast.OblenoAdPodcastManager

/**
 * session id fetch completion callback
 */
class SessionIdCallback(
    private val uri: Uri,
    private val fallbackUri: Uri,
    private val localFileUri: Uri,
    private val manager: OblenoAdPodcastManager,
    private val callback: ((Boolean, Exception?) -> Unit)?
) : Function1<String?, Unit> {
    override fun invoke(sid: String?) {
        if (sid != null) {
            if (manager.useVast) {
                // The two continuations take the three uris in different orders, so match each
                // constructor's parameter list when editing.
                OblenoAdPodcastManager.accessFetchVastFileWithContinuation(manager, uri, sid, VastFileCallback(fallbackUri, uri, localFileUri, manager, callback))
            } else {
                OblenoAdPodcastManager.accessFetchSmcFileWithContinuation(manager, uri, sid, SmcFileCallback(uri, localFileUri, fallbackUri, manager, callback))
            }
        } else {
            callback?.invoke(false, Exception("Could not generate session Id"))
            return
        }
    }
}
