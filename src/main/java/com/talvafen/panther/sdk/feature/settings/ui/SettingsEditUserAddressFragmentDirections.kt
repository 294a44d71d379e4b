/*
 * Provides the profile-settings navigation actions for the address screen by passing each call to
 * NavigationSettingsProfileDirections and returning its NavDirections unchanged. Only one action
 * carries data.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationSettingsProfileDirections

class SettingsEditUserAddressFragmentDirections private constructor() {
    companion object {
        /**
         * isUpdatePassword is passed on exactly as given. This class adds no default value and no
         * check.
         */
        fun actionToChangeSetPassword(isUpdatePassword: Boolean): NavDirections {
            return NavigationSettingsProfileDirections.actionToChangeSetPassword(isUpdatePassword)
        }

        fun actionToSettingsDeleteAccountFragment(): NavDirections {
            return NavigationSettingsProfileDirections.actionToSettingsDeleteAccountFragment()
        }

        fun actionToSettingsEditUserAddressFragment(): NavDirections {
            return NavigationSettingsProfileDirections.actionToSettingsEditUserAddressFragment()
        }

        fun actionToSettingsEditUserDataFragment(): NavDirections {
            return NavigationSettingsProfileDirections.actionToSettingsEditUserDataFragment()
        }

        fun actionToSettingsEditUserPhoneFragment(): NavDirections {
            return NavigationSettingsProfileDirections.actionToSettingsEditUserPhoneFragment()
        }
    }
}
