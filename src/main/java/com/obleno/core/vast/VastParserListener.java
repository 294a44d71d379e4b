/*
 * Contract for handlers of VAST parser events. onVastParserEvent receives the parser, the event
 * kind and a string, and may throw parse, format, I/O, reflection or XML pull errors.
 * getEncapsulatedValue exposes whatever the handler has built. The static obtainXmlString
 * delegates to the companion with the text and optional bounds.
 */
package com.obleno.core.vast;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParserException;

public interface VastParserListener {
    @NotNull
    public static final VastParserListenerCompanion Companion = VastParserListenerCompanion.INSTANCE;

    @Nullable
    static String obtainXmlString(@Nullable String xml, @Nullable Integer start, @Nullable Integer end) {
        return Companion.obtainXmlString(xml, start, end);
    }

    @Nullable
    Object getEncapsulatedValue();

    void onVastParserEvent(@NotNull VastParser vastParser, @NotNull VastParserEvent vastParserEvent, @NotNull String str) throws VastParseException, VastFormatException, IOException, IllegalAccessException, InstantiationException, XmlPullParserException;
}
