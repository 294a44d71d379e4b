// Stand-in for the IAB OM SDK's MediaEvents (com.iab.omid.library.adswizz.adsession.media): the
// playback events of a media ad's session. The OM SDK is not available here, so the events are not
// reported anywhere.
package com.iab.omid.library.adswizz.adsession.media;

import com.iab.omid.library.adswizz.adsession.AdSession;

public final class MediaEvents {
    private final AdSession adSession;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new MediaEvents(adSession);
    }

    /** duration in seconds, mediaPlayerVolume from 0 to 1. */
    public void start(float duration, float mediaPlayerVolume) {
    }

    public void firstQuartile() {
    }

    public void midpoint() {
    }

    public void thirdQuartile() {
    }

    public void complete() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void skipped() {
    }

    /**
     * Any value passes; the OM SDK rejects volumes outside 0 to 1 here and in start, and
     * non-positive start durations.
     */
    public void volumeChange(float mediaPlayerVolume) {
    }

    public void playerStateChange(PlayerState playerState) {
    }

    public void adUserInteraction(InteractionType interactionType) {
    }
}
