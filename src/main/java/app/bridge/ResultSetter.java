/*
 * Callback that, under the target's lock, writes the received zzcqx's zzl() into target.c and then
 * calls zzk() on it.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzcqx;
import com.google.android.gms.internal.ads.zzelc;
import com.google.android.gms.internal.ads.zzelg;

public final class ResultSetter implements zzelg {
    public final zzelc target;

    public ResultSetter(zzelc target) {
        this.target = target;
    }

    @Override
    public final void zza() {
        // Only acquires and releases the target's lock.
        synchronized(this.target) {
        }
    }

    @Override
    public final void zzb(Object value) {
        // A value that is not a zzcqx raises ClassCastException here, before the lock is taken.
        zzcqx result = (zzcqx)value;
        zzelc target = this.target;
        synchronized(target) {
            target.c = result.zzl();
            result.zzk();
        }
    }
}
