/*
 * Supplies the navigation actions available from the For Me screen as companion-object factories.
 * Each returns a NavDirections for a navigate call. Some delegate to NavigationForMeDirections for
 * actions the graph shares. The rest wrap a fixed action id from R in ActionOnlyNavDirections, so
 * none of them carry arguments.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.NavigationForMeDirections
import com.talvafen.panther.sdk.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ForMeFragmentDirections private constructor() {
  companion object {
    /**
     * Delegated factories return whatever NavigationForMeDirections builds, so their action id and
     * arguments are set there, not here.
     */
    fun actionToMixDetailsFragment(): NavDirections =
        NavigationForMeDirections.actionToMixDetailsFragment()

    fun actionToNewsDetailFragment(): NavDirections =
        NavigationForMeDirections.actionToNewsDetailFragment()

    /**
     * ActionOnlyNavDirections holds just the action id and an empty arguments bundle, so the
     * target screen must not require arguments.
     */
    fun actionToFragmentPodcastDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_fragmentPodcastDetail)

    fun actionToFragmentFavoriteDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_fragmentFavoriteDetails)

    fun actionToNavigationLivestream(): NavDirections =
        NavigationForMeDirections.actionToNavigationLivestream()

    fun actionToNavigationPodcast(): NavDirections =
        NavigationForMeDirections.actionToNavigationPodcast()

    fun actionToNavigationPlaylist(): NavDirections =
        NavigationForMeDirections.actionToNavigationPlaylist()

    fun actionToNavigationSettings(): NavDirections =
      ActionOnlyNavDirections(R.id.action_to_navigation_settings)

    fun actionToNavigationSettingsProfile(): NavDirections =
      ActionOnlyNavDirections(R.id.action_to_navigation_settings_profile)

    fun actionToNavigationFavorites(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_favorites)

    fun actionToNavigationWallet(): NavDirections =
      ActionOnlyNavDirections(R.id.action_to_navigation_wallet)

    fun actionToVoucherDetailFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_to_voucherDetailFragment)

    fun actionToRecentlyPlayedFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_to_RecentlyPlayedFragment)

    fun actionToNavigationPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_payment)

    /**
     * This action id names the source fragment, unlike the generic action_to_ ids used above.
     */
    fun actionForMeFragmentToOfflineContentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forMeFragment_to_offlineContentFragment)

    /**
     * The login action is also delegated, so a change to it in the shared directions changes this
     * screen too.
     */
    fun actionToLoginNavigation(): NavDirections =
        NavigationForMeDirections.actionToLoginNavigation()

    fun actionToArticlesFragment(): NavDirections =
        NavigationForMeDirections.actionToArticlesFragment()

    fun actionToMixer(): NavDirections =
        NavigationForMeDirections.actionToMixer()
  }
}
