package com.talvafen.panther.sdk.feature.voucher.entities;

/**
 * Holds the file-level voucher constant exposed from Kotlin.
 */
public final class VoucherActivateResponseKt {
    /**
     * The duration in seconds of a voucher action.
     */
    public static final int VOUCHER_DEFAULT_ACTION_DURATION_S = 15 * 60;
}
