/*
 * Stateless function that casts its argument to Class and returns ReflectJavaClass.b for it; the
 * shared instance uses the int constructor, which ignores its argument.
 */
package okhttp3;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;

public class eo0 implements Function1 {
    public static final eo0 instance = new eo0(0);

    public eo0() {
    }

    @Override
    public Object invoke(Object obj) {
        return ReflectJavaClass.b((Class) obj);
    }

    public eo0(int i) {
    }
}
