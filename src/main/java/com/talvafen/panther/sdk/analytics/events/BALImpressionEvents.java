/*
 * Lists impression event names. SPONSOR is a complete literal made of the bal. prefix, the sponsor
 * segment and the text of IMPRESSION_SUFFIX; the suffix constant is not concatenated in.
 */
package com.talvafen.panther.sdk.analytics.events;

import com.talvafen.analytics.BALBaseEvents;

import org.jetbrains.annotations.NotNull;

public final class BALImpressionEvents extends BALBaseEvents {
    @NotNull
    public static final String IMPRESSION_SUFFIX = ".impression";
    @NotNull
    public static final String SPONSOR = "bal.sponsor.impression";
    @NotNull
    public static final BALImpressionEvents INSTANCE = new BALImpressionEvents();
}
