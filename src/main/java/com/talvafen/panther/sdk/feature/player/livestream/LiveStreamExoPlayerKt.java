/*
 * Holds one shared string constant naming a device manufacturer.
 */
package com.talvafen.panther.sdk.feature.player.livestream;

import org.jetbrains.annotations.NotNull;

public final class LiveStreamExoPlayerKt {
   @NotNull
   public static final String HUAWEI_MANUFACTURER = "HUAWEI";
}
