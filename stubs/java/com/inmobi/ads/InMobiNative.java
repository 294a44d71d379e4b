// Plain stand-in for the InMobi ads SDK (com.inmobi.ads, not served here, and no ad service is rebuilt):
// no native ad is ever loaded: load() reports "no fill" to the listener at once, and the ad is never
// ready, so it has no assets and no view.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public class InMobiNative {
    private final long placementId;
    private final NativeAdEventListener listener;
    private VideoEventListener videoEventListener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    public void load() {
        listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No ad for placement " + placementId));
    }

    public boolean isReady() {
        return false;
    }

    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int viewWidthInPixels) {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getAdCtaText() {
        return null;
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdLandingPageUrl() {
        return null;
    }

    /**
     * Empty in this stub, whereas the SDK records the click and opens the ad's landing page.
     */
    public void reportAdClickAndOpenLandingPage() {
    }

    /**
     * Here this only drops the video listener, whereas the SDK's destroy also releases the native
     * ad and its views.
     */
    public void destroy() {
        videoEventListener = null;
    }
}
