/*
 * Holds one static hash step that adds a flag's hash to a running hash and scales the sum.
 */
package okhttp3;

public final class e_2 {
    public static int combineHash(boolean flag, int hash, int total) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, 5, 31) gives (1231 +
        // 5) * 31 = 38316; overflow wraps silently.
        return (Boolean.hashCode(flag) + hash) * total;
    }
}
