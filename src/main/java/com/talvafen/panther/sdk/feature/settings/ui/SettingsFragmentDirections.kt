/*
 * Groups the navigation actions from the settings screen as factory functions that return
 * NavDirections. Most of them forward to NavigationSettingsDirections. The control-center and
 * legal actions are built here as ActionOnlyNavDirections, which carry only the action id and no
 * arguments.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationSettingsDirections
import com.talvafen.panther.sdk.R

/**
 * The private constructor leaves the companion functions as the only entry point, for example
 * SettingsFragmentDirections.actionToLegalFragment().
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionToArticlesFragment(): NavDirections =
        NavigationSettingsDirections.actionToArticlesFragment()

    /**
     * Uses the same action id that SettingsFragment passes to safeNavigate when the control-center
     * button is tapped.
     */
    fun actionToSettingsEditControlCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_settingsEditControlCenterFragment)

    fun actionToNavigationPodcast(): NavDirections =
        NavigationSettingsDirections.actionToNavigationPodcast()

    fun actionToNavigationPlaylist(): NavDirections =
        NavigationSettingsDirections.actionToNavigationPlaylist()

    fun actionToNavigationWallet(): NavDirections =
        NavigationSettingsDirections.actionToNavigationWallet()

    fun actionToNavigationPayment(): NavDirections =
        NavigationSettingsDirections.actionToNavigationPayment()

    fun actionToLoginNavigation(): NavDirections =
        NavigationSettingsDirections.actionToLoginNavigation()

    fun actionToNewsDetailFragment(): NavDirections =
        NavigationSettingsDirections.actionToNewsDetailFragment()

    fun actionToSettingsProfileNavigation(): NavDirections =
        NavigationSettingsDirections.actionToSettingsProfileNavigation()

    /**
     * Uses the same action id that SettingsFragment passes to safeNavigate for the legal button.
     */
    fun actionToLegalFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_legalFragment)

    fun actionToNavigationLivestream(): NavDirections =
        NavigationSettingsDirections.actionToNavigationLivestream()
  }
}
