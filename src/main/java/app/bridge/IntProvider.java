/*
 * Supplies the value of zzpc.zzt() as an Integer through both zza and get, from one shared
 * stateless instance.
 */
package app.bridge;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;

public final class IntProvider implements ValueSupplier {

    public static final IntProvider instance = new IntProvider(0);

    public IntProvider() {}

    public IntProvider(int unused) {}

    @Override
    public final Object zza() {
        // zza delegates to get, so both return the same value.
        return get();
    }

    public final Object get() {
        zzfx flag = zzfy.zza;
        return (int) zzpc.zzt();
    }
}
