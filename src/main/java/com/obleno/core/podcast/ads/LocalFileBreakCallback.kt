/*
 * When the ad break manager is ready, removes the preference entry for the remote uri and stores
 * the manager, which may be null, on the podcast manager. It then starts base playback of the
 * local file.
 */
package com.obleno.core.podcast.ads

import android.net.Uri
import com.obleno.core.download.AdBreakManager
import com.obleno.core.podcast.OblenoAdPodcastManager

/**
 * callback for when ad break is created
 */
class LocalFileBreakCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val localFileUri: Uri
) : Function1<AdBreakManager?, Unit> {
    override fun invoke(adBreakManager: AdBreakManager?) {
        OblenoAdPodcastManager.accessRemoveLocationFromPreference(manager, uri)
        manager.adBreakManager = adBreakManager
        OblenoAdPodcastManager.accessSuperPlay(manager, localFileUri)
    }
}
