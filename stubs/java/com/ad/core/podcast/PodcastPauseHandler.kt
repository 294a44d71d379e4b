// Stand-in for the ad SDK's PodcastPauseHandler (com.ad.core.podcast): run on the main thread when
// the podcast's player reports a pause, to tell the manager's listeners. The stand-in manager
// keeps no listeners, so there is no one to tell.
package com.ad.core.podcast

import kotlin.coroutines.Continuation

/** [completion] is the compiled block's continuation, null when it is run directly. */
class PodcastPauseHandler(
    private val manager: AdPodcastManager,
    private val completion: Continuation<Unit>?
) : Runnable {
    override fun run() {}
}
