package com.talvafen.panther.sdk.feature.login

import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository

/**
 * Manages the logic for automatic guest login behavior.
 * Handles both global and one-time auto login scenarios and tracks usage state.
 */
internal class AutoGuestLoginManager {

    companion object {
        /**
         * Shared preferences key; renaming it makes existing installs forget that the one-time
         * login was used.
         */
        const val ONE_TIME_AUTO_LOGIN_USED_KEY = "has_used_one_time_auto_login"
    }

    /**
     * Fetched once when the manager is created.
     */
    private val loginRepository: LoginRepository = LoginRepository.instance

    /**
     * Checks if the one-time auto login has been used.
     *
     * @return true if one-time auto login has been used, false otherwise
     */
    fun hasUsedOneTimeAutoLogin(): Boolean {
        return BALSharedPreferencesManager.getInstance()
            .getBoolean(ONE_TIME_AUTO_LOGIN_USED_KEY, false)
    }

    /**
     * Clears the used one-time auto login flag, allowing it to be used again.
     */
    fun clearOneTimeAutoLoginFlag() {
        // Removing the key is equivalent to storing false because reads default to false.
        BALSharedPreferencesManager.getInstance().edit()
            .remove(ONE_TIME_AUTO_LOGIN_USED_KEY)
            .apply()
    }

    /**
     * Marks the one-time auto login as used.
     * Only marks as used if one-time mode is enabled and global mode is disabled.
     */
    fun markOneTimeAutoLoginAsUsed() {
        // The flag is never set while global mode is on, so switching global mode off later still
        // leaves the one-time login available.
        if (BALPlayer.oneTimeAutoGuestLoginEnabled && !BALPlayer.autoGuestLoginEnabled) {
            BALSharedPreferencesManager.getInstance().edit()
                .putBoolean(ONE_TIME_AUTO_LOGIN_USED_KEY, true)
                .apply()
        }
    }

    /**
     * Determines whether automatic guest login should be performed.
     *
     * @return true if auto login should be performed, false otherwise
     */
    fun shouldPerformAutoGuestLogin(): Boolean {
        // Global auto-login always applies
        if (BALPlayer.autoGuestLoginEnabled) {
            // Global mode skips the session check and the used flag entirely.
            return true
        }

        // One-time auto-login: only without a session and only if not used yet
        if (BALPlayer.oneTimeAutoGuestLoginEnabled) {
            // An existing session takes precedence, so the one-time login is not consumed or
            // repeated for a logged-in user.
            if (loginRepository.hasValidSession()) {
                // User is already logged in, don't trigger auto-login
                return false
            }

            // Without a stored flag this defaults to false, so a fresh install or a cleared flag
            // allows one auto login.
            return !hasUsedOneTimeAutoLogin()
        }

        return false
    }
}
