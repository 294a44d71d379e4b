/*
 * Widens the ad base manager with what modules need: the optional video view id, player, analytics
 * lifecycle, macro context, nonce handler and adapter, plus the always present impression and
 * tracking reporter. Modules can also push their own ad data into the manager through addAd.
 */
package com.ad.core.module;

import com.ad.core.ProxyPlayer;
import com.ad.core.adBaseManager.AdBaseManager;
import com.ad.core.adBaseManager.AdBaseManagerAdapter;
import com.ad.core.adBaseManager.internal.ImpressionsAndTrackingsReporting;
import com.ad.core.macro.MacroContext;
import com.ad.core.palSdk.PalNonceHandlerInterface;
import com.obleno.common.analytics.AnalyticsLifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdBaseManagerForModules extends AdBaseManager {

    @Nullable
    Integer getVideoViewId();

    @Nullable
    ProxyPlayer getPlayer();

    @Nullable
    AnalyticsLifecycle getAnalyticsLifecycle();

    @NotNull
    ImpressionsAndTrackingsReporting getImpressionsAndTrackingsReporting();

    @Nullable
    MacroContext getMacroContext();

    @Nullable
    PalNonceHandlerInterface getPalNonceHandler();

    /**
     * Takes the module-facing ad data type, so only objects implementing AdDataForModules can be
     * added here.
     */
    void addAd(@NotNull AdDataForModules adData);

    @Nullable
    AdBaseManagerAdapter getAdBaseManagerAdapter();
}
