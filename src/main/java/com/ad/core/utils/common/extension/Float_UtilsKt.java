/*
 * Float helper comparing a float with a nullable Float through the shared fuzzy double equality.
 */
package com.ad.core.utils.common.extension;

import androidx.annotation.Keep;

import com.ad.core.utils.common.FuzzyDouble;

import org.jetbrains.annotations.Nullable;

public final class Float_UtilsKt {
    @Keep
    public static final boolean isEqualTo(float $this$isEqualTo, @Nullable Float value) {
        // A null value yields false without calling the fuzzy comparison.
        return value != null && FuzzyDouble.INSTANCE.equals(value.floatValue(), $this$isEqualTo);
    }
}
