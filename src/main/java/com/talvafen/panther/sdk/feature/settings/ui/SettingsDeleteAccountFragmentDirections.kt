/*
 * Gives the delete-account screen its outgoing navigation actions, with the same five methods as
 * the change/set-password screen's directions. Each one forwards to
 * NavigationSettingsProfileDirections, so this screen shares the profile settings destinations.
 * That set includes a route back to the delete-account destination itself.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationSettingsProfileDirections

class SettingsDeleteAccountFragmentDirections {
    companion object {
        /**
         * The setPassword flag is forwarded unchanged to the shared profile directions.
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
