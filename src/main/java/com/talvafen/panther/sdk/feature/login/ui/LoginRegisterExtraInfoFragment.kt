/*
 * The screen shows a loader and requests the stored user data as soon as it is configured, and
 * keeps its form INVISIBLE in the meantime. When the data arrives, onGetUserData prefills the
 * address and gender. On confirm, prepareOtherData writes the chosen gender into the outgoing
 * LoginUserDataResponse. After the data is sent, onSendUserData moves on to the phone step. The
 * base class drives these hooks, and it works through the views this class hands it: the confirm
 * button, the container and the address views.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R as BaseR
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentLoginRegisterExtraInfoBinding
import com.talvafen.panther.sdk.extensions.safeNavigate

/**
 * Second step of the register process (navigation_login_register_process): the optional address
 * and gender. Confirm saves them and goes on to the phone step; the user may also skip the step,
 * or open the "why this data" sheet.
 */
class LoginRegisterExtraInfoFragment : BaseLoginUserAddressFragment() {

    private lateinit var binding: FragmentLoginRegisterExtraInfoBinding

    override val formType: FormType = FormType.REGISTER

    override fun binding(): ViewBinding =
        FragmentLoginRegisterExtraInfoBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun configureView() {
        super.configureView()
        // INVISIBLE rather than GONE, so the form keeps its layout space while it is hidden. It
        // stays hidden at least until the user data request below has run.
        binding.container.visibility = View.INVISIBLE

        binding.confirmBtn.text = getString(BaseR.string.continue_button)
        binding.continueWithoutExtraInfoBtn.text = getString(BaseR.string.register_extra_info_skip)
        binding.whyScreenBtn.text = getString(BaseR.string.register_why_data)
        // Skipping goes straight to the phone step, without running prepareOtherData or sending
        // anything.
        binding.continueWithoutExtraInfoBtn.setOnClickListener { goToPhoneStep() }
        binding.whyScreenBtn.setOnClickListener {
            BALNavigatorUtils.addSlidingBottomFragment(activity, WhyDataFragment())
        }

        // The loader and the data request come last, after every listener is set, so the response
        // always finds a fully wired form.
        showLoader(true)
        loginViewModel.launchGetUserData()
    }

    /**
     * Both getAddressContainer and getUserAddressView return the same addressContainer root.
     */
    override fun getAddressContainer(): ViewGroup = binding.addressContainer.root

    override fun getConfirmBtn(): BALButton = binding.confirmBtn

    override fun getContainer(): ViewGroup = binding.container

    override fun getUserAddressView(): View = binding.addressContainer.root

    override fun androidAutoScreenEnabled(): Boolean = false

    override fun backBtnEnabled(): Boolean = true

    /**
     * After the base handling, this prefills the address and checks the radio button that matches
     * the stored gender. A null gender, or any value other than the three constants, leaves all
     * three options unchecked.
     */
    override fun onGetUserData() {
        super.onGetUserData()
        fillLoginAddressUI()
        binding.userDataContainer.apply {
            when (loginViewModel.userData?.gender) {
                GENDER_MALE -> maleOption.isChecked = true
                GENDER_FEMALE -> femaleOption.isChecked = true
                GENDER_OTHER -> otherOption.isChecked = true
            }
        }
    }

    /**
     * Maps the checked radio button id back to the gender string. With nothing checked, the id
     * matches no option and gender is set to null, which overwrites whatever the data held before.
     */
    override fun prepareOtherData(data: LoginUserDataResponse) {
        super.prepareOtherData(data)
        binding.userDataContainer.apply {
            data.gender = when (genderOptions.checkedRadioButtonId) {
                maleOption.id -> GENDER_MALE
                femaleOption.id -> GENDER_FEMALE
                otherOption.id -> GENDER_OTHER
                else -> null
            }
        }
    }

    /**
     * Reaching the phone step through this callback means confirm and skip end at the same
     * destination.
     */
    override fun onSendUserData() {
        super.onSendUserData()
        goToPhoneStep()
    }

    private fun goToPhoneStep() {
        findNavController().safeNavigate(R.id.action_to_loginAddPhoneFragment)
    }

    companion object {
        /** The gender values the user endpoint takes, as BaseLoginUserInfoFragment sends them. */
        private const val GENDER_MALE = "male"
        private const val GENDER_FEMALE = "female"
        private const val GENDER_OTHER = "other"
    }
}
