/*
 * Collects a new password and enables Save only while the password has 8 to 32 characters after
 * trimming. Save sends the password with the email and code received as arguments. When the view
 * model reports the change, a success snackbar is shown and the back stack is popped to the
 * sign-in screen, removing the screens above it.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.text.InputType
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentResetPasswordSigninBinding
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.enable
import com.talvafen.panther.sdk.extensions.visible

/**
 * Last step of a forgotten password: the new password is set with the checked reset code
 * ("email" and "payload" arguments), then the flow goes back to the sign-in screen to log in with
 * it.
 */
internal class FragmentResetPasswordSignin : EmailLoginFragment() {

    private lateinit var binding: FragmentResetPasswordSigninBinding

    override fun binding(): ViewBinding =
        FragmentResetPasswordSigninBinding.inflate(layoutInflater, containerGroup, false).also {
            binding = it
        }

    override fun setupObservers() {
        super.setupObservers()
        emailLoginViewModel.passwordResetChanged.observe(viewLifecycleOwner) { onPasswordReset() }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.resetPasswordToolbar.toolbarTitle.text = getString(R.string.reset_password_title)
        binding.resetPasswordToolbar.leftAction.visible()
        binding.resetPasswordToolbar.leftAction.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.resetPasswordToolbar.leftAction.setSafeOnClickListener { findNavController().popBackStack() }
    }

    override fun setupViews() {
        super.setupViews()
        binding.resetPassword.binding.nameLabel.text = getString(R.string.password)
        binding.resetPassword.getEditTextView().inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.passwordHint.text = getString(R.string.password_length_hint)
        binding.continueReset.setText(R.string.save)
        binding.continueReset.setSafeOnClickListener {
            // Arguments are read at tap time; a missing email or payload makes requireNotNull
            // throw IllegalArgumentException.
            val args = requireArguments()
            emailLoginViewModel.resetPassword(
                email = requireNotNull(args.getString("email")),
                payload = requireNotNull(args.getString("payload")),
                password = binding.resetPassword.text
            )
        }
        // Save starts disabled; only updatePasswordHint, run on each text change, enables it.
        binding.continueReset.disable(R.color.balDisabled)
        binding.resetPassword.getEditTextView().doAfterTextChanged { updatePasswordHint(it?.toString().orEmpty()) }
        binding.resetPassword.requestFocus()
    }

    /** The sign-up rule: 8 to 32 characters, surrounding spaces not counted. */
    private fun updatePasswordHint(password: String) {
        // "  abcdefgh  " trims to 8 and is valid; 7 or 33 characters are not.
        val valid = password.trim().length in 8..32
        val color = ContextCompat.getColor(requireContext(), if (valid) R.color.balTextColor else R.color.balBgError)
        if (valid) {
            binding.continueReset.enable(R.color.balAccent)
        } else {
            binding.continueReset.disable(R.color.balDisabled)
        }
        binding.passwordHint.setTextColor(color)
        binding.passwordHint.setCompoundDrawablesWithIntrinsicBounds(
            if (valid) R.drawable.ic_check_small else R.drawable.ic_close_small, 0, 0, 0
        )
        // Index 0 is the left drawable just set above; tinting it keeps the icon the same colour
        // as the text.
        binding.passwordHint.compoundDrawables[0].setTint(color)
    }

    private fun onPasswordReset() {
        BALSnackBarUtils.show(
            requireActivity(),
            getString(R.string.change_password_success),
            backgroundRes = R.color.balAccent,
            iconRes = R.drawable.ic_check
        )
        // false keeps the sign-in screen itself on the stack, so the user lands on it ready to log
        // in.
        findNavController().popBackStack(R.id.signInFragment, false)
    }
}
