/*
 * Exposes each navigation action of the video screen as a NavDirections factory. Each one
 * delegates, without arguments, to the action of the same name on NavigationVideoDirections. The
 * private constructor leaves the companion object as the only way in.
 */
package com.talvafen.panther.sdk.feature.news.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationVideoDirections

class VideoFragmentDirections private constructor() {
  companion object {
    /**
     * Callers use these to navigate, for example with a NavController, from the video graph to
     * articles, login, playlist, podcast, wallet, livestream or news detail.
     */
    public fun actionToArticlesFragment(): NavDirections =
        NavigationVideoDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationVideoDirections.actionToLoginNavigation()
    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationVideoDirections.actionToNavigationPlaylist()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationVideoDirections.actionToNavigationPodcast()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationVideoDirections.actionToNavigationWallet()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationVideoDirections.actionToNavigationLivestream()

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationVideoDirections.actionToNewsDetailFragment()
  }
}
