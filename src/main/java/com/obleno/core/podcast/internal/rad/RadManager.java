package com.obleno.core.podcast.internal.rad;

import android.content.Context;

import com.ad.core.AdSDK;
import com.obleno.common.log.AdLogger;
import com.obleno.core.radstore.AlarmScheduler;
import com.obleno.core.radstore.PollingScheduler;
import com.obleno.core.radstore.RadSessionService;
import com.obleno.core.radstore.ConnectionMonitor;
import com.obleno.core.zc.ZCManager;

import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Global control layer that sets up or tears down the rad services.
 */
public final class RadManager {
    public static boolean disabled = true;
    @NotNull
    public static final RadManager INSTANCE = new RadManager();

     /**
     * Controls the internal state of RadManager based on a supplied boolean value.
     *
     * If a true value is supplied, all underlying services are torn down. If a false value is supplied,
     * all services are set up based on the latest runtime configuration.
     *
     */
    public final void setDisabled(boolean value) {
        // Setting the current value again is a no-op, so services are never set up or torn down
        // twice.
        if (value == disabled) return;
        if (!value) {
            Context ctx = AdSDK.INSTANCE.getApplicationContext();
            if (ctx != null) {
                // Config values are clamped before use: initial interval to 10..900, max age to
                // 1..30 days in seconds (86400..2592000), min interval to 100 s..1 day.
                int initialInterval = RangesKt.coerceIn(ZCManager.INSTANCE.getZcConfig().getPodcast().rad.initialInterval, 10, 900);
                long maxAgeSeconds = RangesKt.coerceIn((long)ZCManager.INSTANCE.getZcConfig().getPodcast().rad.maxAge, TimeUnit.DAYS.toSeconds(1), TimeUnit.DAYS.toSeconds(30));
                long minIntervalSeconds = RangesKt.coerceIn((long)ZCManager.INSTANCE.getZcConfig().getPodcast().rad.minInterval, 100L, TimeUnit.DAYS.toSeconds(1));
                AlarmScheduler.INSTANCE.setup(ctx, maxAgeSeconds);
                // The session timeout is fixed at one day (86400 s) and does not come from the
                // config.
                RadSessionService.sessionTimeoutSeconds = TimeUnit.DAYS.toSeconds(1);
                ConnectionMonitor.INSTANCE.setup(ctx, ZCManager.INSTANCE.getZcConfig().getPodcast().rad.connectionMonitoring);
                PollingScheduler.INSTANCE.setup(minIntervalSeconds, initialInterval);
            } else {
                AdLogger.INSTANCE.logCritical("OblenoSDK context was not set and you try to set rad enabled property rad not initialized when setting rad value");
                return;
            }
        } else {
            // Polling is stopped first by removing the pending poll runnable from its handler.
            PollingScheduler.handler.removeCallbacks(PollingScheduler.pollTask);
            ConnectionMonitor.INSTANCE.cleanup();
            Context ctx = AdSDK.INSTANCE.getApplicationContext();
            if (ctx != null) {
                AlarmScheduler.INSTANCE.cleanup(ctx);
            } else {
                AdLogger.INSTANCE.logCritical("OblenoSDK context was not set and you try to set rad enabled property rad not initialized when setting rad value");
            }
        }

        // Updated on every path except a skipped setup, even when a missing context skipped
        // cleanup.
        disabled = value;
    }

     /**
     * Returns whether the rad services are currently disabled.
     */
    public final boolean getDisabled() {
        return disabled;
    }
}
