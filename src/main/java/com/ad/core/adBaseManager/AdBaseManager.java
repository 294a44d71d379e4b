package com.ad.core.adBaseManager;

import com.obleno.common.analytics.AnalyticsCustomData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common surface for managers that own a list of ads, custom analytics data, one listener and one
 * adapter.
 */
public interface AdBaseManager {

    @NotNull
    List<AdData> getAds();

    /**
     * Get the current playback time of the ad that is playing.
     * @return current time in seconds
     */
    double getCurrentTime();

    @Nullable
    AnalyticsCustomData getAnalyticsCustomData();

    void setAnalyticsCustomData(@Nullable AnalyticsCustomData analyticsCustomData);

    /**
     * Skips the current ad.
     */
    void skipAd();

    void setListener(@NotNull AdBaseManagerListener adBaseManagerListener);

    /**
     * Clears the listener set through setListener.
     */
    void removeAdBaseManagerListener();

    void setAdapter(@NotNull AdBaseManagerAdapter adBaseManagerAdapterInterface);

    /**
     * Clears the adapter set through setAdapter.
     */
    void removeAdBaseManagerAdapter();
}
