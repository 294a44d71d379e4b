/*
 * Deferred call that, on each invoke, passes the captured BuiltInAnnotationDescriptor to its
 * static b and returns that result; nothing is cached between invocations.
 */
package okhttp3;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor;

public class eg implements Function0 {
    public final BuiltInAnnotationDescriptor descriptor;

    public eg(BuiltInAnnotationDescriptor builtInAnnotationDescriptor) {
        this.descriptor = builtInAnnotationDescriptor;
    }

    @Override
    public Object invoke() {
        return BuiltInAnnotationDescriptor.b(this.descriptor);
    }
}
