/*
 * Runs one podcast manager update, then posts itself back onto the manager's handler, so once
 * posted it repeats every 50 ms.
 */
package com.obleno.core.podcast;

import com.ad.core.podcast.AdPodcastManager;

public final class PodcastUpdater implements Runnable {
    public final AdPodcastManager podcastManager;
    public PodcastUpdater(AdPodcastManager podcastManager) {
        this.podcastManager = podcastManager;
    }

    @Override
    public final void run() {
        podcastManager.update$obleno_core_release();
        // The delay is measured from the end of each update, so a slow update stretches the
        // period.
        podcastManager.handler.postDelayed(this, 50L);
    }
}
