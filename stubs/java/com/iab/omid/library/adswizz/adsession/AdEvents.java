// Stand-in for the IAB OM SDK's AdEvents (com.iab.omid.library.adswizz.adsession): the
// impression and load events of an ad session. The OM SDK is not available here, so the events
// are not reported anywhere.
package com.iab.omid.library.adswizz.adsession;

import com.iab.omid.library.adswizz.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(adSession);
    }

    /**
     * Skips the OM SDK's IllegalStateException for a session not started or already finished.
     */
    public void impressionOccurred() {
    }

    public void loaded() {
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
    }
}
