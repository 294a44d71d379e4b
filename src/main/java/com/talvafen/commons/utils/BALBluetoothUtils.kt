/*
 * Checks for a Bluetooth audio connection. A missing or disabled adapter is answered
 * synchronously; otherwise the answer comes later through the A2DP profile proxy callback.
 */
package com.talvafen.commons.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

object BALBluetoothUtils {

    enum class Status {
        BLUETOOTH_CONNECTED,
        BLUETOOTH_DISCONNECTED
    }

    interface OnBluetoothConnectedListener {
        fun onBluetoothStatus(status: Status, deviceName: String?)
    }

    /**
     * Reports, asynchronously, each device connected over A2DP (audio) through
     * BALBluetoothServiceListener. Without a Bluetooth adapter, or when it is off, the listener is
     * told BLUETOOTH_DISCONNECTED at once.
     */
    fun checkConnection(context: Context, listener: OnBluetoothConnectedListener) {
        // as? gives null when the service is unavailable, and that case is then treated like a
        // missing adapter.
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter: BluetoothAdapter? = manager?.adapter
        if (adapter == null || !adapter.isEnabled) {
            listener.onBluetoothStatus(Status.BLUETOOTH_DISCONNECTED, null)
            return
        }
        // The caller's listener is wrapped and handed to the proxy request; results come through
        // that callback, not from this call.
        adapter.getProfileProxy(context, BALBluetoothServiceListener(listener), BluetoothProfile.A2DP)
    }
}
