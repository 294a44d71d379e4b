/*
 * A PhoneStateListener counterpart of DataConnectionStateCallback that feeds data-connection
 * changes to a DataConnectionCallbacks holder.
 */
package com.obleno.core.telephony;

import android.telephony.PhoneStateListener;

public final class LegacyDataConnectionListener extends PhoneStateListener {
    public final DataConnectionCallbacks holder;
    public LegacyDataConnectionListener(DataConnectionCallbacks holder) {
        super();
        this.holder = holder;
    }

    @Override
    @kotlin.Deprecated(message = "")
    public final void onDataConnectionStateChanged(int state, int networkType) {
        super.onDataConnectionStateChanged(state, networkType);
        // As in the TelephonyCallback version, only networkType is forwarded and state is
        // discarded.
        holder.getOnDataConnectionStateChanged().invoke(networkType);
    }
}
