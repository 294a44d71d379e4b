/*
 * Kotlin no-argument function whose invoke returns DebugProbesImpl.a(); the int constructor
 * ignores its argument.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class DebugProbesSupplier implements Function0 {
   public DebugProbesSupplier() {
   }

   @Override
   public final Object invoke() {
      return DebugProbesImpl.a();
   }

   public DebugProbesSupplier(int i) {
   }
}
