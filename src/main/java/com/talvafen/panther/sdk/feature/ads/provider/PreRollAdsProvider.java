/*
 * Contract for pre-roll ads with the same shape as the app-start provider: preloadPreRollAd and
 * showPreRollAd suspend through a Continuation until an AdResult is ready, and isPreRollAdReady
 * reports synchronously whether a preloaded ad can be shown.
 */
package com.talvafen.panther.sdk.feature.ads.provider;

import android.app.Activity;

import com.talvafen.panther.sdk.feature.ads.domain.AdResult;
import com.talvafen.panther.sdk.feature.ads.domain.AdsConfig;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreRollAdsProvider {

    @Nullable
    Object preloadPreRollAd(@NotNull Activity activity,
                             @NotNull AdsConfig config,
                             @NotNull Continuation<? super AdResult> continuation);

     boolean isPreRollAdReady();

    @Nullable
    Object showPreRollAd(@NotNull Activity activity,
                         @NotNull AdsConfig config,
                         @NotNull Continuation<? super AdResult> continuation);
}
