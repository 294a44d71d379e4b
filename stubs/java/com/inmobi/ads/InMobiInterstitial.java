// Plain stand-in for the InMobi ads SDK (com.inmobi.ads, not served here, and no ad service is rebuilt):
// no interstitial or rewarded ad is ever loaded: load() reports "no fill" to the listener at once,
// the ad is never ready, and show() shows nothing.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
    private final long placementId;
    private InterstitialAdEventListener listener;
    private final Map<String, String> extras = new HashMap<>();

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The extras are kept but never sent anywhere in this stub, whereas the SDK passes them on
     * with its ad request.
     */
    public void setExtras(Map<String, String> extras) {
        this.extras.clear();
        this.extras.putAll(extras);
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No ad for placement " + placementId));
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
