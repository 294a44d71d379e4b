/*
 * Voucher status filter with fixed integer codes: NO_ACTIVATED 0, ACTIVATED 1, ALL 2.
 */
package com.talvafen.panther.sdk.feature.voucher.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VoucherStatus {
    NO_ACTIVATED(0),
    ACTIVATED(1),
    ALL(2);

    private final int value;

    private VoucherStatus(int value) {
        this.value = value;
    }

    /**
     * Returns the code given at declaration, not the ordinal, though here the two coincide.
     */
    public final int getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<VoucherStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
