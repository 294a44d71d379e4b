/*
 * Provides typed navigation actions for the edit-user-info screen. Every function just forwards to
 * the function of the same name on `NavigationSettingsProfileDirections`, so each action here is a
 * shared profile-settings action rather than one owned by this screen.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationSettingsProfileDirections

internal class SettingsEditUserInfoFragmentDirections {
  companion object {
    /**
     * `canGoBack` is passed through unchanged to the password screen action.
     */
    public fun actionToChangeSetPassword(canGoBack: Boolean): NavDirections =
        NavigationSettingsProfileDirections.actionToChangeSetPassword(canGoBack)

    public fun actionToSettingsDeleteAccountFragment(): NavDirections =
        NavigationSettingsProfileDirections.actionToSettingsDeleteAccountFragment()

    public fun actionToSettingsEditUserAddressFragment(): NavDirections =
        NavigationSettingsProfileDirections.actionToSettingsEditUserAddressFragment()

    public fun actionToSettingsEditUserDataFragment(): NavDirections =
        NavigationSettingsProfileDirections.actionToSettingsEditUserDataFragment()

    public fun actionToSettingsEditUserPhoneFragment(): NavDirections =
        NavigationSettingsProfileDirections.actionToSettingsEditUserPhoneFragment()
  }
}
