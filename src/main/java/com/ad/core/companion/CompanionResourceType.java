/*
 * Three companion resource kinds, each tagged with a fixed integer raw value from 1 to 3, with the
 * converter singleton exposed through the static Companion field.
 */
package com.ad.core.companion;

import com.obleno.core.companionresource.CompanionResourceTypeConverter;

import org.jetbrains.annotations.NotNull;

public enum CompanionResourceType {
    STATIC(1),
    IFRAME(2),
    HTML(3);

    @NotNull
    public static final CompanionResourceTypeConverter Companion = CompanionResourceTypeConverter.INSTANCE;

    public final int rawValue;

    private CompanionResourceType(int rawValue) {
        this.rawValue = rawValue;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
