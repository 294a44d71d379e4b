/*
 * Static double helpers for clamping, rounding to a number of decimals, formatting seconds as an
 * hours:minutes:seconds string, and converting seconds to millisecond or nanosecond counts.
 */
package com.ad.core.utils.common.extension;

import androidx.annotation.Keep;

import java.math.BigDecimal;
import java.math.RoundingMode;


import org.jetbrains.annotations.NotNull;

public final class Double_UtilsKt {
    @Keep
    public static final double clampedBetween(double $this$clampedBetween, double minimum, double maximum) {
        // Bounds may be passed in either order; clampedBetween(12, 10, 0) orders them to 0 and 10
        // and returns 10.
        double min = Math.min(minimum, maximum);
        double max = Math.max(minimum, maximum);
        return ($this$clampedBetween < min) ? min : (($this$clampedBetween > max) ? max : $this$clampedBetween);
    }

    @Keep
    public static final double limitToDecimals(double $this$limitToDecimals, int decimalCount) {
        // A negative decimal count is treated as 0, rounding to a whole number.
        int localDecimalCount = decimalCount >= 0 ? decimalCount : 0;
        // Rounds half up on the double's exact binary value, so 1.25 to one decimal gives 1.3. NaN
        // or infinite input makes the BigDecimal constructor throw NumberFormatException.
        return (new BigDecimal($this$limitToDecimals)).setScale(localDecimalCount, RoundingMode.HALF_UP).doubleValue();
    }

    @Keep
    @NotNull
    public static final String toStringPosition(double $this$toStringPosition) {
        // Negative input and input above 86400 seconds return fixed strings without a fractional
        // seconds part.
        if ($this$toStringPosition < 0.0) {
            return "00:00:00";
        } else if ($this$toStringPosition > 86400.0) {
            return "24:00:00";
        } else {
            // Casting to int truncates, so 3725.5 gives 1 hour, leaving 125.5 seconds for the
            // minutes step.
            int hours = (int) ($this$toStringPosition / 3600);
            double remainingTime = $this$toStringPosition - (3600 * hours);
            int minutes = (int) (remainingTime / 60);

            // What is left is the seconds part, including fractions, formatted as %06.3f; 3725.5
            // gives hours 1, minutes 2 and 5.5 seconds.
            remainingTime -= (60 * minutes);

            // Hours and minutes are padded to two digits and seconds to six characters with three
            // decimals, so 3725.5 becomes 01:02:05.500. The decimal separator follows the default
            // locale.
            String format1 = "%02d:%02d:%06.3f";
            Object[] args = new Object[]{
                    hours, minutes, remainingTime
            };
            int flags1 = 3;
            // copyOf with length 3 passes the same three arguments through unchanged.
            return String.format(format1, java.util.Arrays.copyOf(args, flags1));
        }
    }

    @Keep
    public static final long toMillisecondsTimestamp(double $this$toMillisecondsTimestamp) {
        // The cast truncates toward zero, so 1.9999 seconds gives 1999 ms. NaN gives 0, and values
        // beyond the long range saturate at its limits.
        return (long) (1000 * $this$toMillisecondsTimestamp);
    }

    @Keep
    public static final long toNanoSecondsTimestamp(double $this$toNanoSecondsTimestamp) {
        // The int literal is promoted to double, so the product cannot overflow int; only the
        // final cast truncates or saturates.
        return (long) (1000000000 * $this$toNanoSecondsTimestamp);
    }
}
