/*
 * Singleton holding ads analytics constants on top of the shared base events; START is written out
 * in full as "bal.ads.start" rather than built from PREFIX.
 */
package com.talvafen.panther.sdk.feature.ads.event;

import com.talvafen.analytics.BALBaseEvents;

import org.jetbrains.annotations.NotNull;

/**
 * Ads domain event namespace for SDK analytics.
 */
public final class BALAdsEvents extends BALBaseEvents {

    @NotNull
    public static final BALAdsEvents INSTANCE = new BALAdsEvents();

    @NotNull
    public static final String PREFIX = "ads.";

    @NotNull
    public static final String START = "bal.ads.start";

}
