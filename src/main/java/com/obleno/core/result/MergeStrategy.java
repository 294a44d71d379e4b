/*
 * Names two merge modes, override and union, each carrying the lowercase string exposed through
 * getValue.
 */
package com.obleno.core.result;

import org.jetbrains.annotations.NotNull;

public enum MergeStrategy {
    OVERRIDE("override"),
    UNION("union");
    
    @NotNull
    public static final StatusCompanion Companion = new StatusCompanion();
    public final String value;

    MergeStrategy(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
