// Plain stand-in for Google Mobile Ads' Ad Manager banner view (see MobileAds): it loads nothing,
// and each load reports "no fill" to its listener on the view's message queue, so the banner stays
// empty.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {
    /** The code Google Mobile Ads uses when no ad was returned. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        // Resettable here; the SDK throws IllegalStateException on a second set.
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Reports no ad to the listener set at delivery time, as the real view does asynchronously. */
    public void loadAd(AdManagerAdRequest request) {
        // Skips the SDK's check that ad size and unit ID are set.
        post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad service", "com.google.android.gms.ads"));
            }
        });
    }
}
