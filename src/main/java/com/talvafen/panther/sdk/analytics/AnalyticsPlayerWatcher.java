/*
 * Singleton that exposes one public, mutable, nullable static coroutine Job field, which starts
 * null and is not assigned here.
 */
package com.talvafen.panther.sdk.analytics;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsPlayerWatcher {

    @Nullable
    public static Job playerWatchJob;

    @NotNull
    public static final AnalyticsPlayerWatcher INSTANCE = new AnalyticsPlayerWatcher();

    private AnalyticsPlayerWatcher() {
    }
}
