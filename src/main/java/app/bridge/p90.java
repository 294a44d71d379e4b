/*
 * Delegates to String.indexOf(int, int): a negative fromIndex searches from the start, a fromIndex
 * at or past the end gives -1, and a null str throws.
 */
package app.bridge;

/**
 * Character search helper used by the ad SDK's text utilities (IndexFinder).
 */
public final class p90 {
    private p90() {
    }

    /**
     * Index of the first character ch in str at or after fromIndex, or -1; as String.indexOf(int, int).
     */
    public static int a(String str, int ch, int fromIndex) {
        return str.indexOf(ch, fromIndex);
    }
}
