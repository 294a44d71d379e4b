/*
 * Kotlin no-argument function whose invoke returns CrashlyticsWorkers.Companion.f(); the int
 * constructor ignores its argument.
 */
package app.bridge;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import kotlin.jvm.functions.Function0;

public final class WorkersSupplier implements Function0 {
   public WorkersSupplier() {
   }

   @Override
   public final Object invoke() {
      return CrashlyticsWorkers.Companion.f();
   }

   public WorkersSupplier(int i) {
   }
}
