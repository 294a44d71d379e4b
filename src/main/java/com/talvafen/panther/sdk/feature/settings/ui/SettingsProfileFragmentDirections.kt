/*
 * Builds the navigation actions that leave the profile settings screen as NavDirections objects
 * reached through the companion. Four actions carry no arguments and wrap ActionOnlyNavDirections.
 * The password action puts its flag into a Bundle under the "setPassword" key, which the
 * destination has to read back.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.R

class SettingsProfileFragmentDirections private constructor() {
  /**
   * As a data class, equality and hashCode depend only on setPassword.
   */
  private data class ActionToChangeSetPassword(
    public val setPassword: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_changeSetPassword

    /**
     * Each read of arguments builds a fresh Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("setPassword", this.setPassword)
        return result
      }
  }

  public companion object {
    public fun actionToSettingsEditUserAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_settingsEditUserAddressFragment)

    public fun actionToSettingsEditUserPhoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_settingsEditUserPhoneFragment)

    public fun actionToSettingsEditUserDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_settingsEditUserDataFragment)

    public fun actionToSettingsDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_settingsDeleteAccountFragment)

    public fun actionToChangeSetPassword(setPassword: Boolean): NavDirections =
        ActionToChangeSetPassword(setPassword)
  }
}
