/*
 * Lets callers attach or clear a continuous-play timer, where null means none, and start or stop
 * monitoring.
 */
package com.obleno.core.continuousplay;

import org.jetbrains.annotations.Nullable;

public interface ContinuousPlayController {
    @Nullable
    ContinuousPlayTimer getContinuousPlay();

    void setContinuousPlay(@Nullable ContinuousPlayTimer continuousPlayTimer);

    void startMonitoring();

    void stopMonitoring();
}
