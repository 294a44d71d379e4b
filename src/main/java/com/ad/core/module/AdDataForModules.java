/*
 * Widens ad data with what modules read and set: asset quality and bit rate preferences, companion
 * state, click, error and tracking URLs, media files, impressions, verifications, and the inline
 * and wrapper ads. Selection results come in pairs, a nullable selected creative, companion or
 * media file together with a boolean telling whether one was found.
 */
package com.ad.core.module;

import com.ad.core.adBaseManager.AdData;
import com.ad.core.adFetcher.model.Ad;
import com.ad.core.adFetcher.model.CompanionVast;
import com.ad.core.adFetcher.model.Creative;
import com.ad.core.adFetcher.model.Impression;
import com.ad.core.adFetcher.model.MediaFile;
import com.ad.core.adFetcher.model.Tracking;
import com.ad.core.adFetcher.model.Verification;
import com.ad.core.cache.AssetQuality;
import com.ad.core.companion.CompanionResourceType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdDataForModules extends AdData {

    void setHasCompanion(boolean hasCompanion);

    @NotNull
    AssetQuality getAssetQuality();

    void setAssetQuality(@NotNull AssetQuality assetQuality);

    int getPreferredMaxBitRate();

    void setPreferredMaxBitRate(int preferredMaxBitRate);

    @Nullable
    String getVideoClickThroughUrlString();

    @NotNull
    List<String> getErrorUrlStrings();

    /**
     * Both an event type and a metric type are required, and the result is a non-null list.
     */
    @NotNull
    List<Tracking> trackingEvents(@NotNull Tracking.EventType eventType, @NotNull Tracking.MetricType metricType);

    @NotNull
    List<MediaFile> mediaFiles();

    @NotNull
    List<String> getAllVideoClickTrackingUrlStrings();

    @NotNull
    List<Impression> impressions();

    @Nullable
    Ad getInlineAd();

    @NotNull
    Ad.AdType apparentAdType();

    @NotNull
    List<Verification> getAllVastVerifications();

    @Nullable
    Creative getSelectedCreativeForMediaUrl();

    @Override
    boolean getHasCompanion();

    void addAdCompanion(@NotNull String companion);

    @Nullable
    CompanionResourceType getCompanionResourceType();

    @Nullable
    String getCompanionResource();

    @Nullable
    List<Ad> getWrapperAds();

    @Nullable
    String getAdParametersString();

    boolean isExtension();

    @Nullable
    CompanionVast getSelectedCompanionVast();

    @Nullable
    Creative getSelectedCreativeForCompanion();

    /**
     * Paired with getSelectedCompanionVast and getSelectedCreativeForCompanion, which may still be
     * null.
     */
    boolean getHasFoundCompanion();

    @Nullable
    MediaFile getSelectedMediaFile();

    boolean getHasFoundMediaFile();
}
