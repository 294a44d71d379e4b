/*
 * Precomputes a table from VastParserEvent ordinal to a case number from 1 to 4 for switching over
 * parser events. Ordinals not listed keep 0.
 */
package com.obleno.core.vast2;

import com.obleno.core.vast.VastParserEvent;

public abstract class VastEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[VastParserEvent.values().length];
        // Each entry is guarded so that a constant missing from the enum at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            is[VastParserEvent.START_TAG_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[VastParserEvent.NEXT_TAG_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[VastParserEvent.TEXT_TAG_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[VastParserEvent.END_TAG_EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
