/*
 * Holds one static method whose body is empty and does nothing.
 */
package app.bridge;

import com.google.common.annotations.GwtCompatible;

@ClassMarker
@GwtCompatible(emulated = true)
public final class EmulatedStubs {
    public static void noop() {
    }
}
