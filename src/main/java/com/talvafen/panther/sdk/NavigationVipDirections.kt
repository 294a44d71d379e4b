/*
 * Offers the same seven actions as NavigationVideoDirections, in a different order; each companion
 * function returns a new ActionOnlyNavDirections that holds one R.id action id and carries no
 * arguments.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationVipDirections private constructor() {
  companion object {
    /**
     * NavController.navigate throws IllegalArgumentException if this action id cannot be resolved
     * from the current destination, so the action must be reachable where it is used.
     */
    public fun actionToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToNavigationWallet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_wallet)

    public fun actionToNavigationPodcast(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

    public fun actionToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_livestream)

    public fun actionToNavigationPlaylist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

    public fun actionToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_login_navigation)
  }
}
