// Stand-in for the ad SDK's PodcastErrorHandler (com.ad.core.podcast): run on the main thread when
// the podcast's player reports an error, to tell the manager's listeners. The stand-in manager
// keeps no listeners, so there is no one to tell.
package com.ad.core.podcast

import kotlin.coroutines.Continuation

/** [completion] is the compiled block's continuation, null when it is run directly. */
class PodcastErrorHandler(
    private val manager: AdPodcastManager,
    private val error: String,
    private val completion: Continuation<Unit>?
) : Runnable {
    override fun run() {}
}
