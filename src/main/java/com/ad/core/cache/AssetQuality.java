/*
 * Four asset quality levels, each carrying its own constant name as a string raw value.
 */
package com.ad.core.cache;

import org.jetbrains.annotations.NotNull;

public enum AssetQuality {
    LOW("LOW"),
    MEDIUM("MEDIUM"),
    HIGH("HIGH"),
    AUTO("AUTO");

    public final String rawValue;

    private AssetQuality(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
