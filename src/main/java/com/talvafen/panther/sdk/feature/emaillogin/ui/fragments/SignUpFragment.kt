/*
 * Collects a password for the email that arrived as a navigation argument, submits sign-up through
 * the shared emailLoginViewModel, and moves to the verify screen when verifyEmailSent emits. It
 * overrides the setup hooks of EmailLoginFragment. binding() has to run before setupObservers,
 * setupToolbar, setupViews and the handlers, because they all read the lateinit binding that it
 * assigns. The password watcher is the only code that enables the submit button.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentSignupBinding
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.enable
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.commons.R as CommonsR

internal class SignUpFragment : EmailLoginFragment() {

    /**
     * Assigned only in binding(); reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignupBinding
    /**
     * Built lazily from the fragment's arguments on first access, so a missing or null email fails
     * only when args is first read.
     */
    private val args: SignUpFragmentArgs by navArgs()

    /**
     * Inflates without attaching to containerGroup and keeps the instance, so the later hooks can
     * reach the views.
     */
    override fun binding(): ViewBinding = FragmentSignupBinding.inflate(layoutInflater, containerGroup, false).also {
        binding = it
    }

    override fun setupObservers() {
        super.setupObservers()

        // Because it is scoped to viewLifecycleOwner, the observer stops receiving values once the
        // view is destroyed.
        emailLoginViewModel.verifyEmailSent.observe(viewLifecycleOwner, Observer(::navigateToVerify))
    }

    override fun setupToolbar() {
        super.setupToolbar()

        binding.signUpToolbar.toolbarTitle.setText(getString(CommonsR.string.registration_title))

        binding.signUpToolbar.leftAction.visible()
        binding.signUpToolbar.leftAction.setImageResource(CommonsR.drawable.ic_close)
        binding.signUpToolbar.leftAction.setSafeOnClickListener(::popToLogin)
    }

    private fun popToLogin(v: View) {
        // Returns to loginFragment and keeps it (inclusive is false), removing every destination
        // above it, this screen included.
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    override fun setupViews() {
        super.setupViews()

        // Sign up button
        binding.continueSignUp.setSafeOnClickListener(::submitSignUp)
        // Starts disabled; it is enabled only once the password reaches a valid length.
        binding.continueSignUp.disable(CommonsR.color.balDisabled)

        // Password input
        binding.signUpPassword.getEditTextView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Length is counted after trimming, so "abcdefg " (trimmed length 7) falls to
                    // the else branch while "abcdefgh" (8) passes.
                    when (it.trim().length) {
                        in 8..32 -> {
                            val color = ContextCompat.getColor(requireContext(), R.color.balTextColor)
                            binding.continueSignUp.enable(R.color.balAccent)
                            binding.passwordHint.setTextColor(color)
                            binding.passwordHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_small, 0, 0, 0)
                            // Index 0 is the start drawable just set, tinted to the same color as
                            // the hint text.
                            binding.passwordHint.compoundDrawables[0].setTint(color)
                        }

                        else -> {
                            val color = ContextCompat.getColor(requireContext(), CommonsR.color.balBgError)
                            binding.continueSignUp.disable(CommonsR.color.balDisabled)
                            binding.passwordHint.setTextColor(color)
                            binding.passwordHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_small, 0, 0, 0)
                            binding.passwordHint.compoundDrawables[0].setTint(color)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Focus such that the user can simply write their password
        binding.signUpPassword.requestFocus()
    }

    private fun submitSignUp(v: View) {
        // The result comes back through verifyEmailSent, which setupObservers routes to
        // navigateToVerify.
        emailLoginViewModel.signUp(args.email, binding.signUpPassword.text)
    }

    private fun navigateToVerify(verified: Boolean) {
        // Reads the email and the password field's text at the moment of emission and passes both
        // to the verify destination.
        findNavController().safeNavigate(
            SignUpFragmentDirections.actionToVerifyFragment(args.email, binding.signUpPassword.text)
        )
    }
}
