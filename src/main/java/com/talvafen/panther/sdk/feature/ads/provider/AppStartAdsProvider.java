package com.talvafen.panther.sdk.feature.ads.provider;

import android.app.Activity;

import com.talvafen.panther.sdk.feature.ads.domain.AdResult;
import com.talvafen.panther.sdk.feature.ads.domain.AdsConfig;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Contract for the app-start ad. */
public interface AppStartAdsProvider {

    /**
     * Suspending preload; completes with an AdResult, and the ad can then be checked through
     * isAppStartAdReady.
     */
    @Nullable
    Object preloadAppStartAd(@NotNull Activity activity,
                                @NotNull AdsConfig config,
                                @NotNull Continuation<? super AdResult> continuation);
    /** Returns {@code true} if an ad is already loaded and ready for immediate display. */
    boolean isAppStartAdReady();

    /**
     * Suspending; completes with an AdResult after the show attempt using the given activity and
     * config.
     */
    @Nullable
    Object showAppStartAd(@NotNull Activity activity,
                          @NotNull AdsConfig config,
                          @NotNull Continuation<? super AdResult> continuation);
}
