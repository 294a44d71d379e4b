/*
 * Raises an SQLite error for a result code and message through SQLite.throwSQLiteException.
 */
package okhttp3;

import androidx.sqlite.SQLite;

import kotlin.KotlinNothingValueException;

public final class em {
    public static KotlinNothingValueException throwException(int i, String str) {
        SQLite.throwSQLiteException(i, str);
        // Returning a KotlinNothingValueException lets a caller write the call as a throw
        // expression; it is reached only if the call above returns.
        return new KotlinNothingValueException();
    }
}
