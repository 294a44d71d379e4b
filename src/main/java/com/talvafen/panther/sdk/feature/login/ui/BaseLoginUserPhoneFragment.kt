/*
 * Drives a phone number form with optional SMS verification, for subclasses that place it in their
 * layouts. configureView binds the included layout, hides the verification views and wires up the
 * code fields and the events of the activity-scoped LoginViewModel. A confirm either saves the
 * trimmed number and waits for ALL_DATA_SENT, or skips the save when the field is empty; both
 * paths end in onSendUserData. launchPhoneVerification requests the SMS and shows the code fields,
 * and the sixth typed digit submits the code. On success the cached userData is updated and the
 * flow ends in onPhoneValidationDone.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.getSystemService
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.LayoutUserPhoneBinding

/**
 * Shared phone form of the register flow and the profile edit. The confirm button saves the number
 * through loginViewModel.launchUpdateUserData and then calls onSendUserData, where subclasses
 * either start the SMS verification (launchPhoneVerification) or accept the number
 * (onPhoneValidationDone). The SMS code is typed into the six digit fields of the included
 * view_verify and checked as soon as all are filled.
 */
abstract class BaseLoginUserPhoneFragment : BALBaseFragment() {

    abstract val formType: FormType

    /**
     * Text shown above the phone field.
     */
    abstract val descriptionText: String

    /**
     * Root of the included layout_user_phone.
     */
    abstract val userPhoneView: View

    abstract val confirmBtn: BALButton

    abstract val container: ViewGroup

    /**
     * Activity-scoped, so the user data fetched by an earlier screen is shared.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * Bound in configureView, so only usable from there on.
     */
    lateinit var userPhoneBinding: LayoutUserPhoneBinding
        private set

    /**
     * Read only by onConfirmTapped, where true lets an empty field through.
     */
    private var optional = true

    /**
     * False makes the phone number required; by default it may be left empty.
     */
    fun setOptional(isOptional: Boolean) {
        optional = isOptional
    }

    override fun configureView() {
        super.configureView()
        userPhoneBinding = LayoutUserPhoneBinding.bind(userPhoneView)

        userPhoneBinding.apply {
            descriptionField.text = descriptionText
            // The verification views stay hidden until onSMSCodeReceived shows them.
            sendCodeBtn.visibility = View.GONE
            verifyPhoneNumberLayout.root.visibility = View.GONE
            reSendCodeButton.visibility = View.GONE
            // Resending repeats the whole launchPhoneVerification check, so a field that has been
            // emptied is accepted instead.
            reSendCodeButton.setOnClickListener { launchPhoneVerification() }
            phoneField.getEditTextView().doAfterTextChanged { phoneField.showDefaultState() }
        }
        setupCodeFields()

        confirmBtn.setOnClickListener { onConfirmTapped() }

        loginViewModel.loginResponse.observe(viewLifecycleOwner) { event: VMEvent<LoginViewModel.LoginDataActions>? ->
            event?.getContentIfNotHandled()?.let { onLoginAction(it) }
        }
    }

    // region HOOKS

    /**
     * The user data has been fetched into loginViewModel.userData.
     */
    open fun onGetUserData() {
    }

    open fun onUserGettingDataError() {
    }

    /**
     * The number has been saved (or, left empty, there was nothing to save).
     */
    open fun onSendUserData() {
    }

    /**
     * The verification SMS has been sent; the code fields are shown.
     */
    open fun onSMSCodeReceived() {
        hideLoader(true)
        userPhoneBinding.apply {
            verifyPhoneNumberLayout.verifyError.visibility = View.GONE
            verifyPhoneNumberLayout.root.visibility = View.VISIBLE
            reSendCodeButton.visibility = View.VISIBLE
        }
        // Clearing the fields does not trigger the move-on logic, which only reacts to a single
        // character.
        codeFields().forEach { it.setText("") }
        codeFields().first().requestFocus()
    }

    /**
     * The number is accepted: verified by SMS code, unchanged and already verified, empty, or
     * taken as is when verification is disabled.
     */
    open fun onPhoneValidationDone() {
        hideLoader(true)
        // Hides the code fields and the resend button.
        userPhoneBinding.verifyPhoneNumberLayout.root.visibility = View.GONE
        userPhoneBinding.reSendCodeButton.visibility = View.GONE
    }

    // endregion

    fun isPhoneVerified(): Boolean = loginViewModel.userData?.phoneVerified == true

    /**
     * Writes the stored phone number into the field.
     */
    fun fillLoginPhoneUI() {
        userPhoneBinding.phoneField.text = loginViewModel.userData?.phoneNumber ?: ""
    }

    /**
     * Sends the verification SMS for the number in the field; an empty number, or the stored
     * number when it is already verified, needs none and is accepted at once.
     */
    fun launchPhoneVerification() {
        val phone = userPhoneBinding.phoneField.text.trim()
        // For example, if the stored "600111222" is verified and the field trims to "600111222",
        // no SMS is sent. A different number, or an unverified stored one, goes to the view model.
        if (phone.isEmpty() || (isPhoneVerified() && phone == loginViewModel.userData?.phoneNumber)) {
            onPhoneValidationDone()
            return
        }
        showLoader(true)
        // Each call observes a new LiveData. A null or false result counts as not sent and marks
        // the phone field.
        loginViewModel.launchPhoneVerification().observe(viewLifecycleOwner) { sent: Boolean? ->
            if (sent == true) {
                onSMSCodeReceived()
            } else {
                hideLoader(true)
                userPhoneBinding.phoneField.showErrorState()
            }
        }
    }

    private fun onLoginAction(action: LoginViewModel.LoginDataActions) {
        when (action) {
            LoginViewModel.LoginDataActions.ALL_DATA_REGISTERED,
            LoginViewModel.LoginDataActions.ASK_MORE_DATA -> onGetUserData()
            // The loader shown by onConfirmTapped stays up here; the hook decides what follows.
            LoginViewModel.LoginDataActions.ALL_DATA_SENT -> onSendUserData()
            // Has its own hook, without the error dialog that the other errors show.
            LoginViewModel.LoginDataActions.ERROR_GETTING -> onUserGettingDataError()
            LoginViewModel.LoginDataActions.ALL_DATA_DELETED -> Unit
            LoginViewModel.LoginDataActions.ERROR,
            LoginViewModel.LoginDataActions.ERROR_UPDATING -> {
                hideLoader(true)
                BALDialogUtils.showDefaultErrorDialog(requireContext())
            }
        }
    }

    private fun onConfirmTapped() {
        val phone = userPhoneBinding.phoneField.text.trim()
        // Only a required field rejects an empty number.
        if (phone.isEmpty() && !optional) {
            userPhoneBinding.phoneField.showErrorState()
            return
        }
        requireContext().getSystemService<InputMethodManager>()
            ?.hideSoftInputFromWindow(container.windowToken, 0)

        // An empty field saves nothing; removing a stored number is the subclass's choice.
        if (phone.isEmpty()) {
            onSendUserData()
            return
        }
        showLoader(true)
        // Only phoneNumber is set. The reply comes back as an ALL_DATA_SENT or an error action.
        loginViewModel.launchUpdateUserData(LoginUserDataResponse(phoneNumber = phone))
    }

    private fun codeFields(): List<EditText> = userPhoneBinding.verifyPhoneNumberLayout.run {
        // The order sets the focus movement and the order of the digits in the code. The list size
        // is the expected code length.
        listOf(verifyDigitPin1, verifyDigitPin2, verifyDigitPin3, verifyDigitPin4, verifyDigitPin5, verifyDigitPin6)
    }

    /**
     * Each typed digit moves on to the next field; the sixth one sends the code.
     */
    private fun setupCodeFields() {
        val fields = codeFields()
        fields.forEachIndexed { index, field ->
            field.doAfterTextChanged { text ->
                if (text?.length == 1) {
                    userPhoneBinding.verifyPhoneNumberLayout.verifyError.visibility = View.GONE
                    val next = fields.getOrNull(index + 1)
                    if (next != null) next.requestFocus() else verifyCode()
                }
            }
        }
    }

    private fun verifyCode() {
        val code = codeFields().joinToString("") { it.text.toString() }
        // Guards against empty earlier fields, for example when the sixth field is filled first.
        // Nothing is sent until the joined text is six characters long.
        if (code.length != codeFields().size) return
        showLoader(true)
        loginViewModel.launchPhoneVerificationCode(code).observe(viewLifecycleOwner) { verified: Boolean? ->
            if (verified == true) {
                // Updating the cached data lets a later launchPhoneVerification with the same
                // number skip the SMS.
                loginViewModel.userData?.apply {
                    phoneNumber = userPhoneBinding.phoneField.text.trim()
                    phoneVerified = true
                }
                onPhoneValidationDone()
            } else {
                hideLoader(true)
                userPhoneBinding.verifyPhoneNumberLayout.verifyError.apply {
                    text = getString(com.talvafen.commons.R.string.invalidData)
                    visibility = View.VISIBLE
                }
                // The fields are cleared for a fresh attempt, and focus returns to the first
                // digit.
                codeFields().forEach { it.setText("") }
                codeFields().first().requestFocus()
            }
        }
    }
}
