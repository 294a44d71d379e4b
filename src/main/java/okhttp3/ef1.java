/*
 * Stateless supplier whose zza returns the result of zzpc.zzU(), and which is shared through one
 * static instance.
 */
package okhttp3;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;

public final class ef1 implements Na1 {
    /**
     * The class has no fields, so this one object can serve every caller.
     */
    public static final ef1 instance = new ef1(0);

    public ef1() {
    }

    @Override
    public final Object zza() {
        zzfx flagValue = zzfy.zza;
        return zzpc.zzU();
    }

    /**
     * The int argument is ignored.
     */
    public ef1(int i) {
    }
}
