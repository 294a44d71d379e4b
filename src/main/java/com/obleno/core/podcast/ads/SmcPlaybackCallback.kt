/*
 * Once an SMC-based ad break manager arrives, installs it on the podcast manager, logs, and starts
 * base playback of the uri. A null result does nothing, so playback does not start.
 */
package com.obleno.core.podcast.ads

import android.net.Uri
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import com.obleno.core.download.AdBreakManager
import com.obleno.core.podcast.OblenoAdPodcastManager

class SmcPlaybackCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri
) : Function1<AdBreakManager?, Unit> {
    override fun invoke(result: AdBreakManager?) {
        result?.let { adBreakManager ->
            manager.adBreakManager = adBreakManager
            AdLogger.log(LogType.d, "OblenoAdPodcastManager", "Play $uri SMC")
            OblenoAdPodcastManager.accessSuperPlay(manager, uri)
        }
    }
}
