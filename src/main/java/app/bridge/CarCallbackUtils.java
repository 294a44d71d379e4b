/*
 * Holds two static helpers that take an OnDoneCallback and a Bundleable, the first nullable and
 * the second not; both bodies are empty.
 */
package app.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.serialization.Bundleable;

public final class CarCallbackUtils {
    // Does nothing.
    public static void dispatchNullableResult(OnDoneCallback onDoneCallback, @Nullable Bundleable bundleable) {
    }

    // Does nothing.
    public static void dispatchResult(OnDoneCallback onDoneCallback, @NonNull Bundleable bundleable) {
    }
}
