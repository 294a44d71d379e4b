/*
 * Relays an outcome to a remote zzbve callback. zza converts a Throwable with zzbb.zzb and passes
 * it to zze, while zzb passes a String result to zzf together with the stored request.
 */
package app.bridge;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbuv;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzdzu;
import com.google.android.gms.internal.ads.zzgcu;

public final class ServiceCallback implements zzgcu {
   public final zzbve callback;
   public final zzbuv request;

   public ServiceCallback(zzdzu owner, zzbve callback, zzbuv request) {
      this.callback = callback;
      this.request = request;
   }

   @Override
   public final void zza(Throwable error) {
      // A RemoteException from the callback is logged and swallowed, so neither callback method
      // throws it to its caller.
      try {
         this.callback.zze(zzbb.zzb(error));
      } catch (RemoteException e) {
         zze.zzb("Service can't call client", e);
      }
   }

   @Override
   public final void zzb(Object result) {
      String value = (String) result;
      try {
         this.callback.zzf(value, this.request);
      } catch (RemoteException e) {
         zze.zzb("Service can't call client", e);
      }
   }
}
