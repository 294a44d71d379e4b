/*
 * Supplies the tracking URL lists for ad events such as errors, impressions, tracking events,
 * no-ad cases and companion or video clicks. Each method receives the calling manager and returns
 * a non-null list, which may be empty.
 */
package com.ad.core.adBaseManager;

import com.ad.core.adFetcher.model.Tracking;
import com.obleno.common.macro.VASTErrorCode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AdBaseManagerAdapter {

    @NotNull
    List<String> urlsForError(@NotNull VASTErrorCode code, @NotNull AdBaseManager adBaseManager, @NotNull AdData adData);

    @NotNull
    List<String> urlsForImpression(@NotNull AdBaseManager adBaseManager, @NotNull AdData adData);

    @NotNull
    List<String> urlsForTracking(@NotNull Tracking.EventType trackingEventType, @NotNull AdBaseManager adBaseManager, @NotNull AdData adData);

    /**
     * Takes no AdData, only a block reason string, because no ad exists for this case.
     */
    @NotNull
    List<String> urlsForNoAd(@NotNull AdBaseManager adBaseManager, @NotNull String blockReason);

    @NotNull
    List<String> urlsForCompanionClickTracking(@NotNull AdBaseManager adBaseManager, @NotNull AdData adData);

    @NotNull
    List<String> urlsForVideoClickTracking(@NotNull AdBaseManager adBaseManager, @NotNull AdData adData);
}
