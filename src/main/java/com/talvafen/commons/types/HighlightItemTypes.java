/*
 * Ties each highlight kind to its wire string through a final, non-null field that is read with
 * getType.
 */
package com.talvafen.commons.types;

import org.jetbrains.annotations.NotNull;

/**
 * Item types of timeline highlights; {@code type} is the string the server sends as the highlight
 * type or the playlist mode.
 */
public enum HighlightItemTypes {
    PLAYLIST("playlist"),
    PODCAST("podcast"),
    DJMIX("djmix"),
    /**
     * Differs from LIVE_STREAM's string only by the underscore, so both spellings have to be
     * compared exactly.
     */
    LIVESTREAM("livestream"),
    /** Entries of the deprecated "live_streams" list of the timeline. */
    LIVE_STREAM("live_stream"),
    MIX("mix"),
    ARTICLE("article"),
    PDF("pdf"),
    PERSON("person"),
    /** Placeholder for highlight types this app version does not know; it links to the store. */
    UPDATE("update");

    @NotNull
    private final String type;

    HighlightItemTypes(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public String getType() {
        return type;
    }
}
