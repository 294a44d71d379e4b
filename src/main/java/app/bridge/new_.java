/*
 * Forwards a key and a default unchanged to the boolean getter of the preferences companion passed
 * in, and returns its answer.
 */
package app.bridge;

import com.talvafen.commons.managers.BALSharedPreferencesManager;

/**
 * Reads a boolean preference through the preferences manager's companion.
 */
public final class new_ {
    private new_() {
    }

    public static boolean a(BALSharedPreferencesManager.Companion preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
