/*
 * Builds navigation requests for the profile settings graph. Four companion functions return
 * argument-free ActionOnlyNavDirections, while actionToChangeSetPassword wraps its flag in a
 * private data class that also supplies a Bundle. Callers only ever receive the NavDirections
 * interface.
 */
package com.talvafen.panther.sdk

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationSettingsProfileDirections private constructor() {
    private data class ActionToChangeSetPassword(val setPassword: Boolean) : NavDirections {
        override val actionId get() = R.id.action_to_changeSetPassword

        /**
         * Built anew on each read; the destination must read the key "setPassword" to get the
         * flag, and Bundle.getBoolean on a missing key yields false.
         */
        override val arguments get() = Bundle().apply {
            putBoolean("setPassword", this@ActionToChangeSetPassword.setPassword)
        }
    }

    companion object {
        fun actionToSettingsDeleteAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_settingsDeleteAccountFragment)

        fun actionToSettingsEditUserPhoneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_settingsEditUserPhoneFragment)

        fun actionToSettingsEditUserDataFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_settingsEditUserDataFragment)

        fun actionToSettingsEditUserAddressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_settingsEditUserAddressFragment)

        fun actionToChangeSetPassword(setPassword: Boolean): NavDirections =
            ActionToChangeSetPassword(setPassword)
    }
}
