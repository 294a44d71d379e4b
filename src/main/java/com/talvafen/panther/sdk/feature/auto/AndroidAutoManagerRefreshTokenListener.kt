/*
 * Runs the optional action after a successful token refresh; a null action or a refresh error does
 * nothing.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.panther.sdk.feature.login.rest.LoginRepository

class AndroidAutoManagerRefreshTokenListener(
    private val action: (() -> Unit)?,
) : LoginRepository.OnRefreshTokenResponse {
    override fun onRefreshSuccess() {
        action?.invoke()
    }

    override fun onRefreshError() {
    }
}
