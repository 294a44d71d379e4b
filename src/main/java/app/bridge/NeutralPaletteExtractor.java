package app.bridge;

import com.google.android.material.color.utilities.DynamicScheme;


import java.util.function.Function;

/**
 * Maps a DynamicScheme to its neutral palette; andThen and compose use the default
 * implementations.
 */
public final class NeutralPaletteExtractor implements Function {
    public NeutralPaletteExtractor() {
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for any argument that is not a DynamicScheme.
        return ((DynamicScheme) obj).neutralPalette;
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }

    public NeutralPaletteExtractor(int ignored) {
    }
}
