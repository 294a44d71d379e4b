/*
 * Shows a sliding prompt asking to allow notifications and requests POST_NOTIFICATIONS through an
 * Activity Result launcher registered as the fragment is constructed. The launcher callback tracks
 * accept or decline and closes the prompt. The decline button tracks a decline and closes without
 * asking. Dismissal tracks a dismiss, and both dismissal and onStop store true under
 * "ask_notification", which PermissionsNavigator checks before showing this prompt again. onStop
 * also posts ShowPromotionBottomSheetEvent, and the analytics go to "bal.permission.tap" with the
 * notification type.
 */
package com.talvafen.panther.sdk.feature.permissions

import android.Manifest
import android.os.Build
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R as CommonsR
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPermissionModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPermissionModel.PermissionAction
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPermissionModel.PermissionTypes
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.databinding.FragmentPermissionBinding
import com.talvafen.panther.sdk.ui.fragment.homefragment.ShowPromotionBottomSheetEvent
import org.greenrobot.eventbus.EventBus

class PermissionNotificationFragment : BALSlidingFragment() {
    lateinit var binding: FragmentPermissionBinding

    override fun binding(): ViewBinding {
        binding = FragmentPermissionBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    /**
     * The API 33 requirement holds because PermissionsNavigator treats notifications as granted
     * below that level, so it adds this fragment only on API 33 or newer.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun configureView() {
        super.configureView()

        // Set the permission dialog image
        binding.permissionImage.setImageResource(R.drawable.ic_permission_notification)

        binding.permissionTitle.text = getString(CommonsR.string.permissionNotification_Title)
        binding.permissionTitle.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
        binding.permissionSubtitle.text = getString(CommonsR.string.permissionNotification_Description)
        binding.permissionSubtitle.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)

        binding.permissionActivate.setOnClickListener {
            onConfirm()
        }
        binding.permissionSkip.setOnClickListener {
            onDecline()
        }
    }

    override fun toolbarTitle(): String = ""

    private fun onConfirm() {
        requestNotificationPermission()
    }

    private fun onDecline() {
        trackAction(AnalyticsPermissionModel.PermissionAction.DECLINE)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDismiss() {
        super.onDismiss()
        trackAction(AnalyticsPermissionModel.PermissionAction.DISMISS)
        // Stored on dismissal as well, so a swiped-away prompt is not offered again by the
        // navigator.
        BALSharedPreferencesManager.applyBoolean("ask_notification", true)
    }

    override fun onStop() {
        super.onStop()

        // Also written on every stop, so any way of leaving the screen marks the prompt as asked.
        BALSharedPreferencesManager.applyBoolean("ask_notification", true)
        EventBus.getDefault().post(ShowPromotionBottomSheetEvent())
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created; launching it later from onConfirm is allowed.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Permission granted
                trackAction(AnalyticsPermissionModel.PermissionAction.ACCEPT)

            } else {
                // Permission denied
                trackAction(AnalyticsPermissionModel.PermissionAction.DECLINE)
            }

            // Closes the prompt after either answer, once the analytics event is sent.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    /// ANALYTICS
    private fun trackAction(action: PermissionAction) {
        // Same payload shape as the microphone prompt, but with the NOTIFICATION type.
        val permissionModel = AnalyticsPermissionModel()
        permissionModel.type = PermissionTypes.NOTIFICATION.value
        permissionModel.action = action.value

        val genericModel = AnalyticsGenericModel()
        genericModel.permission = permissionModel

        BALAnalytics.getInstance().track(
            "bal.permission.tap",
            genericModel
        )
    }
}
