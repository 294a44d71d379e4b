/*
 * Pending Wearable API call: when run against the connected client, it calls the remote service's
 * zzl with a CA1 callback bound to this call, a fresh zzce and a node id string from zzbu.a on the
 * held nodeClient. If the call cannot complete, the base class gets a kc1 built from the failure
 * status.
 */
package okhttp3;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzbu;
import com.google.android.gms.wearable.internal.zzce;
import com.google.android.gms.wearable.internal.zzft;
import com.google.android.gms.wearable.internal.zzjj;

public final class eb1 extends nL1 {
    public final zzbu nodeClient;

    public eb1(zzbu nodeClient, GoogleApiClient googleApiClient) {
        super(googleApiClient);
        this.nodeClient = nodeClient;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // The result for a failed call carries only the status; its second argument is null.
        return new kc1(status, null);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The client passed in must be a zzjj, otherwise this cast throws ClassCastException.
        zzjj gmsClient = (zzjj) anyClient;
        String nodeId = zzbu.a(this.nodeClient);
        // The same zzce object goes to both the CA1 callback and the service call, so both refer
        // to one instance.
        zzce response = new zzce();
        ((zzft) gmsClient.getService()).zzl(new CA1(this, response), response, nodeId);
    }
}
