/*
 * Adds an offset to a string's length; String.valueOf turns null into "null", giving length 4.
 */
package app.bridge;

public final class StringLengthUtils {
    public static int addLengthOffset(String str, int i) {
        return String.valueOf(str).length() + i;
    }
}
