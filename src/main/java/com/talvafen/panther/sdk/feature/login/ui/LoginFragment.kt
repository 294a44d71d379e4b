/*
 * Builds the login start screen from FragmentLoginBinding and sets which entry buttons show,
 * reading the BALPlayer flags each time configureView runs. configureView uses the binding created
 * by binding(), so binding() must run first.
 */
package com.talvafen.panther.sdk.feature.login.ui

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.databinding.FragmentLoginBinding
import com.talvafen.panther.sdk.extensions.safeNavigate

/**
 * Start of the login graph: guest mode and Google sign-in, handled by MainLoginFragment, and the
 * email flow. Each way in is shown only when the app enabled it in BALOptions.
 */
class LoginFragment : MainLoginFragment() {

    private lateinit var binding: FragmentLoginBinding

    override fun binding(): ViewBinding {
        // Keeps the inflated binding in the field before returning it, because configureView reads
        // it later.
        binding = FragmentLoginBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        // The base setup runs first, then this screen's buttons are set up.
        super.configureView()
        binding.guestModeBtn.isVisible = BALPlayer.guestLoginEnabled
        binding.googleSignInBtn.isVisible = BALPlayer.googleLoginEnable
        binding.continueWithEmail.isVisible = BALPlayer.emailLoginEnable
        binding.guestModeBtn.setOnClickListener {
            // Only the guest path shows the loader here; the Google and email buttons start
            // without it.
            showLoader(true)
            loginAsGuest()
        }
        binding.googleSignInBtn.setOnClickListener { googleSingIn() }
        // A () -> Unit reference picks the button's own setOnClickListener (the inner button).
        binding.continueWithEmail.setOnClickListener(::openEmailLogin)
    }

    private fun openEmailLogin() {
        findNavController().safeNavigate(R.id.action_to_signInOrSignUpFragment)
    }

    /**
     * The login start has no tab bar and no Android Auto screen.
     */
    override fun tabBarOption(): TabBarOptions = TabBarOptions.NONE

    override fun androidAutoScreenEnabled(): Boolean = false
}
