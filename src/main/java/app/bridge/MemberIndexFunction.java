/*
 * Kotlin one-argument function bound to a ClassDeclaredMemberIndex; each call returns
 * ClassDeclaredMemberIndex.b applied to the bound index and the argument.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;

public class MemberIndexFunction implements Function1 {
    public final ClassDeclaredMemberIndex memberIndex;

    public MemberIndexFunction(ClassDeclaredMemberIndex memberIndex) {
        this.memberIndex = memberIndex;
    }

    @Override
    public Object invoke(Object obj) {
        // Arguments that are not a JavaMethod throw ClassCastException here.
        JavaMethod method = (JavaMethod) obj;

        return ClassDeclaredMemberIndex.b(this.memberIndex, method);
    }
}
