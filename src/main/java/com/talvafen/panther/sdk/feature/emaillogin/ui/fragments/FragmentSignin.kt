/*
 * Asks for the password of an email known to have an account and logs in through the screen's own
 * view model. A login response ends one of two ways: a new sign-up is routed into the register
 * screens, and anyone else is sent home through an EventBus event. Wrong credentials arrive on
 * invalidCredentials and mark the password field, which returns to its default state on the next
 * edit. The FCM token update goes through an activity-scoped LoginViewModel rather than the
 * per-screen one.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.text.InputType
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.managers.BALPayloadManager
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentSigninBinding
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.enable
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.login.entities.LoginResponse
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Password step for an email that has an account ("email" argument). After the login the flow is
 * the one of the Google and guest logins (MainLoginFragment): a new sign-up goes on to the
 * register result or register process screen, anyone else goes home.
 */
internal class FragmentSignin : EmailLoginFragment() {

    private lateinit var binding: FragmentSigninBinding

    /**
     * activityViewModels returns the instance kept by the host activity, shared with any other
     * fragment of that activity that asks for it.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Read from the arguments on each access; a missing "email" makes requireNotNull throw.
     */
    private val email: String
        get() = requireNotNull(requireArguments().getString("email"))

    override fun binding(): ViewBinding =
        FragmentSigninBinding.inflate(layoutInflater, containerGroup, false).also {
            binding = it
        }

    override fun setupObservers() {
        super.setupObservers()
        emailLoginViewModel.loginResponse.observe(viewLifecycleOwner) { onLoggedIn(it) }
        emailLoginViewModel.invalidCredentials.observe(viewLifecycleOwner) {
            binding.signInPassword.showErrorState(getString(R.string.login_invalid_credentials))
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.signInToolbar.toolbarTitle.text = getString(R.string.sign_in)
        binding.signInToolbar.leftAction.visible()
        binding.signInToolbar.leftAction.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.signInToolbar.leftAction.setSafeOnClickListener { findNavController().popBackStack() }
    }

    override fun setupViews() {
        super.setupViews()
        binding.signInPassword.binding.nameLabel.text = getString(R.string.password)
        binding.signInPassword.setDescriptionLabel(email)
        binding.signInPassword.getEditTextView().inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.forgotPasswordButton.text = getString(R.string.forgot_password)
        binding.forgotPasswordButton.setSafeOnClickListener {
            findNavController().safeNavigate(R.id.action_to_forgotPasswordFragment, bundleOf("email" to email))
        }
        binding.continueSignIn.setText(R.string.sign_in)
        binding.continueSignIn.setSafeOnClickListener {
            // The password is sent exactly as typed, without trimming.
            emailLoginViewModel.login(email, binding.signInPassword.text)
        }
        // Sets the initial state before any edit, so Sign in starts disabled for an empty field.
        updateContinueButton()
        binding.signInPassword.getEditTextView().doAfterTextChanged {
            // Any edit removes the invalid credentials error set by the observer.
            binding.signInPassword.showDefaultState()
            updateContinueButton()
        }
        binding.signInPassword.requestFocus()
    }

    private fun updateContinueButton() {
        // Any non-empty text enables it, even spaces only; no length rule applies here.
        if (binding.signInPassword.text.isNotEmpty()) {
            binding.continueSignIn.enable(R.color.balAccent)
        } else {
            binding.continueSignIn.disable(R.color.balDisabled)
        }
    }

    /**
     * The session is stored and the user loaded. As after a Google or guest login the FCM token is
     * sent; a missing newSignUp counts as a new sign-up, as in LoginRepository.launchLogin.
     */
    private fun onLoggedIn(response: LoginResponse) {
        loginViewModel.updateFcmToken()
        // A null newSignUp takes the new sign-up path, the same as true.
        if (response.newSignUp ?: true) {
            navigateAfterLogin()
        } else {
            EventBus.getDefault().post(Navigate2HomeEvent())
        }
    }

    /**
     * Same choice as MainLoginFragment.navigateAfterLogin: the register result screen when the
     * guest-to-premium flag is off and benefit items exist, else the register process (premium no
     * longer required).
     */
    private fun navigateAfterLogin() {
        val isGuestToPremiumSelected =
            BALSharedPreferencesManager.getBoolean("isGuestToPremiumSelected", false)
        // Example: the flag false and two benefit items lead to the register result screen; the
        // flag true, or no items, leads to the register process.
        if (!isGuestToPremiumSelected && BALPlayer.benefitItems.isNotEmpty()) {
            findNavController().safeNavigate(R.id.action_to_loginRegisterResultFragment)
        } else {
            findNavController().safeNavigate(R.id.action_to_loginRegisterProcessFragmentGuestToPremiumFlow)
            // The flag is cleared only on this branch, after navigating.
            BALPayloadManager.requirePremium = false
        }
    }
}
