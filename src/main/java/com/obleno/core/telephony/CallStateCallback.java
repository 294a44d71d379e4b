/*
 * Adapts the TelephonyCallback call-state listener, added in API 31, to an
 * OblenoTelephonyCallStateCallback. Each state code is forwarded unchanged.
 */
package com.obleno.core.telephony;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback.CallStateListener;

import com.ad.core.utils.phone.network.internal.OblenoTelephonyCallStateCallback;

public final class CallStateCallback extends TelephonyCallback implements CallStateListener {
    public final OblenoTelephonyCallStateCallback callback;
    public CallStateCallback(OblenoTelephonyCallStateCallback callback) {
        super();
        this.callback = callback;
    }

    public final void onCallStateChanged(int state) {
        // The raw TelephonyManager code is passed through, for example CALL_STATE_RINGING.
        callback.getOnCallStateChanged().invoke(state);
    }
}
