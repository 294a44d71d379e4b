/*
 * Drives a two-step password reset screen whose step is decided by sentTo: null shows the email
 * form, and a value shows the six code fields. Send asks the view model to mail a code; its
 * success records the trimmed email and switches step, and any later success is a resend. Continue
 * sends the joined digits for checking. A refusal comes back through verifyErrors, and a success
 * navigates on with the email and the code. Each digit edit moves focus forward, clears the error
 * and re-evaluates Continue.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentForgotPasswordBinding
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.enable
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.invisible
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible

/**
 * Forgotten password, in two steps on one screen: the email (prefilled from the "email"
 * argument) gets a reset code mailed; then the six digit code is entered and checked, and the
 * reset screen sets the new password with it.
 */
internal class FragmentForgotPassword : EmailLoginFragment() {

    private lateinit var binding: FragmentForgotPasswordBinding

    /** The email the code was sent to; null while the code is not sent yet. */
    private var sentTo: String? = null

    /**
     * Rebuilt from the current binding on each access; the order matters, because focus moves to
     * index + 1 and the code is joined in this order.
     */
    private val digitFields: List<EditText>
        get() = with(binding.verifyForgetPassword) {
            listOf(verifyDigitPin1, verifyDigitPin2, verifyDigitPin3, verifyDigitPin4, verifyDigitPin5, verifyDigitPin6)
        }

    override fun binding(): ViewBinding =
        FragmentForgotPasswordBinding.inflate(layoutInflater, containerGroup, false).also {
            binding = it
        }

    override fun setupObservers() {
        super.setupObservers()
        // The emitted value is ignored; every emission counts as a successful send.
        emailLoginViewModel.forgotPasswordSent.observe(viewLifecycleOwner) { onCodeSent() }
        emailLoginViewModel.verifyErrors.observe(viewLifecycleOwner) { setErrorState(it) }
        emailLoginViewModel.resetCodeVerified.observe(viewLifecycleOwner) {
            // Reads sentTo and the digits when verification succeeds, so the reset screen gets the
            // email the code went to and the code just checked.
            findNavController().safeNavigate(
                R.id.action_to_resetPasswordFragment,
                bundleOf("email" to sentTo, "payload" to enteredCode())
            )
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.forgotPasswordToolbar.toolbarTitle.text = getString(R.string.password)
        binding.forgotPasswordToolbar.leftAction.visible()
        binding.forgotPasswordToolbar.leftAction.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.forgotPasswordToolbar.leftAction.setSafeOnClickListener { findNavController().popBackStack() }
    }

    override fun setupViews() {
        super.setupViews()
        binding.forgotPasswordTitle.text = getString(R.string.forgot_password)

        // Step 1: the email
        binding.forgotPasswordEmail.binding.nameLabel.text = getString(R.string.email)
        binding.forgotPasswordEmail.getEditTextView().inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Prefills only an empty field, so text already present is never replaced by the argument.
        if (binding.forgotPasswordEmail.text.isEmpty()) {
            binding.forgotPasswordEmail.text = requireArguments().getString("email").orEmpty()
        }
        binding.forgotPasswordButton.setText(R.string.send_code)
        binding.forgotPasswordButton.setSafeOnClickListener {
            // The trimmed text is sent; onCodeSent trims the field again to store the same value.
            emailLoginViewModel.forgotPassword(binding.forgotPasswordEmail.text.trim())
        }
        // Sets the initial state before any edit; an empty prefill leaves Send disabled.
        updateSendButton()
        binding.forgotPasswordEmail.getEditTextView().doAfterTextChanged { updateSendButton() }

        // Step 2: the code
        digitFields.forEachIndexed { index, field ->
            field.filters = arrayOf(InputFilter.LengthFilter(1))
            field.doAfterTextChanged {
                // A filled field passes focus to the next one; for the last field getOrNull gives
                // null and focus stays. Deleting a digit does not move focus back.
                if (it?.length == 1) digitFields.getOrNull(index + 1)?.requestFocus()
                // Any edit clears a shown error, so a refused code is never shown against new
                // input.
                setErrorState(null)
                updateContinueButton()
            }
        }
        // Invisible rather than gone, so the error line keeps its space and the layout does not
        // jump when it appears.
        binding.verifyForgetPassword.verifyError.invisible()
        binding.resendEmailButton.text = getString(R.string.resend_code)
        binding.resendEmailButton.setSafeOnClickListener {
            // Resend uses the stored email, not the field's current text; before a first send it
            // does nothing.
            sentTo?.let { emailLoginViewModel.forgotPassword(it) }
        }
        binding.forgotPasswordLogin.setText(R.string.continue_button)
        binding.forgotPasswordLogin.setSafeOnClickListener {
            // Does nothing until a code was sent; it then checks the six joined digits against
            // that email.
            sentTo?.let { emailLoginViewModel.verifyResetPassword(it, enteredCode()) }
        }
        updateContinueButton()

        // Called last, after all listeners exist; if sentTo survived from an earlier view, the
        // code step is shown again.
        showStep()
    }

    /** Shows the email step, or the code step once a code was sent. */
    private fun showStep() {
        val email = sentTo
        if (email == null) {
            binding.forgotPasswordSubTitle.text = getString(R.string.forgot_password_description)
            binding.forgotPasswordHolder.visible()
            binding.emailSentHolder.gone()
            binding.forgotPasswordEmail.requestFocus()
        } else {
            binding.forgotPasswordSubTitle.text = getString(R.string.forgot_password_code_sent, email)
            binding.forgotPasswordHolder.gone()
            binding.emailSentHolder.visible()
            digitFields.first().requestFocus()
        }
    }

    /** The first send moves on to the code step; a later one is a resend and only says so. */
    private fun onCodeSent() {
        if (sentTo == null) {
            // The field still holds the address the code was sent to, since it is hidden only
            // after this switch.
            sentTo = binding.forgotPasswordEmail.text.trim()
            showStep()
        } else {
            BALSnackBarUtils.show(
                requireActivity(),
                message = getString(R.string.reset_code_resent),
                backgroundRes = R.color.balAccent
            )
        }
    }

    private fun updateSendButton() {
        if (Patterns.EMAIL_ADDRESS.matcher(binding.forgotPasswordEmail.text.trim()).matches()) {
            binding.forgotPasswordButton.enable(R.color.balAccent)
        } else {
            binding.forgotPasswordButton.disable(R.color.balDisabled)
        }
    }

    private fun updateContinueButton() {
        // LengthFilter(1) limits each field to one character, so a joined length of 6 means every
        // field is filled.
        if (enteredCode().length == digitFields.size) {
            binding.forgotPasswordLogin.enable(R.color.balAccent)
        } else {
            binding.forgotPasswordLogin.disable(R.color.balDisabled)
        }
    }

    /**
     * Empty fields add nothing: digits 1, 2, empty, 4 join to "124".
     */
    private fun enteredCode(): String = digitFields.joinToString("") { it.text.toString() }

    /**
     * A refused code is shown under the fields (the server's message, else the generic one) and
     * the fields are marked; null clears both, which the next edit does.
     */
    private fun setErrorState(message: String?) {
        // Fields are activated when a message is set and deactivated when it is null.
        digitFields.forEach { it.isActivated = message != null }
        if (message == null) {
            binding.verifyForgetPassword.verifyError.invisible()
        } else {
            binding.verifyForgetPassword.verifyError.text =
                message.ifEmpty { getString(R.string.invalidData) }
            binding.verifyForgetPassword.verifyError.visible()
        }
    }
}
