/*
 * Exposes the navigation actions available from the legal screen. Every factory forwards to
 * NavigationSettingsDirections, so these are the settings graph's shared actions with no
 * legal-specific ids. Any change to them there carries over here.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.NavigationSettingsDirections

/**
 * The class cannot be instantiated and is used only through its companion.
 */
class LegalFragmentDirections private constructor() {
  companion object {
    fun actionToNewsDetailFragment(): NavDirections =
        NavigationSettingsDirections.actionToNewsDetailFragment()

    fun actionToNavigationLivestream(): NavDirections =
        NavigationSettingsDirections.actionToNavigationLivestream()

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

    fun actionToArticlesFragment(): NavDirections =
        NavigationSettingsDirections.actionToArticlesFragment()

    /**
     * The profile target is reached through the settings directions' own action, not a raw action
     * id.
     */
    fun actionToSettingsProfileNavigation(): NavDirections =
        NavigationSettingsDirections.actionToSettingsProfileNavigation()
  }
}
