/*
 * Zero-argument Kotlin function that forwards each invoke to the static KClassImpl.Data.l, passing
 * the stored Data instance.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KClassImpl;

public class ClassDataInvoker implements Function0 {
    public final KClassImpl.Data data;

    public ClassDataInvoker(KClassImpl.Data data) {
        this.data = data;
    }

    @Override
    public Object invoke() {
        return KClassImpl.Data.l(this.data);
    }
}
