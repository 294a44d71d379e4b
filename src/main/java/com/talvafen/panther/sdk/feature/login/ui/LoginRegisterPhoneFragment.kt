/*
 * Phone-number step of registration, built on BaseLoginUserPhoneFragment with formType REGISTER.
 * binding() inflates and stores the layout, so the confirmBtn, container and userPhoneView
 * overrides and configureView need it to have run first. When user data is sent,
 * BALPlayer.phoneVerificationEnabled decides whether verification is launched or the phone is
 * treated as validated at once. A validated phone marks the requirement complete, shows a snackbar
 * and posts a home navigation event.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R as BaseR
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentLoginUserPhoneBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.helpers.MissingRequirementUtils
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import org.greenrobot.eventbus.EventBus

class LoginRegisterPhoneFragment: BaseLoginUserPhoneFragment() {
    /**
     * Assigned only in binding(). Reading it through the view overrides before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginUserPhoneBinding

    override val formType: FormType
        get() = FormType.REGISTER

    override val descriptionText: String
        get() = getString(BaseR.string.phonenumber_description)

    override fun binding(): ViewBinding {
        binding = FragmentLoginUserPhoneBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        // The base setup runs first, so the enabled state and label set below replace anything the
        // base set on the same button.
        super.configureView()
        binding.confirmBtn.apply {
            isEnabled = true
            setText(getString(BaseR.string.continue_button))
        }
        binding.continueWithoutPhoneBtn.apply {
            gone()
            setOnClickListener { trackRegisterWithoutPhone(it) }
        }
        fillLoginPhoneUI()
    }

    /**
     * no android auto screen here
     */
    override fun androidAutoScreenEnabled(): Boolean = false

    override fun backBtnEnabled(): Boolean = true

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.instance.track("bal.register_user_phone.open")
    }

    override val confirmBtn: BALButton
        get() = binding.confirmBtn

    override val container: ViewGroup
        get() = binding.container

    override val userPhoneView: View
        get() = binding.phoneContainer.root

    /**
     * Records the phone requirement as met and confirms with a snackbar before leaving for home,
     * so the status update happens before navigation.
     */
    override fun onPhoneValidationDone() {
        super.onPhoneValidationDone()
        MissingRequirementUtils.updateRequirementStatus("isPhoneDataComplete", true)
        BALSnackBarUtils.show(requireActivity(), getString(BaseR.string.registeration_successfully))
        navigateToHome()
    }

    override fun onSendUserData() {
        super.onSendUserData()

        // When true, completion is left to launchPhoneVerification. When false, verification is
        // skipped and onPhoneValidationDone runs straight away.
        val isPhoneVerificationEnabled = BALPlayer.phoneVerificationEnabled
        if (isPhoneVerificationEnabled) {
            launchPhoneVerification()
        } else {
            onPhoneValidationDone()
        }
    }

    private fun navigateToHome() {
        // The loader is hidden before posting Navigate2HomeEvent(true) on the default EventBus.
        // Whichever subscriber is registered there performs the actual navigation.
        hideLoader(true)
        EventBus.getDefault().post(Navigate2HomeEvent(true))
    }

    companion object {
        /**
         * Only sends an analytics event. The view parameter is not read.
         */
        private fun trackRegisterWithoutPhone(view: View) {
            BALAnalytics.instance.track("bal.register_without_phone.tap")
        }
    }
}
