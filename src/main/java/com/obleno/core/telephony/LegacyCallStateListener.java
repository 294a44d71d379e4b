/*
 * A PhoneStateListener counterpart of CallStateCallback for the older listener API. It forwards
 * call-state changes to an OblenoTelephonyCallStateCallback.
 */
package com.obleno.core.telephony;

import android.telephony.PhoneStateListener;

import com.ad.core.utils.phone.network.internal.OblenoTelephonyCallStateCallback;

import org.jetbrains.annotations.Nullable;

public final class LegacyCallStateListener extends PhoneStateListener {
    public final OblenoTelephonyCallStateCallback callback;
    public LegacyCallStateListener(OblenoTelephonyCallStateCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    @kotlin.Deprecated(message = "")
    public final void onCallStateChanged(int state, @Nullable String phoneNumber) {
        // The base implementation runs first. Only the state reaches the callback, and phoneNumber
        // is not passed on.
        super.onCallStateChanged(state, phoneNumber);
        callback.getOnCallStateChanged().invoke(state);
    }
}
