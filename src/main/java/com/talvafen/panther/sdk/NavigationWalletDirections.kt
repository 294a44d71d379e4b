/*
 * Holds six argument-free actions, the Video and Vip lists without the wallet action; each call
 * returns a fresh ActionOnlyNavDirections wrapping one R.id value.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class NavigationWalletDirections private constructor() {
  companion object {
    public fun actionToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToNavigationPodcast(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

    public fun actionToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_livestream)

    public fun actionToNavigationPlaylist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

    /**
     * Uses the same R.id value as the login action in the other direction classes here.
     */
    public fun actionToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_login_navigation)
  }
}
