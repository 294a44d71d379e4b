/*
 * Two onboarding item layouts, regular and centered; getEntries returns both in declaration order.
 */
package com.talvafen.panther.sdk.options;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OnBoardingType {
    REGULAR_ITEM,
    CENTERED_ITEM;

    @NotNull
    public static EnumEntries<OnBoardingType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
