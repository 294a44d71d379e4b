/*
 * Shows a sliding age confirmation prompt and records under "ask_age_verification" that it was
 * shown, whichever way it ends. Confirm and decline both write true and close through the
 * activity's back press dispatcher. Dismissal and onStop write the same flag again, and onStop
 * also posts ShowPromotionBottomSheetEvent. PermissionsNavigator.launchAgeVerificationPermission
 * reads that flag and does not show the prompt once it is true.
 */
package com.talvafen.panther.sdk.feature.permissions

import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R as CommonsR
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.databinding.FragmentPermissionBinding
import com.talvafen.panther.sdk.ui.fragment.homefragment.ShowPromotionBottomSheetEvent
import org.greenrobot.eventbus.EventBus

/**
 * onFinish is taken in the constructor but never invoked here; it defaults to a no-op so the
 * framework can recreate the fragment through the no-arg constructor.
 */
class PermissionAgeVerificationFragment(
    private val onFinish: () -> Unit = {}
) : BALSlidingFragment() {
    lateinit var binding: FragmentPermissionBinding

    override fun binding(): ViewBinding {
        binding = FragmentPermissionBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()

        binding.permissionImage.setImageResource(R.drawable.ic_age_verification)
        binding.permissionTitle.text = getString(CommonsR.string.age_confirm_title)
        binding.permissionSubtitle.text = getString(CommonsR.string.age_confirm_subtitle)
        binding.permissionSubtitle.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
        binding.permissionTitle.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)

        binding.permissionActivate.text = getString(CommonsR.string.age_confirm_button)
        binding.permissionSkip.text = getString(CommonsR.string.age_decline_button)

        binding.permissionActivate.setOnClickListener { onConfirm() }
        binding.permissionSkip.setOnClickListener { onDecline() }
    }

    override fun toolbarTitle(): String = ""

    override fun onDismiss() {
        super.onDismiss()
        // A dismissal without tapping either button still counts as asked.
        BALSharedPreferencesManager.applyBoolean("ask_age_verification", true)
    }

    override fun onStop() {
        super.onStop()

        // Written again on every stop, so leaving the screen any way sets the flag before the
        // promotion event is posted.
        BALSharedPreferencesManager.applyBoolean("ask_age_verification", true)
        EventBus.getDefault().post(ShowPromotionBottomSheetEvent())
    }

    private fun onConfirm() {
        BALSharedPreferencesManager.applyBoolean("ask_age_verification", true)
        // Closing through onBackPressedDispatcher gives any registered back callbacks the first
        // chance to handle the press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onDecline() {
        // Decline stores the same value as confirm, so the stored flag records only that the
        // prompt was shown, not the user's answer.
        BALSharedPreferencesManager.applyBoolean("ask_age_verification", true)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
