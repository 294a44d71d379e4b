/*
 * Pairs an object reference with an int so that pairs compare by reference identity and index, not
 * by the object's equals.
 */
package app.bridge;

public final class IdentityPair {
    public final Object object;
    public final int index;

    public IdentityPair(Object obj, int i) {
        this.object = obj;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityPair)) {
            return false;
        }
        IdentityPair other = (IdentityPair) obj;
        return this.object == other.object && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        // identityHashCode stays consistent with the == test in equals; example: identity hash 10
        // and index 3 give 10 × 65535 + 3 = 655353.
        return (System.identityHashCode(this.object) * 65535) + this.index;
    }
}
