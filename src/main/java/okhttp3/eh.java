/*
 * Stateless function that casts its argument to DescriptorRendererOptions and returns
 * CapturedTypeApproximationKt.j applied to it; any other argument type throws ClassCastException.
 */
package okhttp3;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt;

public class eh implements Function1 {
    /**
     * The shared instance is built with the int constructor, which ignores its argument.
     */
    public static final eh instance = new eh(0);

    public eh() {
    }

    @Override
    public Object invoke(Object obj) {
        return CapturedTypeApproximationKt.j((DescriptorRendererOptions) obj);
    }

    public eh(int i) {
    }
}
