/*
 * Queued measurement task that hands the stored Intent to the measurement service's
 * setSgtmDebugInfo. The constructor captures the Intent and the zzfb, and a() reads the service
 * from field g only when the task runs.
 */
package okhttp3;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcr;
import com.google.android.gms.internal.measurement.zzfb;

import java.util.Objects;

public final class eo1 extends com.google.android.gms.internal.measurement.a_2 {
    public final zzfb appMeasurement;
    public final Intent intent;

    public eo1(zzfb appMeasurement, Intent intent) {
        super(appMeasurement, true);
        this.intent = intent;
        // This check runs after super has already received appMeasurement, so a null argument is
        // rejected only after the base constructor runs.
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void a() throws RemoteException {
        zzcr service = this.appMeasurement.g;
        // Throws NullPointerException if g is still null when the task runs, before any service
        // call.
        Preconditions.checkNotNull(service);
        service.setSgtmDebugInfo(this.intent);
    }
}
