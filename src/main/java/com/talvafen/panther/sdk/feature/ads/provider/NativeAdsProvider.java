/*
 * Contract for native ads: loadNativeAd and showNativeAd are suspending calls that take a
 * Continuation and resume with an AdResult, while isNativeAdReady answers at once whether an ad is
 * available to show.
 */
package com.talvafen.panther.sdk.feature.ads.provider;

import android.app.Activity;

import com.talvafen.panther.sdk.feature.ads.domain.AdResult;
import com.talvafen.panther.sdk.feature.ads.domain.AdsConfig;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NativeAdsProvider {

    boolean isNativeAdReady();

    @Nullable
    Object loadNativeAd(@NotNull Activity activity,
                        @NotNull AdsConfig config,
                        @NotNull Continuation<? super AdResult> continuation);

    @Nullable
    Object showNativeAd(@NotNull Activity activity,
                        @NotNull AdsConfig config,
                        @NotNull Continuation<? super AdResult> continuation);
}
