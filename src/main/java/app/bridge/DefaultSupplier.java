/*
 * ValueSupplier whose zza returns zzpc.zzD(), shared through INSTANCE.
 */
package app.bridge;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;

public final class DefaultSupplier implements ValueSupplier {
   public static final DefaultSupplier INSTANCE = new DefaultSupplier(0);

   public DefaultSupplier() {
   }

   @Override
   public final Object zza() {
      // Reading this static field makes the JVM initialize zzfy before zzpc.zzD() runs; the value
      // itself is unused.
      zzfx flags = zzfy.zza;
      return zzpc.zzD();
   }

   public DefaultSupplier(int i) {
   }
}
