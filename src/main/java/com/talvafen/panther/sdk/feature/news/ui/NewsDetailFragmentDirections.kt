/*
 * Exposes navigation actions for the news detail screen. Each one takes no arguments, forwards to
 * NavigationVipDirections and returns the NavDirections it builds. The private constructor leaves
 * the companion object as the only way to reach these actions.
 */
package com.talvafen.panther.sdk.feature.news.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationVipDirections

class NewsDetailFragmentDirections private constructor() {
  companion object {
    public fun actionToArticlesFragment(): NavDirections =
        NavigationVipDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationVipDirections.actionToLoginNavigation()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationVipDirections.actionToNavigationLivestream()

    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationVipDirections.actionToNavigationPlaylist()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationVipDirections.actionToNavigationPodcast()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationVipDirections.actionToNavigationWallet()

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationVipDirections.actionToNewsDetailFragment()
  }
}
