/*
 * Lists the purposes a friendly obstruction over an ad video can have, pairing each with a numeric
 * code and a camel-case label.
 */
package com.ad.core.video;

import org.jetbrains.annotations.NotNull;

public enum AdVideoFriendlyObstructionPurpose {
    /**
     * Raw values 1 to 4 are set explicitly, so reordering the constants would not change them the
     * way it would change ordinal().
     */
    MEDIA_CONTROLS(1, "mediaControls"),
    CLOSE_AD(2, "closeAd"),
    NOT_VISIBLE(3, "notVisible"),
    OTHER(4, "other");
    
    public final int rawValue;
    @NotNull
    public final String stringValue;

    @NotNull
    public final String getStringValue() {
        return this.stringValue;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    private AdVideoFriendlyObstructionPurpose(int rawValue, String stringValue) {
        this.rawValue = rawValue;
        this.stringValue = stringValue;
    }
}
