/*
 * Calls setConsentThirdParty on service.g with the stored consent bundle when the overridden a
 * runs.
 */
package app.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfb;

import java.util.Objects;

/**
 * Sends the third-party consent bundle to the measurement service.
 */
public final class ConsentUpdateTask extends com.google.android.gms.internal.measurement.a_2 {
    public final Bundle params;
    public final zzfb service;

    public ConsentUpdateTask(zzfb service, Bundle params) {
        // The service goes to super before the fields are set; requireNonNull then throws
        // NullPointerException for a null service before it is stored.
        super(service, true);
        this.params = params;
        Objects.requireNonNull(service);
        this.service = service;
    }

    @Override
    public final void a() throws RemoteException {
        // Preconditions.checkNotNull throws NullPointerException when service.g is null at the
        // time of the call.
        Preconditions.checkNotNull(this.service.g).setConsentThirdParty(this.params, this.a);
    }
}
