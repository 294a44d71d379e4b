/*
 * Static long helpers for clamping to a range and converting a millisecond count to seconds.
 */
package com.ad.core.utils.common.extension;

import androidx.annotation.Keep;

public final class Long_UtilsKt {
    @Keep
    public static final long clampedBetween(long $this$clampedBetween, long minimum, long maximum) {
        long min = Math.min(minimum, maximum);
        long max = Math.max(minimum, maximum);
        // Bounds may be passed in either order; 15 with bounds 10 and 0 returns 10, and -3 returns
        // 0.
        return ($this$clampedBetween >= min) ? (($this$clampedBetween <= max) ? $this$clampedBetween : max) : min;
    }

    @Keep
    public static final double toSecondsTimestamp(long $this$toSecondsTimestamp) {
        // Dividing as double keeps the fraction, so 1500 gives 1.5 rather than 1.
        return (double) $this$toSecondsTimestamp / 1000;
    }
}
