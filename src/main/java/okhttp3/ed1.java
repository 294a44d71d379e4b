/*
 * Background task that configures CSI reporting: it builds a zzbcy from csiHolder's context and
 * the afmaVersion in csiHolder.f, then, while holding csiHolder.a, registers it with csiHolder.h
 * through zzbdb.zza. An IllegalArgumentException from that registration is logged with a message
 * and not rethrown, so zza returns normally.
 */
package okhttp3;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzbcy;
import com.google.android.gms.internal.ads.zzbdb;
import com.google.android.gms.internal.ads.zzbzn;

public final class ed1 extends zzb {
    public final zzbzn csiHolder;

    public ed1(zzbzn csiHolder) {
        this.csiHolder = csiHolder;
    }

    @Override
    public final void zza() {
        Context context = this.csiHolder.e;
        // The reporter is built outside the lock; only the registration step is guarded by
        // csiHolder.a.
        zzbcy reporter = new zzbcy(context, this.csiHolder.f.afmaVersion);
        // Locking csiHolder.a serializes this registration with any other code that synchronizes
        // on the same object.
        synchronized (this.csiHolder.a) {
            try {
                zzv.zze();
                zzbdb.zza(this.csiHolder.h, reporter);
            } catch (IllegalArgumentException e) {
                int i = zze.zza;
                zzo.zzk("Cannot config CSI reporter.", e);
            }
        }
    }
}
