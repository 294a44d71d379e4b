/*
 * zzgyy predicate, shared through INSTANCE, that accepts exactly the codes 1 and 2.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzgyy;

public final class RetryableCodeChecker implements zzgyy {
   public static final zzgyy INSTANCE = new RetryableCodeChecker(0);

   public RetryableCodeChecker() {
   }

   @Override
   public final boolean zza(int code) {
      boolean matches;
      // For example, 0 or 3 give false and 2 gives true.
      if (code != 1 && code != 2) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }

   public RetryableCodeChecker(int i) {
   }
}
