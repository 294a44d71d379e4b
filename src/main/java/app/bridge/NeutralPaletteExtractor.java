package app.bridge;

import com.google.android.material.color.utilities.DynamicScheme;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to its neutral palette; andThen and compose use the desugared default
 * implementations.
 */
public final class NeutralPaletteExtractor implements Function {
    public NeutralPaletteExtractor() {
    }

    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for any argument that is not a DynamicScheme.
        return ((DynamicScheme) obj).neutralPalette;
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

    public NeutralPaletteExtractor(int ignored) {
    }
}
