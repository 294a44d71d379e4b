// Stand-in for the IAB OM SDK's AdSession (com.iab.omid.library.adswizz.adsession): one measured
// ad. The OM SDK is not available here, so a session measures nothing.
package com.iab.omid.library.adswizz.adsession;

import android.view.View;

import com.iab.omid.library.adswizz.Omid;

public final class AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    /** Fails unless Omid was activated first, as the OM SDK requires. */
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("AdSessionConfiguration and AdSessionContext are required");
        }
        return new AdSession(configuration, context);
    }

    /**
     * Keeps no started or finished state, so AdEvents and MediaEvents calls never fail on it,
     * unlike the OM SDK.
     */
    public void start() {
    }

    public void finish() {
    }

    public void error(ErrorType errorType, String message) {
    }

    public void registerAdView(View adView) {
    }

    public void addFriendlyObstruction(View friendlyObstruction, FriendlyObstructionPurpose purpose, String detailedReason) {
    }

    public void removeFriendlyObstruction(View friendlyObstruction) {
    }

    public void removeAllFriendlyObstructions() {
    }
}
