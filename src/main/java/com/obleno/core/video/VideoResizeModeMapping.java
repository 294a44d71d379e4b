/*
 * Maps each VideoResizeMode ordinal to a case number: FIXED_WIDTH to 1, FIXED_HEIGHT to 2, ZOOM to
 * 3, FIT to 4. Any other constant stays 0.
 */
package com.obleno.core.video;

import com.ad.core.video.VideoResizeMode;

public abstract class VideoResizeModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by values().length so every ordinal is a valid index. Each caught
        // NoSuchFieldError leaves that slot at 0.
        int[] mapping = new int[VideoResizeMode.values().length];
        try {
            mapping[VideoResizeMode.FIXED_WIDTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoResizeMode.FIXED_HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoResizeMode.ZOOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoResizeMode.FIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
