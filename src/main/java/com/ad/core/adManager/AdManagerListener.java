/*
 * Listener for the extended manager.
 */
package com.ad.core.adManager;

import com.ad.core.adBaseManager.AdData;
import com.ad.core.adBaseManager.AdEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdManagerListener {
    void onEventReceived(@NotNull AdManager adManager, @NotNull AdEvent event);

    /**
     * AdData is nullable, so an error may be reported with no specific ad.
     */
    void onEventErrorReceived(@NotNull AdManager adManager, @Nullable AdData adData, @NotNull Error error);
}
