// Stand-in for the ad SDK's VastFileCallback (com.obleno.core.podcast.ads): told the VAST ad
// file fetched for a podcast's listening session, to make its ad break and play it. The stand-in
// manager fetches no ad file, so the caller is told that the podcast could not be prepared.
package com.obleno.core.podcast.ads

import android.net.Uri
import com.obleno.core.podcast.OblenoAdPodcastManager

class VastFileCallback(
    private val fallbackUri: Uri,
    private val uri: Uri,
    private val localFileUri: Uri,
    private val manager: OblenoAdPodcastManager,
    private val callback: ((Boolean, Exception?) -> Unit)?
) : (String?) -> Unit {
    /** [adFile] is the fetched file's text, or null when none was fetched. */
    override fun invoke(adFile: String?) {
        callback?.invoke(false, Exception("No ad file was fetched"))
    }
}
