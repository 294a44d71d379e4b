/*
 * Appends a string and then one character to a builder the caller owns, leaving both in it, and
 * returns the builder's full text.
 */
package app.bridge;

/**
 * String building helper used by the ad SDK's text utilities (StringJoinUtils).
 */
public final class ap {
    private ap() {
    }

    /**
     * Appends str and then c to builder and returns the builder's whole text.
     */
    public static String a(StringBuilder builder, String str, char c) {
        builder.append(str);
        builder.append(c);
        return builder.toString();
    }
}
