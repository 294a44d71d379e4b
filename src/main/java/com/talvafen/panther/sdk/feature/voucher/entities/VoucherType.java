/*
 * Lists the voucher code formats, a QR code, ten barcode symbologies and clear text, each tied to
 * a lowercase snake_case string.
 */
package com.talvafen.panther.sdk.feature.voucher.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VoucherType {
    QRCODE("qrcode"),
    BARCODE_CODE39("barcode_code39"),
    BARCODE_CODE128("barcode_code128"),
    BARCODE_PZN("barcode_pzn"),
    BARCODE_EAN13("barcode_ean13"),
    BARCODE_EAN8("barcode_ean8"),
    BARCODE_JAN("barcode_jan"),
    BARCODE_ISBN13("barcode_isbn13"),
    BARCODE_ISBN10("barcode_isbn10"),
    BARCODE_ISSN("barcode_issn"),
    BARCODE_UPC("barcode_upc"),
    CLEARTEXT("cleartext");

    @NotNull
    private final String value;

    private VoucherType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<VoucherType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
