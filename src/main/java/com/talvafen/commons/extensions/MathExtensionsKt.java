/*
 * Two static float helpers: one rounds to two decimals through BigDecimal, the other checks for a
 * zero fractional part.
 */
package com.talvafen.commons.extensions;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathExtensionsKt {

    public static final float round2Decimals(final float $this$round2Decimals) {
        float result;
        try {
            // Going through String.valueOf, 2.345f rounds half-even to 2.34, while NaN or infinity
            // throws and the catch returns 0f.
            result =  new BigDecimal(String.valueOf($this$round2Decimals)).
                    setScale(2, RoundingMode.HALF_EVEN).floatValue();
        } catch (final Exception ignored) {
            result = 0f;
        }
        return result;
    }

    public static final boolean isWhole(final float $this$isWhole) {
        return $this$isWhole - (int) $this$isWhole == 0f;
    }
}
