/*
 * Lets the user either create a password or change an existing one, depending on the setPassword
 * navigation argument. setupViews shows the matching input group, positions the submit button and
 * attaches length watchers that enable the button only for passwords of valid length. A click
 * sends the fields to emailLoginViewModel.changePassword. The view model's passwordResetChanged
 * and invalidCredentials LiveData then show a success snackbar and navigate back, or show an error
 * snackbar. binding() must run before the toolbar, view and listener code, because all of it reads
 * binding.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.extensions.showKeyboard
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentSettingsChangeSetPasswordBinding
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.enable
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.emaillogin.ui.fragments.EmailLoginFragment
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.commons.R as CommonsR

/**
 * Overrides the EmailLoginFragment lifecycle hooks and calls super first in each, so the base
 * setup always runs before this screen's own setup.
 */
class SettingsChangeSetPasswordFragment : EmailLoginFragment() {

    /**
     * Assigned only in binding(), so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsChangeSetPasswordBinding

    private val args: SettingsChangeSetPasswordFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so this is the same instance that other fragments in that activity
     * use.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun binding(): ViewBinding {
        // Inflated against the container for layout params but not attached; the caller adds the
        // returned root.
        binding = FragmentSettingsChangeSetPasswordBinding.inflate(layoutInflater, getContainerGroup(), false)
        return binding
    }

    override fun setupObservers() {
        super.setupObservers()
        emailLoginViewModel.passwordResetChanged.observe(viewLifecycleOwner) {
            onPasswordResetChanged(it)
        }
        emailLoginViewModel.invalidCredentials.observe(viewLifecycleOwner) {
            onInvalidCredentials(it)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        with(binding.changePasswordToolbar) {
            toolbarTitle.text = getString(CommonsR.string.password)
            leftAction.visible()
            leftAction.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            leftAction.setSafeOnClickListener(::onBackClicked)
        }
    }

    override fun setupViews() {
        super.setupViews()
        // True shows the current and new password fields; false shows a single field for a first
        // password.
        when (args.setPassword) {
            true -> configureForUpdatePassword()
            false -> configureForCreatePassword()
        }
        showKeyboard()
        binding.changePasswordButton.apply {
            val bottomMargin = when {
                // The bottom margin is 120 converted by toDp when the mini player is showing,
                // otherwise 60, so the button clears the player.
                BALMiniPlayerManager.getInstance().isVisible -> 120.toDp()
                else -> 60.toDp()
            }
            // This cast requires the button's parent to be a FrameLayout, otherwise it throws
            // ClassCastException.
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
            layoutParams = params
            setSafeOnClickListener(::onChangePasswordClicked)
            // Stays disabled until a password of valid length is typed
            disable(disabledBackground = CommonsR.color.balDisabled)
        }
        // Both fields get a watcher even though only one holder is visible. Each watcher recolours
        // its own hint, but both toggle the same button.
        binding.setPassword.getEditTextView().bindPasswordHint(binding.passwordHintSet)
        binding.newPassword.getEditTextView().bindPasswordHint(binding.passwordHintChange)
    }

    private fun configureForCreatePassword() = with(binding) {
        changePasswordHolder.gone()
        setPasswordHolder.visible()
        changePasswordButton.setText(CommonsR.string.create_password)
        setPassword.requestFocus()
    }

    private fun configureForUpdatePassword() = with(binding) {
        setPasswordHolder.gone()
        changePasswordHolder.visible()
        changePasswordButton.setText(CommonsR.string.change_password)
        currentPassword.requestFocus()
    }

    private fun onPasswordResetChanged(value: Boolean) {
        // The emitted value is ignored, so any emission counts as success.
        loginViewModel.updateUserSetNewPassword()
        BALSnackBarUtils.show(
            requireActivity(),
            getString(
                when (args.setPassword) {
                    true -> CommonsR.string.change_password_success
                    else -> CommonsR.string.create_password_success
                }
            ),
            backgroundRes = R.color.balAccent,
            iconRes = R.drawable.ic_check
        )
        // Leaves the screen only on success. onInvalidCredentials keeps the screen open so the
        // user can retry.
        findNavController().popBackStack()
    }

    private fun onInvalidCredentials(value: Boolean) {
        BALSnackBarUtils.show(
            requireActivity(),
            getString(CommonsR.string.login_invalid_credentials),
            backgroundRes = CommonsR.color.balBgError,
            iconRes = R.drawable.ic_close_small
        )
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onChangePasswordClicked(view: View) {
        // In create mode there is no current password, so an empty string is sent.
        val currentPassword = when (args.setPassword) {
            true -> binding.currentPassword.text
            else -> ""
        }
        // The text is sent as typed; trimming happens only inside the length check.
        val newPassword = when (args.setPassword) {
            true -> binding.newPassword.text
            else -> binding.setPassword.text
        }
        emailLoginViewModel.changePassword(
            currentPassword = currentPassword,
            newPassword = newPassword
        )
    }

    private fun EditText.bindPasswordHint(hintView: TextView) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text leaves the button and hint in their previous state.
                if (s == null) return
                when {
                    // The bounds are inclusive and measured after trimming. For example, "
                    // abcdefg  " trims to 7 characters and fails, "abcdefgh" (8) passes, and 33
                    // characters fail.
                    s.trim().length !in 8..32 -> {
                        val colorError = ContextCompat.getColor(
                            requireContext(), CommonsR.color.balBgError
                        )
                        binding.changePasswordButton.disable(
                            disabledBackground = CommonsR.color.balDisabled
                        )
                        hintView.setTextColor(colorError)
                        hintView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_close_small, 0, 0, 0
                        )
                        // Index 0 is the start drawable set just above; tinting it keeps the icon
                        // the same colour as the hint text.
                        hintView.compoundDrawables[0].setTint(colorError)
                    }

                    else -> {
                        val colorText = ContextCompat.getColor(
                            requireContext(), R.color.balTextColor
                        )
                        // Whichever field changed last decides the button state, since both
                        // watchers write to it.
                        binding.changePasswordButton.enable(
                            enabledBackground = R.color.balAccent
                        )
                        hintView.setTextColor(colorText)
                        hintView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_small, 0, 0, 0
                        )
                        hintView.compoundDrawables[0].setTint(colorText)
                    }
                }
            }

            // Only onTextChanged does any work; the other two callbacks exist to satisfy
            // TextWatcher.
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

}
