/*
 * Detects whether the device is attached to a car by querying the car connection content provider
 * and writing the result into the player service's Android Auto flag.
 * registerCarConnectionReceiver listens for the connection-updated broadcast and queries at once.
 * Each broadcast starts another asynchronous query, whose completion handler reads the
 * CarConnectionState column and calls setAndroidAuto. unRegisterCarConnectionReceiver undoes the
 * registration and logs any error instead of throwing. The companion also offers two Bluetooth
 * checks: a callback version that inspects the device classes of connected A2DP devices, and a
 * synchronous version that compares profile connection states.
 */
package com.talvafen.panther.sdk.feature.auto

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothProfile
import android.content.AsyncQueryHandler
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat

import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class AutoConnectionDetector(val context: Context) {
    /**
     * Kept as a field so the same instance that was registered can be passed to
     * unregisterReceiver.
     */
    private val carConnectionReceiver = CarConnectionBroadcastReceiver()
    /**
     * AsyncQueryHandler binds to the creating thread's Looper, so the detector must be built on a
     * thread with a Looper; query results are delivered on that thread.
     */
    private val carConnectionQueryHandler = CarConnectionQueryHandler(context.contentResolver)

    /**
     * Asynchronous query for the single state column with no selection or sort order; the result
     * arrives in CarConnectionQueryHandler.onQueryComplete, which ignores the token and cookie.
     */
    fun queryCarConnectionState() {
        carConnectionQueryHandler.startQuery(
            queryToken,
            null,
            carConnectionUri,
            arrayOf(CAR_CONNECTION_STATE),
            null, null, null
        )
    }

    inner class CarConnectionBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent
        ) {
            // Nothing is read from the intent; the broadcast only prompts a fresh provider query.
            queryCarConnectionState()
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerCarConnectionReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // TIRAMISU need to explicitly define if the android app is listening to none, self or
            // other apps' broadcasts
            context.registerReceiver(
                carConnectionReceiver,
                IntentFilter(ACTION_CAR_CONNECTION_UPDATED),
                // The update broadcast is sent by another application, so the receiver is exported
                // (export = true).
                Context.RECEIVER_EXPORTED
            )
        } else {
            // Before Android 13 no export flag is passed, which is what the DEPRECATION and lint
            // suppressions cover.
            context.registerReceiver(
                carConnectionReceiver,
                IntentFilter(ACTION_CAR_CONNECTION_UPDATED)
            )
        }
        // Queries once right away so the flag reflects the current state before any broadcast
        // arrives.
        queryCarConnectionState()
    }

    fun unRegisterCarConnectionReceiver() {
        // Unregistering a receiver that is not registered throws; catching and logging it lets
        // this run twice, or before registration, without crashing.
        try {
            context.unregisterReceiver(carConnectionReceiver)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * A nested rather than inner class, so it holds no reference to the detector and reports only
     * through the companion's setAndroidAuto.
     */
    class CarConnectionQueryHandler(resolver: ContentResolver) : AsyncQueryHandler(resolver) {

        @SuppressLint("MissingPermission")
        override fun onQueryComplete(
            token: Int,
            cookie: Any?,
            response: Cursor?
        ) {
            // A null cursor, a missing column and an empty result each count as not connected.
            if (response == null) {
                setAndroidAuto(false)
                return
            }

            val carConnectionStateColumn = response.getColumnIndex(CAR_CONNECTION_STATE)
            if (carConnectionStateColumn < 0) {
                setAndroidAuto(false)
                return
            }

            if (!response.moveToNext()) {
                setAndroidAuto(false)
                return
            }

            // Only the first row is read. Any value other than 0, for example 1 or 2, counts as
            // connected.
            if ((response.getInt(carConnectionStateColumn)) == CONNECTION_TYPE_NOT_CONNECTED) {
                setAndroidAuto(false)
            } else {
                setAndroidAuto(true)
            }
            return
        }
    }

    companion object {
        const val TAG = "AutoConnectionDetector"
        const val ACTION_CAR_CONNECTION_UPDATED = "androidx.car.app.connection.action.CAR_CONNECTION_UPDATED"
        const val CONNECTION_TYPE_NOT_CONNECTED = 0
        const val CONNECTION_TYPE_NATIVE = 1
        const val CONNECTION_TYPE_PROJECTION = 2
        /**
         * Passed to startQuery but never checked in onQueryComplete.
         */
        const val queryToken = 42
        const val CAR_CONNECTION_STATE = "CarConnectionState"
        const val carConnectionAuthority = "androidx.car.app.connection"
        val carConnectionUri: Uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(carConnectionAuthority)
            .build()

        /**
         * If the manager has no player service yet, the null checks skip the update and this value
         * is dropped.
         */
        fun setAndroidAuto(isOn: Boolean) {
            BALPlayerManager.getInstance().pantherPlayerService?.isInAndroidAutoMode?.set(isOn)
        }

        /**
         * Reports through the callback whether every connected A2DP device is a loudspeaker or
         * headphones. Without BLUETOOTH_CONNECT it returns without invoking the callback at all.
         */
        fun isConnectedToOnlySpeaker(context: Context, callback: (Boolean) -> Unit) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // A device without a Bluetooth adapter answers false at once.
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter == null) {
                callback(false)
                return
            }

            // Runs once the A2DP proxy binds, after isConnectedToOnlySpeaker has already returned.
            val a2dpProfileListener = object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    val connectedDevices = proxy.connectedDevices
                    // Starts true, so an empty device list reports true.
                    var onlySpeaker = true
                    for (device in connectedDevices) {
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // If permission is missing here, the listener returns and the callback
                            // is never invoked.
                            return
                        }
                        val deviceClass = device.bluetoothClass.deviceClass
                        // Loudspeakers and headphones keep onlySpeaker true; either way the device
                        // class and name go to Crashlytics as a non-fatal report.
                        if (
                            deviceClass == BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER ||
                            deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES
                        ) {
                            FirebaseCrashlytics.getInstance().recordException(
                                Throwable(
                                    "Bluetooth device $deviceClass ${device.name} and isSpeaker true"
                                )
                            )
                            continue
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(
                                Throwable(
                                    "Bluetooth device $deviceClass ${device.name} and isSpeaker false"
                                )
                            )
                            // The first device of any other class decides the answer, so the loop
                            // stops; for example, headphones followed by a car kit gives false.
                            onlySpeaker = false
                            break
                        }
                    }

                    callback(onlySpeaker)
                }

                override fun onServiceDisconnected(profile: Int) {
                }
            }

            if (!bluetoothAdapter.getProfileProxy(
                context, a2dpProfileListener, BluetoothProfile.A2DP
            )) {
                // The profile proxy could not be requested, so no later result will arrive.
                callback(false)
            }
        }

        /**
         * Unlike the callback variant, this returns false instead of staying silent when the
         * adapter or permission is missing, and it reads only profile states, not device classes.
         */
        fun isConnectedToOnlySpeaker(context: Context): Boolean {
            val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                ?: return false
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
            // Get the connection state for the car's A2DP profile
            val a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
            val headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            // For example, A2DP connected with the headset profile disconnected gives true, and
            // adding a connected headset profile turns it false.
            var hfp = headsetState == BluetoothAdapter.STATE_CONNECTED

            // The LE_AUDIO profile constant exists only from Android 13, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hfp = hfp || bluetoothAdapter.getProfileConnectionState(BluetoothProfile.LE_AUDIO) ==
                        BluetoothAdapter.STATE_CONNECTED
            }

            // True only when A2DP is connected and neither the headset profile nor LE Audio is.
            return a2dpState == BluetoothAdapter.STATE_CONNECTED &&
                    !hfp
        }
    }
}
