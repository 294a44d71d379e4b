/*
 * Wraps a MaterialDynamicColors instance as a Function; apply casts its argument to DynamicScheme,
 * so any other type throws ClassCastException.
 */
package app.bridge;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;


import java.util.function.Function;

/**
 * Maps a DynamicScheme through colors.T3; andThen and compose use the default
 * implementations.
 */
public final class DynamicColorMapper implements Function {
    public final MaterialDynamicColors colors;

    public DynamicColorMapper(MaterialDynamicColors materialDynamicColors) {
        this.colors = materialDynamicColors;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return this.colors.T3((DynamicScheme) obj);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
