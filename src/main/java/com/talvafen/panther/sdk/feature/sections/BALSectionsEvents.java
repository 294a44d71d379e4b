/*
 * Holds analytics event names for playback started from a carousel or a super highlight, plus two
 * matching string prefixes, as constants on one shared singleton extending BALBaseEvents.
 */
package com.talvafen.panther.sdk.feature.sections;

import com.talvafen.analytics.BALBaseEvents;

import org.jetbrains.annotations.NotNull;

public final class BALSectionsEvents extends BALBaseEvents {
    @NotNull
    public static final BALSectionsEvents INSTANCE = new BALSectionsEvents();
    @NotNull
    public static final String CAROUSEL_PLAY = "bal.carousel.play";
    @NotNull
    public static final String SUPER_HIGHLIGHT_PLAY = "bal.super_highlight.play";

    @NotNull
    public static final String CAROUSEL_PREFIX = "carousel.";

    @NotNull
    public static final String SUPER_HIGHLIGHT_PREFIX = "super_highlight.";
}
