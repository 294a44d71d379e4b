/*
 * Ad event that exposes the module-facing manager, which is never null, along with an optional ad
 * and an optional error.
 */
package com.ad.core.module;

import com.ad.core.adBaseManager.AdEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ModuleEvent extends AdEvent {

    @NotNull
    AdBaseManagerForModules getAdBaseManagerForModules();

    @Nullable
    AdDataForModules getAd();

    @Nullable
    java.lang.Error getError();
}
