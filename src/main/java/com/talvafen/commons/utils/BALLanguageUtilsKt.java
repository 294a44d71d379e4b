/*
 * Two-letter ISO 639-1 codes for English, French, Italian, German and Spanish, held as string
 * constants.
 */
package com.talvafen.commons.utils;

import org.jetbrains.annotations.NotNull;

public final class BALLanguageUtilsKt {

    @NotNull
    public static final String LANGUAGE_ENGLISH = "en";

    @NotNull
    public static final String LANGUAGE_FRENCH = "fr";

    @NotNull
    public static final String LANGUAGE_ITALIAN = "it";

    @NotNull
    public static final String LANGUAGE_GERMAN = "de";

    /**
     * Holds the Spanish language code "es", not a country code.
     */
    @NotNull
    public static final String LANGUAGE_SPAIN = "es";

}
