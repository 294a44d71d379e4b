/*
 * Holds three nullable settings with get/set pairs: break position, ad type and content player;
 * passing null to a setter clears that value.
 */
package com.ad.core;

import com.ad.core.adFetcher.model.Ad;
import com.ad.core.macro.BreakPosition;
import com.obleno.common.AdPlayer;

import org.jetbrains.annotations.Nullable;

public interface IntegratorContext {

    @Nullable
    BreakPosition getBreakPosition();

    void setBreakPosition(@Nullable BreakPosition breakPosition);

    @Nullable
    Ad.AdType getAdType();

    void setAdType(@Nullable Ad.AdType adType);

    @Nullable
    AdPlayer getContentPlayer();

    void setContentPlayer(@Nullable AdPlayer adPlayer);
}
