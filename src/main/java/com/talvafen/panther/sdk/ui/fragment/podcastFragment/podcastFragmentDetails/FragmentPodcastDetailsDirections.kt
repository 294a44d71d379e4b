/*
 * Gives the podcast details screen its navigation actions by forwarding each call, with no
 * arguments, to the function of the same name on NavigationForMeDirections. Each function returns
 * that NavDirections unchanged, so the destinations and any arguments are defined there and not
 * here. Keeping the functions in a companion object lets callers use them without creating an
 * instance.
 */
package com.talvafen.panther.sdk.ui.fragment.podcastFragment.podcastFragmentDetails

import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.NavigationForMeDirections

/**
 * Has no fields, so an instance of the class itself carries nothing.
 */
class FragmentPodcastDetailsDirections {
  companion object {
    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationForMeDirections.actionToNewsDetailFragment()

    public fun actionToMixDetailsFragment(): NavDirections =
        NavigationForMeDirections.actionToMixDetailsFragment()

    public fun actionToArticlesFragment(): NavDirections =
        NavigationForMeDirections.actionToArticlesFragment()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationForMeDirections.actionToNavigationPlaylist()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationForMeDirections.actionToLoginNavigation()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationForMeDirections.actionToNavigationLivestream()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationForMeDirections.actionToNavigationPodcast()

    public fun actionToMixer(): NavDirections = NavigationForMeDirections.actionToMixer()
  }
}
