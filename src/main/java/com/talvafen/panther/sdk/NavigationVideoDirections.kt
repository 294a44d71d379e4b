/*
 * Supplies argument-free NavDirections for seven navigation actions: each companion function wraps
 * one R.id action id in a new ActionOnlyNavDirections, whose argument Bundle is empty, so a caller
 * just passes the result to NavController.navigate.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so actions are reached only through the companion, as
 * NavigationVideoDirections.actionToArticlesFragment().
 */
class NavigationVideoDirections private constructor() {
  companion object {
    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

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
