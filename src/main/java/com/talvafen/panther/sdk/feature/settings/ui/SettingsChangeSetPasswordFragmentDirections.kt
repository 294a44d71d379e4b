/*
 * Gives the change/set-password screen its outgoing navigation actions. Each method forwards to
 * the method of the same name on NavigationSettingsProfileDirections, so this screen reaches
 * exactly the destinations that object defines. This includes the change/set-password destination
 * itself, with a new flag.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationSettingsProfileDirections

class SettingsChangeSetPasswordFragmentDirections {
    companion object {
        /**
         * The setPassword flag is passed through unchanged to the shared profile directions.
         */
        fun actionToChangeSetPassword(
            setPassword: Boolean,
        ): NavDirections = NavigationSettingsProfileDirections.actionToChangeSetPassword(setPassword)

        fun actionToSettingsDeleteAccountFragment(): NavDirections =
            NavigationSettingsProfileDirections.actionToSettingsDeleteAccountFragment()

        fun actionToSettingsEditUserAddressFragment(): NavDirections =
            NavigationSettingsProfileDirections.actionToSettingsEditUserAddressFragment()

        fun actionToSettingsEditUserDataFragment(): NavDirections =
            NavigationSettingsProfileDirections.actionToSettingsEditUserDataFragment()

        fun actionToSettingsEditUserPhoneFragment(): NavDirections =
            NavigationSettingsProfileDirections.actionToSettingsEditUserPhoneFragment()
    }
}
