/*
 * Language reads and changes go through java.util.Locale's process default, which language()
 * reports and setLocale replaces.
 */
package com.talvafen.commons.utils

import android.content.Context
import java.util.Locale

object BALLanguageUtils {

    /**
     * Two-letter code of the current default language, e.g. "de"; it follows setLocale.
     */
    fun language(): String = Locale.getDefault().language

    /**
     * Makes languageCode the default locale of the process and of the context's resources, so
     * strings read afterwards come in that language.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        // This also changes language(), so later requests from BALNetworkModule carry the new
        // Accept-Language.
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Updates this context's resources in place through the deprecated updateConfiguration.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
