/*
 * Exposes CapturedTypeApproximationKt.d as a Kotlin one-argument function, shared through one
 * stateless instance.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt;

public class ApproximationFunction implements Function1 {
    public static final ApproximationFunction instance = new ApproximationFunction(0);

    public ApproximationFunction() {}

    public ApproximationFunction(int unused) {}

    @Override
    public Object invoke(Object obj) {
        // The argument must be an UnwrappedType; any other object makes this cast throw
        // ClassCastException.
        UnwrappedType type = (UnwrappedType) obj;
        return CapturedTypeApproximationKt.d(type);
    }
}
