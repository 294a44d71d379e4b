/*
 * Handler that casts its object to zzcfb, fetches a zzbfu through zzK and calls zzc on it; the map
 * argument is never read.
 */
package okhttp3;

import com.google.android.gms.internal.ads.zzbfu;
import com.google.android.gms.internal.ads.zzbjw;
import com.google.android.gms.internal.ads.zzcfb;

import java.util.Map;

public final class ea1 implements zzbjw {
    public ea1() {
    }

    @Override
    public final void zza(Object obj, Map map) {
        zzbfu target = ((zzcfb) obj).zzK();
        // A null zzK result is skipped, making the call a no-op.
        if (target != null) {
            target.zzc();
        }
    }

    /**
     * The int argument is ignored, so this matches the no-arg constructor.
     */
    public ea1(int i) {
    }
}
