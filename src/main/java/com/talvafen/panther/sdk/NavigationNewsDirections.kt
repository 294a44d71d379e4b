/*
 * Factory methods for the global actions of this navigation graph, none of which takes an
 * argument. Each call wraps one action ID from R.id in a new ActionOnlyNavDirections. Navigating
 * with the result gives the destination an empty argument bundle.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global actions of graph navigation_news; none carries arguments.
 */
public class NavigationNewsDirections private constructor() {
  /**
   * The functions only pick an action ID. Whether navigating succeeds depends on the action being
   * declared for the current graph.
   */
  public companion object {
    public fun actionToNavigationWallet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_wallet)

    public fun actionToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_login_navigation)

    public fun actionToNavigationPodcast(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToTrafficWidgetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_trafficWidgetFragment)

    public fun actionToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_livestream)

    public fun actionToNavigationPlaylist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

    public fun actionToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)
  }
}
