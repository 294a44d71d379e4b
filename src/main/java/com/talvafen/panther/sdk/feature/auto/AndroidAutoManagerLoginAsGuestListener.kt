/*
 * Adapts the login repository's guest-login response to the Android Auto callback, forwarding an
 * error to onLoginError and a success to onLoginSuccess.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.panther.sdk.feature.auto.interfaces.OnLoginAsGuestCallback
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository

class AndroidAutoManagerLoginAsGuestListener(
    private val onLoginAsGuestCallback: OnLoginAsGuestCallback
) : LoginRepository.OnLoginGuestResponse {
    override fun onLoginAsGuestError() {
        onLoginAsGuestCallback.onLoginError()
    }

    override fun onLoginAsGuestSuccess() {
        onLoginAsGuestCallback.onLoginSuccess()
    }
}
