/*
 * Validates the typed email locally, asks the view model whether an account exists for it, then
 * navigates to sign in or sign up depending on the answer. The email passed on is the one stored
 * when Continue was pressed, not the field's current text, so edits made while the check runs do
 * not change the argument.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.text.InputType
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentSigninOrSignupBinding
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.enable
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible

/**
 * First step of the email flow: the email is entered, the backend tells whether it has an account,
 * and the flow goes on to sign in (password) or to sign up (new password), with the email as the
 * "email" argument.
 */
internal class FragmentSigninOrSignup : EmailLoginFragment() {

    private lateinit var binding: FragmentSigninOrSignupBinding

    /** The email sent to the last check, trimmed. */
    private var checkedEmail = ""

    override fun binding(): ViewBinding =
        FragmentSigninOrSignupBinding.inflate(layoutInflater, containerGroup, false).also {
            binding = it
        }

    override fun setupObservers() {
        super.setupObservers()
        // Every emission navigates, so each Continue whose check answers moves to the next screen
        // once.
        emailLoginViewModel.emailExists.observe(viewLifecycleOwner) { onEmailChecked(it) }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.signInSignUpToolbar.toolbarTitle.text = getString(R.string.login_email_title)
        binding.signInSignUpToolbar.leftAction.visible()
        binding.signInSignUpToolbar.leftAction.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.signInSignUpToolbar.leftAction.setSafeOnClickListener { findNavController().popBackStack() }
    }

    override fun setupViews() {
        super.setupViews()
        binding.email.binding.nameLabel.text = getString(R.string.email)
        binding.email.getEditTextView().inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.continueSignInSignUp.setText(R.string.continue_button)
        binding.continueSignInSignUp.setSafeOnClickListener { checkEmail() }
        updateContinueButton()
        binding.email.getEditTextView().doAfterTextChanged { updateContinueButton() }
        binding.email.requestFocus()
    }

    /** Continue is enabled only for a well-formed email address (surrounding spaces ignored). */
    private fun updateContinueButton() {
        // Spaces around the address are ignored; the same trim is used when the email is stored.
        if (Patterns.EMAIL_ADDRESS.matcher(binding.email.text.trim()).matches()) {
            binding.continueSignInSignUp.enable(R.color.balAccent)
        } else {
            binding.continueSignInSignUp.disable(R.color.balDisabled)
        }
    }

    private fun checkEmail() {
        // Stored before the request, so onEmailChecked can use it when the answer arrives.
        checkedEmail = binding.email.text.trim()
        emailLoginViewModel.checkExist(checkedEmail)
    }

    private fun onEmailChecked(exists: Boolean) {
        // true leads to the password screen, false to account creation; both receive the same
        // trimmed email.
        val action = if (exists) R.id.action_to_signInFragment else R.id.action_to_signUpFragment
        findNavController().safeNavigate(action, bundleOf("email" to checkedEmail))
    }
}
