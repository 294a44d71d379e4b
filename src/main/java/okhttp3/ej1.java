/*
 * Queued measurement task that sets one user property on the remote measurement service: the
 * constructor captures origin, name, value and overwrite flag, and a() later sends them through
 * setUserProperty. The value is wrapped with ObjectWrapper so any Object can be passed, and the
 * base-class field a goes as the final argument.
 */
package okhttp3;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcr;
import com.google.android.gms.internal.measurement.zzfb;

import java.util.Objects;

public final class ej1 extends com.google.android.gms.internal.measurement.a_2 {
    public final zzfb appMeasurement;
    public final String origin;
    public final boolean overwrite;
    public final String propertyName;
    public final Object propertyValue;

    public ej1(zzfb appMeasurement, String str, String str2, Object obj, boolean z) {
        super(appMeasurement, true);
        this.origin = str;
        this.propertyName = str2;
        this.propertyValue = obj;
        this.overwrite = z;
        // This check runs after super has already received appMeasurement, so a null argument is
        // rejected only after the base constructor runs.
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void a() throws RemoteException {
        zzcr service = this.appMeasurement.g;
        // The service field g is read when the task runs, not at construction; if it is still
        // null, this throws NullPointerException instead of calling through it.
        Preconditions.checkNotNull(service);
        service.setUserProperty(this.origin, this.propertyName, ObjectWrapper.wrap(this.propertyValue), this.overwrite, this.a);
    }
}
