/*
 * Phone step of the registration flow, which collects a mandatory phone number and reports
 * completion. When user data is sent, phoneVerificationEnabled decides whether SMS verification
 * runs first or onPhoneValidationDone is called directly. That method marks the phone requirement
 * complete, hands any payload to QuestionViewModel, and posts a PhoneRegisteredEvent that the
 * multi-step host listens for.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentLoginUserPhoneBinding
import com.talvafen.panther.sdk.feature.login.events.PhoneRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import com.talvafen.panther.sdk.feature.question.utils.QuestionViewModel
import com.talvafen.panther.sdk.helpers.MissingRequirementUtils
import org.greenrobot.eventbus.EventBus

class RegisterPhoneFragment : BaseLoginUserPhoneFragment() {

    override val formType: FormType = FormType.REGISTER
    private lateinit var phoneBinding: FragmentLoginUserPhoneBinding
    /**
     * When null, the payload hand-off in onPhoneValidationDone is skipped.
     */
    var payload: Payload.AnswerQuestionPayload? = null
    var confirmBtnText: String = ""
    var missingRequirementInterface: MissingRequirementInterface? = null

    override val descriptionText: String
        get() = getString(R.string.phoneNumberDescription_VoucherActivation)
    override val userPhoneView: View
        get() = phoneBinding.phoneContainer.root
    override val confirmBtn: BALButton
        get() = phoneBinding.confirmBtn
    override val container: ViewGroup
        get() = phoneBinding.container

    override fun binding(): ViewBinding {
        phoneBinding = FragmentLoginUserPhoneBinding.inflate(layoutInflater, containerGroup, false)
        return phoneBinding
    }

    override fun configureView() {
        super.configureView()
        setOptional(false)
        // An empty label, as when the host passes none, falls back to the continue text.
        if (confirmBtnText.isEmpty()) confirmBtnText = getString(R.string.continue_button)
        userPhoneBinding.phoneField.setDescriptionLabel("*")
        // INVISIBLE rather than GONE keeps the button's layout space while hiding the skip option.
        phoneBinding.continueWithoutPhoneBtn.visibility = View.INVISIBLE
        phoneBinding.confirmBtn.text = confirmBtnText
        fillLoginPhoneUI()
    }

    override fun onSMSCodeReceived() {
        super.onSMSCodeReceived()
        hideLoader(true)
    }

    override fun onPhoneValidationDone() {
        super.onPhoneValidationDone()
        MissingRequirementUtils.updateRequirementStatus("isPhoneDataComplete", true)
        // The payload is stored on QuestionViewModel before onDataSend is called. With no payload
        // neither step happens, but the event below is still posted.
        payload?.let {
            QuestionViewModel.answerQuestionPayload = it
            missingRequirementInterface?.onDataSend()
        }
        EventBus.getDefault().post(PhoneRegisteredEvent(true))
    }

    override fun onSendUserData() {
        super.onSendUserData()
        // Without verification, the number counts as validated at once.
        if (BALPlayer.phoneVerificationEnabled) launchPhoneVerification()
        else onPhoneValidationDone()
    }

}
