/*
 * Concatenates two strings with +, so first "a" and a null second give "anull".
 */
package app.bridge;

/**
 * String joining helper used by the download cache and the Adman broadcast receiver.
 */
public final class ng {
    /**
     * Joins first and second; a null part is written as "null", as in string concatenation.
     */
    public static String a(String first, String second) {
        return first + second;
    }
}
