/*
 * Adapts the TelephonyCallback data-connection listener, added in API 31, to a
 * DataConnectionCallbacks holder.
 */
package com.obleno.core.telephony;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback.DataConnectionStateListener;

public final class DataConnectionStateCallback extends TelephonyCallback implements DataConnectionStateListener {
    public final DataConnectionCallbacks holder;
    public DataConnectionStateCallback(DataConnectionCallbacks holder) {
        super();
        this.holder = holder;
    }

    public final void onDataConnectionStateChanged(int state, int networkType) {
        // Only networkType is forwarded and the connection state is dropped, so the receiver
        // cannot tell whether data is connected.
        holder.getOnDataConnectionStateChanged().invoke(networkType);
    }
}
