/*
 * Reacts to player callbacks for an AdPodcastManager: resume and pause go as handler objects
 * through UtilsPhone.runIfOnMainThread, while end and error first tear down a running extended ad
 * and restart the main player.
 */
package com.obleno.core.podcast

import com.ad.core.podcast.AdPodcastManager
import com.ad.core.podcast.PodcastErrorHandler
import com.ad.core.podcast.PodcastPauseHandler
import com.ad.core.podcast.PodcastResumeHandler
import com.ad.core.utils.phone.UtilsPhone
import com.obleno.common.AdPlayer

// Listener that resumes the main player when an extended ad ends or fails
class PodcastPlayerListener(private val manager: AdPodcastManager) : AdPlayer.Listener {

    /**
     * Loading, play, seek and buffering events need no reaction here.
     */
    override fun onLoading(progress: Int?) { }
    override fun onLoadingFinished(progress: Int?) { }
    override fun onPlay() { }
    override fun onSeekToTrackEnd(index: Int) { }
    override fun onBuffering() { }
    override fun onBufferingFinished() { }

    override fun onResume() {
        UtilsPhone.runIfOnMainThread(PodcastResumeHandler(manager, null))
    }

    override fun onPause() {
        UtilsPhone.runIfOnMainThread(PodcastPauseHandler(manager, null))
    }

    override fun onError(error: String) {
        // Teardown happens before the error handler is dispatched, and the error is forwarded
        // whether or not an extended ad was playing.
        if (manager.isPlayingExtendedAd) {
            manager.adBreakManager?.removeExtendedAd()
            manager.extendedPlayer?.reset()
            manager.isPlayingExtendedAd = false
            manager.player.play()
        }
        UtilsPhone.runIfOnMainThread(PodcastErrorHandler(manager, error, null))
    }

    override fun onEnded() {
        if (manager.isPlayingExtendedAd) {
            manager.adBreakManager?.removeExtendedAd()
            manager.extendedPlayer?.reset()
            manager.isPlayingExtendedAd = false
            manager.player.play()
        }
    }
}
