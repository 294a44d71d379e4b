/*
 * Bottom sheet that lets the user choose between a Cast route and the phone or Bluetooth output,
 * highlighting whichever is active. configureView sets up the media-route button, registers this
 * fragment with the shared Cast manager and paints one of two mirror states. The Cast callbacks
 * repaint those same states later, and onDestroy unregisters the fragment. Taps on either option
 * row are forwarded to the media-route button.
 */
package com.talvafen.panther.sdk.feature.connecteddevices

import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R as commonsR
import com.talvafen.commons.utils.BALBluetoothUtils
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentConnectedDevicesBinding
import com.talvafen.panther.sdk.feature.player.cast.BALCastPlayerManager
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.google.android.gms.cast.framework.CastButtonFactory

internal class ConnectedDevicesFragment : BALBaseBottomSheetDialogFragment(),
    BALCastPlayerManager.OnBALCastPlayerListener {

    /**
     * Shared singleton, so the listener added in configureView must be removed in onDestroy.
     */
    private val castPlayerManager: BALCastPlayerManager = BALCastPlayerManager.instance

    /**
     * Set only in binding(); any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConnectedDevicesBinding

    override fun configureView() {
        super.configureView()

        binding.mediaRouteBtn.let { mediaRouteBtn ->
            val context = requireContext().applicationContext
            // Set up the Media Router button to let the user select a Cast device.
            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteBtn)
        }

        // Registering before the availability check means a session change that happens after the
        // check still repaints the rows through the callbacks.
        castPlayerManager.addCastPlayerListener(this)
        if (castPlayerManager.isCastPlayerAvailable()) {
            showCastSelectedState()
        } else {
            showPhoneSelectedState()
        }

        configurePhoneOption()

        // The row has no picker of its own; clicking mediaRouteBtn opens the Cast route chooser.
        binding.mediaRouteOption.setOnClickListener {
            binding.mediaRouteBtn.performClick()
        }
    }

    private fun configurePhoneOption() {
        val isBluetoothPlayer =
            BALPlayerManager.getInstance().playerType == "bluetooth"
        // The exact string "bluetooth" shows the Bluetooth label and the connected device name;
        // any other player type shows the phone label and this device's name.
        if (isBluetoothPlayer) {
            binding.phoneOption.setText(getString(commonsR.string.bal_bluetooth))
            BALBluetoothUtils.checkConnection(requireContext(),
                object : BALBluetoothUtils.OnBluetoothConnectedListener {
                    override fun onBluetoothStatus(status: BALBluetoothUtils.Status, deviceName: String?) {
                        // A null name leaves the previous description as it is, and the status
                        // value is ignored.
                        deviceName?.let {
                            binding.phoneOption.setDescription(deviceName)
                        }
                    }
                })
        } else {
            binding.phoneOption.setText(getString(commonsR.string.connected_devices_phone))
            binding.phoneOption.setDescription(BALDeviceUtils.getDeviceName())
        }
        // While a Cast player is available this opens the route chooser; otherwise the tap does
        // nothing.
        binding.phoneOption.setOnClickListener {
            if (castPlayerManager.isCastPlayerAvailable()) {
                binding.mediaRouteBtn.performClick()
            }
        }
    }

    /**
     * Mirror of showPhoneSelectedState, so any new styling must be set in both methods.
     */
    private fun showCastSelectedState() {
        binding.mediaRouteOption.setLeftView(R.drawable.ic_chromecast_selected)
        binding.mediaRouteOption.setTextColor(R.color.balAccent)

        binding.phoneOption.setLeftView(R.drawable.ic_phone)
        binding.phoneOption.setTextColor(R.color.balTextColor)
    }

    private fun showPhoneSelectedState() {
        binding.phoneOption.setLeftView(R.drawable.ic_phone_selected)
        binding.phoneOption.setTextColor(R.color.balAccent)

        binding.mediaRouteOption.setLeftView(R.drawable.ic_chromecast)
        binding.mediaRouteOption.setTextColor(R.color.balTextColor)
    }

    /**
     * Stores the inflated binding before returning it, so later code can use the field; it is
     * inflated with attachToParent false.
     */
    override fun binding(): ViewBinding {
        binding = FragmentConnectedDevicesBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    /**
     * Reuses the same paint methods as configureView, so the rows follow the session.
     */
    override fun onCastSessionAvailable() {
        showCastSelectedState()
    }

    override fun onCastSessionUnavailable() {
        showPhoneSelectedState()
    }

    /**
     * The singleton stops calling into this fragment after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        castPlayerManager.removeCastPlayerListener(this)
    }
}
