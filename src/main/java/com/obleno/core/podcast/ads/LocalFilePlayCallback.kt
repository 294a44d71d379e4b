package com.obleno.core.podcast.ads

import android.net.Uri
import com.obleno.core.download.AdBreakManager
import com.obleno.core.podcast.OblenoAdPodcastManager

/**
 * callback that plays the local file once the ad break manager is set
 */
class LocalFilePlayCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri
) : Function1<AdBreakManager?, Unit> {
    override fun invoke(adBreakManager: AdBreakManager?) {
        // A null break manager is also stored, so playback then runs without ads.
        manager.adBreakManager = adBreakManager
        OblenoAdPodcastManager.accessSuperPlay(manager, uri)
    }
}
