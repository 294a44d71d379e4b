/*
 * Exposes each navigation action of the VIP screen as a NavDirections factory. Each one delegates,
 * without arguments, to the same-named action on NavigationVipDirections. The private constructor
 * leaves the companion object as the only way in.
 */
package com.talvafen.panther.sdk.feature.news.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationVipDirections

class VipFragmentDirections private constructor() {
  companion object {
    /**
     * The seven actions mirror those of the video screen but resolve within the VIP navigation
     * graph.
     */
    public fun actionToArticlesFragment(): NavDirections =
        NavigationVipDirections.actionToArticlesFragment()

    public fun actionToLoginNavigation(): NavDirections =
        NavigationVipDirections.actionToLoginNavigation()
    public fun actionToNavigationPlaylist(): NavDirections =
        NavigationVipDirections.actionToNavigationPlaylist()

    public fun actionToNavigationPodcast(): NavDirections =
        NavigationVipDirections.actionToNavigationPodcast()

    public fun actionToNavigationWallet(): NavDirections =
        NavigationVipDirections.actionToNavigationWallet()

    public fun actionToNavigationLivestream(): NavDirections =
        NavigationVipDirections.actionToNavigationLivestream()

    public fun actionToNewsDetailFragment(): NavDirections =
        NavigationVipDirections.actionToNewsDetailFragment()
  }
}
