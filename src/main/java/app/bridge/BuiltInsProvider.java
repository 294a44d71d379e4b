/*
 * Exposes BuiltInsLoader.Companion.b as a Kotlin no-argument function, shared through one
 * stateless instance whose int constructor argument is ignored.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader;

public class BuiltInsProvider implements Function0 {
    public static final BuiltInsProvider instance = new BuiltInsProvider(0);

    public BuiltInsProvider() {}

    public BuiltInsProvider(int unused) {}

    @Override
    public Object invoke() {
        return BuiltInsLoader.Companion.b();
    }
}
