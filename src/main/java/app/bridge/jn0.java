/*
 * Caps a string's length: null gives the default, and a longer value keeps its first limit
 * characters, so limit 3 turns "abcdef" into "abc".
 */
package app.bridge;

/**
 * String limiting helper used by the ad SDK's data collector (StringUtils).
 */
public final class jn0 {
    private jn0() {
    }

    /**
     * value cut to at most limit characters, or defaultValue when value is null.
     */
    public static String a(int limit, String value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return value.length() > limit ? value.substring(0, limit) : value;
    }
}
