/*
 * Once a VAST-based ad break manager arrives, installs it on the podcast manager, logs, and starts
 * base playback of the uri. A null argument skips all of this.
 */
package com.obleno.core.podcast.ads

import android.net.Uri
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import com.obleno.core.download.AdBreakManager
import com.obleno.core.podcast.OblenoAdPodcastManager

class VastPlaybackCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri
) : Function1<AdBreakManager?, Unit>{
    override fun invoke(adBreakManager: AdBreakManager?) {
        adBreakManager?.let {
            // Inside let, the parameter is smart-cast and is the same non-null value as it.
            manager.adBreakManager = adBreakManager
            AdLogger.log(LogType.d, "OblenoAdPodcastManager", "Play $uri VAST")
            OblenoAdPodcastManager.accessSuperPlay(manager, uri)
        }
    }
}
