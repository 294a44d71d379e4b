/*
 * Provides navigation directions for the concerts screen without ever being instantiated, because
 * the constructor is private. Each companion function returns the NavDirections of the action with
 * the same name in NavigationConcertsDirections. None of them takes or adds arguments, so the
 * target and behaviour of each action are defined entirely by that graph class.
 */
package com.talvafen.panther.sdk.feature.news.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationConcertsDirections

class ConcertsFragmentDirections private constructor() {
  companion object {
    public fun actionToArticlesFragment(): NavDirections =
        NavigationConcertsDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationConcertsDirections.actionToLoginNavigation()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationConcertsDirections.actionToNavigationLivestream()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationConcertsDirections.actionToNavigationPlaylist()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationConcertsDirections.actionToNavigationPodcast()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationConcertsDirections.actionToNavigationWallet()

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationConcertsDirections.actionToNewsDetailFragment()
  }
}
