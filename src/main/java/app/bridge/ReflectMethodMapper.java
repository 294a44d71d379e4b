/*
 * Kotlin function bound to a ReflectJavaClass; it casts each argument to java.lang.reflect.Method
 * and returns ReflectJavaClass.c for the bound class and that method.
 */
package app.bridge;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;

public class ReflectMethodMapper implements Function1 {
    public final ReflectJavaClass javaClass;

    public ReflectMethodMapper(ReflectJavaClass cls) {
        this.javaClass = cls;
    }

    @Override
    public Object invoke(Object obj) {
        Method m = (Method) obj;

        return ReflectJavaClass.c(this.javaClass, m);
    }
}
