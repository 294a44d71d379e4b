/*
 * Shows a sliding prompt asking for microphone access and reports the outcome to analytics under
 * "bal.permission.tap" with the microphone type. Confirm starts a RECORD_AUDIO request through the
 * fragment's requestPermissions. The answer arrives in onRequestPermissionsResult, which stores
 * false under "ask_record_audio", closes the prompt and tracks accept or decline. Decline stores
 * the same flag, tracks a decline and closes; dismissal tracks a dismiss. PermissionsNavigator
 * reads "ask_record_audio" to decide whether to show this prompt.
 */
package com.talvafen.panther.sdk.feature.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R as CommonsR
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALPermissionsConstants.RequestTypes
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPermissionModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPermissionModel.PermissionAction
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPermissionModel.PermissionTypes
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.databinding.FragmentPermissionBinding

class PermissionMicrophoneFragment : BALSlidingFragment() {

    lateinit var binding: FragmentPermissionBinding

    override fun binding(): ViewBinding {
        binding = FragmentPermissionBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()

        // Set the permission dialog image
        binding.permissionImage.setImageResource(R.drawable.ic_permission_microphone)

        binding.permissionTitle.text = getString(CommonsR.string.permissionMic_Title)
        binding.permissionSubtitle.text = getString(CommonsR.string.permissionMic_Description)

        binding.permissionActivate.setOnClickListener {
            onConfirm()
        }
        binding.permissionSkip.setOnClickListener {
            onDecline()
        }
    }

    override fun toolbarTitle(): String = ""

    override fun onDismiss() {
        super.onDismiss()
        trackAction(AnalyticsPermissionModel.PermissionAction.DISMISS)
    }

    private fun onConfirm() {
        requestRecordAudioPermission()
    }

    private fun onDecline() {
        markRecordAudioAsAsked()
        trackAction(AnalyticsPermissionModel.PermissionAction.DECLINE)
        activity?.onBackPressed()
    }

    /**
     * When the permission is already granted, nothing is requested and the prompt stays open,
     * because only the result callback and the decline button close it.
     */
    private fun requestRecordAudioPermission() {
        // Check if the RECORD_AUDIO permission is already granted
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request the RECORD_AUDIO permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                // Both branches issue the same request with REQUEST_RECORD_AUDIO as the request
                // code, and onRequestPermissionsResult matches on that code.
                requestPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    RequestTypes.REQUEST_RECORD_AUDIO.value
                )
            } else {
                // Request directly
                requestPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    RequestTypes.REQUEST_RECORD_AUDIO.value
                )
            }
        }
    }

    /**
     * Stores false, which is the value PermissionsNavigator.launchPermissions needs, together with
     * a missing grant, before it shows this prompt. Its default there is true.
     */
    private fun markRecordAudioAsAsked() {
        BALSharedPreferencesManager.getInstance().edit().putBoolean(
            "ask_record_audio",
            false
        ).apply()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results carrying other request codes are handled only by the superclass call above.
        if (requestCode == RequestTypes.REQUEST_RECORD_AUDIO.value) {
            // Permission request result for RECORD_AUDIO
            markRecordAudioAsAsked()
            activity?.onBackPressed()

            // An empty grantResults, which Android delivers when the request is interrupted, is
            // tracked as a decline.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied
                trackAction(AnalyticsPermissionModel.PermissionAction.DECLINE)
            } else {
                trackAction(AnalyticsPermissionModel.PermissionAction.ACCEPT)
            }
        }
    }

    /// ANALYTICS
    private fun trackAction(action: PermissionAction) {
        // Builds the nested payload: a permission model holding the MICROPHONE type and the
        // action's value, wrapped in a generic model.
        val permissionModel = AnalyticsPermissionModel()
        permissionModel.type = PermissionTypes.MICROPHONE.value
        permissionModel.action = action.value

        val genericModel = AnalyticsGenericModel()
        genericModel.permission = permissionModel

        BALAnalytics.getInstance().track(
            "bal.permission.tap",
            genericModel
        )
    }
}
