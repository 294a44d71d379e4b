/*
 * Shows the registration form for the user's personal data, built on BaseLoginUserInfoFragment
 * with the REGISTER form type. configureView() fills the first and last names from the Google
 * account, shows the loader and asks LoginViewModel for the user data. onFillLoginDataUI() later
 * fades the form in and hides the loader. On confirm, the edited data is sent through
 * launchUpdateUserData(). onUserDataSent() then either hands control back to the question flow or
 * moves on to the extra-info screen.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.utils.BALDateUtils
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.utils.DateUtils
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentLoginRegisterInfoBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.login.events.BirthdateRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import com.talvafen.panther.sdk.feature.question.utils.QuestionViewModel
import com.talvafen.panther.sdk.helpers.MissingRequirementUtils
import org.greenrobot.eventbus.EventBus

class LoginRegisterUserInfoFragment : BaseLoginUserInfoFragment() {
    private lateinit var binding: FragmentLoginRegisterInfoBinding

    override val formType: FormType = FormType.REGISTER

    var payload: Payload.AnswerQuestionPayload? = null

    var missingRequirementInterface: MissingRequirementInterface? = null

    /**
     * An empty value keeps the layout's button text; configureView() reads it, so it must be set
     * before then.
     */
    var confirmBtnText = ""

    /**
     * When true, configureView() marks the birthday field as required, and fieldsReady() requires
     * a parsable date instead of running the base checks.
     */
    var birthdateMandatory = false

    override fun binding(): ViewBinding = FragmentLoginRegisterInfoBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun configureView() {
        super.configureView()

        // Each name is written only when the account has it, so a missing family name leaves that
        // field unchanged.
        getGoogleManager().gAccount?.let {
            it.givenName?.let { name ->
                userInfoBinding.firstNameField.text = name
            }
        }

        getGoogleManager().gAccount?.let {
            it.familyName?.let { name ->
                userInfoBinding.lastNameField.text = name
            }
        }

        if (confirmBtnText.isNotEmpty()) {
            binding.confirmBtn.text = confirmBtnText
        }

        // The loader stays up until the requested data arrives and onFillLoginDataUI() hides it.
        showLoader()

        loginViewModel.launchGetUserData()

        binding.continueWithoutUserInfoBtn.gone()

        if (birthdateMandatory) {
            setupMandatoryBirthdateField()
        }
    }

    override val confirmBtn: BALButton get() = binding.confirmBtn

    override val container: ViewGroup get() = binding.container

    override val scrollContainer: NestedScrollView get() = binding.scrollContainer

    override val userDataView: View get() = binding.userDataLayout.root

    override fun hasExtraOptions(): Boolean = false

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.getInstance().track("bal.register_user_information.open")
    }

    override fun onConfirmBtnClicked(userData: LoginUserDataResponse) {
        super.onConfirmBtnClicked(userData)

        // Registration always sends notifications and analytics as enabled, whatever the form
        // held.
        userData.apply {
            notificationEnabled = true
            analyticsEnabled = true
        }

        showLoader(true)

        loginViewModel.launchUpdateUserData(userData)
    }

    override fun onFillLoginDataUI() {
        super.onFillLoginDataUI()

        binding.container.fadeIn()
        hideLoader()
    }

    override fun onUserDataSent() {
        super.onUserDataSent()
        MissingRequirementUtils.updateRequirementStatus(
            "isBirthdateDataComplete",
            true
        )

        // The value is copied to a local so the null check holds. The answer goes to
        // QuestionViewModel only when both the payload and the callback are set; otherwise
        // navigation continues to the extra-info screen.
        val m = payload
        if (m != null && missingRequirementInterface != null) {
            QuestionViewModel.answerQuestionPayload = m
            missingRequirementInterface?.onDataSend()
        } else {
            findNavController().safeNavigate(R.id.action_to_loginAddUserExtraInfoFragment)
        }
        // Posted in both branches, before the loader is hidden.
        EventBus.getDefault().post(BirthdateRegisteredEvent(success = true))
        hideLoader(true)
    }

    internal fun setupMandatoryBirthdateField() {
        userInfoBinding.birthdayField.setDescriptionLabel("*")
        binding.txtMandatory.visible()
    }

    /**
     * Example: if the birthdate is mandatory and the field is empty, this returns false without
     * parsing. Otherwise the text counts only if converting it from the locale pattern to
     * yyyy-MM-dd gives a non-null date; an exception also counts as not ready.
     */
    override fun fieldsReady(): Boolean {
        if (birthdateMandatory) {
            if (userInfoBinding.birthdayField.text.isEmpty()) {
                return false
            }

            val currentLocalPattern = DateUtils.datePatternByUserLocale

            try {
                val date = BALDateUtils.parseDateTo(
                    currentLocalPattern,
                    "yyyy-MM-dd",
                    userInfoBinding.birthdayField.text,
                )

                return date != null

            } catch (e: Exception) {
                return false
            }

        } else {
            return super.fieldsReady()
        }
    }

    override fun androidAutoScreenEnabled(): Boolean = false
}
