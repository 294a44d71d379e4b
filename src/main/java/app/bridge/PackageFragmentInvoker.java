/*
 * Zero-argument Kotlin function that calls LazyJavaPackageFragment's static b method with the
 * fragment captured at construction, each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;

public class PackageFragmentInvoker implements Function0 {
    public final LazyJavaPackageFragment fragment;

    public PackageFragmentInvoker(LazyJavaPackageFragment lazyJavaPackageFragment) {
        this.fragment = lazyJavaPackageFragment;
    }

    @Override
    public Object invoke() {
        return LazyJavaPackageFragment.b(this.fragment);
    }
}
