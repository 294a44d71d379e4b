/*
 * Reports each device currently connected on a Bluetooth profile as BLUETOOTH_CONNECTED with its
 * name, then closes the proxy; loss of the profile service is reported as BLUETOOTH_DISCONNECTED
 * with no name.
 */
package com.talvafen.commons.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile

/**
 * Silences the lint check for device access, so the caller must already hold the Bluetooth
 * permission.
 */
@SuppressLint("MissingPermission")
class BALBluetoothServiceListener(
    val listener: BALBluetoothUtils.OnBluetoothConnectedListener
) : BluetoothProfile.ServiceListener {
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        // Report every device currently connected on this profile
        for (device in proxy.connectedDevices) {
            // The device name can be null, and it is passed on unchanged.
            val name = device.name
            device.address
            Thread.currentThread().name
            listener.onBluetoothStatus(BALBluetoothUtils.Status.BLUETOOTH_CONNECTED, name)
        }
        // The proxy is released right after reading, so this reports a one-time snapshot.
        BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
    }

    override fun onServiceDisconnected(profile: Int) {
        listener.onBluetoothStatus(BALBluetoothUtils.Status.BLUETOOTH_DISCONNECTED, null)
    }


}
