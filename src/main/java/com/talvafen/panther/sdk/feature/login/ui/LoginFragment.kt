package com.talvafen.panther.sdk.feature.login.ui

import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.databinding.FragmentLoginBinding

/**
 * Start of the login graph: guest mode and Google sign-in, handled by MainLoginFragment.
 */
class LoginFragment : MainLoginFragment() {

    private lateinit var binding: FragmentLoginBinding

    override fun binding(): ViewBinding {
        binding = FragmentLoginBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        binding.guestModeBtn.setOnClickListener {
            showLoader(true)
            loginAsGuest()
        }
        binding.googleSignInBtn.setOnClickListener { googleSingIn() }
    }

    override fun tabBarOption(): TabBarOptions = TabBarOptions.NONE

    override fun androidAutoScreenEnabled(): Boolean = false
}
