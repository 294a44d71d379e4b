/*
 * Holds the navigation actions available from the favorite details screen. Each companion function
 * forwards to the function of the same name on NavigationForMeDirections, so this screen reaches
 * the same shared destinations as the rest of that graph. No action takes arguments. The private
 * constructor means callers use the companion functions and never create an instance.
 */
package com.talvafen.panther.sdk.feature.favorites.detail.fragment

import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.NavigationForMeDirections

class FragmentFavoriteDetailsDirections private constructor() {
  companion object {
    public fun actionToArticlesFragment(): NavDirections =
        NavigationForMeDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationForMeDirections.actionToLoginNavigation()

    public fun actionToMixDetailsFragment(): NavDirections =
        NavigationForMeDirections.actionToMixDetailsFragment()

    public fun actionToMixer(): NavDirections = NavigationForMeDirections.actionToMixer()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationForMeDirections.actionToNavigationLivestream()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationForMeDirections.actionToNavigationPlaylist()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationForMeDirections.actionToNavigationPodcast()

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationForMeDirections.actionToNewsDetailFragment()
  }
}
