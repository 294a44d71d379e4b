/*
 * Provides factory functions for the navigation actions reachable from the offline content screen,
 * each returning NavDirections without arguments. One builds an ActionOnlyNavDirections from this
 * screen's own action id, and the rest delegate to NavigationForMeDirections. Because the
 * constructor is private, the companion is the only way in.
 */
package com.talvafen.panther.sdk.feature.offline

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationForMeDirections
import com.talvafen.panther.sdk.R

class OfflineContentFragmentDirections private constructor() {
  companion object {
    /**
     * This action carries no arguments, while openOfflineItem navigates to the same id with a
     * bundle holding album, track and isFromFavorite.
     */
    fun actionOfflineContentFragmentToFragmentPodcastDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offlineContentFragment_to_fragmentPodcastDetails)

    fun actionToArticlesFragment(): NavDirections = NavigationForMeDirections.actionToArticlesFragment()

    fun actionToLoginNavigation(): NavDirections = NavigationForMeDirections.actionToLoginNavigation()

    fun actionToMixDetailsFragment(): NavDirections = NavigationForMeDirections.actionToMixDetailsFragment()

    fun actionToMixer(): NavDirections = NavigationForMeDirections.actionToMixer()

    fun actionToNavigationLivestream(): NavDirections = NavigationForMeDirections.actionToNavigationLivestream()

    fun actionToNavigationPlaylist(): NavDirections = NavigationForMeDirections.actionToNavigationPlaylist()

    fun actionToNavigationPodcast(): NavDirections = NavigationForMeDirections.actionToNavigationPodcast()

    fun actionToNewsDetailFragment(): NavDirections = NavigationForMeDirections.actionToNewsDetailFragment()
  }
}
