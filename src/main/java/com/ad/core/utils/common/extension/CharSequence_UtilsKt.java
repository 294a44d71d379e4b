/*
 * Static helper treating null, empty or whitespace-only character sequences as empty.
 */
package com.ad.core.utils.common.extension;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class CharSequence_UtilsKt {
    @Keep
    public static final boolean isEmptyOrBlank(@Nullable CharSequence sequence) {
        // Null and zero-length input return true before isBlank runs, so "   " and null both give
        // true.
        if (sequence != null && sequence.length() != 0) {
            return StringsKt.isBlank(sequence);
        } else {
            return true;
        }
    }
}
