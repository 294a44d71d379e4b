/*
 * Forwards a key and a default unchanged to the string getter of the preferences companion passed
 * in, and returns its answer.
 */
package app.bridge;

import com.talvafen.commons.managers.BALSharedPreferencesManager;

/**
 * Reads a string preference through the preferences manager's companion.
 */
public final class case_ {
    private case_() {
    }

    public static String a(BALSharedPreferencesManager.Companion preferences, String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
